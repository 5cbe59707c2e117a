/*
 * Shows payment vouchers from the inherited list, one reused row per item. getXView keeps a
 * ViewHolder in the row's tag, then writes the amount, the t1 time and a state that depends on
 * whether t is positive. Used vouchers show a stamp icon, their usage time and the backgroundColor
 * resource. Unused ones show their code on white.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.PaymentVoucherBean;
import cn.evrorex.jdauto.utils.DateUtils;

import java.util.List;

/**
 * 代付金
 */

public class PaymentVoucherAdapter extends MBaseAdapter<PaymentVoucherBean> {

    public PaymentVoucherAdapter(List<PaymentVoucherBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if(convertView == null){
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.payment_voucher_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // value is divided by 100 as a double, so 1250 shows as "￥12.5" and 1200 as "￥12.0".
        holder.tvMoney.setText("￥" + ((double)list.get(position).getValue())/100);
        String time = DateUtils.formatDate(list.get(position).getT1(), "yyyy-MM-dd HH:mm");
        holder.tvTime.setText(time);

        //已使用
        if(list.get(position).getT() > 0){
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivIcon.setImageResource(R.mipmap.ic_yishiyong);
            holder.tvCode.setText("使用于:" + DateUtils.formatDate(list.get(position).getT(), "yyyy-MM-dd HH:mm"));
            holder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.backgroundColor));
        }else{
            // Both branches set the icon, the code text and the background, so a recycled row
            // never keeps the previous voucher's state.
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvCode.setText("验证码:" + list.get(position).getCode());
            holder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_bg)
        RelativeLayout layoutBg;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
