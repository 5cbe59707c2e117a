/*
 * Renders each MaintainOrderDetailsBean of the inherited list as a maintain_order_details_item
 * row, reusing rows through a ViewHolder kept in the tag. The name is shown as is, the quantity
 * follows an X, and the price string is parsed and then divided by 100.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.MaintainOrderDetailsBean;

import java.util.List;

/**
 * Goods lines of a maintenance order: name, quantity and unit price. price is in cents, so
 * "1500" shows "￥15.0".
 */
public class MaintainOrderDetailsAdapter extends MBaseAdapter<MaintainOrderDetailsBean> {

    public MaintainOrderDetailsAdapter(List<MaintainOrderDetailsBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.maintain_order_details_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(list.get(position).getName());
        // A num of 2 shows "X2".
        holder.tvNum.setText("X" + list.get(position).getNum());
        // The price is parsed to a double and then divided, so "1999" gives "￥19.99". A null price
        // throws NullPointerException and non-numeric text throws NumberFormatException, which
        // fails the whole row.
        holder.tvMoney.setText("￥" + Double.parseDouble(list.get(position).getPrice()) / 100);
        return convertView;
    }

    static class ViewHolder {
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
