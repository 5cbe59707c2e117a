/*
 * Turns each MyMoneyBean of the inherited list into a detailed_list_item row. Each row has a fixed
 * title, the record time formatted by DateUtils, and the value converted from cents. Rows are
 * reused through the ViewHolder stored as their tag.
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
import cn.evrorex.jdauto.bean.MyMoneyBean;
import cn.evrorex.jdauto.utils.DateUtils;

import java.util.List;

/**
 * Recharge records of the wallet. value is in cents, so 1250 shows "+12.5元".
 */
public class MyMoneyAdapter extends MBaseAdapter<MyMoneyBean> {

    public MyMoneyAdapter(List<MyMoneyBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.detailed_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText("充值");
        // getT goes to DateUtils.formatDate with the pattern yyyy-MM-dd HH:mm, so the time shows
        // to the minute.
        holder.tvTime.setText(DateUtils.formatDate(list.get(position).getT(), "yyyy-MM-dd HH:mm"));
        // Dividing by 100.0 keeps the fraction: 300 shows "+3.0元" and 5 shows "+0.05元".
        holder.tvMoney.setText("+" + list.get(position).getValue() / 100.0 + "元");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
