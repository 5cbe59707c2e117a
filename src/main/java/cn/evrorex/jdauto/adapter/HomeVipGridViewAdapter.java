/*
 * Fills one grid cell per HomeGoodsBean. The cover is loaded with Glide from Constants.ImageHost
 * plus the cover path and cropped to fill the cell, while name, buy count and saving are written
 * as text. Cells are inflated once and then reused, with the ViewHolder stored as the view's tag.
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
import cn.evrorex.jdauto.bean.HomeGoodsBean;
import cn.evrorex.jdauto.utils.Constants;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * VIP goods of the home page: cover, name, times it can be bought and the saving.
 */
public class HomeVipGridViewAdapter extends MBaseAdapter<HomeGoodsBean> {

    public HomeVipGridViewAdapter(List<HomeGoodsBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.home_vip_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled cell must have come from this adapter, since its tag is cast to
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(mActivity.getApplicationContext()).load(Constants.ImageHost + list.get(position).getCover())
                .centerCrop().into(holder.ivIcon);
        holder.tvTitle.setText(list.get(position).getName());
        // Counts are concatenated exactly as returned, with no unit conversion here: buy_count 3
        // gives "可购买3次" and price_save 20 gives "可省20元".
        holder.tvNum.setText("可购买" + list.get(position).getBuy_count() + "次");
        holder.tvMoney.setText("可省" + list.get(position).getPrice_save() + "元");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
