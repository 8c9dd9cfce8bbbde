// Stand-in for the drama SDK's IDPWidgetFactory (a content service, not served).
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {
    void requestDrama(List<Long> ids, DramaCallback callback);

    void requestAllDrama(int page, int count, DramaCallback callback);

    void requestDramaByCategory(String category, int page, int count, DramaCallback callback);

    void searchDrama(String query, boolean isFuzzy, int page, int count, DramaCallback callback);

    IDPWidget createDraw();

    IDPWidget createDramaHome();

    IDPWidget createDramaPlay(long dramaId);

    interface DramaCallback {
        void onError(int code, String msg);

        void onSuccess(List<? extends DPDrama> list, Map<String, Object> extra);
    }
}
