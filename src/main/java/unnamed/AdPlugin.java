/*
 * Joins the plug-in to a Flutter engine in two steps. onAttachedToEngine keeps the engine binding;
 * onAttachedToActivity then needs that binding to open both channels on its messenger, makes one
 * AdPluginDelegate serve as call handler and stream handler, and registers its platform-view
 * factories. Detaching from the activity removes both handlers, so later calls and listens find no
 * handler.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

/**
 * 插件入口：Flutter 宿主调用的类。绑定 Activity 时创建方法通道与事件通道，交给 AdPluginDelegate 处理。
 */
public final class AdPlugin implements FlutterPlugin, ActivityAware {
    /**
     * These names must match the channel names used on the Dart side.
     */
    public static final String METHOD_CHANNEL = "plugins.com.sq.flutter";
    public static final String EVENT_CHANNEL = "plugins.com.sq.flutter/event";

    private FlutterPluginBinding pluginBinding;
    private MethodChannel methodChannel;
    private EventChannel eventChannel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        pluginBinding = binding;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        pluginBinding = null;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        methodChannel = new MethodChannel(pluginBinding.getBinaryMessenger(), METHOD_CHANNEL);
        eventChannel = new EventChannel(pluginBinding.getBinaryMessenger(), EVENT_CHANNEL);
        // A new delegate is made on each activity attach, tied to that activity.
        AdPluginDelegate delegate = new AdPluginDelegate(binding.getActivity(), pluginBinding, methodChannel);
        methodChannel.setMethodCallHandler(delegate);
        eventChannel.setStreamHandler(delegate);
        delegate.registerViewFactories();
    }

    @Override
    public void onDetachedFromActivity() {
        methodChannel.setMethodCallHandler(null);
        eventChannel.setStreamHandler(null);
    }
}
