/*
 * ClassicHomeBean.GoodsBean items are shown as cells of the goods_price_item layout, which
 * FineTimeAdapter and FineTimeHomeAdapter also inflate with the same three views. Each call reuses
 * the holder from the view's tag, or inflates a new cell, then starts a Glide load of the cover
 * and writes the name and the price.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.ClassicHomeBean;
import cn.evrorex.jdauto.utils.Constants;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Goods grid of the classic moment page: cover, name and price.
 */
public class ClassicMomentAdapter extends MBaseAdapter<ClassicHomeBean.GoodsBean> {

    public ClassicMomentAdapter(List<ClassicHomeBean.GoodsBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout_ attributes on the root are not
            // applied.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.goods_price_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cover is a path appended to Constants.ImageHost.
        Glide.with(mActivity.getApplicationContext()).load(Constants.ImageHost + list.get(position).getCover())
                .centerCrop().into(holder.ivIcon);
        // centerCrop scales the cover to fill the ImageView and crops the overflow, and Glide
        // drops any earlier load on a recycled view. The texts are rewritten on every call.
        holder.tvTitle.setText(list.get(position).getName());
        // The price is appended after a yuan sign, so a price of 99.00 shows as ￥99.00, and a null
        // price shows as ￥null.
        holder.tvMoney.setText("￥" + list.get(position).getPrice());
        return convertView;
    }

    /**
     * The binding class assigns these package-private fields directly.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
