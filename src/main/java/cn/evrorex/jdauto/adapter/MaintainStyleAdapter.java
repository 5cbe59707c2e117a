/*
 * Lists the LstBean options of a MaintainBean, each as a maintain_style_list_item row with the
 * option's name and price. Rows are inflated once and reused through the ViewHolder stored in the
 * tag.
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
import cn.evrorex.jdauto.bean.MaintainBean;

import java.util.List;

/**
 * Product options of one maintenance item, shown in the picker dialog. P is in cents.
 */
public class MaintainStyleAdapter extends MBaseAdapter<MaintainBean.LstBean> {

    public MaintainStyleAdapter(List<MaintainBean.LstBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.maintain_style_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(list.get(position).getN());
        // The 100.0 literal makes the division floating-point, so 2580 shows "￥25.8" and 2500
        // shows "￥25.0".
        holder.tvMoney.setText("￥" + list.get(position).getP() / 100.0);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
