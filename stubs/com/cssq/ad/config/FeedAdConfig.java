// Stand-in for the ad SDK's FeedAdConfig (an ad service, not served).
package com.cssq.ad.config;

public final class FeedAdConfig {
    public final String adMap;
    public final int reqMax;
    public final int poolMax;
    public final int refreshTimeLimit;

    public FeedAdConfig(String adMap, int reqMax, int poolMax, int refreshTimeLimit) {
        this.adMap = adMap;
        this.reqMax = reqMax;
        this.poolMax = poolMax;
        this.refreshTimeLimit = refreshTimeLimit;
    }
}
