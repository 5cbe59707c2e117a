/*
 * Renders queue rows in one of two modes, chosen by the index passed to MBaseAdapter. Every row
 * shows the plate. Mode 1 adds the queue number and picks a colour by position. Any other index
 * formats tBook as a clock time and uses grey.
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
import cn.evrorex.jdauto.bean.CarLineBean;
import cn.evrorex.jdauto.utils.DateUtils;

import java.util.List;

/**
 * Wash queue cells. Index 1 is the queue ahead, where tBook is the queue number and the last cell
 * is the user's own car. Index 2 is the booked cars, where tBook is the booked time.
 */
public class CarLineAdapter extends MBaseAdapter<CarLineBean> {

    public CarLineAdapter(List<CarLineBean> list, Activity activity, int index) {
        super(list, activity, index);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.car_line_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CarLineBean bean = list.get(position);
        holder.tvNo.setText(bean.getCarno());
        // In mode 1, tBook is shown with a suffix, so "3" becomes "3号". The last row is blue and
        // all others are grey.
        if (index == 1) {
            holder.tvTime.setText(bean.getTBook() + "号");
            // The own car is appended last by the screen.
            int color = position == list.size() - 1 ? R.color.blue : R.color.gray_normal;
            // Colours are set on every bind because recycled views keep the last colour. For
            // example, a view that was blue as the last row turns grey again when reused for row
            // 0.
            holder.tvNo.setTextColor(mActivity.getResources().getColor(color));
            holder.tvTime.setTextColor(mActivity.getResources().getColor(color));
        } else {
            // Outside mode 1, null or empty tBook shows a blank. Otherwise it is parsed as a long
            // and shown as HH:mm, so a non-numeric value throws.
            String tBook = bean.getTBook();
            holder.tvTime.setText(tBook == null || "".equals(tBook) ? "" : DateUtils.formatDate(Long.parseLong(tBook), "HH:mm"));
            // Resets both views to grey, in case a view recycled from mode 1's blue last row comes
            // through here.
            holder.tvNo.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            holder.tvTime.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
