/*
 * An immutable event record; toMap flattens it into the four-key map ("type", "event", "adUUID",
 * "extra") that the event channel carries and the Flutter side reads by key.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过 EventChannel 发送给 Flutter 的广告事件。
 */
public final class AdEvent {
    @NonNull
    public final String type;
    @NonNull
    public final String event;
    @NonNull
    public final String adUUID;
    @NonNull
    public final Map<String, Object> extra;

    public AdEvent(@NonNull String type, @NonNull String event, @NonNull String adUUID,
                   @NonNull Map<String, Object> extra) {
        this.type = type;
        this.event = event;
        this.adUUID = adUUID;
        this.extra = extra;
    }

    /**
     * Each call makes a new HashMap, but extra is stored by reference, so later changes to it show
     * in maps already made.
     */
    @NonNull
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("event", event);
        map.put("adUUID", adUUID);
        map.put("extra", extra);
        return map;
    }
}
