/*
 * Supplies ConvenientBanner pages: createView builds a stretched ImageView for a page, and
 * UpdateUI loads that page's path into it with Glide.
 */
package cn.evrorex.jdauto.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.evrorex.jdauto.utils.Constants;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * Banner page for a picture path. The path is appended to Constants.ImageHost.
 */
public class BannerAdapter implements Holder<String> {
    /**
     * Kept from createView for UpdateUI, so UpdateUI must run on a holder whose createView has
     * already been called.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Uses the application context, so the load is tied to the application's lifecycle rather
        // than a screen's.
        Glide.with(context.getApplicationContext()).load(Constants.ImageHost + data).into(imageView);
    }
}
