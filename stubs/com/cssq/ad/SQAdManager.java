// Stand-in for the ad SDK's SQAdManager (an ad service, not served): keeps the config it was started
// with and the user's flags; nothing is fetched from an ad server.
package com.cssq.ad;

import android.app.Application;

import com.cssq.ad.config.AdConfig;

public final class SQAdManager {
    public static final SQAdManager INSTANCE = new SQAdManager();

    public AdConfig config;
    public boolean member;

    private SQAdManager() {
    }

    public void init(Application application, AdConfig config) {
        this.config = config;
    }

    public boolean isFromBack() {
        return false;
    }

    public boolean isOnlySplashAd() {
        return false;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public boolean isAscribeUser() {
        return false;
    }

    public boolean isOpenPay() {
        return false;
    }

    public boolean isBlack() {
        return false;
    }

    public String getBusinessId() {
        return "";
    }
}
