// Stand-in for the ad SDK's OAID lookup (a device service, not served): a non-empty certificate gets
// a generated id, an empty one gets no answer.
package com.cssq.ad.util;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OaidUtil {
    public static final OaidUtil INSTANCE = new OaidUtil();

    private OaidUtil() {
    }

    public void requestOaid(String certificate, Function1<String, Unit> onResult) {
        if (certificate != null && !certificate.isEmpty()) {
            onResult.invoke(UUID.randomUUID().toString());
        }
    }
}
