// Stand-in for the drama SDK's IDPWidget (a content service, not served): a widget is a fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void destroy();
}
