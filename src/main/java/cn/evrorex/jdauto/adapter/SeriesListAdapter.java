/*
 * Shows a flat list of SeriesBean rows in which type "1" rows act as brand headers and all others
 * as tappable series names. Each row's layout holds both a header view and a name view, and
 * getXView shows exactly one of them. A tap calls SeriesActivity.carIndex with the row's list
 * position, which counts header rows too.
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
import cn.evrorex.jdauto.bean.SeriesBean;
import cn.evrorex.jdauto.module.home.activity.SeriesActivity;

import java.util.List;

/**
 * Car series grouped under brand header rows (type "1"). Tapping a series asks SeriesActivity to
 * open its car list, so mActivity must be one.
 */
public class SeriesListAdapter extends MBaseAdapter<SeriesBean> {

    public SeriesListAdapter(List<SeriesBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.series_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SeriesBean bean = list.get(position);
        // "1".equals also copes with a null type, which falls to the series branch.
        if ("1".equals(bean.getType())) {
            holder.tvTitle.setText(bean.getXlname());
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.GONE);
            // A recycled series row still carries its click listener, so headers drop it here.
            holder.tvName.setOnClickListener(null);
        } else {
            holder.tvName.setText(bean.getXlname());
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.VISIBLE);
            // position is final so each listener keeps its own row; the cast throws
            // ClassCastException at tap time if the adapter was built with another activity.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SeriesActivity) mActivity).carIndex(position);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
