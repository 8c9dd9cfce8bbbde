/*
 * Process-wide holder of the Application context; getContext returns null until init runs, and the
 * stored Application outlives any one activity.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 保存应用级 Context，供事件上报与 UA 获取使用。
 */
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    public static void init(Application application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }
}
