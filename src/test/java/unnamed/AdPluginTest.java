/*
 * Each test starts from a freshly set up activity and a new FlutterHost, with SQAdManager's config
 * cleared, so a test can tell whether it started the SDK. Tests call methods by name through the
 * host and check the reply, the provider and config made by initAd, and the events queued on the
 * event channel. Event tests must subscribe first, which listen does.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.FlutterHost.args;

import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.cssq.ad.SQAdManager;
import com.cssq.ad.config.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;

/** The ad jobs of onMethodCall and the event channel, driven as the Flutter host drives them. */
@RunWith(RobolectricTestRunner.class)
public class AdPluginTest {
    private FragmentActivity activity;
    private FlutterHost host;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = new FlutterHost(activity);
        // Cleared so any config seen in a test was made by that test.
        SQAdManager.INSTANCE.config = null;
    }

    private void listen() {
        // Gives the delegate a sink; calls made before this queue no events.
        host.replies(AdPlugin.EVENT_CHANNEL, "listen", null);
    }

    /**
     * Subscribes, runs the show method with adUUID "ad-7", expects true, then checks the event
     * count and each position's type, name and id, so both order and number are fixed.
     */
    private void assertEvents(String method, String type, String... names) {
        listen();
        assertEquals(true, host.call(method, args("adUUID", "ad-7")));
        assertEquals(names.length, host.events().size());
        for (int i = 0; i < names.length; i++) {
            Map<?, ?> event = (Map<?, ?>) host.events().get(i);
            assertEquals(Arrays.asList(type, names[i], "ad-7"),
                    Arrays.asList(event.get("type"), event.get("event"), event.get("adUUID")));
        }
    }

    @Test
    public void initAdHandsTheValuesToTheStartedSdk() {
        // Each argument lands in one place: channel in getChannel and config.channel, realChannel
        // in getRealChannel, splashADMap in config.splash.adMap, splashReSplashTimeLimit in
        // config.splash.reSplashTimeLimit.
        assertEquals(true, host.call("initAd", args("appName", "Demo", "channel", "store", "realChannel", "002",
                "version", "1.2", "projectId", "p9", "client", "c1", "umKey", "um", "isAgreement", true,
                "isSubpackage", true, "splashADMap", "s-map", "splashReSplashTimeLimit", 900, "preloadTime", 5)));
        AdConfigProviderBase provider = AdSdkInitializer.INSTANCE.getProvider();
        assertEquals(Arrays.asList("um", "c1", "1.2", "p9", "002", "store"), Arrays.asList(provider.getUmKey(),
                provider.getClient(), provider.getVersion(), provider.getProjectId(), provider.getRealChannel(),
                provider.getChannel()));
        assertTrue(provider.isSubpackage());
        AdConfig config = SQAdManager.INSTANCE.config;
        assertEquals(Arrays.asList("Demo", "store", true, 5, "s-map", 900), Arrays.asList(config.appName,
                config.channel, config.agreed, config.preloadTime, config.splash.adMap,
                config.splash.reSplashTimeLimit));
        // getVariableChannel answers the channel given to initAd.
        assertEquals("store", host.call("getVariableChannel", null));
    }

    @Test
    public void initAdDefaultsMissingArguments() {
        // With only isAgreement given the SDK still starts, with the defaults checked below.
        assertEquals(true, host.call("initAd", args("isAgreement", true)));
        AdConfigProviderBase provider = AdSdkInitializer.INSTANCE.getProvider();
        assertEquals("000", provider.getRealChannel());
        assertFalse(provider.isSubpackage());
        AdConfig config = SQAdManager.INSTANCE.config;
        // In order: empty app name, preload 1, splash request max 1, pool 0, cold splash max 1,
        // re-splash limit 3500, reward request max 1, interstitial pool 0, feed refresh limit
        // 30000, full-screen request max 1 and pool 0.
        assertEquals(Arrays.asList("", 1, 1, 0, 1, 3500, 1, 0, 30000, 1, 0), Arrays.asList(config.appName,
                config.preloadTime, config.splash.reqMax, config.splash.poolMax, config.splash.coldSplashAdMax,
                config.splash.reSplashTimeLimit, config.rewardVideo.reqMax, config.interstitial.poolMax,
                config.feed.refreshTimeLimit, config.full.reqMax, config.full.poolMax));
    }

    @Test
    public void agreementStartsTheSdkOnlyOnceAccepted() {
        // isAgreement false makes the provider refuse, so start is skipped and config stays null.
        host.call("initAd", args("channel", "store", "isAgreement", false));
        assertNull(SQAdManager.INSTANCE.config);
        // With no stored acceptance the first call replies "showYinSi".
        assertEquals("showYinSi", host.call("initAdForSplash", null));
        // Accepting replies "startover", starts the SDK, and leaves the provider agreeing, as the
        // next checks show.
        assertEquals("startover", host.call("acceptedAgreementForSplash", null));
        assertTrue(AdSdkInitializer.INSTANCE.getProvider().isAgree());
        assertTrue(SQAdManager.INSTANCE.config.agreed);
        assertEquals("store", SQAdManager.INSTANCE.config.channel);
        // The stored flag makes a second initAdForSplash take the accepted branch.
        assertEquals("startover", host.call("initAdForSplash", null));
    }

    @Test
    public void oaidArrivesOnlyForACertificate() {
        // args() is an empty map, so no accessPem is set.
        host.call("initAd", args());
        assertEquals(true, host.call("initAdForApplication", null));
        // Without a certificate no OAID arrives and OaidHolder stays empty.
        assertEquals(false, host.call("isOAIDReady", null));
        host.call("initAd", args("accessPem", "-----CERT-----"));
        host.call("initAdForApplication", null);
        // Checked right after the call, so here the OAID arrives before initAdForApplication
        // returns.
        assertEquals(true, host.call("isOAIDReady", null));
        assertFalse(((String) host.call("getOAID", null)).isEmpty());
    }

    @Test
    public void realChannelFollowsTheManufacturer() {
        // HUAWEI gives 004, vivo 002, Xiaomi 003, OPPO 001; any other name, empty included, falls
        // back to 000.
        String[][] cases = {{"HUAWEI", "004"}, {"vivo", "002"}, {"Xiaomi", "003"}, {"OPPO", "001"},
                {"Nokia", "000"}, {"", "000"}};
        for (String[] c : cases) {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", c[0]);
            // The manufacturer is the message, so a failure names its case.
            assertEquals(c[0], c[1], host.call("getRealChannel", null));
        }
    }

    @Test
    public void deviceFacts() {
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "Pixel 9");
        assertEquals("Pixel 9", host.call("getModel", null));
        Object userAgent = host.call("getUA", null);
        // Compared with WebSettings for the activity, so the reply is the platform's default user
        // agent.
        assertEquals(WebSettings.getDefaultUserAgent(activity), userAgent);
        assertFalse(((String) userAgent).isEmpty());
    }

    @Test
    public void setIsMemberTakesOnlyOneAsMember() {
        // Only the string "1" counts as member.
        assertEquals(true, host.call("setIsMember", args("isMember", "1")));
        assertTrue(SQAdManager.INSTANCE.member);
        host.call("setIsMember", args("isMember", "x"));
        assertFalse(SQAdManager.INSTANCE.member);
        host.call("setIsMember", args("isMember", "1"));
        // A missing isMember clears membership rather than keeping the earlier "1".
        host.call("setIsMember", args());
        assertFalse(SQAdManager.INSTANCE.member);
    }

    @Test
    public void flagGettersReplyFromTheSdk() {
        // Replies with nothing set up: every flag false except isShowAd and
        // requestPermissionIfNecessary, an empty business id and "0" for both CPM values.
        Map<String, Object> expected = args("isBackground", false, "isOnlySplashAd", false, "isAscribeUser", false,
                "isOpenPay", false, "isBlack", false, "isShowAd", true, "requestPermissionIfNecessary", true,
                "getBusinessId", "", "getTodayLastRewardVideoCpm", "0", "getTodayCpm", "0");
        for (Map.Entry<String, Object> e : expected.entrySet()) {
            // The key is both the method called and the failure message.
            assertEquals(e.getKey(), e.getValue(), host.call(e.getKey(), null));
        }
    }

    @Test
    public void onEventReachesTheSdkReport() {
        assertEquals(true, host.call("onEvent", args("action", "open_vip")));
        // ShadowLog collects android.util.Log output, so the report shows as one DEBUG line tagged
        // AdReportUtil.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdReportUtil");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.startsWith("report open_vip"));
        assertEquals(Log.DEBUG, logs.get(0).type);
    }

    @Test
    public void rewardVideoEvents() {
        // Reward ads add onReward between show and close.
        assertEvents("showRewardVideoAd", "rewardType", "onShow", "onReward", "onClose");
    }

    @Test
    public void interstitialEvents() {
        // Interstitial and full-screen ads report onLoaded before onShow and differ only in type.
        assertEvents("showInterstitialAd", "interstitialType", "onLoaded", "onShow", "onClose");
    }

    @Test
    public void fullScreenEvents() {
        assertEvents("showInterstitialFullAd", "fullType", "onLoaded", "onShow", "onClose");
    }

    @Test
    public void prepareReachesTheSdkAndReplies() {
        assertEquals(true, host.call("prepareVideo", null));
        assertEquals(true, host.call("prepareInterstitial", null));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SQAdBridge");
        // Each prepare call logs one SQAdBridge line in call order; the interstitial one logs
        // "prepareInsert".
        assertEquals(Arrays.asList("prepareVideo", "prepareInsert"),
                Arrays.asList(logs.get(0).msg, logs.get(1).msg));
    }

    @Test
    public void noEventOnceTheListenerCancelled() {
        listen();
        // Cancel drops the sink, so the ad still replies true but nothing is queued.
        host.replies(AdPlugin.EVENT_CHANNEL, "cancel", null);
        assertEquals(true, host.call("showRewardVideoAd", args("adUUID", "ad-8")));
        assertTrue(host.events().isEmpty());
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // Flutter's notImplemented is sent as a null reply, so the host sees a single null.
        assertEquals(Collections.singletonList(null), host.replies(AdPlugin.METHOD_CHANNEL, "noSuchMethod", null));
        List<Object> replies = new ArrayList<>();
        // Calls the handler directly with a null method name; it must still reply once, with null,
        // rather than fail.
        host.handlers.get(AdPlugin.METHOD_CHANNEL).onMessage(new MethodCall(null, null), replies::add);
        assertEquals(Collections.singletonList(null), replies);
    }
}
