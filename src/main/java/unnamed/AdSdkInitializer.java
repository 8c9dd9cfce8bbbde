/*
 * Keeps the config provider and gates SDK start on it. initialize stores the provider and tries to
 * start at once; without agreement nothing starts, and a later start call uses the kept provider.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cssq.ad.SQAdManager;

/**
 * 保存配置提供者，并在用户同意协议后启动广告 SDK。
 */
public final class AdSdkInitializer {
    public static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

    @Nullable
    private AdConfigProviderBase provider;

    private AdSdkInitializer() {
    }

    @Nullable
    public AdConfigProviderBase getProvider() {
        return provider;
    }

    public void initialize(@NonNull Application application, @NonNull AdConfigProviderBase provider) {
        this.provider = provider;
        start(application);
    }

    /**
     * Starts the ad SDK with the kept provider's config, once the provider says the user agreed.
     */
    public void start(@NonNull Application application) {
        // A missing provider or no agreement makes this a no-op; each call that passes builds a
        // fresh AdConfig and calls init again.
        if (provider != null && provider.isAgree()) {
            SQAdManager.INSTANCE.init(application, provider.createAdConfig(application));
        }
    }
}
