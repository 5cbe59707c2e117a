/*
 * Fills insurance-choice rows from ChoiceOfInsuranceBean items. getXView shows the group and name,
 * hides the deductible block when CDW is empty, and shows the money block with the first
 * comma-separated part of Type when the Price or Opt lists have entries. It then resets the row to
 * a gray unselected look. The warning block looks up a hint text by the item's code and, if the
 * text is not empty, asks the hosting ChoiceOfInsuranceActivity to show it, so the adapter must be
 * used inside that activity.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.ChoiceOfInsuranceBean;
import cn.evrorex.jdauto.module.home.activity.ChoiceOfInsuranceActivity;
import cn.evrorex.jdauto.utils.Utils;

import java.util.List;

public class EconomicBottomAdapter extends MBaseAdapter<ChoiceOfInsuranceBean> {

    private AlertDialog picDialog;

    public EconomicBottomAdapter(List<ChoiceOfInsuranceBean> list, Activity context) {
        super(list, context);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.choice_of_insurance_fragment_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches are needed because a recycled row keeps whatever visibility it had for its
        // previous item.
        if (list.get(position).getCDW().equals("")) {
            holder.layoutDeductible.setVisibility(View.GONE);
        } else {
            holder.layoutDeductible.setVisibility(View.VISIBLE);
        }

        // For example, Type "A,B" shows "A", and a Type with no comma shows the whole string; when
        // both lists are empty the block is removed and tvMoney keeps its old, now hidden, text.
        if ((list.get(position).getPrice().size() > 0)
                || (list.get(position).getOpt().size() > 0)) {
            holder.tvMoney.setText(list.get(position).getType().split(",")[0]);
            holder.layoutMoney.setVisibility(View.VISIBLE);
        } else {
            holder.layoutMoney.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(list.get(position).getGrp() + "  " + list.get(position).getName());
        // Colors, badge background, check icon and row background are set unconditionally, so no
        // highlighted state survives recycling through this method.
        holder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
        holder.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
        holder.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.gary_shape_bg));
        holder.ivChoice.setImageResource(R.mipmap.gouhuise);
        holder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.bg));
        // Re-registered on every call so the handler reads the code of the current position; an
        // empty hint results in no dialog.
        holder.layoutWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String theClues = Utils.getTheClues(list.get(position).getCode());
                if (!"".equals(theClues)) {
                    ((ChoiceOfInsuranceActivity) mActivity).showDialog(theClues);
                }
            }
        });
        return convertView;
    }


    /**
     * Its ten fields are assigned by the generated binding during ButterKnife.bind, so each id
     * must be present in choice_of_insurance_fragment_item.
     */
    class ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.iv_money)
        ImageView ivMoney;
        @BindView(R.id.tv_vip)
        TextView tvVip;
        @BindView(R.id.iv_choice)
        ImageView ivChoice;
        @BindView(R.id.layout_bg)
        RelativeLayout layoutBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.layout_money)
        LinearLayout layoutMoney;
        @BindView(R.id.layout_deductible)
        RelativeLayout layoutDeductible;

        @BindView(R.id.layout_warning)
        RelativeLayout layoutWarning;
        @BindView(R.id.layout_choice)
        RelativeLayout layoutChoice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
