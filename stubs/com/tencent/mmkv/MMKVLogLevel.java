// Stand-in for MMKV's MMKVLogLevel (served, but its native library cannot load on this JVM).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    /**
     * MMKV's other levels (LevelDebug, LevelInfo, LevelWarning, LevelNone) are absent from this
     * stub.
     */
    LevelError
}
