/*
 * Lets EconomicTopAdapter build each row, then restyles six parts of it by the item's selected
 * flag, overriding whatever styling the superclass applied.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.bean.ChoiceOfInsuranceBean;

import java.util.List;

/**
 * Basic insurance kinds of the worry-free plan: the rows of EconomicTopAdapter, coloured by
 * whether the kind is picked rather than by franchise.
 */
public class WorryTypeTopAdapter extends EconomicTopAdapter {

    public WorryTypeTopAdapter(List<ChoiceOfInsuranceBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        View row = super.getXView(position, convertView, parent);
        // The row returned by the superclass must carry a ViewHolder with these fields in its tag,
        // or the cast fails.
        ViewHolder viewHolder = (ViewHolder) row.getTag();
        boolean selected = list.get(position).isSelected();
        // Example: a selected item gets text_color text, the lansegou tick, a white background,
        // tianlan_shape_bg behind tvVip and the zhuyi icon; an unpicked one gets gray_normal,
        // gouhuise, bg, gary_shape_bg and bxhszy.
        int textColor = mActivity.getResources().getColor(selected ? R.color.text_color : R.color.gray_normal);
        viewHolder.tvMoney.setTextColor(textColor);
        viewHolder.tvTitle.setTextColor(textColor);
        viewHolder.ivChoice.setImageResource(selected ? R.mipmap.lansegou : R.mipmap.gouhuise);
        viewHolder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(selected ? R.color.white : R.color.bg));
        viewHolder.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(selected ? R.drawable.tianlan_shape_bg : R.drawable.gary_shape_bg));
        viewHolder.ivWarning.setImageResource(selected ? R.mipmap.zhuyi : R.mipmap.bxhszy);
        return row;
    }
}
