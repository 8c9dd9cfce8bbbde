/*
 * Connects a Flutter app to an ad SDK and a short-drama video SDK over method and event channels.
 * onMethodCall reads the method name, hands the call to a handler, and each handler fills missing
 * arguments with defaults, calls the SDK facade, bridge or DPSdk, and replies through the Result.
 * Ad lifecycle callbacks become AdEvent objects, which are posted to the UI thread and sent
 * through the EventSink that onListen stores and onCancel clears. Calls share mutable fields:
 * channel, accessPem and agreed are written by initAd and by the agreement callbacks, and
 * initialized is written by the DPSdk init listener. initAdForApplication sends whatever accessPem
 * the last initAd stored, so it expects initAd to have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.cssq.ad.SQAdBridge;
import com.cssq.ad.SQAdManager;
import com.cssq.ad.config.AdCfgInject;
import com.cssq.ad.config.AdConfig;
import com.cssq.ad.config.FeedAdConfig;
import com.cssq.ad.config.FullAdConfig;
import com.cssq.ad.config.InterstitialAdConfig;
import com.cssq.ad.config.RewardVideoAdConfig;
import com.cssq.ad.config.SplashAdConfig;
import com.cssq.ad.util.AdReportUtil;
import com.cssq.ad.util.LogUtil;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.zero.flutter_gromore_ads.page.AdSplashActivity;
import com.zero.flutter_gromore_ads.page.DrawVideoFullScreenActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * 插件代理工具类：负责 Flutter MethodChannel/EventChannel 回调处理、广告 SDK 初始化与调用、平台视图注册
 */
public final class AdPluginDelegate implements MethodChannel.MethodCallHandler, EventChannel.StreamHandler {

    /**
     * Kotlin-style companion holder that reads and writes the static instanceRef; it keeps no
     * state of its own.
     */
    public static final Companion Companion = new Companion();

    /**
     * Evaluates to the simple class name, "AdPluginDelegate".
     */
    public final String TAG = AdPluginDelegate.class.getSimpleName();

    @NonNull
    public final Activity activity;// Flutter 主 Activity（非空校验）
    @NonNull
    public final FlutterPlugin.FlutterPluginBinding pluginBinding;// 插件绑定信息（非空校验）
    /**
     * initAd sets this from the isAgreement argument, and the acceptedAgreementForSplash callback
     * sets it to true. The provider built in initAd reads it live in isAgree and createAdConfig.
     */
    public boolean agreed = false;// 广告 SDK 初始化状态（是否已同意协议）
    /**
     * initAdForApplication passes this value on, so it stays "" until an initAd call brings an
     * accessPem argument.
     */
    @NonNull
    public String accessPem = "";// 接入证书内容（initAd 时传入）
    /**
     * Written by initAd and by both onChannelChanged callbacks. getVariableChannel and the
     * provider's getChannel read the current value, so a later change reaches both.
     */
    @NonNull
    public String channel = "";// 渠道标识（非空，避免空指针）
    /**
     * Stays null until Flutter listens. While it is null, addEvent drops every event.
     */
    @Nullable
    public EventChannel.EventSink eventSink;// 事件
    /**
     * Each constructor call overwrites this, so it points at the most recently built delegate.
     * Being weak, it does not keep that delegate alive on its own.
     */
    @Nullable
    public static WeakReference<AdPluginDelegate> instanceRef; // 用weak
    /**
     * Set only by onDpInitResult. A true value makes initVideo reply at once without calling
     * DPSdk.init again.
     */
    public boolean initialized = false;// 短剧 SDK 是否初始化成功
    /**
     * Maps a channel name to its MethodChannel so that getOrCreateChannel returns the same
     * instance when the same name comes again.
     */
    @NonNull
    public final Map<String, MethodChannel> channelCache = new LinkedHashMap<>();
    @NonNull
    public final MethodChannel methodChannel;// 构造函数传入的方法通道
    /**
     * Non-null only when the activity is a FragmentActivity. Every show and prepare handler checks
     * it before it calls the bridge.
     */
    @Nullable
    public SQAdBridge adBridge;// 广告桥接管理器（用于调用广告 SDK 方法）

    /**
     * 渠道商枚举（用于枚举判断 厂商信息）
     */
    public enum ChannelVendor {
        /**
         * getRealChannel sends each constant's code to Flutter. DEFAULT's "000" is also the value
         * initAd uses when the realChannel argument is missing.
         */
        OPPO("001"),// Oppo 渠道标识
        VIVO("002"),// Vivo 渠道标识
        XIAOMI("003"),// 小米渠道标识
        HUEWAI("004"),// 华为渠道标识（兼容拼写错误"HUEWAI"）
        HUAWAI("004"),// 华为渠道标识（兼容拼写错误"HUEWAI"）
        DEFAULT("000"),// 默认渠道标识（未知厂商）
        ;
        /**
         * Enum constants are single shared instances, so setCode changes the code that every later
         * getCode or getRealChannel sees for the rest of the process.
         */
        @NonNull
        public String code;// 渠道标识码

        ChannelVendor(String code) {
            this.code = code;
        }

        @NonNull
        public final String getCode() {
            return code;
        }

        /**
         * Replaces the code on the shared constant; nothing in this class calls it.
         */
        public final void setCode(@NonNull String code) {
            this.code = code;
        }
    }

    /**
     * 构造函数
     *
     * @param activity 插件生效的主 Activity（非空，用于广告 SDK 初始化和页面跳转）
     * @param flutterPluginBinding 插件绑定信息（非空，用于平台视图注册和消息通道获取）
     * @param methodChannel 插件的方法通道（用于 Feed 视图工厂）
     */
    public AdPluginDelegate(@NonNull Activity activity,
                            @NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding,
                            @NonNull MethodChannel methodChannel) {
        // All three references are final, so a delegate stays tied to one activity and one binding
        // for its whole life.
        this.activity = activity;
        this.pluginBinding = flutterPluginBinding;
        this.methodChannel = methodChannel;

        // adBridge stays null for a plain Activity. The show* methods then reply true without
        // showing anything, and the prepare* methods load nothing.
        if (activity instanceof FragmentActivity) {
            // The bridge needs a FragmentActivity, and the same activity is later cast back in the
            // show handlers.
            this.adBridge = new SQAdBridge((FragmentActivity) activity);
        }

        // Publishes the newest instance through the Companion accessor.
        instanceRef = new WeakReference<>(this);

        // 初始化 MMKV
        MMKV.initialize(activity, MMKVLogLevel.LevelError);
        // MMKV and the application-context holder are set up on every construction, before any
        // channel call can reach the delegate.
        AppContextHolder.init(activity.getApplication());
    }

    /**
     * 将广告事件发送到 Flutter 层（仅处理 AdEvent）
     *
     * @param event 事件对象
     */
    public final void addEvent(@NonNull Object event) {
        // An event is only sent when a listener exists and the object is an AdEvent. Anything else
        // is dropped silently. The send is posted to the UI thread because Flutter event sinks
        // must be called on the platform thread, and ad callbacks may arrive on other threads.
        if (eventSink != null) {
            // ✅ 检查参数是否是 AdEvent 类型
            if (event instanceof AdEvent) {
                // 执行事件回调到 UI 线程
                activity.runOnUiThread(() -> sendEvent(this, event));
            }
        }
    }

    /**
     * Replies true right away without asking for any permission; the call and its arguments are
     * not read.
     */
    public final void requestPermission(MethodCall call, MethodChannel.Result result){
        result.success(true);
    }

    /**
     * 注册平台视图工厂（Feed、全屏竖视频、短剧合集、短剧播放）
     * 说明：将自定义的视图工厂注册到 Flutter 平台视图系统，Flutter 层可通过对应 viewType 嵌入 Android 原生视图。
     */
    public final void registerViewFactories() {
        // 不在内部重复 new MethodChannel；使用构造函数传入的 methodChannel 进行实例共享
        pluginBinding.getPlatformViewRegistry()
                .registerViewFactory(FEED_VIEW_CHANNEL,
                        new FeedViewFactory(pluginBinding.getBinaryMessenger(), this, methodChannel));
        // The feed factory is registered unconditionally with the shared methodChannel. The
        // draw-video, drama-home and drama-play factories need a FragmentActivity, so with a plain
        // Activity only the feed view type can be embedded.
        if (getActivity() != null) {
            // 注册全屏竖视频播放器 Factory
            pluginBinding.getPlatformViewRegistry()
                    .registerViewFactory(DRAW_FULL_VIEW_CHANNEL,
                            new DrawFullViewFactory(pluginBinding.getBinaryMessenger(), getActivity()));
            // 注册短剧合集页面 Factory
            pluginBinding.getPlatformViewRegistry()
                    .registerViewFactory(DRAMA_HOME_VIEW_CHANNEL,
                            new DramaHomeViewFactory(pluginBinding.getBinaryMessenger(), getActivity()));
            // 注册短剧播放页面 Factory
            pluginBinding.getPlatformViewRegistry()
                    .registerViewFactory(DRAMA_PLAY_VIEW_CHANNEL,
                            new DramaPlayViewFactory(pluginBinding.getBinaryMessenger(), getActivity()));
        }
    }

    /**
     * Flutter 方法调用统一分发入口（通信核心方法）
     * 说明：Flutter 层通过 MethodChannel 发起的调用会到这里。
     * 注意：result.notImplemented() 用于标识未知方法，避免 Flutter 侧阻塞等待。
     *
     * @param call 当前调用信息（包含 method 名称与 arguments）
     * @param result Flutter 调用的回调结果（用于返回数据或错误）
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // A call without a method name gets notImplemented instead of reaching the switch, which
        // could not match it.
        if (call.method == null) {
            result.notImplemented();
            return;
        }

        // Each case either replies itself or passes the Result to a handler that must reply. Cases
        // that depend on callbacks reply later, and only from inside those callbacks.
        switch (call.method) {
            case "initAd":
                // 从 Flutter 传参中提取广告配置（无空指针风险：用默认值兜底）
                initAd(call, result);
                break;
            case "onEvent":
                // 事件上报
                String action = call.argument("action");
                // A missing action is tracked as an empty string rather than skipped.
                EventTracker.INSTANCE.track(action != null ? action : "");
                result.success(true);
                break;
            case "startNativeVideo":
                // The reply is true even when no activity could be started because the host is not
                // a FragmentActivity.
                startNativeVideo();
                result.success(true);
                break;
            case "showRewardVideoAd":
                showRewardVideo(call, result);
                break;
            case "showInterstitialAd":
                showInterstitialAd(call, result);
                break;
            case "showInterstitialFullAd":
                showFullAd(call, result);
                break;
            case "showSplashAd":
                showSplashAd(call, result);
                break;
            case "requestPermissionIfNecessary":
                requestPermission(call, result);
                break;
            case "getRealChannel":
                // 向 Flutter 反馈按厂商识别的渠道编码
                result.success(getVendor().getCode()); // 立即返回结果
                break;
            case "getVariableChannel":
                // 向 Flutter 反馈当前渠道
                result.success(channel); // 立即返回结果
                break;
            // The reply comes from the agreement callbacks: "startover" once the agreement is
            // accepted and "showYinSi" when the privacy dialog is shown. onRejected and onClosed
            // send no reply.
            case "initAdForSplash":
                // 初始化并返回
                AdSdkFacade.INSTANCE.initAdForSplash(activity.getApplication(), channel,
                        new AgreementCallback() {
                            @Override
                            public void onRejected() {

                            }

                            @Override
                            public void onAccepted() {
                                result.success("startover"); // 立即返回结果
                            }

                            @Override
                            public void onClosed() {

                            }

                            @Override
                            public void onPrivacyShown() {
                                result.success("showYinSi"); // 立即返回结果
                            }

                            @Override
                            public void onChannelChanged(@NonNull String newChannel) {
                                // Updating the field here also changes what the initAd provider
                                // returns from getChannel and puts into later AdConfig objects.
                                channel = newChannel;
                            }
                        });

                break;
            // Like initAdForSplash, the reply waits for the callback. Only onAccepted replies, and
            // it first sets agreed, so the provider's isAgree and later AdConfig objects report
            // acceptance.
            case "acceptedAgreementForSplash":
                // 初始化并返回
                AdSdkFacade.INSTANCE.acceptAgreementForSplash(activity.getApplication(),
                        new AgreementCallback() {
                            @Override
                            public void onRejected() {

                            }

                            @Override
                            public void onAccepted() {
                                agreed = true;
                                result.success("startover"); // 立即返回结果
                            }

                            @Override
                            public void onClosed() {

                            }

                            @Override
                            public void onPrivacyShown() {
                            }

                            @Override
                            public void onChannelChanged(@NonNull String newChannel) {
                                channel = newChannel;
                            }
                        });

                break;
            case "initAdForApplication":
                // 初始化
                AdSdkFacade.INSTANCE.initAdForApplication(this.accessPem);
                result.success(true);
                break;
            case "isBackground":
                // Both flags are read from the ad manager at call time and sent back as is.
                result.success(SQAdManager.INSTANCE.isFromBack()); // 立即返回结果
                break;
            case "isOnlySplashAd":
                result.success(SQAdManager.INSTANCE.isOnlySplashAd()); // 立即返回结果
                break;
            case "setIsMember":
                // 设置会员状态（"1" 为会员）
                String isMember = call.argument("isMember");
                // Starts at 0 so that a missing or non-numeric value leaves the user as a
                // non-member.
                int isMemberInt = 0;
                if (isMember != null) {
                    // toIntOrNull returns null for text that is not a whole number. "1" gives 1
                    // and membership true, "2" gives false, and "yes" gives null, then 0, then
                    // false.
                    Integer intValue = StringsKt.toIntOrNull(isMember);
                    isMemberInt = (intValue != null) ? intValue : 0;
                }
                SQAdManager.INSTANCE.setMember(1 == isMemberInt);

                result.success(true); // 立即返回结果
                break;
            case "isAscribeUser":
                result.success(AdSdkFacade.INSTANCE.isAscribeUser()); // 立即返回结果
                break;
            case "isOAIDReady":
                // Reports whether the OAID holder is ready; getOAID reads the value itself through
                // the facade.
                result.success(OaidHolder.INSTANCE.isReady()); // 立即返回结果
                break;
            case "getOAID":
                result.success(AdSdkFacade.INSTANCE.getOAID()); // 立即返回结果
                break;
            case "getModel":
                result.success(AdSdkFacade.INSTANCE.getModel()); // 立即返回结果
                break;
            case "getUA":
                result.success(AdSdkFacade.INSTANCE.getUA()); // 立即返回结果
                break;
            case "isShowAd":
                // Constant reply; no SDK state is read for this method.
                result.success(true); // 立即返回结果
                break;
            case "isOpenPay":
                result.success(AdSdkFacade.INSTANCE.isOpenPay()); // 立即返回结果
                break;
            case "isBlack":
                result.success(AdSdkFacade.INSTANCE.isBlack()); // 立即返回结果
                break;
            case "getBusinessId":
                result.success(AdSdkFacade.INSTANCE.getBusinessId());
                break;
            case "getTodayLastRewardVideoCpm":
                // Both CPM values come straight from the ad report utility without conversion.
                result.success(AdReportUtil.INSTANCE.getTodayLastRewardVideoCpm());
                break;
            case "getTodayCpm":
                result.success(AdReportUtil.INSTANCE.getTodayCpm());
                break;
            case "prepareVideo":
                prepareVideo(call, result);
                break;
            case "prepareInterstitial":
                prepareInterstitial(call, result);
                break;
            case "initVideo":
                initVideo(call, result);
                break;
            case "searchDrama":
                searchDrama(call, result);
                break;
            case "requestDrama":
                requestDrama(call, result);
                break;
            case "requestAllDrama":
                requestAllDrama(call, result);
                break;
            case "requestDramaByCategory":
                requestDramaByCategory(call, result);
                break;
            // Uses one name both as the MethodChannel name and as the platform view type, so the
            // Flutter side must embed the view under the same string it passed. A missing name
            // falls back to "".
            case "createChannelAndRegisterPlatformView":
                // 1. 创建 MethodChannel
                String channelName = call.argument("channelName");
                if (channelName == null) {
                    channelName = ""; // 如果没有传 channelName，给个默认值
                }
                // 2. 注册到 flutterPluginBinding 的 PlatformViewRegistry
                MethodChannel newChannel = getOrCreateChannel(channelName, pluginBinding.getBinaryMessenger());
                pluginBinding.getPlatformViewRegistry()
                        .registerViewFactory(channelName,
                                new FeedViewFactory(pluginBinding.getBinaryMessenger(), this, newChannel));
                result.success(true);
                break;
            default:
                // 未识别的 method：明确告知 Flutter 侧（避免阻塞）
                result.notImplemented();
                break;
        }
    }

    // ----------------- 逻辑处理方法 -----------------

    /**
     * 根据手机厂商识别渠道（非 null）。
     */
    @NonNull
    public final ChannelVendor getVendor() {
        // Lowercases the manufacturer and checks substrings in the order Huawei, vivo, Xiaomi,
        // OPPO, and the first match wins. For example "HUAWEI" becomes "huawei", which contains
        // "huawei" and returns HUEWAI with code "004", while "samsung" matches nothing and returns
        // DEFAULT "000".
        String mf = Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase(Locale.getDefault()) : null;
        // isEmpty covers both a null manufacturer and an empty string.
        if (TextUtils.isEmpty(mf)) {
            return ChannelVendor.DEFAULT;
        }

        LogUtil.INSTANCE.d("当前手机厂商", mf);
        // Each needle is lowercased with the same locale as the manufacturer string, so a
        // case-sensitive contains still compares like with like.
        if (StringsKt.contains(mf, "HUAWEI".toLowerCase(Locale.getDefault()), false)) {
            return ChannelVendor.HUEWAI;
        }

        if (StringsKt.contains(mf, "VIVO".toLowerCase(Locale.getDefault()), false)) {
            return ChannelVendor.VIVO;
        }

        if (StringsKt.contains(mf, "XIAOMI".toLowerCase(Locale.getDefault()), false)) {
            return ChannelVendor.XIAOMI;
        }

        if (StringsKt.contains(mf, "OPPO".toLowerCase(Locale.getDefault()), false)) {
            return ChannelVendor.OPPO;
        }

        return ChannelVendor.DEFAULT;
    }

    // 走项目自己广告 sdk 的初始化
    public final void initAd(MethodCall call, MethodChannel.Result result) {
        // 提取参数（空安全处理：用默认值兜底 Flutter 可能漏传的参数）
        String appName = call.argument("appName");
        // initAd reads every argument with a fallback default, stores channel, accessPem and
        // agreed on the delegate, and passes an anonymous provider to AdSdkInitializer. It replies
        // true as soon as initialize returns, without waiting for any SDK result.
        if (appName == null) {
            appName = "";
        }
        // Writes straight into the shared field, so getVariableChannel and the provider see the
        // new channel even before initialization finishes.
        channel = call.argument("channel");
        if (channel == null) {
            channel = "";
        }
        String realChannel = call.argument("realChannel");
        if (realChannel == null) {
            // Falls back to "000", the same code getVendor returns for an unknown manufacturer.
            realChannel = "000";
        }
        String version = call.argument("version");
        if (version == null) {
            version = "";
        }
        String projectId = call.argument("projectId");
        if (projectId == null) {
            projectId = "";
        }
        String client = call.argument("client");
        if (client == null) {
            client = "";
        }
        String umKey = call.argument("umKey");
        if (umKey == null) {
            umKey = "";
        }
        // Stored on the delegate because the later initAdForApplication call reads it from there.
        accessPem = call.argument("accessPem");
        if (accessPem == null) {
            accessPem = "";
        }

        Integer preloadTime = call.argument("preloadTime");
        if (preloadTime == null) {
            // One when not given; the value is passed unchanged as the preload argument of
            // AdConfig.
            preloadTime = 1;
        }

        Boolean isAgreement = call.argument("isAgreement");
        if (isAgreement != null) {
            // A Boolean true becomes "true", which parses strictly back to true, and false does
            // the same. A missing argument falls to false below, so the agreement counts as not
            // given.
            isAgreement = StringsKt.toBooleanStrictOrNull(String.valueOf(isAgreement));
            if (isAgreement == null) {
                isAgreement = false;
            }
        } else {
            isAgreement = false;
        }

        String userId = call.argument("userId");
        if (userId == null) {
            userId = "";
        }
        String pangleAppId = call.argument("pangleAppId");
        if (pangleAppId == null) {
            pangleAppId = "";
        }

        String splashADMap = call.argument("splashADMap");
        if (splashADMap == null) {
            splashADMap = "";
        }
        // The splash defaults of 1, 0, 1 and 3500 go unchanged into SplashAdConfig when Flutter
        // leaves the keys out.
        Integer splashReqMax = call.argument("splashReqMax");
        if (splashReqMax == null) {
            splashReqMax = 1; // default value when null
        }
        Integer splashPoolMax = call.argument("splashPoolMax");
        if (splashPoolMax == null) {
            splashPoolMax = 0; // default value when null
        }
        Integer splashColdSplashAdMax = call.argument("splashColdSplashAdMax");
        if (splashColdSplashAdMax == null) {
            splashColdSplashAdMax = 1; // default value when null
        }
        Integer splashReSplashTimeLimit = call.argument("splashReSplashTimeLimit");
        if (splashReSplashTimeLimit == null) {
            splashReSplashTimeLimit = 3500; // default value when null
        }

        // The reward, interstitial, feed and full-video groups follow the same pattern: an empty
        // ad map, a request max of 1 and a pool max of 0.
        String rewardADMap = call.argument("rewardADMap");
        if (rewardADMap == null) {
            rewardADMap = "";
        }
        Integer rewardReqMax = call.argument("rewardReqMax");
        if (rewardReqMax == null) {
            rewardReqMax = 1; // default value when null
        }
        Integer rewardPoolMax = call.argument("rewardPoolMax");
        if (rewardPoolMax == null) {
            rewardPoolMax = 0; // default value when null
        }

        String interactionADMap = call.argument("interactionADMap");
        if (interactionADMap == null) {
            interactionADMap = "";
        }
        Integer interactionReqMax = call.argument("interactionReqMax");
        if (interactionReqMax == null) {
            interactionReqMax = 1; // default value when null
        }
        Integer interactionPoolMax = call.argument("interactionPoolMax");
        if (interactionPoolMax == null) {
            interactionPoolMax = 0; // default value when null
        }

        String feedADMap = call.argument("feedADMap");
        if (feedADMap == null) {
            feedADMap = "";
        }
        Integer feedReqMax = call.argument("feedReqMax");
        if (feedReqMax == null) {
            feedReqMax = 1; // default value when null
        }
        Integer feedPoolMax = call.argument("feedPoolMax");
        if (feedPoolMax == null) {
            feedPoolMax = 0; // default value when null
        }
        Integer feedRefreshTimeLimit = call.argument("feedRefreshTimeLimit");
        if (feedRefreshTimeLimit == null) {
            // Thirty thousand is the fallback refresh limit for FeedAdConfig, used when the
            // argument is missing.
            feedRefreshTimeLimit = 30000; // default value when null
        }

        String fullVideoADMap = call.argument("fullVideoADMap");
        if (fullVideoADMap == null) {
            fullVideoADMap = "";
        }
        Integer fullVideoReqMax = call.argument("fullVideoReqMax");
        if (fullVideoReqMax == null) {
            fullVideoReqMax = 1; // default value when null
        }
        Integer fullVideoPoolMax = call.argument("fullVideoPoolMax");
        if (fullVideoPoolMax == null) {
            fullVideoPoolMax = 0; // default value when null
        }

        // 是否是分包
        Boolean isSubpackage = call.argument("isSubpackage");
        if (isSubpackage != null) {
            // Parsed the same way as isAgreement; a missing value means false.
            isSubpackage = StringsKt.toBooleanStrictOrNull(String.valueOf(isSubpackage));
            if (isSubpackage == null) {
                isSubpackage = false;
            }
        } else {
            isSubpackage = false;
        }

        // The anonymous provider below can only capture effectively final locals. The locals above
        // were reassigned during null checks, so they are copied into finals. Integer values are
        // unboxed into ints here.
        final String finalAppName = appName;
        final String finalPangle = pangleAppId;
        final String finalVersion = version;
        final String finalClient = client;
        final String finalUserId = userId;
        final String finalUmKey = umKey;
        final String finalRealChannel = realChannel;
        final String finalSplashADMap = splashADMap;
        final String finalRewardADMap = rewardADMap;
        final String finalInteractionADMap = interactionADMap;
        final String finalFeedADMap = feedADMap;
        final String finalFullVideoADMap = fullVideoADMap;
        final String finalProjectId = projectId;

        final int finalSplashReqMax = splashReqMax;
        final int finalSplashPoolMax = splashPoolMax;
        final int finalSplashColdSplashAdMax = splashColdSplashAdMax;
        final int finalSplashReSplashTimeLimit = splashReSplashTimeLimit;
        final int finalRewardReqMax = rewardReqMax;
        final int finalRewardPoolMax = rewardPoolMax;
        final boolean finalIsAgreement = isAgreement;
        final boolean finalIsSubpackage = isSubpackage;
        final int finalInteractionReqMax = interactionReqMax;
        final int finalInteractionPoolMax = interactionPoolMax;
        final int finalFeedReqMax = feedReqMax;
        final int finalFeedPoolMax = feedPoolMax;
        final int finalFeedRefreshTimeLimit = feedRefreshTimeLimit;
        final int finalFullVideoReqMax = fullVideoReqMax;
        final int finalFullVideoPoolMax = fullVideoPoolMax;
        final int finalPreloadTime = preloadTime;
        // Set before initialize so that the provider's first isAgree call already sees the value
        // Flutter sent.
        agreed = finalIsAgreement;

        // The provider is handed to the initializer, which decides when it calls each method; this
        // method keeps no reference to it.
        AdSdkInitializer.INSTANCE.initialize(
                activity.getApplication(),
                new AdConfigProviderBase() {
                    @Override
                    public boolean isAgree() {
                        // Returns the current field, not finalIsAgreement, so the return may
                        // differ after acceptance.
                        return agreed;
                    }

                    @NonNull
                    @Override
                    public AdConfig createAdConfig(@NonNull Context context) {
                        // Builds a new AdConfig on each call. The channel and agreement flag are
                        // read at call time, while every other value is the one frozen when initAd
                        // ran. Both splash activity class arguments are AdSplashActivity.
                        return new AdConfig(
                                finalPangle,
                                finalAppName,
                                getChannel(),
                                finalVersion,
                                finalClient,
                                agreed,
                                new AdCfgInject() {
                                    @NonNull
                                    @Override
                                    public String getUserId(@NonNull Context context) {
                                        // Returns the userId from initAd for any context, so it
                                        // does not change until initAd runs again.
                                        return finalUserId;
                                    }
                                },
                                finalProjectId,
                                null,
                                finalPreloadTime,
                                new SplashAdConfig(finalSplashADMap, finalSplashReqMax, finalSplashPoolMax, finalSplashColdSplashAdMax, AdSplashActivity.class, AdSplashActivity.class, finalSplashReSplashTimeLimit),
                                new RewardVideoAdConfig(finalRewardADMap, finalRewardReqMax, finalRewardPoolMax),
                                new InterstitialAdConfig(finalInteractionADMap, finalInteractionReqMax, finalInteractionPoolMax),
                                new FeedAdConfig(finalFeedADMap, finalFeedReqMax, finalFeedPoolMax, finalFeedRefreshTimeLimit),
                                null,
                                new FullAdConfig(finalFullVideoADMap, finalFullVideoReqMax, finalFullVideoPoolMax),
                                false,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null
                        );
                    }

                    @NonNull
                    @Override
                    public String getUmKey() {
                        return finalUmKey;
                    }

                    @NonNull
                    @Override
                    public String getClient() {
                        return finalClient;
                    }

                    @NonNull
                    @Override
                    public String getVersion() {
                        return finalVersion;
                    }

                    @NonNull
                    @Override
                    public String getProjectId() {
                        return finalProjectId;
                    }

                    @NonNull
                    @Override
                    public String getRealChannel() {
                        return finalRealChannel;
                    }

                    @NonNull
                    @Override
                    public String getChannel() {
                        // Returns the live field rather than a captured copy, so onChannelChanged
                        // updates made after initAd are visible here.
                        return channel;
                    }

                    @Override
                    public boolean isSubpackage() {
                        return finalIsSubpackage;
                    }
                }
        );

        // The reply is sent right after initialize returns; SDK setup that finishes later is not
        // reported to Flutter.
        result.success(true);
    }

    @NonNull
    public final MethodChannel getOrCreateChannel(@NonNull String channelName,
                                                  @NonNull BinaryMessenger messenger) {
        // The first request for a name creates and stores the channel. Later requests for the same
        // name return the stored instance, and the messenger passed then is ignored.
        return channelCache.computeIfAbsent(channelName, k -> {
            return new MethodChannel(messenger, channelName); // 创建 MethodChannel 时使用传入的 channelName
        });
    }

    // 初始化短剧 SDK
    public final void initVideo(MethodCall call, MethodChannel.Result result) {
        // 从 Flutter 层获取参数
        if (initialized) {
            // Repeated initVideo calls after a successful init reply true without touching the
            // SDK.
            result.success(true);
        } else {
            // A missing isDebug counts as false. The same flag turns on both SDK debug mode and
            // AppLog initialization.
            Boolean isDebugArg = call.argument("isDebug");
            boolean isDebug = isDebugArg != null && isDebugArg;
            String jsonName = call.argument("jsonName");
            if (jsonName == null) {
                jsonName = "";
            }
            DPSdkConfig.Builder builder = new DPSdkConfig.Builder()
                    .debug(isDebug)
                    .needInitAppLog(isDebug)
                    .initListener((isSuccess, msg) -> {
                        // The listener is the only path that replies to Flutter once DPSdk.init
                        // has been called.
                        onDpInitResult(this, result, isSuccess, msg);
                    });

            Activity activity = getActivity();
            if (activity == null) {
                // Without a FragmentActivity the SDK is never initialized, initialized stays
                // false, and a later call tries again.
                result.success(false);
            } else {
                DPSdk.init(activity.getApplication(), jsonName, builder.build());
            }
        }
    }

    /**
     * A failed init stores false, so the next initVideo call retries DPSdk.init instead of
     * short-circuiting.
     */
    public static void onDpInitResult(@NonNull AdPluginDelegate delegate, @NonNull MethodChannel.Result result, boolean isSuccess, @Nullable String msg) {
        delegate.initialized = isSuccess;

        // 返回结果到 Flutter
        result.success(isSuccess);
    }

    // 预加载激励视频
    public final void prepareVideo(MethodCall call, MethodChannel.Result result) {
        // Preloading needs both the FragmentActivity and the bridge.
        FragmentActivity activity = getActivity();
        // Nothing is loaded when there is no FragmentActivity or bridge; the reply is true either way.
        if (activity != null && adBridge != null) {
            adBridge.prepareVideo(activity);
        }
        result.success(true);
    }

    // 预加载插屏
    public final void prepareInterstitial(MethodCall call, MethodChannel.Result result) {
        FragmentActivity activity = getActivity();
        if (activity != null && adBridge != null) {
            // Same rule as prepareVideo: the reply is true whether or not anything was loaded.
            adBridge.prepareInsert(activity);
        }
        result.success(true);
    }

    public final void showRewardVideo(@Nullable MethodCall call, MethodChannel.Result result) {
        // Without a bridge or FragmentActivity the reply is true and no ad is shown.
        if (adBridge == null || !(activity instanceof FragmentActivity)) {
            result.success(true);
            return;
        }

        // 提取参数（空安全处理：用默认值兜底 Flutter 可能漏传的参数）
        String adUUID = call != null ? call.argument("adUUID") : null;
        if (adUUID == null) {
            adUUID = "";
        }
        Boolean forceShowBlackAd = call != null ? call.argument("forceShowBlackAd") : null;
        if (forceShowBlackAd == null) {
            forceShowBlackAd = false;
        }
        Boolean isShowErrorToast = call != null ? call.argument("isShowErrorToast") : null;
        if (isShowErrorToast == null) {
            isShowErrorToast = true;
        }
        Boolean isShowBusinessId = call != null ? call.argument("isShowBusinessId") : null;
        if (isShowBusinessId == null) {
            isShowBusinessId = false;
        }

        // The adUUID goes into every event from this ad, so Flutter can match events to the call
        // that started it.
        final String finalAdUUID = adUUID;

        // 调用 SDK 广告方法（参数提取时已用空安全处理）
        adBridge.startRewardVideo(
                (FragmentActivity) activity,
                () -> {
                    // The four callbacks are passed in the bridge's order: shown, invalid,
                    // rewarded and closed. Each one emits an AdEvent of type rewardType with an
                    // empty extra map.
                    AdEvent adEvent = new AdEvent(AD_TYPE_REWARD, REWARD_EVENT_ON_SHOW, finalAdUUID, new HashMap<>());
                    addEvent(adEvent);
                    return Unit.INSTANCE; // kotlin function will return unit
                },
                () -> {
                    AdEvent adEvent = new AdEvent(AD_TYPE_REWARD, REWARD_EVENT_ON_IN_VALID, finalAdUUID, new HashMap<>());
                    addEvent(adEvent);
                    return Unit.INSTANCE; // kotlin function will return unit
                },
                () -> {
                    AdEvent adEvent = new AdEvent(AD_TYPE_REWARD, REWARD_EVENT_ON_REWARD, finalAdUUID, new HashMap<>());
                    addEvent(adEvent);
                    return Unit.INSTANCE; // kotlin function will return unit
                },
                () -> {
                    AdEvent adEvent = new AdEvent(AD_TYPE_REWARD, REWARD_EVENT_ON_CLOSE, finalAdUUID, new HashMap<>());
                    addEvent(adEvent);
                    return Unit.INSTANCE; // kotlin function will return unit
                },
                forceShowBlackAd,
                isShowErrorToast,
                isShowBusinessId
        );
        // 因广告为异步操作，先返回操作结果
        result.success(true);
    }

    public final void showInterstitialAd(@Nullable MethodCall call, MethodChannel.Result result) {
        // Same guard as showRewardVideo.
        if (adBridge == null || !(activity instanceof FragmentActivity)) {
            result.success(true);
            return;
        }

        // 提取参数（空安全处理：用默认值兜底 Flutter 可能漏传的参数）
        String adUUID = call != null ? call.argument("adUUID") : null;
        if (adUUID == null) {
            adUUID = "";
        }

        final String finalAdUUID = adUUID;

        // 调用 SDK 广告方法（参数提取时已用空安全处理）
        adBridge.startInterstitial(
                (FragmentActivity) activity,
                () -> {
                    // The interstitial callbacks map to onLoaded, onShow and onClose under
                    // interstitialType.
                    AdEvent adEvent = new AdEvent(AD_TYPE_INTERSTITIAL, INTERSTITIAL_EVENT_ON_LOADED, finalAdUUID, new HashMap<>());
                    addEvent(adEvent);
                    return Unit.INSTANCE; // kotlin function will return unit
                },
                () -> {
                    AdEvent adEvent = new AdEvent(AD_TYPE_INTERSTITIAL, INTERSTITIAL_EVENT_ON_SHOW, finalAdUUID, new HashMap<>());
                    addEvent(adEvent);
                    return Unit.INSTANCE; // kotlin function will return unit
                },
                () -> {
                    AdEvent adEvent = new AdEvent(AD_TYPE_INTERSTITIAL, INTERSTITIAL_EVENT_ON_CLOSE, finalAdUUID, new HashMap<>());
                    addEvent(adEvent);
                    return Unit.INSTANCE; // kotlin function will return unit
                }
        );
        // 因广告为异步操作，先返回操作结果
        result.success(true);
    }

    public final void showFullAd(@Nullable MethodCall call, MethodChannel.Result result) {
        // Same guard and adUUID handling as showInterstitialAd.
        if (adBridge == null || !(activity instanceof FragmentActivity)) {
            result.success(true);
            return;
        }

        // 提取参数（空安全处理：用默认值兜底 Flutter 可能漏传的参数）
        String adUUID = call != null ? call.argument("adUUID") : null;
        if (adUUID == null) {
            adUUID = "";
        }

        final String finalAdUUID = adUUID;

        // 调用 SDK 广告方法（参数提取时已用空安全处理）
        adBridge.startFull(
                (FragmentActivity) activity,
                () -> {
                    // The full-screen callbacks map to onLoaded, onShow and onClose under
                    // fullType.
                    AdEvent adEvent = new AdEvent(AD_TYPE_FULL, FULL_EVENT_ON_LOADED, finalAdUUID, new HashMap<>());
                    addEvent(adEvent);
                    return Unit.INSTANCE; // kotlin function will return unit
                },
                () -> {
                    AdEvent adEvent = new AdEvent(AD_TYPE_FULL, FULL_EVENT_ON_SHOW, finalAdUUID, new HashMap<>());
                    addEvent(adEvent);
                    return Unit.INSTANCE; // kotlin function will return unit
                },
                () -> {
                    AdEvent adEvent = new AdEvent(AD_TYPE_FULL, FULL_EVENT_ON_CLOSE, finalAdUUID, new HashMap<>());
                    addEvent(adEvent);
                    return Unit.INSTANCE; // kotlin function will return unit
                });
        // 因广告为异步操作，先返回操作结果
        result.success(true);
    }

    public final void showSplashAd(@Nullable MethodCall call, MethodChannel.Result result) {
        // The splash path uses the same guard as the other show handlers, even though it starts an
        // activity instead of calling the bridge.
        if (adBridge == null || !(activity instanceof FragmentActivity)) {
            result.success(true);
            return;
        }
        // Every splash styling value is passed on as a string, and each missing one becomes "".
        String adUUID = call != null ? call.argument("adUUID") : null;
        if (adUUID == null) {
            adUUID = "";
        }

        String backgroundResource = call != null ? call.argument("backgroundResource") : null;
        if (backgroundResource == null) {
            backgroundResource = "";
        }
        String progressMarginBottom = call != null ? call.argument("progressMarginBottom") : null;
        if (progressMarginBottom == null) {
            progressMarginBottom = "";
        }

        String progressText = call != null ? call.argument("progressText") : null;
        if (progressText == null) {
            progressText = "";
        }
        String progressTextColor = call != null ? call.argument("progressTextColor") : null;
        if (progressTextColor == null) {
            progressTextColor = "";
        }
        String progressBackgroundColor = call != null ? call.argument("progressBackgroundColor") : null;
        if (progressBackgroundColor == null) {
            progressBackgroundColor = "";
        }
        String progressColor = call != null ? call.argument("progressColor") : null;
        if (progressColor == null) {
            progressColor = "";
        }

        // The activity receives type 1 along with the adUUID and all styling strings as intent
        // extras.
        Intent intent = new Intent(activity, AdSplashActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("adUUID", adUUID);
        intent.putExtra("backgroundResource", backgroundResource);
        intent.putExtra("progressMarginBottom", progressMarginBottom);

        intent.putExtra("progressText", progressText);
        intent.putExtra("progressTextColor", progressTextColor);
        intent.putExtra("progressBackgroundColor", progressBackgroundColor);
        intent.putExtra("progressColor", progressColor);

        activity.startActivity(intent);
        // Replaces the default activity transition with a fade in both directions.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        result.success(true);
    }

    /**
     * 打开原生全屏竖视频页面
     */
    public final void startNativeVideo() {
        // Opens the full-screen draw video page only when the host is a FragmentActivity;
        // otherwise nothing happens.
        Context context = getActivity();
        if (context != null) {
            context.startActivity(new Intent(context, DrawVideoFullScreenActivity.class));
        }
    }

    @Override
    public void onListen(@Nullable Object arguments, @Nullable EventChannel.EventSink events) {
        // A null sink is ignored, so any sink stored earlier stays in place.
        if (events != null) {
            this.eventSink = events;
        }
    }

    @Override
    public void onCancel(@Nullable Object arguments) {
        // After this call addEvent drops events until Flutter listens again.
        this.eventSink = null;
    }

    // 在 UI 线程向 Flutter 发送事件
    private static void sendEvent(final AdPluginDelegate delegate, final Object event) {
        // Checked again because onCancel may clear the sink between posting and running. The cast
        // holds because addEvent only posts AdEvent instances.
        if (delegate.eventSink != null) {
            delegate.eventSink.success(((AdEvent) event).toMap());
        }
    }

    @Nullable
    public final FragmentActivity getActivity() {
        // Returns null for any activity that is not a FragmentActivity. Several handlers use that
        // null to skip their work.
        if (activity instanceof FragmentActivity) {
            return (FragmentActivity) activity;
        }
        return null;
    }

    @Nullable
    public final SQAdBridge getAdBridge() {
        return adBridge;
    }

    /**
     * The Flutter side must use these exact strings as view types to get the matching factories
     * from registerViewFactories.
     */
    public static final String FEED_VIEW_CHANNEL = "plugins.com.sq.flutter/feed_view";
    public static final String DRAW_FULL_VIEW_CHANNEL = "plugins.com.sq.flutter/draw_full_view";
    public static final String DRAMA_HOME_VIEW_CHANNEL = "plugins.com.sq.flutter/drama_home_view";
    public static final String DRAMA_PLAY_VIEW_CHANNEL = "plugins.com.sq.flutter/drama_play_view";

    public final void requestDrama(MethodCall call, MethodChannel.Result result) {
        // Each id string is parsed as a long, and an id that does not parse becomes 0. For example
        // ["12", "x"] gives [12, 0]. A missing list sends an empty list.
        List<String> dramaIds = call.argument("dramaIds");

        ArrayList<Long> dramaIdList = new ArrayList<>();
        if (dramaIds != null) {
            for (String id : dramaIds) {
                Long parsedId = StringsKt.toLongOrNull(id);
                dramaIdList.add(parsedId != null ? parsedId : 0L);
            }
        }

        // Readiness is checked with DPSdk.isInitSuccess, not the initialized field. Every result
        // is sent through success as a map: code "00" with JSON data, the SDK's own code and
        // message, or "-1" when the SDK is not ready. The Flutter side therefore has to read code
        // rather than expect an error.
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestDrama(dramaIdList, new IDPWidgetFactory.DramaCallback() {
                @Override
                public void onError(int code, @Nullable String msg) {
                    Map<String, String> err = new LinkedHashMap<>();
                    err.put("code", String.valueOf(code));
                    err.put("msg", msg == null ? "" : msg);
                    result.success(err);
                }

                @Override
                public void onSuccess(@Nullable List<? extends DPDrama> dataList, @Nullable Map<String, Object> extraInfo) {
                    Map<String, String> res = new LinkedHashMap<>();
                    res.put("code", "00");
                    res.put("msg", "success");
                    // Gson turns the drama list into a JSON string; a null list becomes the text
                    // "null".
                    String data = new Gson().toJson(dataList);
                    res.put("data", data);
                    result.success(res);
                }
            });
        } else {
            Map<String, String> err = new LinkedHashMap<>();
            err.put("code", "-1");
            err.put("msg", "DPSdk未初始化");
            result.success(err);
        }
    }

    public final void requestAllDrama(MethodCall call, MethodChannel.Result result) {
        // Paging defaults to page 1 with 20 items when the arguments are missing.
        Integer page = call.argument("page");
        if (page == null) {
            page = 1;
        }
        Integer count = call.argument("count");
        if (count == null) {
            count = 20;
        }

        // Replies with the same map shape as requestDrama.
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestAllDrama(
                    page, count, new IDPWidgetFactory.DramaCallback() {
                        @Override
                        public void onSuccess(@Nullable List<? extends DPDrama> list, @Nullable Map<String, Object> map) {
                            Map<String, String> res = new LinkedHashMap<>();
                            res.put("code", "00");
                            res.put("msg", "success");
                            String data = new Gson().toJson(list);
                            res.put("data", data);
                            result.success(res);
                        }

                        @Override
                        public void onError(int code, @Nullable String msg) {
                            Map<String, String> err = new LinkedHashMap<>();
                            err.put("code", String.valueOf(code));
                            err.put("msg", msg == null ? "" : msg);
                            result.success(err);
                        }
                    });
        } else {
            Map<String, String> err = new LinkedHashMap<>();
            err.put("code", "-1");
            err.put("msg", "DPSdk未初始化");
            result.success(err);
        }
    }

    public final void requestDramaByCategory(MethodCall call, MethodChannel.Result result) {
        // A missing category is sent to the SDK as "".
        String category = call.argument("category");
        if (category == null) {
            category = "";
        }
        Integer page = call.argument("page");
        if (page == null) {
            page = 1;
        }
        Integer count = call.argument("count");
        if (count == null) {
            count = 20;
        }

        // Replies with the same map shape and codes as the other drama requests.
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestDramaByCategory(
                    category, page, count, new IDPWidgetFactory.DramaCallback() {
                        @Override
                        public void onSuccess(@Nullable List<? extends DPDrama> list, @Nullable Map<String, Object> map) {
                            Map<String, String> res = new LinkedHashMap<>();
                            res.put("code", "00");
                            res.put("msg", "success");
                            String data = new Gson().toJson(list);
                            res.put("data", data);
                            result.success(res);
                        }

                        @Override
                        public void onError(int code, @Nullable String msg) {
                            Map<String, String> err = new LinkedHashMap<>();
                            err.put("code", String.valueOf(code));
                            err.put("msg", msg == null ? "" : msg);
                            result.success(err);
                        }
                    });
        } else {
            Map<String, String> err = new LinkedHashMap<>();
            err.put("code", "-1");
            err.put("msg", "DPSdk未初始化");
            result.success(err);
        }
    }

    /**
     * 搜索短剧 回调
     */
    public final void searchDrama(MethodCall call, MethodChannel.Result result) {
        // A missing query becomes "". The fuzzy flag is read from the key "isFuzzy" and defaults
        // to true, and paging defaults to page 1 with 20 items.
        String query = call.argument("query");
        if (query == null) {
            query = "";
        }

        Boolean isFuzzySearch = call.argument("isFuzzy");
        if (isFuzzySearch == null) {
            isFuzzySearch = true;
        }

        Integer page = call.argument("page");
        if (page == null) {
            page = 1; // default value when null
        }

        Integer count = call.argument("count");
        if (count == null) {
            count = 20; // default value when null
        }

        // Success, SDK error and not-ready replies use the same map shape and codes as
        // requestDrama.
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().searchDrama(query, isFuzzySearch, page, count, new IDPWidgetFactory.DramaCallback() {
                @Override
                public void onSuccess(@Nullable List<? extends DPDrama> list, @Nullable Map<String, Object> map) {
                    Map<String, String> res = new LinkedHashMap<>();
                    res.put("code", "00");
                    res.put("msg", "success");
                    String data = new Gson().toJson(list);
                    res.put("data", data);
                    result.success(res);
                }

                @Override
                public void onError(int code, @Nullable String msg) {
                    Map<String, String> err = new LinkedHashMap<>();
                    err.put("code", String.valueOf(code));
                    err.put("msg", msg == null ? "" : msg);
                    result.success(err);
                }
            });
        } else {
            Map<String, String> err = new LinkedHashMap<>();
            err.put("code", "-1");
            err.put("msg", "DPSdk未初始化");
            result.success(err);
        }
    }

    /**
     * Event names such as onShow and onClose repeat across ad types, so Flutter needs the type
     * string in each AdEvent to tell them apart.
     */
    private static final String AD_TYPE_REWARD = "rewardType";
    private static final String REWARD_EVENT_ON_SHOW = "onShow";
    private static final String REWARD_EVENT_ON_IN_VALID = "onInValid";
    private static final String REWARD_EVENT_ON_REWARD = "onReward";
    private static final String REWARD_EVENT_ON_CLOSE = "onClose";

    private static final String AD_TYPE_INTERSTITIAL = "interstitialType";
    private static final String INTERSTITIAL_EVENT_ON_LOADED = "onLoaded";
    private static final String INTERSTITIAL_EVENT_ON_SHOW = "onShow";
    private static final String INTERSTITIAL_EVENT_ON_CLOSE = "onClose";

    private static final String AD_TYPE_FULL = "fullType";
    private static final String FULL_EVENT_ON_LOADED = "onLoaded";
    private static final String FULL_EVENT_ON_SHOW = "onShow";
    private static final String FULL_EVENT_ON_CLOSE = "onClose";

    /**
     * Gives Kotlin-style access to the static instanceRef field. setInstanceRef can replace or
     * clear the reference that each constructor sets.
     */
    public static final class Companion {
        public Companion() {
        }

        @Nullable
        public final WeakReference<AdPluginDelegate> getInstanceRef() {
            return instanceRef;
        }

        public final void setInstanceRef(@Nullable WeakReference<AdPluginDelegate> reference) {
            instanceRef = reference;
        }
    }
}
