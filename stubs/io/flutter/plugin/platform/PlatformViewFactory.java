// Stand-in for Flutter's PlatformViewFactory (the host program, not served). Creation arguments
// arrive decoded, so no codec is kept.
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {
    public abstract PlatformView create(Context context, int viewId, Object args);
}
