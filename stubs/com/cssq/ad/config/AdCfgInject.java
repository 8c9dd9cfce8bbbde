// Stand-in for the ad SDK's AdCfgInject (an ad service, not served).
package com.cssq.ad.config;

import android.content.Context;

public interface AdCfgInject {
    String getUserId(Context context);
}
