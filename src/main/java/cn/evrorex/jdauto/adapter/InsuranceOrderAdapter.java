/*
 * Fills list rows from a list of insurance orders. Each row shows the insurer, the order time to
 * the minute, the name, the plate, the price and a status label. Its detail link opens
 * InsuranceDetailsOrderActivity for that order. Rows reuse recycled views by storing their
 * ViewHolder as the view's tag, so any convertView passed in must come from this adapter. The list
 * and the activity reach the base class MBaseAdapter through the constructor.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.InsuranceOrderBean;
import cn.evrorex.jdauto.module.my.activity.InsuranceDetailsOrderActivity;
import cn.evrorex.jdauto.utils.DateUtils;

import java.util.List;

public class InsuranceOrderAdapter extends MBaseAdapter<InsuranceOrderBean> {

    public InsuranceOrderAdapter(List<InsuranceOrderBean> List, Activity activity) {
        super(List, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {

        // New rows are inflated with a null parent and bound once. Recycled rows carry their
        // holder in the tag, which skips the id lookups on every scroll.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.insurance_order_item_fragment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle.setText(list.get(position).getCorp());
        // The pattern keeps minutes but drops seconds, so two orders in the same minute show the
        // same time.
        viewHolder.tvTopTime.setText(DateUtils.formatDate(list.get(position).getTime(), "yyyy-MM-dd HH:mm"));
        viewHolder.tvExpname.setText("姓名:" + list.get(position).getConame());
        viewHolder.tvCarno.setText("车牌号:" + list.get(position).getCarno());
        // The price is appended as returned by getTotalPrice, with no scaling or rounding.
        viewHolder.tvTotalPrice.setText("￥" + list.get(position).getTotalPrice());
        // Maps status codes 0, 9, 10, 20, 30, 40 and 99 to fixed labels. Any other code gives an
        // empty string, so the row shows only the "状态:" prefix. For example, status 30 yields
        // "已出单".
        String index = list.get(position).getStatus() == 0 ? "核保中" : list.get(position).getStatus() == 9 ? "核保失败" :
                list.get(position).getStatus() == 10 ? "核保通过" : list.get(position).getStatus() == 20 ? "支付完成"
                        : list.get(position).getStatus() == 30 ? "已出单" : list.get(position).getStatus() == 40 ? "已配送" :
                        list.get(position).getStatus() == 99 ? "未知" : "";
        viewHolder.tvStatus.setText("状态:" + index);

        // The listener is replaced on every bind. A recycled row therefore opens the order at its
        // current position, captured through the final parameter, not the one it first showed.
        viewHolder.tvDetailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderId and status are turned into strings by concatenation with "". The
                // receiving activity must read all three extras as strings under these exact keys.
                mActivity.startActivity(new Intent(mActivity, InsuranceDetailsOrderActivity.class)
                        .putExtra("orderId", "" + list.get(position).getOrderId())
                        .putExtra("status", "" + list.get(position).getStatus())
                        .putExtra("Corp", list.get(position).getCorp()));
            }
        });
        return convertView;
    }


    /**
     * A static nested holder keeps no reference to the adapter, and binding only needs the row
     * view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_top_time)
        TextView tvTopTime;

        @BindView(R.id.tv_expname)
        TextView tvExpname;

        @BindView(R.id.tv_carno)
        TextView tvCarno;

        @BindView(R.id.tv_status)
        TextView tvStatus;

        @BindView(R.id.tv_totalPrice)
        TextView tvTotalPrice;

        @BindView(R.id.tv_detailed)
        TextView tvDetailed;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
