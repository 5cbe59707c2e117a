/*
 * The cells of a fixed grid come from two parallel arrays, title and icon, both indexed by
 * position, and a number can be overlaid on the first cell. No data list is involved: TBaseAdapter
 * gets only the context and a cell count. Nothing sets notifyNum after the constructor, so a new
 * count needs a new adapter.
 */
package cn.evrorex.jdauto.adapter;

import android.content.Context;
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
 * Service grid of the home page. The order of title and icon matches the positions HomeFragment
 * opens. notifyNum is shown as a badge on the first cell when it is above 0.
 */
public class ClassicRecommendedAdapter extends TBaseAdapter {
    /**
     * Entry i of title and entry i of icon belong to cell i, so both arrays must be edited
     * together. count must not exceed their length of 8, or getXView indexes past them.
     */
    private String[] title = {"洗车", "保养", "紧急救援", "二手车", "违章缴费", "违章代办", "惠民缴费", "预约检测"};
    private int[] icon = {R.mipmap.taocijingxi, R.mipmap.baoyang, R.mipmap.jinjijiuyuan, R.mipmap.ic_jd_car,
            R.mipmap.yellow_quan, R.mipmap.chaxun, R.drawable.jinrong, R.mipmap.sousuo};
    /**
     * The badge value for cell 0. A value of 0 or less hides the badge.
     */
    private int notifyNum;

    public ClassicRecommendedAdapter(Context context, int count, int notifyNum) {
        super(context, count);
        this.notifyNum = notifyNum;
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.class_recommended_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(title[position]);
        holder.ivIcon.setImageResource(icon[position]);
        // For example, a notifyNum of 3 shows "3" on cell 0. For any other cell, or when notifyNum
        // is 0, the else branch hides the badge, which also removes a badge left on a recycled
        // view.
        if (position == 0 && notifyNum > 0) {
            holder.mNotifyNum.setText(String.valueOf(notifyNum));
            holder.mNotifyNum.setVisibility(View.VISIBLE);
        } else {
            holder.mNotifyNum.setVisibility(View.GONE);
        }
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
