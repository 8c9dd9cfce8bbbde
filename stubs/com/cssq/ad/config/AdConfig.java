// Stand-in for the ad SDK's AdConfig (an ad service, not served): holds what the plug-in passes.
// The parameters that the plug-in always leaves null or false are kept unnamed.
package com.cssq.ad.config;

public final class AdConfig {
    public final String pangleAppId;
    public final String appName;
    public final String channel;
    public final String version;
    public final String client;
    public final boolean agreed;
    public final AdCfgInject inject;
    public final String projectId;
    public final int preloadTime;
    public final SplashAdConfig splash;
    public final RewardVideoAdConfig rewardVideo;
    public final InterstitialAdConfig interstitial;
    public final FeedAdConfig feed;
    public final FullAdConfig full;

    public AdConfig(String pangleAppId, String appName, String channel, String version, String client,
                    boolean agreed, AdCfgInject inject, String projectId, Object extra1, int preloadTime,
                    SplashAdConfig splash, RewardVideoAdConfig rewardVideo, InterstitialAdConfig interstitial,
                    FeedAdConfig feed, Object extra2, FullAdConfig full, boolean flag1, boolean flag2,
                    boolean flag3, boolean flag4, Object extra3, Object extra4, Object extra5, Object extra6,
                    Object extra7) {
        this.pangleAppId = pangleAppId;
        this.appName = appName;
        this.channel = channel;
        this.version = version;
        this.client = client;
        this.agreed = agreed;
        this.inject = inject;
        this.projectId = projectId;
        this.preloadTime = preloadTime;
        this.splash = splash;
        this.rewardVideo = rewardVideo;
        this.interstitial = interstitial;
        this.feed = feed;
        this.full = full;
    }
}
