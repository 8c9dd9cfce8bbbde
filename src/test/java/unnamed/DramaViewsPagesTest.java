/*
 * setUp loads dramas.json, so each drama query runs against the same four-title catalogue.
 * dramaIds checks the "00" code and reads ids from the JSON array in the data string; texts
 * collects TextView texts depth-first, which is how views and pages are checked. Page tests take
 * the Intent the plug-in started from the host activity and build the page from it with
 * Robolectric.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FlutterHost.args;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPDrama;
import com.google.gson.Gson;
import com.zero.flutter_gromore_ads.page.AdSplashActivity;
import com.zero.flutter_gromore_ads.page.DrawVideoFullScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;

/** The drama jobs, the platform views and the two pages. */
@RunWith(RobolectricTestRunner.class)
public class DramaViewsPagesTest {
    /**
     * The texts, one per line, that the draw and home widgets show for the whole catalogue.
     */
    private static final String ALL_TITLES = "Love in Spring\nLove\nCity Detective\nSpring Rain";

    private FragmentActivity activity;
    private FlutterHost host;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = new FlutterHost(activity);
        host.call("initVideo", args("jsonName", "dramas.json"));
    }

    /** The ids of the dramas in a "00" answer. */
    private List<Long> dramaIds(String method, Map<String, Object> arguments) {
        // data holds a JSON string, not a list, hence the Gson parse.
        Map<?, ?> reply = (Map<?, ?>) host.call(method, arguments);
        assertEquals("00", reply.get("code"));
        List<Long> ids = new ArrayList<>();
        for (DPDrama drama : new Gson().fromJson((String) reply.get("data"), DPDrama[].class)) {
            ids.add(drama.id);
        }
        return ids;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Any TextView subclass counts, and a group's texts follow child order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void initVideoRepliesOnceWithTheCatalogueOutcome() {
        // A new host starts without the catalogue setUp loaded.
        host = new FlutterHost(activity);
        assertEquals(false, host.call("initVideo", args("jsonName", "missing.json")));
        // Every drama query answers "-1" while no catalogue is loaded.
        assertEquals(Arrays.asList("-1", "-1", "-1", "-1"), Arrays.asList(
                ((Map<?, ?>) host.call("searchDrama", args("query", "Love"))).get("code"),
                ((Map<?, ?>) host.call("requestDrama", args())).get("code"),
                ((Map<?, ?>) host.call("requestAllDrama", args())).get("code"),
                ((Map<?, ?>) host.call("requestDramaByCategory", args())).get("code")));
        assertEquals(true, host.call("initVideo", args("jsonName", "dramas.json")));
        // Once a catalogue is loaded, a later call with a missing file still replies true.
        assertEquals(true, host.call("initVideo", args("jsonName", "missing.json")));
    }

    @Test
    public void searchIsFuzzyUnlessExactIsAsked() {
        // Fuzzy is the default when isFuzzy is absent: "Love" matches two titles, and exact
        // matching keeps only 13.
        assertEquals(Arrays.asList(12L, 13L), dramaIds("searchDrama", args("query", "Love")));
        assertEquals(Collections.singletonList(13L), dramaIds("searchDrama", args("query", "Love", "isFuzzy", false)));
    }

    @Test
    public void requestDramaKeepsTheOrderAndSkipsBadIds() {
        // Ids come as strings; "x" is not a number and is skipped, and the rest keep the requested
        // order, 13 before 12.
        assertEquals(Arrays.asList(13L, 12L), dramaIds("requestDrama", args("dramaIds", Arrays.asList("13", "x", "12"))));
    }

    @Test
    public void requestAllDramaPagesAndReportsBadPages() {
        // Pages start at 1: page 2 of size 3 covers items 4 to 6, and the four-item catalogue has
        // only item 4, id 21.
        assertEquals(Collections.singletonList(21L), dramaIds("requestAllDrama", args("page", 2, "count", 3)));
        // page 0 is rejected with code "1001" rather than giving an empty page.
        Map<?, ?> error = (Map<?, ?>) host.call("requestAllDrama", args("page", 0));
        assertEquals("1001", error.get("code"));
        assertEquals("page and count must be at least 1", error.get("msg"));
    }

    @Test
    public void requestDramaByCategory() {
        assertEquals(Arrays.asList(12L, 13L), dramaIds("requestDramaByCategory", args("category", "romance")));
    }

    @Test
    public void feedViewShowsTheAdAndTellsDart() {
        // View id 3 with null args; the ad's view becomes child 0 of the container.
        PlatformView view = host.factories.get(AdPluginDelegate.FEED_VIEW_CHANNEL).create(activity, 3, null);
        ViewGroup container = (ViewGroup) view.getView();
        // Clicking the ad closes it, so both the show and close calls go out, each with view id 3.
        container.getChildAt(0).performClick();
        List<Object> sent = host.sent.get(AdPlugin.METHOD_CHANNEL);
        assertEquals(Arrays.asList("onFeedShow", 3, "onFeedClose", 3), Arrays.asList(((MethodCall) sent.get(0)).method,
                ((MethodCall) sent.get(0)).arguments, ((MethodCall) sent.get(1)).method,
                ((MethodCall) sent.get(1)).arguments));
        // After the close the container holds no ad view.
        assertEquals(0, container.getChildCount());
        PlatformView second = host.factories.get(AdPluginDelegate.FEED_VIEW_CHANNEL).create(activity, 4, null);
        // Dispose also empties a view whose ad never closed.
        second.dispose();
        assertEquals(0, ((ViewGroup) second.getView()).getChildCount());
    }

    @Test
    public void createChannelAndRegisterPlatformViewRegistersAFeedView() {
        // A factory is registered under the given name, and its calls go out on a channel of that
        // name.
        assertEquals(true, host.call("createChannelAndRegisterPlatformView", args("channelName", "feed_2")));
        host.factories.get("feed_2").create(activity, 5, null);
        assertEquals("onFeedShow", ((MethodCall) host.sent.get("feed_2").get(0)).method);
    }

    @Test
    public void dramaViewsHostTheWidgetsUntilDisposed() {
        // View type, creation args and expected single text: draw and home show the catalogue, the
        // player with dramaId 20 one title.
        Object[][] cases = {{AdPluginDelegate.DRAW_FULL_VIEW_CHANNEL, null, ALL_TITLES},
                {AdPluginDelegate.DRAMA_HOME_VIEW_CHANNEL, null, ALL_TITLES},
                {AdPluginDelegate.DRAMA_PLAY_VIEW_CHANNEL, args("dramaId", 20), "City Detective"}};
        for (Object[] c : cases) {
            // Every case reuses view id 1, which works because each view is disposed and its
            // fragment gone before the next.
            PlatformView view = host.factories.get((String) c[0]).create(activity, 1, c[1]);
            assertEquals(Collections.singletonList(c[2]), texts(view.getView()));
            view.dispose();
            assertTrue((String) c[0], activity.getSupportFragmentManager().getFragments().isEmpty());
        }
    }

    @Test
    public void splashPageShowsTheAdThenReportsItsClose() {
        host.replies(AdPlugin.EVENT_CHANNEL, "listen", null);
        // progressMarginBottom "20" becomes 20 dp in the page.
        assertEquals(true, host.call("showSplashAd", args("adUUID", "sp-1", "progressText", "Loading",
                "progressTextColor", "#FF0000", "progressMarginBottom", "20")));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdSplashActivity.class.getName(), intent.getComponent().getClassName());
        // type is 1, and the unset progressColor and backgroundResource arrive as empty strings,
        // which the page skips.
        assertEquals(Arrays.asList(1, "sp-1", "Loading", "", ""), Arrays.asList(intent.getIntExtra("type", 0),
                intent.getStringExtra("adUUID"), intent.getStringExtra("progressText"),
                intent.getStringExtra("progressColor"), intent.getStringExtra("backgroundResource")));
        AdSplashActivity page = Robolectric.buildActivity(AdSplashActivity.class, intent).setup().get();
        View content = page.findViewById(android.R.id.content);
        assertEquals(Arrays.asList("Splash ad", "Loading"), texts(content));
        // Child 0 of content is the page's root; its child 1 is the progress column, after the ad
        // container, and that column's child 1 is the text.
        ViewGroup progress = (ViewGroup) ((ViewGroup) ((ViewGroup) content).getChildAt(0)).getChildAt(1);
        // "#FF0000" parses to Color.RED.
        assertEquals(Color.RED, ((TextView) progress.getChildAt(1)).getCurrentTextColor());
        // The splash closes during setup here, so the page is already finishing, and since type is
        // 1 the close event was sent.
        assertTrue(page.isFinishing());
        Map<?, ?> event = (Map<?, ?>) host.events().get(0);
        assertEquals(Arrays.asList("splashType", "onClose", "sp-1"),
                Arrays.asList(event.get("type"), event.get("event"), event.get("adUUID")));
    }

    @Test
    public void nativeVideoPageHostsTheDrawWidget() {
        assertEquals(true, host.call("startNativeVideo", null));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<DrawVideoFullScreenActivity> page =
                Robolectric.buildActivity(DrawVideoFullScreenActivity.class, intent).setup();
        // The page shows the draw widget's catalogue text.
        assertEquals(Collections.singletonList(ALL_TITLES), texts(page.get().findViewById(android.R.id.content)));
        page.destroy();
        // Destroying the page destroys the widget, so no fragment remains.
        assertTrue(page.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
