/*
 * Builds detailed_list_item rows from a row count given to the constructor instead of a data list.
 * Rows are inflated once and reused through the ViewHolder kept in their tag.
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
import cn.evrorex.jdauto.base.TBaseAdapter;

/**
 * Income rows of the account detail list. The rows carry no data, only the fixed labels.
 */
public class IncomeAdapter extends TBaseAdapter {

    public IncomeAdapter(Activity activity, int count) {
        super(activity, count);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The same layout serves MyMoneyAdapter, which fills these three ids with real
            // records.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.detailed_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position is not read, so every row shows "精币收入", an empty time and "+0". All three are
        // written again on each bind of a recycled row.
        holder.tvTitle.setText("精币收入");
        holder.tvTime.setText("");
        holder.tvMoney.setText("+0");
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
