/*
 * Turns each HomeBannerBean of the inherited list into a grid cell with one ImageView. Cells are
 * inflated once and then reused through a ViewHolder kept as the view's tag. A picture path is
 * loaded with Glide from Constants.ImageHost plus pic, and an absent one is set straight from
 * resources.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.HomeBannerBean;
import cn.evrorex.jdauto.utils.Constants;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Picture cells under the classic banner. A bean without a picture (the screen pads the list
 * with empty beans) shows the no-picture image.
 */
public class HomeJDGridViewAdapter extends MBaseAdapter<HomeBannerBean> {

    public HomeJDGridViewAdapter(List<HomeBannerBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and its ImageView is bound once, then the holder is stored as the
        // tag so later binds of the recycled cell skip the lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.home_jd_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String pic = list.get(position).getPic();
        if (pic == null || "".equals(pic)) {
            // A recycled cell may still have a Glide load pending for its previous bean. Clearing
            // it stops that load from later replacing the zanweitu image set below.
            Glide.clear(holder.ivIcon);
            holder.ivIcon.setImageResource(R.mipmap.zanweitu);
        } else {
            // The application context ties the request to the app rather than this activity.
            // zanweitu shows until the picture arrives, e.g. pic "a.jpg" loads ImageHost + "a.jpg"
            // with a center crop.
            Glide.with(mActivity.getApplicationContext()).load(Constants.ImageHost + pic)
                    .placeholder(R.mipmap.zanweitu).centerCrop().into(holder.ivIcon);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
