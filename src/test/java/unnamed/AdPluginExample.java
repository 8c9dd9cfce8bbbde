package unnamed;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.platform.PlatformView;

/**
 * The example: plays the Flutter host for the plug-in and prints what it answers.
 * Run it with: mvn -B -q test -Dtest=AdPluginExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdPluginExample {
    @Test
    public void run() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HUAWEI");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlutterHost host = new FlutterHost(activity);
        host.replies(AdPlugin.EVENT_CHANNEL, "listen", null);

        Map<String, Object> initAd = new HashMap<>();
        initAd.put("appName", "Example");
        initAd.put("channel", "example-store");
        initAd.put("isAgreement", true);
        Map<String, Object> reward = new HashMap<>();
        reward.put("adUUID", "reward-1");
        Map<String, Object> initVideo = new HashMap<>();
        initVideo.put("jsonName", "dramas.json");
        Map<String, Object> search = new HashMap<>();
        search.put("query", "Spring");

        print("getRealChannel (manufacturer " + Build.MANUFACTURER + ")", host.call("getRealChannel", null));
        print("initAd", host.call("initAd", initAd));
        print("getVariableChannel", host.call("getVariableChannel", null));
        print("showRewardVideoAd", host.call("showRewardVideoAd", reward));
        print("initVideo", host.call("initVideo", initVideo));
        print("searchDrama \"Spring\"", host.call("searchDrama", search));
        for (Object event : host.events()) {
            print("event", event);
        }

        Map<String, Object> play = new HashMap<>();
        play.put("dramaId", 20);
        PlatformView view = host.factories.get(AdPluginDelegate.DRAMA_PLAY_VIEW_CHANNEL).create(activity, 1, play);
        print("drama_play_view {dramaId: 20} shows",
                ((TextView) ((ViewGroup) view.getView()).getChildAt(0)).getText());
        view.dispose();
    }

    private static void print(String what, Object value) {
        System.out.println(what + " -> " + value);
    }
}
