/*
 * Callbacks of the agreement flow; AdSdkFacade calls onAccepted and onPrivacyShown.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 隐私协议流程的回调。
 */
public interface AgreementCallback {
    void onRejected();

    void onAccepted();

    void onClosed();

    void onPrivacyShown();

    void onChannelChanged(@NonNull String newChannel);
}
