/*
 * DetectionListBean bookings are rendered as rows, and a tap on a row's cancel label is sent back
 * to the hosting activity. Each call reuses the holder from the view's tag, or inflates a new row,
 * then writes the plate, station name, address and formatted time. It then attaches a fresh click
 * listener that hands the current position to DetectionListActivity.getCheckOrderCancel.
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
import cn.evrorex.jdauto.bean.DetectionListBean;
import cn.evrorex.jdauto.module.home.activity.DetectionListActivity;
import cn.evrorex.jdauto.utils.DateUtils;

import java.util.List;

/**
 * Annual check bookings: plate, station, address and time. Cancelling goes through DetectionListActivity, so mActivity must be one.
 */
public class DetectionListAdapter extends MBaseAdapter<DetectionListBean> {

    public DetectionListAdapter(List<DetectionListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.booking_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The bean is read from the list once and then used for all four texts.
        DetectionListBean bean = list.get(position);
        holder.tvNo.setText("车牌:" + bean.getCarno());
        holder.tvTitle.setText(bean.getSname());
        holder.tvAddress.setText(bean.getAddress());
        // getT() is handed to DateUtils.formatDate with a 24-hour pattern to the minute, and the
        // result follows the booking-time label.
        holder.tvTime.setText("预约时间:" + DateUtils.formatDate(bean.getT(), "yyyy-MM-dd HH:mm"));
        // A new listener is set on every call and replaces the one from the row's earlier
        // position, so a recycled row cancels the booking it now shows. position is final so the
        // anonymous class can capture it. The cast throws ClassCastException if mActivity is any
        // other Activity.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DetectionListActivity) mActivity).getCheckOrderCancel(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
