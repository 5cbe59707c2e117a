/*
 * Shows the time slots of one day as single labels, styling each by its availability flag; rows
 * are recycled through a holder kept in the view tag.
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
import cn.evrorex.jdauto.bean.StoreBean;

import java.util.List;

/**
 * Time slots of one day. Slots with available 1 can be picked; the others are greyed out.
 */
public class TimeAdapter extends MBaseAdapter<StoreBean.SliceBean.ItemBean> {

    public TimeAdapter(List<StoreBean.SliceBean.ItemBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.time_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTime.setText(list.get(position).getTime());
        // Only available == 1 gets the normal style; 0, 2 or any other value is greyed. Example: a
        // slot with available 0 gets gary_color text on hui_withe_shape_bg.
        if (list.get(position).getAvailable() == 1) {
            // Both branches set colour and background, since a recycled row keeps the look of the
            // slot it showed before.
            holder.tvTime.setTextColor(mActivity.getResources().getColor(R.color.text_color));
            holder.tvTime.setBackgroundResource(R.drawable.tianlan_withe_shape_bg);
        } else {
            holder.tvTime.setTextColor(mActivity.getResources().getColor(R.color.gary_color));
            holder.tvTime.setBackgroundResource(R.drawable.hui_withe_shape_bg);
        }
        return convertView;
    }

    /**
     * Bound by TimeAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
