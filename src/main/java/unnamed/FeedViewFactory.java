/*
 * Builds one feed-ad platform view per view id. create asks the delegate for its ad bridge and
 * activity; only when both exist does the bridge fill the container, and each of its callbacks
 * sends the view id on this factory's channel, so Dart can tell which view showed or closed.
 * Otherwise the view stays an empty container and nothing is sent. Any MethodChannel can be given,
 * so one class serves several channels.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.cssq.ad.SQAdBridge;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import kotlin.Unit;

/**
 * 信息流广告视图：广告 SDK 在容器中展示信息流广告，展示与关闭通过传入的 MethodChannel 通知 Flutter（参数为视图 id）。
 */
public final class FeedViewFactory extends PlatformViewFactory {
    /**
     * These names must match the handlers on the Dart side.
     */
    public static final String METHOD_ON_SHOW = "onFeedShow";
    public static final String METHOD_ON_CLOSE = "onFeedClose";

    @NonNull
    private final AdPluginDelegate delegate;
    @NonNull
    private final MethodChannel methodChannel;

    public FeedViewFactory(@NonNull BinaryMessenger messenger, @NonNull AdPluginDelegate delegate,
                           @NonNull MethodChannel methodChannel) {
        this.delegate = delegate;
        this.methodChannel = methodChannel;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        FrameLayout container = new FrameLayout(context);
        SQAdBridge adBridge = delegate.getAdBridge();
        FragmentActivity activity = delegate.getActivity();
        if (adBridge != null && activity != null) {
            adBridge.showFeed(container,
                    () -> {
                        // viewId is the id Flutter gave this view, e.g. create(context, 3, null)
                        // sends onFeedShow with 3.
                        methodChannel.invokeMethod(METHOD_ON_SHOW, viewId);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        methodChannel.invokeMethod(METHOD_ON_CLOSE, viewId);
                        return Unit.INSTANCE;
                    });
        }
        return new PlatformView() {
            @Override
            public View getView() {
                return container;
            }

            @Override
            public void dispose() {
                // Only empties the container; nothing is sent to Dart on dispose.
                container.removeAllViews();
            }
        };
    }
}
