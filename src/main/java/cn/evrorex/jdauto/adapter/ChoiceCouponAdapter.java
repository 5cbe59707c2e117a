/*
 * Builds coupon rows from MBaseAdapter's list, with recycled views that carry a ViewHolder in the
 * tag. The kind picks the title and a colour. A non-zero expired flag then overrides that colour
 * with grey and shows the stamp. The chosen colour is applied to both the label background and the
 * amount text, and the amount, name and expiry date are filled in from the bean.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.ChoiceCouponBean;
import cn.evrorex.jdauto.utils.DateUtils;

import java.util.List;

/**
 * Coupons that fit the goods being paid. The label colour follows the coupon kind; a coupon
 * whose expired is not 0 is greyed and stamped, and the screen ignores taps on it.
 */
public class ChoiceCouponAdapter extends MBaseAdapter<ChoiceCouponBean> {

    public ChoiceCouponAdapter(List<ChoiceCouponBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.choice_coupon_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ChoiceCouponBean bean = list.get(position);
        int color;
        // Kind 1 and kind 2 have their own titles and colours, and any other value, including 0,
        // falls to the last branch.
        if (bean.getKind() == 1) {
            holder.tvTitle.setText("红包券");
            color = R.color.red;
        } else if (bean.getKind() == 2) {
            holder.tvTitle.setText("折扣券");
            color = R.color.blue;
        } else {
            holder.tvTitle.setText("体验券");
            color = R.color.wex;
        }
        // Expiry is checked after the kind, so it always wins. For example, kind 2 with expired 1
        // keeps the title "折扣券" but turns grey and shows the stamp.
        if (bean.getExpired() != 0) {
            color = R.color.gary_color;
            // The stamp is shown or hidden on every bind, so a recycled row from an expired coupon
            // loses it again.
            holder.ivGuoqi.setVisibility(View.VISIBLE);
        } else {
            holder.ivGuoqi.setVisibility(View.GONE);
        }
        // One colour resource drives both the label background and the amount text, so the two
        // always match.
        holder.layoutTitleBg.setBackgroundResource(color);
        holder.tvMoney.setTextColor(mActivity.getResources().getColor(color));

        // The currency sign is prefixed to the value as given, without any formatting.
        holder.tvMoney.setText("￥" + bean.getValue());
        holder.tvContent.setText(bean.getName());
        // getT1 is formatted by DateUtils as yyyy-MM-dd after the "valid until" label.
        holder.tvTime.setText("有效期至:" + DateUtils.formatDate(bean.getT1(), "yyyy-MM-dd"));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.layout_title_bg)
        LinearLayout layoutTitleBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_guoqi)
        ImageView ivGuoqi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
