/*
 * Singleton over the agreement flow and device queries. The accepted flag lives in the default
 * MMKV store, so it survives restarts and decides whether initAdForSplash starts the SDK or asks
 * for the privacy dialog. initAdForApplication fills OaidHolder through a callback, and getOAID
 * reads whatever it holds. The other getters forward to SQAdManager or the platform.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.cssq.ad.SQAdManager;
import com.cssq.ad.util.OaidUtil;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;

/**
 * 广告 SDK 门面：隐私协议流程、OAID 获取与设备信息。
 */
public final class AdSdkFacade {
    public static final AdSdkFacade INSTANCE = new AdSdkFacade();

    private static final String KEY_AGREED = "ad_agreement_accepted";

    private AdSdkFacade() {
    }

    /**
     * Starts the ad SDK and calls onAccepted when the agreement was accepted before, else asks for
     * the privacy dialog.
     */
    public void initAdForSplash(@NonNull Application application, @NonNull String channel,
                                @NonNull AgreementCallback callback) {
        // The flag defaults to false, so a first launch takes the privacy branch.
        if (MMKV.defaultMMKV().decodeBool(KEY_AGREED, false)) {
            AdSdkInitializer.INSTANCE.start(application);
            callback.onAccepted();
        } else {
            callback.onPrivacyShown();
        }
    }

    public void acceptAgreementForSplash(@NonNull Application application, @NonNull AgreementCallback callback) {
        // The flag is set first, so a later initAdForSplash takes the accepted branch; start still
        // checks the provider's own isAgree, not this flag.
        MMKV.defaultMMKV().encode(KEY_AGREED, true);
        callback.onAccepted();
        AdSdkInitializer.INSTANCE.start(application);
    }

    public void initAdForApplication(@NonNull String accessPem) {
        // Until this callback runs, getOAID returns "" and OaidHolder is not ready.
        OaidUtil.INSTANCE.requestOaid(accessPem, oaid -> {
            OaidHolder.INSTANCE.setOaid(oaid);
            return Unit.INSTANCE;
        });
    }

    public boolean isAscribeUser() {
        return SQAdManager.INSTANCE.isAscribeUser();
    }

    public boolean isOpenPay() {
        return SQAdManager.INSTANCE.isOpenPay();
    }

    public boolean isBlack() {
        return SQAdManager.INSTANCE.isBlack();
    }

    @NonNull
    public String getBusinessId() {
        return SQAdManager.INSTANCE.getBusinessId();
    }

    @NonNull
    public String getOAID() {
        return OaidHolder.INSTANCE.getOaid();
    }

    @NonNull
    public String getModel() {
        return Build.MODEL;
    }

    @NonNull
    public String getUA() {
        // Needs AppContextHolder.init to have run, since the context comes from there.
        return WebSettings.getDefaultUserAgent(AppContextHolder.getContext());
    }
}
