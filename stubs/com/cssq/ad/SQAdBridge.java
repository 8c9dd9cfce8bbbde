// Stand-in for the ad SDK's SQAdBridge (an ad service, not served). It shows no real ads: a plain
// view in the given container and/or the callbacks in their natural order.
package com.cssq.ad;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cssq.ad.util.LogUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SQAdBridge {
    private final FragmentActivity activity;

    public SQAdBridge(FragmentActivity activity) {
        this.activity = activity;
    }

    public void prepareVideo(FragmentActivity activity) {
        LogUtil.INSTANCE.d("SQAdBridge", "prepareVideo");
    }

    public void prepareInsert(FragmentActivity activity) {
        LogUtil.INSTANCE.d("SQAdBridge", "prepareInsert");
    }

    public void startRewardVideo(FragmentActivity activity, Function0<Unit> onShow, Function0<Unit> onInValid,
                                 Function0<Unit> onReward, Function0<Unit> onClose, boolean forceShowBlackAd,
                                 boolean isShowErrorToast, boolean isShowBusinessId) {
        onShow.invoke();
        onReward.invoke();
        onClose.invoke();
    }

    public void startInterstitial(FragmentActivity activity, Function0<Unit> onLoaded, Function0<Unit> onShow,
                                  Function0<Unit> onClose) {
        onLoaded.invoke();
        onShow.invoke();
        onClose.invoke();
    }

    public void startFull(FragmentActivity activity, Function0<Unit> onLoaded, Function0<Unit> onShow,
                          Function0<Unit> onClose) {
        startInterstitial(activity, onLoaded, onShow, onClose);
    }

    /** Puts a plain ad view into the container; a tap on it closes the ad. */
    public void showFeed(ViewGroup container, Function0<Unit> onShow, Function0<Unit> onClose) {
        TextView ad = adView("Feed ad");
        ad.setOnClickListener(v -> {
            container.removeView(ad);
            onClose.invoke();
        });
        container.addView(ad);
        onShow.invoke();
    }

    /** Puts a plain splash ad into the container; the splash ends at once. */
    public void showSplash(ViewGroup container, Function0<Unit> onClose) {
        container.addView(adView("Splash ad"));
        onClose.invoke();
    }

    private TextView adView(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
