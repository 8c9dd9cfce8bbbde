// Stand-in for the ad SDK's LogUtil (an ad service, not served): writes to Android's log.
package com.cssq.ad.util;

import android.util.Log;

public final class LogUtil {
    public static final LogUtil INSTANCE = new LogUtil();

    private LogUtil() {
    }

    public void d(String tag, String message) {
        Log.d(tag, message);
    }
}
