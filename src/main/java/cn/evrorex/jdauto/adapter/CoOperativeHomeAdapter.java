/*
 * The five cells of a fixed grid are built from parallel title and icon arrays indexed by
 * position. TBaseAdapter receives only the activity and a cell count, so no data list is involved.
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
 * Fixed entries of the insurance home grid. The order matches the positions the screen opens.
 */
public class CoOperativeHomeAdapter extends TBaseAdapter {
    /**
     * Entry i of title pairs with entry i of icon, so both arrays change together and count must
     * be at most 5.
     */
    private String[] title = {"车险投保", "我的订单", "保单查询", "我的报表", "我的账户"};
    private int[] icon = {R.mipmap.huataisan, R.mipmap.ic_juan, R.mipmap.chaxun, R.mipmap.blue_quan, R.drawable.jinrong};

    public CoOperativeHomeAdapter(Activity activity, int count) {
        super(activity, count);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.co_operative_home_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon and the label are set on every call, so a recycled cell never keeps another
        // cell's values.
        holder.ivIcon.setImageResource(icon[position]);
        holder.tvTitle.setText(title[position]);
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
