package com.bytedance.common.utility;

public final class R {
    public static final class dimen {
        public static final int dimenIdFirst = 0x7f06019e;

        public static final int dimenIdSecond = 0x7f06019f;
    }

    public static final class string {
        public static final int stringIdFirst = 0x7f0f016d;

        public static final int stringIdSecond = 0x7f0f0171;

        public static final int stringIdThird = 0x7f0f0196;
    }
}
