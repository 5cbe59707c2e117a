/*
 * Uses one row layout for two kinds of item. Header items show only the title. Model items show
 * name and price inside a clickable layout that passes the position to
 * CarActivity.getCarInformation. Views are recycled through a ViewHolder in the tag, so every bind
 * sets visibility and the listener for both kinds.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.CarBean;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.module.home.activity.CarActivity;

import java.util.List;

/**
 * Car models grouped under header rows (type "1"). Tapping a model hands it to CarActivity, so
 * mActivity must be one.
 */
public class CarListAdapter extends MBaseAdapter<CarBean> {

    public CarListAdapter(List<CarBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.car_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CarBean bean = list.get(position);
        // The constant-first equals means a null type is treated as a model row, not a header.
        if ("1".equals(bean.getType())) {
            holder.tvTitle.setText(bean.getCxname());
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.layoutCar.setVisibility(View.GONE);
            // Drops any listener left over from a model row that used this view, even though the
            // layout is hidden.
            holder.layoutCar.setOnClickListener(null);
        } else {
            holder.tvName.setText(bean.getCxname());
            holder.tvMoney.setText(bean.getPrice());
            // Visibility is set both ways, because a recycled view may last have shown the other
            // kind of row.
            holder.tvTitle.setVisibility(View.GONE);
            holder.layoutCar.setVisibility(View.VISIBLE);
            // The position is captured at bind time. mActivity is cast at tap time, so a host that
            // is not a CarActivity throws ClassCastException only when a model is tapped.
            holder.layoutCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CarActivity) mActivity).getCarInformation(position);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.layout_car)
        LinearLayout layoutCar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
