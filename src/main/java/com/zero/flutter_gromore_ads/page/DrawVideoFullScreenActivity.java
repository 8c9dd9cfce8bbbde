/*
 * Hosts one DPSdk draw widget full screen: onCreate puts its fragment straight into
 * android.R.id.content with commitNow, so it is on screen when onCreate returns, and onDestroy
 * destroys the widget before the activity's own teardown.
 */
package com.zero.flutter_gromore_ads.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * 全屏竖视频页：全屏展示短剧 SDK 的 draw 组件，页面销毁时销毁组件。
 */
public class DrawVideoFullScreenActivity extends FragmentActivity {
    @Nullable
    private IDPWidget widget;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widget = DPSdk.factory().createDraw();
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, widget.getFragment()).commitNow();
    }

    @Override
    protected void onDestroy() {
        if (widget != null) {
            widget.destroy();
        }
        super.onDestroy();
    }
}
