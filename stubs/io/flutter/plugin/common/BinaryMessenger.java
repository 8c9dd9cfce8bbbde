// Stand-in for Flutter's BinaryMessenger (the host program, not served). Messages travel as objects:
// no encoding. The host implements it: handlers set here receive what the host sends under a
// channel's name, and send hands what the plug-in says to the host.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, Object message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
