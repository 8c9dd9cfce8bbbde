// Stand-in for the ad SDK's AdReportUtil (an ad service, not served): no ad has earned anything, and
// a reported event goes to the log instead of the ad server.
package com.cssq.ad.util;

import android.content.Context;

public final class AdReportUtil {
    public static final AdReportUtil INSTANCE = new AdReportUtil();

    private AdReportUtil() {
    }

    public String getTodayLastRewardVideoCpm() {
        return "0";
    }

    public String getTodayCpm() {
        return "0";
    }

    public void reportEvent(Context context, String action) {
        LogUtil.INSTANCE.d("AdReportUtil", "report " + action + " from " + context.getPackageName());
    }
}
