/*
 * Lets tests act as the Flutter host for the plug-in. The constructor attaches an AdPlugin to this
 * object as both its messenger and its view registry, so the plug-in's channel handlers end up in
 * handlers and its view factories in factories. Tests drive the plug-in through replies or call,
 * which wrap a MethodCall and collect every reply the handler gives. Anything the plug-in sends,
 * such as event-channel events, is added to sent under its channel name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Flutter host's part: keeps what the plug-in registers, sends calls in and records what comes out. */
final class FlutterHost implements BinaryMessenger, PlatformViewRegistry {
    final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    final Map<String, PlatformViewFactory> factories = new HashMap<>();
    /** What the plug-in sent, per channel name. */
    final Map<String, List<Object>> sent = new HashMap<>();
    final AdPlugin plugin = new AdPlugin();

    FlutterHost(FragmentActivity activity) {
        // The engine binding gets the application context, not the activity; the activity reaches
        // the plug-in only through the binding passed on the next line.
        plugin.onAttachedToEngine(new FlutterPluginBinding(activity.getApplicationContext(), this, this));
        plugin.onAttachedToActivity(() -> activity);
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        // The reply callback is dropped, so the plug-in never gets an answer to what it sends.
        sent.computeIfAbsent(channel, k -> new ArrayList<>()).add(message);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        factories.put(viewTypeId, factory);
        return true;
    }

    /** Every reply to one call on the plug-in's method channel. */
    List<Object> replies(String channel, String method, Object arguments) {
        List<Object> replies = new ArrayList<>();
        // Throws NullPointerException if nothing was registered under channel. The handler may
        // reply several times or not at all, so the list can hold zero or many entries.
        handlers.get(channel).onMessage(new MethodCall(method, arguments), replies::add);
        return replies;
    }

    /** The one success reply's value. */
    Object call(String method, Object arguments) {
        List<Object> replies = replies(AdPlugin.METHOD_CHANNEL, method, arguments);
        assertEquals(method + " replies once", 1, replies.size());
        // The success reply must be a list whose first item is the value; a reply of any other
        // shape fails with ClassCastException.
        return ((List<?>) replies.get(0)).get(0);
    }

    /** Call arguments from alternating keys and values. */
    static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Reads keys and values in pairs, so args("id", 7L) gives {id=7}. An odd number of items
        // throws ArrayIndexOutOfBoundsException, and a key that is not a String throws
        // ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    List<Object> events() {
        // Creates and stores the list when nothing has been sent yet, so a test can hold on to it
        // and see later events appear in it.
        return sent.computeIfAbsent(AdPlugin.EVENT_CHANNEL, k -> new ArrayList<>());
    }
}
