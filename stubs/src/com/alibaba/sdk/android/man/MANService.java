// Stand-in for Alibaba Mobile Analytics (MANService): the analytics service; records nothing.
package com.alibaba.sdk.android.man;

public class MANService {

    private final MANPageHitHelper pageHitHelper = new MANPageHitHelper();

    MANService() {
    }

    public MANPageHitHelper getMANPageHitHelper() {
        return pageHitHelper;
    }
}
