/*
 * Lists OnlineInsuranceBean entries as rows with a title and a single-choice mark. The adapter
 * remembers one chosen position in index. Every bind draws R.mipmap.lansegou when the row's
 * position equals index and R.mipmap.gouhuise otherwise. Tapping a row's choose area moves index
 * to that row and redraws the list, so the mark follows the tap.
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
import cn.evrorex.jdauto.bean.OnlineInsuranceBean;

import java.util.List;

public class SelectVehicleAdapter extends MBaseAdapter<OnlineInsuranceBean> {

    /**
     * Chosen row position, public so outside code can read or preset it; starting at 0 marks the
     * first row.
     */
    public int index = 0;

    public SelectVehicleAdapter(List<OnlineInsuranceBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.select_vehicle_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (index == position) {
            viewHolder.ivChoose.setImageResource(R.mipmap.lansegou);
        } else {
            viewHolder.ivChoose.setImageResource(R.mipmap.gouhuise);
        }
        viewHolder.layoutChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at each bind, so a recycled row's new listener selects its
                // current row; the redraw repaints every visible mark.
                index = position;
                notifyDataSetChanged();
            }
        });
        viewHolder.tvTitle.setText(list.get(position).getBrandName() + "  " + list.get(position).getYearModel() + "  " + list.get(position).getPurchasePrice());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.layout_choose)
        LinearLayout layoutChoose;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
