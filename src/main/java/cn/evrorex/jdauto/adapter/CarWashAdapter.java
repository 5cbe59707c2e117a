/*
 * Shows a count of wash bay rows fixed by the TBaseAdapter constructor. Each row has the same
 * image and a title built from its position, and uses a recycled view with a ViewHolder in the
 * tag.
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
import cn.evrorex.jdauto.base.TBaseAdapter;

/**
 * Self-service wash bays, numbered from 1 by position.
 */
public class CarWashAdapter extends TBaseAdapter {

    public CarWashAdapter(Activity activity, int count) {
        super(activity, count);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.car_wash_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is the same for every bay; only the title depends on position.
        holder.ivIcon.setImageResource(R.mipmap.taocijingxi);
        // Positions start at 0, so position 0 shows "1号洗车位" and position 4 shows "5号洗车位".
        holder.tvTitle.setText((position + 1) + "号洗车位");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
