// Stand-in for the ad SDK's InterstitialAdConfig (an ad service, not served).
package com.cssq.ad.config;

public final class InterstitialAdConfig {
    public final String adMap;
    public final int reqMax;
    public final int poolMax;

    public InterstitialAdConfig(String adMap, int reqMax, int poolMax) {
        this.adMap = adMap;
        this.reqMax = reqMax;
        this.poolMax = poolMax;
    }
}
