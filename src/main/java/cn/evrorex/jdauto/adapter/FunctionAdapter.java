/*
 * Each string in the list handed to TBaseAdapter becomes one cell, paired with the fixed title at
 * the same index. getXView reads the list back through the inherited list field, and it reuses
 * cell views through the holder kept in each view's tag.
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

import java.util.List;

/**
 * Account cells on the "my" page: each shows its value from list above a fixed title. The cell
 * count is fixed by the list size at construction.
 */
public class FunctionAdapter extends TBaseAdapter {
    /**
     * Entry i labels list element i, so the list may hold at most 5 entries, or title[position]
     * runs past the array. For example, a list of three values fills three cells with the first
     * three titles.
     */
    private String[] title = {"精币", "余额", "优惠券", "惠支付券", "卡券"};

    public FunctionAdapter(List<String> list, Activity activity) {
        super(activity, list);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.function_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The value and the title are both rewritten on every call, so a recycled cell shows the
        // pair for its current position.
        holder.tvMoney.setText(list.get(position));
        holder.tvTitle.setText(title[position]);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
