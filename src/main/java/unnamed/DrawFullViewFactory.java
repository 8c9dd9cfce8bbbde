/*
 * Platform view for the DPSdk draw widget, the same widget the full-screen page hosts; creation
 * arguments are ignored.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * 全屏竖视频（短剧 SDK 的 draw 组件）的平台视图。
 */
public final class DrawFullViewFactory extends DramaWidgetViewFactory {
    public DrawFullViewFactory(@NonNull BinaryMessenger messenger, @NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    IDPWidget createWidget(@Nullable Object args) {
        return DPSdk.factory().createDraw();
    }
}
