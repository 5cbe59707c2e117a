/*
 * Shows a fixed menu of five entries, each a title with an icon, with no backing data list.
 * getXView picks title[i] and icon[i] by the same index. On every call it also hides the
 * notification count and resizes the icon and title text through SizeUtils.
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
import cn.evrorex.jdauto.utils.SizeUtils;

public class HousekeeperAdapter extends TBaseAdapter {
    /**
     * Parallel to icon: entry i uses title[i] and icon[i], so both arrays must keep five entries
     * in the same order. An i above 4 throws ArrayIndexOutOfBoundsException.
     */
    private String[] title = {"我的爱车","投资理财","紧急救援","预约检测","客服帮助"};
    private int[] icon={R.mipmap.ic_aichexaingqing,R.drawable.jinrong,R.mipmap.jinjijiuyuan,R.mipmap.sousuo,R.mipmap.kehuicon};
    private SizeUtils sizeUtils;

    public HousekeeperAdapter(Activity mActivity, int mLayoutId) {
        super(mActivity, mLayoutId);
        sizeUtils =new SizeUtils(mActivity);
    }
    @Override
    public View getXView(int i, View convertView, ViewGroup viewGroup) {
        HousekeeperAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.class_recommended_item, null);
            holder = new HousekeeperAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HousekeeperAdapter.ViewHolder) convertView.getTag();
        }
        // Hidden on each bind, so no row shows a count.
        holder.mNotifyNum.setVisibility(View.GONE);
         sizeUtils.setLayoutSize(holder.ivIcon,100,100);
         sizeUtils.setTextSize(holder.tvTitle,17);
        holder.tvTitle.setText(title[i]);
            holder.ivIcon.setImageResource(icon[i]);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.notifyNum)
        TextView mNotifyNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
