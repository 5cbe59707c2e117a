/*
 * Lists FineMoneyHomeBean.GoodsBean items as rows with a cover image, name, price and stock count.
 * Rows are inflated once and reused through the holder stored in the view's tag. Each bind fills
 * every view from the item at that position.
 */
package cn.evrorex.jdauto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.FineMoneyHomeBean;
import cn.evrorex.jdauto.utils.Constants;

import com.bumptech.glide.Glide;

import java.util.List;

public class FineMoneyHomeAdapter extends MBaseAdapter<FineMoneyHomeBean.GoodsBean> {
    public FineMoneyHomeAdapter(List<FineMoneyHomeBean.GoodsBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getXView(int position, View xView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (xView == null) {
            xView = LayoutInflater.from(mContext).inflate(R.layout.fine_money_item, null);
            viewHolder = new ViewHolder(xView);
            xView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) xView.getTag();
        }
        // The image URL is Constants.ImageHost followed by the item's cover path. Glide loads it
        // with the application context and center-crops it into the icon.
        Glide.with(mContext.getApplicationContext()).load(Constants.ImageHost + list.get(position).getCover()).centerCrop().into(viewHolder.ivIcon);
        viewHolder.tvTitle.setText(list.get(position).getName());
        // The price text is set as it comes from the bean, with no formatting added.
        viewHolder.tvMoney.setText(list.get(position).getPrice());
        // The stock count is wrapped in fixed text before and after it to form the label.
        viewHolder.tvInventory.setText("库存" + list.get(position).getStore_count() + "件");
        return xView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_inventory)
        TextView tvInventory;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
