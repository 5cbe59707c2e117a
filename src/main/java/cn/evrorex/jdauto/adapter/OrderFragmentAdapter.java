/*
 * Renders one row per MyOrderBean in the order list and wires up its two buttons. getXView reuses
 * the holder kept in a recycled row's tag and resets the visibilities that only some order types
 * change. It then fills the text according to the order's type string: "1", "2", or "3"/"4". The
 * time and service picked in that step are captured for the detail button, which opens one of two
 * detail screens. The cancel button hands the order's sn to the hosting MyOrderActivity.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.MyOrderBean;
import cn.evrorex.jdauto.module.my.activity.MaintainOrderDetailsActivity;
import cn.evrorex.jdauto.module.my.activity.MyOrderActivity;
import cn.evrorex.jdauto.module.my.activity.TestingDetailsActivity;
import cn.evrorex.jdauto.utils.DateUtils;

import java.util.List;

/**
 * 我的订单
 */

public class OrderFragmentAdapter extends MBaseAdapter<MyOrderBean> {

    public OrderFragmentAdapter(List<MyOrderBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.order_item_fragment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvOrder.setText("订单号:" + list.get(position).getoID());
        holder.tvService.setText("服务:" + list.get(position).getService());
        // These three resets undo visibility left by whichever row last used this recycled view;
        // without them, a wash row's hidden time or a cancellable row's button would carry over.
        holder.tvCancel.setVisibility(View.GONE);
        holder.tvTime.setVisibility(View.VISIBLE);
        holder.tvAddress.setVisibility(View.VISIBLE);
        // service and time stay empty for a type outside "1" to "4", and those empty values are
        // then what the detail screen receives.
        String service = "";
        String time = "";
        if("1".equals(list.get(position).getType())) {
            time = list.get(position).getCreate_time();
            holder.tvTopTime.setText(time);
            service = list.get(position).getService();
            holder.tvNo.setText("车牌号:" + list.get(position).getCar_num());
            holder.tvTime.setText("预约时间:" + list.get(position).getDate_time());
            //状态小于50时可取消
            if(Integer.parseInt(list.get(position).getStatus()) < 50){
                holder.tvCancel.setVisibility(View.VISIBLE);
            }
            // Date_type "0" shows the shop name; any other value shows the address.
            if(list.get(position).getDate_type().equals("0")){//店面
                holder.tvAddress.setText("预约店面:" + list.get(position).getShop_name());
            }else{
                holder.tvAddress.setText("预约地址:" + list.get(position).getAddress());
            }
            holder.tvState.setText("状态:" + list.get(position).getStatus_name());
        }else if("2".equals(list.get(position).getType())){//洗车
            // tStart is passed to DateUtils.formatDate, and only the date part appears at the top
            // of the row.
            time = DateUtils.formatDate(list.get(position).gettStart(), "yyyy-MM-dd");
            holder.tvTopTime.setText(time);
            // This branch replaces the service line set above with the fixed wash label, and it
            // hides the booking time and address lines because it does not fill them.
            service = "洗车";
            holder.tvService.setText("服务:" + service);
            holder.tvNo.setText("车牌号:" + list.get(position).getCarno());
            holder.tvTime.setVisibility(View.GONE);
            holder.tvAddress.setVisibility(View.GONE);
            // Statuses other than 10, 100 and 110 show the raw status value.
            if(list.get(position).getStatus().equals("10")){//待结单
                holder.tvState.setText("状态:待结单");
            }else if(list.get(position).getStatus().equals("100")){
                holder.tvState.setText("状态:顺利结单");
            }else if(list.get(position).getStatus().equals("110")){
                holder.tvState.setText("状态:已取消");
            }else{
                holder.tvState.setText("状态:" + list.get(position).getStatus());
            }

        }else if("3".equals(list.get(position).getType()) || "4".equals(list.get(position).getType())){
            time = list.get(position).getCreate_time();
            holder.tvTopTime.setText(time);
            service = list.get(position).getService();
            holder.tvNo.setText("车牌号:" + list.get(position).getCar_num());
            holder.tvTime.setText("预约时间:" + list.get(position).getDate_time());
            if(list.get(position).getDate_type().equals("0")){//店面
                holder.tvAddress.setText("预约店面:" + list.get(position).getShop_name());
            }else{
                holder.tvAddress.setText("预约地址:" + list.get(position).getAddress());
            }
            holder.tvNo.setText("车牌号:" + list.get(position).getCar_num());
            holder.tvTime.setText("预约时间:" + list.get(position).getDate_time());
            // Each status code maps to a fixed label here; any code not listed, such as "50",
            // falls through to the completed label.
            if(list.get(position).getStatus().equals("0")){
                holder.tvState.setText("状态:已创建");
            }else if(list.get(position).getStatus().equals("10")){
                holder.tvState.setText("状态:已分派");
            }else if(list.get(position).getStatus().equals("20")){
                holder.tvState.setText("状态:已确认(已生成订单)");
            }else if(list.get(position).getStatus().equals("70")){
                holder.tvState.setText("状态:已完成");
            }else if(list.get(position).getStatus().equals("100")){
                holder.tvState.setText("状态:已评价");
            }else if(list.get(position).getStatus().equals("110")){
                holder.tvState.setText("状态:已取消");
            }else{
                holder.tvState.setText("状态:已完成");
            }
        }

        // Final copies let the anonymous click listener read the values chosen for this row.
        final String finalTime = time;
        final String finalService = service;
        // Listeners are set again on every call and capture this call's position, so a recycled
        // row never acts on the item it showed before.
        holder.tvDetailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types "3" and "4" open TestingDetailsActivity, and every other type opens
                // MaintainOrderDetailsActivity; both get the same id, title, time, type and sn
                // extras.
                if("3".equals(list.get(position).getType()) || "4".equals(list.get(position).getType())){
                    mActivity.startActivity(new Intent(mActivity, TestingDetailsActivity.class)
                            .putExtra("id", list.get(position).getoID())
                            .putExtra("title", finalService)
                            .putExtra("time", finalTime)
                            .putExtra("type", list.get(position).getType())
                            .putExtra("sn", list.get(position).getSn()));
                }else{
                    mActivity.startActivity(new Intent(mActivity, MaintainOrderDetailsActivity.class)
                            .putExtra("id", list.get(position).getoID())
                            .putExtra("title", finalService)
                            .putExtra("time", finalTime)
                            .putExtra("type", list.get(position).getType())
                            .putExtra("sn", list.get(position).getSn()));
                }
            }
        });

        // The cast requires the adapter's activity to be a MyOrderActivity; any other host would
        // throw ClassCastException when cancel is tapped.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyOrderActivity)mActivity).setCancel(list.get(position).getSn());
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_line)
        TextView tvLine;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_detailed)
        TextView tvDetailed;
        @BindView(R.id.tv_top_time)
        TextView tvTopTime;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.layout_order_bg)
        LinearLayout layoutOrderBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
