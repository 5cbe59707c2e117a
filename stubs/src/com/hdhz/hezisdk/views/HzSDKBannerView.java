// Stand-in for Hezi ad SDK (HzSDKBannerView): a plain View that shows nothing; with no ad service, displaying tells the listener there is no ad.
package com.hdhz.hezisdk.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.hdhz.hezisdk.bean.HzSDKBean;
import com.hdhz.hezisdk.listener.HzSDkBannerListener;

public class HzSDKBannerView extends View {

    private HzSDkBannerListener bannerListener;

    public HzSDKBannerView(Context context) {
        super(context);
    }

    public HzSDKBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HzSDKBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // No pages and no indicator points are drawn, so these settings change nothing.
    public void setDefaultLoadingBg(int resId) {
    }

    public void setPointBottomMargin(int margin) {
    }

    public void setPointRightMargin(int margin) {
    }

    public void setPointSize(int size) {
    }

    public void setNomalPointBgColor(int color) {
    }

    public void setSelectPointBgColor(int color) {
    }

    public void setBannerListener(HzSDkBannerListener listener) {
        bannerListener = listener;
    }

    public void disPlayWithBean(HzSDKBean bean) {
        // Reported later on the main looper, so a listener set right after this call hears it too.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerListener != null) {
                    bannerListener.bannerDataIsEmpty(HzSDKBannerView.this, true);
                }
            }
        });
    }
}
