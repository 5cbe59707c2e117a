/*
 * Lists the stores of a coupon, one DiscountDetailsBean per row, showing name, address and phone;
 * views are looked up once per inflated row and kept in its tag.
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
import cn.evrorex.jdauto.bean.DiscountDetailsBean;

import java.util.List;

/**
 * Stores where a coupon can be used: name, address and phone.
 */
public class StoreAdapter extends MBaseAdapter<DiscountDetailsBean> {

    public StoreAdapter(List<DiscountDetailsBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and bound; a recycled row brings its holder back through
        // getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.store_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are rewritten on every call because a recycled row still shows the
        // store it held before.
        holder.tvTitle.setText(list.get(position).getName());
        holder.tvAddress.setText(list.get(position).getAddr());
        holder.tvPhone.setText(list.get(position).getPhone());
        return convertView;
    }

    /**
     * Bound by StoreAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
