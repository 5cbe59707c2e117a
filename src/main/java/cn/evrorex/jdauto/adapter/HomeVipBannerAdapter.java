/*
 * Supplies ConvenientBanner pages. createView builds one ImageView and keeps it in a field, and
 * UpdateUI loads the bean's picture into that same view, so UpdateUI relies on createView having
 * run first on this instance.
 */
package cn.evrorex.jdauto.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.evrorex.jdauto.bean.HomeBannerBean;
import cn.evrorex.jdauto.utils.Constants;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * Banner page of the home screen, showing the banner's picture.
 */
public class HomeVipBannerAdapter implements Holder<HomeBannerBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the picture to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeBannerBean data) {
        Glide.with(context.getApplicationContext()).load(Constants.ImageHost + data.getPic()).into(imageView);
    }
}
