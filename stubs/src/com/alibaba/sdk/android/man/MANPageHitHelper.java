// Stand-in for Alibaba Mobile Analytics (MANPageHitHelper): page-view tracking; records nothing.
package com.alibaba.sdk.android.man;

import java.util.Map;

public class MANPageHitHelper {

    MANPageHitHelper() {
    }

    public void updatePageProperties(Map<String, String> properties) {
    }
}
