/*
 * Fixes the manufacturer, subscribes to the event stream, then calls initAd before the ad and
 * drama methods, so the SDK and catalogue are set when those run. Events queued by the reward ad
 * are printed after the calls, and a drama player view is made and disposed at the end. It asserts
 * nothing.
 */
package unnamed;

import static unnamed.FlutterHost.args;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import io.flutter.plugin.platform.PlatformView;

/**
 * The example: plays the Flutter host for the plug-in and prints what it answers.
 * Run it with: mvn -B -q test -Dtest=AdPluginExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdPluginExample {
    @Test
    public void run() {
        // Build.MANUFACTURER is static final, so it is set by reflection to give getRealChannel a
        // known input.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HUAWEI");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlutterHost host = new FlutterHost(activity);
        // Subscribing first means the reward ad's events are kept, not dropped.
        host.replies(AdPlugin.EVENT_CHANNEL, "listen", null);

        print("getRealChannel (manufacturer " + Build.MANUFACTURER + ")", host.call("getRealChannel", null));
        print("initAd", host.call("initAd",
                args("appName", "Example", "channel", "example-store", "isAgreement", true)));
        print("getVariableChannel", host.call("getVariableChannel", null));
        print("showRewardVideoAd", host.call("showRewardVideoAd", args("adUUID", "reward-1")));
        // Loads the catalogue that searchDrama reads next.
        print("initVideo", host.call("initVideo", args("jsonName", "dramas.json")));
        print("searchDrama \"Spring\"", host.call("searchDrama", args("query", "Spring")));
        for (Object event : host.events()) {
            print("event", event);
        }

        // Made as Flutter would make it, with view id 1 and {dramaId: 20}.
        PlatformView view = host.factories.get(AdPluginDelegate.DRAMA_PLAY_VIEW_CHANNEL)
                .create(activity, 1, args("dramaId", 20));
        // The container's first child is the widget's fragment view, a TextView here.
        print("drama_play_view {dramaId: 20} shows",
                ((TextView) ((ViewGroup) view.getView()).getChildAt(0)).getText());
        // Disposing destroys the widget, so no fragment is left in the activity.
        view.dispose();
    }

    private static void print(String what, Object value) {
        System.out.println(what + " -> " + value);
    }
}
