/*
 * Subclasses only choose which DPSdk widget to build from the creation arguments; create and
 * dispose here serve all of them, so a change to hosting or teardown affects every drama view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.IDPWidget;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * 短剧 SDK 组件视图的共用部分：组件的 Fragment 不带容器加入 Activity，再把它的视图放入平台视图的容器
 * （创建时容器尚未进入窗口）；dispose 时销毁组件。
 */
abstract class DramaWidgetViewFactory extends PlatformViewFactory {
    @NonNull
    private final FragmentActivity activity;

    DramaWidgetViewFactory(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    abstract IDPWidget createWidget(@Nullable Object args);

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        IDPWidget widget = createWidget(args);
        Fragment fragment = widget.getFragment();
        // commitNow runs the transaction at once, so the fragment's view exists before getView is
        // read; the tag carries the view id, giving each live view its own tag.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, "drama_widget_" + viewId).commitNow();
        FrameLayout container = new FrameLayout(context);
        // The fragment's view is placed in this container, not in an activity layout.
        container.addView(fragment.getView());
        return new PlatformView() {
            @Override
            public View getView() {
                return container;
            }

            @Override
            public void dispose() {
                // The views are removed before the widget is destroyed, so the wrapper no longer
                // holds the fragment's view.
                container.removeAllViews();
                widget.destroy();
            }
        };
    }
}
