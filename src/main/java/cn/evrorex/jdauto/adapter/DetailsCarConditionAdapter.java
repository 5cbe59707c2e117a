/*
 * Shows car-check items as a list in which an item named "1", "2" or "3" becomes a section header
 * row and any other item becomes a detail row. getXView reuses a row through its tagged holder,
 * switches which of the header and detail layouts is visible, and then picks the status icon from
 * the item's value v. Each branch sets layoutTitle, layoutName and viewv, so a recycled row takes
 * on the new item's layout.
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
import cn.evrorex.jdauto.bean.DetailsCarConditionBean;

import java.util.List;

/**
 * 车况检测项适配器
 */

public class DetailsCarConditionAdapter extends MBaseAdapter <DetailsCarConditionBean>{
    public DetailsCarConditionAdapter(List<DetailsCarConditionBean> list, Activity mActivity) {
        super(list,mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Without a recycled row, one is inflated and its holder stored as the tag, so later calls
        // skip the lookups.
        if (convertView == null) {
            convertView= LayoutInflater.from(mActivity).inflate(R.layout.details_car_condition_item, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Names "1", "2" and "3" map to three fixed header texts; those rows hide the detail
        // layout and viewv.
        if(list.get(position).getName().equals("1")) {
            viewHolder.tvTitle.setText("日常检测");
            viewHolder.layoutName.setVisibility(View.GONE);
            viewHolder.layoutTitle.setVisibility(View.VISIBLE);
            viewHolder.viewv.setVisibility(View.GONE);
        } else if(list.get(position).getName().equals("2")) {
            viewHolder.tvTitle.setText("专业检测");
            viewHolder.layoutName.setVisibility(View.GONE);
            viewHolder.layoutTitle.setVisibility(View.VISIBLE);
            viewHolder.viewv.setVisibility(View.GONE);
        } else if(list.get(position).getName().equals("3")) {
            viewHolder.tvTitle.setText("深度检测");
            viewHolder.layoutName.setVisibility(View.GONE);
            viewHolder.layoutTitle.setVisibility(View.VISIBLE);
            viewHolder.viewv.setVisibility(View.GONE);
        } else {
            // The item with this fixed name shows its time string in place of the status icon;
            // every other detail row shows the icon and hides the time.
            if (list.get(position).getName().equals("保险日期")) {
                viewHolder.ivIcon.setVisibility(View.GONE);
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                viewHolder.tvTime.setText(list.get(position).getTime());
            } else {
                viewHolder.ivIcon.setVisibility(View.VISIBLE);
                viewHolder.tvTime.setVisibility(View.GONE);
            }
            viewHolder.viewv.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(list.get(position).getName());
            viewHolder.layoutTitle.setVisibility(View.GONE);
            viewHolder.layoutName.setVisibility(View.VISIBLE);
        }

        // The icon is chosen by v: 0 gives drawoble_lv_y, 1 gives drawoble_huang_y and any other
        // value gives drawoble_red_y, while drawoble_hui_y is used when v converted to text is
        // empty. The icon is set for header rows too, even though their detail layout is hidden.
        if (!"".equals(list.get(position).getV()+"")) {
            if (list.get(position).getV() == 0) {
                viewHolder.ivIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_lv_y));
            } else if (list.get(position).getV() == 1) {
                viewHolder.ivIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_huang_y));
            } else {
                viewHolder.ivIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_red_y));
            }
        } else {
            viewHolder.ivIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_hui_y));
        }

        return convertView;
    }

    /**
     * Static holder for one row's widgets, filled through ButterKnife.bind when the row is
     * inflated.
     */
    static class ViewHolder {
        @BindView(R.id.iv_imag_jd)
        ImageView ivImagJd;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.layout_title)
        RelativeLayout layoutTitle;
        @BindView(R.id.layout_name)
        RelativeLayout layoutName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view)
        View viewv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
