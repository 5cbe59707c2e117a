// Stand-in for Hezi ad SDK (HzSDkBannerListener): banner callbacks; here only told that there is no ad.
package com.hdhz.hezisdk.listener;

import android.view.View;

public interface HzSDkBannerListener {

    void bannerDataIsEmpty(View view, boolean isEmpty);

    boolean onBannerClick(View view, int position, String targetURL);
}
