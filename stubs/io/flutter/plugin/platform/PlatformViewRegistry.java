// Stand-in for Flutter's PlatformViewRegistry (the host program, not served): the host keeps the factories.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
