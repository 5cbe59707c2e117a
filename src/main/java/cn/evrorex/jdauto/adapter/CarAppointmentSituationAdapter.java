/*
 * Shows one row per booked wash from the list held by MBaseAdapter, using recycled views with a
 * ViewHolder in the tag. Each row shows the plate and a formatted booking time. A listener on the
 * queue label starts CarLineActivity with the plate under the extra "car_num".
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
import cn.evrorex.jdauto.bean.CarAppointmentSituationBean;
import cn.evrorex.jdauto.module.my.activity.CarLineActivity;
import cn.evrorex.jdauto.utils.DateUtils;

import java.util.List;

/**
 * The user's booked washes: plate and booked time. Tapping a row opens that car's queue.
 */
public class CarAppointmentSituationAdapter extends MBaseAdapter<CarAppointmentSituationBean> {

    public CarAppointmentSituationAdapter(List<CarAppointmentSituationBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.car_appointment_situation_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvNo.setText(list.get(position).getCarno());
        // tBook is a numeric string. Null or empty shows a blank. Any other value is parsed as a
        // long and formatted by DateUtils, so a non-numeric string throws NumberFormatException.
        String tBook = list.get(position).getTBook();
        holder.tvTime.setText(tBook == null || "".equals(tBook) ? ""
                : "预约时间:" + DateUtils.formatDate(Long.parseLong(tBook), "yyyy-MM-dd HH:mm"));
        // A new listener is set on every bind, so a recycled row opens the car at its current
        // position, not the one it was first built for.
        holder.tvLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plate is read from the list at tap time, so if the list changes between
                // binding and the tap, it comes from whatever item then sits at that position.
                mActivity.startActivity(new Intent(mActivity, CarLineActivity.class)
                        .putExtra("car_num", list.get(position).getCarno()));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_line)
        TextView tvLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
