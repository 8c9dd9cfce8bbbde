/*
 * Singleton that passes a named action from Flutter to AdReportUtil with the stored Application
 * context, so AppContextHolder.init must have run first.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.cssq.ad.util.AdReportUtil;

/**
 * 事件上报：通过广告 SDK 的 AdReportUtil 上报 Flutter 传来的行为。
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public void track(@NonNull String action) {
        AdReportUtil.INSTANCE.reportEvent(AppContextHolder.getContext(), action);
    }
}
