/*
 * Builds the splash page in code from Intent extras and hands its ad container to the ad bridge.
 * The root FrameLayout holds a full-size ad container first and the progress column second, so the
 * bar and its text draw over the ad, pinned to the bottom. Each styling extra is optional: a
 * missing or empty string keeps the platform default. When the bridge's callback runs,
 * onSplashClosed may post an event through the plug-in delegate, then finishes the page.
 */
package com.zero.flutter_gromore_ads.page;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cssq.ad.SQAdBridge;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.text.StringsKt;
import unnamed.AdEvent;
import unnamed.AdPluginDelegate;

/**
 * 开屏广告页：背景、进度条及其文字，广告 SDK 在容器中展示开屏广告；广告关闭后（type 为 1 时通知 Flutter）结束页面。
 */
public class AdSplashActivity extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        FrameLayout root = new FrameLayout(this);
        String background = intent.getStringExtra("backgroundResource");
        if (!TextUtils.isEmpty(background)) {
            // getIdentifier looks the name up among this package's drawables, e.g. "splash_bg"
            // gives R.drawable.splash_bg; an unknown name gives 0 and no background is set.
            int backgroundId = getResources().getIdentifier(background, "drawable", getPackageName());
            if (backgroundId != 0) {
                root.setBackgroundResource(backgroundId);
            }
        }
        // Added before the progress column, so it draws underneath it.
        FrameLayout adContainer = new FrameLayout(this);
        root.addView(adContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayout progressLayout = new LinearLayout(this);
        progressLayout.setOrientation(LinearLayout.VERTICAL);
        progressLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);
        TextView progressText = new TextView(this);
        progressText.setText(intent.getStringExtra("progressText"));
        String textColor = intent.getStringExtra("progressTextColor");
        if (!TextUtils.isEmpty(textColor)) {
            // Color.parseColor takes forms such as "#FF0000" and throws IllegalArgumentException
            // on a string it cannot parse.
            progressText.setTextColor(Color.parseColor(textColor));
        }
        String backgroundColor = intent.getStringExtra("progressBackgroundColor");
        if (!TextUtils.isEmpty(backgroundColor)) {
            progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor(backgroundColor)));
        }
        String progressColor = intent.getStringExtra("progressColor");
        if (!TextUtils.isEmpty(progressColor)) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(progressColor)));
        }
        progressLayout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        progressLayout.addView(progressText);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        String marginText = intent.getStringExtra("progressMarginBottom");
        // "20" becomes 20; a non-numeric string becomes null and leaves the margin at 0.
        Integer marginBottom = marginText == null ? null : StringsKt.toIntOrNull(marginText);
        if (marginBottom != null) {
            // The value is in dp: 20 at density 2.0 gives 40 px, and the cast drops any fraction.
            progressParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginBottom,
                    getResources().getDisplayMetrics());
        }
        root.addView(progressLayout, progressParams);
        setContentView(root);

        // A missing "type" reads as 0, which closes the page without telling Flutter.
        int type = intent.getIntExtra("type", 0);
        String adUUID = intent.getStringExtra("adUUID");
        new SQAdBridge(this).showSplash(adContainer, () -> {
            // A missing adUUID is sent as "", since AdEvent needs a non-null id.
            onSplashClosed(type, adUUID == null ? "" : adUUID);
            return Unit.INSTANCE;
        });
    }

    private void onSplashClosed(int type, String adUUID) {
        if (type == 1) {
            // The delegate is held weakly; with no live delegate the event is dropped and only
            // finish runs.
            WeakReference<AdPluginDelegate> ref = AdPluginDelegate.Companion.getInstanceRef();
            AdPluginDelegate delegate = ref != null ? ref.get() : null;
            if (delegate != null) {
                delegate.addEvent(new AdEvent("splashType", "onClose", adUUID, new HashMap<>()));
            }
        }
        // Runs for every type, so the page leaves once the splash closes.
        finish();
    }
}
