// Stand-in for the Flutter embedding's ActivityAware (the host program, not served): only what the plug-in uses.
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
