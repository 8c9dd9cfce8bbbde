/*
 * Platform view for the DPSdk drama player; the shared base does all but choosing the widget.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;

/**
 * 短剧播放页面的平台视图：创建参数中的 dramaId 指定要播放的短剧。
 */
public final class DramaPlayViewFactory extends DramaWidgetViewFactory {
    public DramaPlayViewFactory(@NonNull BinaryMessenger messenger, @NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    IDPWidget createWidget(@Nullable Object args) {
        // Only a Map with a numeric "dramaId" picks a drama: {dramaId: 20} gives 20L, while a
        // string "20", a missing key or non-map args give 0L.
        Object dramaId = args instanceof Map ? ((Map<?, ?>) args).get("dramaId") : null;
        return DPSdk.factory().createDramaPlay(dramaId instanceof Number ? ((Number) dramaId).longValue() : 0L);
    }
}
