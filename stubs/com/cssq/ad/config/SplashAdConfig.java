// Stand-in for the ad SDK's SplashAdConfig (an ad service, not served).
package com.cssq.ad.config;

public final class SplashAdConfig {
    public final String adMap;
    public final int reqMax;
    public final int poolMax;
    public final int coldSplashAdMax;
    public final Class<?> coldSplashActivity;
    public final Class<?> warmSplashActivity;
    public final int reSplashTimeLimit;

    public SplashAdConfig(String adMap, int reqMax, int poolMax, int coldSplashAdMax, Class<?> coldSplashActivity,
                          Class<?> warmSplashActivity, int reSplashTimeLimit) {
        this.adMap = adMap;
        this.reqMax = reqMax;
        this.poolMax = poolMax;
        this.coldSplashAdMax = coldSplashAdMax;
        this.coldSplashActivity = coldSplashActivity;
        this.warmSplashActivity = warmSplashActivity;
        this.reSplashTimeLimit = reSplashTimeLimit;
    }
}
