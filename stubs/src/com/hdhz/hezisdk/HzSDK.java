// Stand-in for Hezi ad SDK (HzSDK): no ad service here, so share reports go nowhere.
package com.hdhz.hezisdk;

import android.content.Context;

public class HzSDK {

    private static final HzSDK INSTANCE = new HzSDK();

    private HzSDK() {
    }

    public static HzSDK getInstance() {
        return INSTANCE;
    }

    public void requestShareCallBack(Context context, String handle, String url) {
    }
}
