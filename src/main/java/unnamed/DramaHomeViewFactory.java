/*
 * Platform view for the DPSdk drama home widget; it ignores the creation arguments and leaves
 * hosting and disposal to the shared base.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * 短剧合集页面的平台视图。
 */
public final class DramaHomeViewFactory extends DramaWidgetViewFactory {
    public DramaHomeViewFactory(@NonNull BinaryMessenger messenger, @NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    IDPWidget createWidget(@Nullable Object args) {
        return DPSdk.factory().createDramaHome();
    }
}
