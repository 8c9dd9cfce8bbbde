/*
 * AdSdkInitializer keeps one instance of this contract and asks isAgree before anything else; only
 * then is createAdConfig called for the config given to SQAdManager.init. The string getters
 * return the setup values, such as the channel, for callers to read back.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cssq.ad.config.AdConfig;

/**
 * 广告 SDK 配置的提供者，由 initAd 根据 Flutter 传参创建。
 */
public abstract class AdConfigProviderBase {
    public abstract boolean isAgree();

    @NonNull
    public abstract AdConfig createAdConfig(@NonNull Context context);

    @NonNull
    public abstract String getUmKey();

    @NonNull
    public abstract String getClient();

    @NonNull
    public abstract String getVersion();

    @NonNull
    public abstract String getProjectId();

    @NonNull
    public abstract String getRealChannel();

    @NonNull
    public abstract String getChannel();

    public abstract boolean isSubpackage();
}
