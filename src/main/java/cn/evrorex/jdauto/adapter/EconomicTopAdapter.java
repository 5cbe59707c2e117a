/*
 * Shows a list of ChoiceOfInsuranceBean rows, each with a title, an optional amount picker, a
 * warning icon and a styled background. getXView reuses or inflates a row, then sets its
 * visibility and colours from the bean and attaches click listeners. Tapping the amount opens a
 * list dialog built by showMoney from the bean's Price entries, or from Opt when Price is empty.
 * The chosen entry is written back into the bean's type as "T,V", and then the whole list is
 * redrawn. Tapping the warning asks the hosting ChoiceOfInsuranceActivity to show a tip for the
 * bean's code.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.List;

/**
 * The list and mActivity come from MBaseAdapter. mActivity must be a ChoiceOfInsuranceActivity,
 * because both click paths cast it to that class.
 */
public class EconomicTopAdapter extends MBaseAdapter<ChoiceOfInsuranceBean> {
    private AlertDialog picDialog;

    public EconomicTopAdapter(List<ChoiceOfInsuranceBean> list, Activity acticity) {
        super(list, acticity);
    }

    /**
     * Builds one row. It inflates and tags a new view only when no recycled view is passed in.
     * Every visibility, colour, text and listener is then set again, so a recycled row shows none
     * of the state of its previous item.
     */
    @Override
    public View getXView(final int position, View xView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (xView == null) {

            xView = LayoutInflater.from(mActivity).inflate(R.layout.choice_of_insurance_fragment_item, null);
            viewHolder = new ViewHolder(xView);
            xView.setTag(viewHolder);
        } else {
            // A recycled view carries the holder that was set as its tag when it was first
            // inflated.
            viewHolder = (ViewHolder) xView.getTag();
        }

        // The deductible area shows only when the CDW value is non-empty.
        if (list.get(position).getCDW().equals("")) {
            viewHolder.layoutDeductible.setVisibility(View.GONE);
        } else {
            viewHolder.layoutDeductible.setVisibility(View.VISIBLE);
        }
        // The amount area shows when the bean has any Price or Opt entry. Its text is the part of
        // type before the first comma. For example, after choosing T "X" with V 500000, type is
        // "X,500000" and the row shows "X".
        if (list.get(position).getPrice().size() > 0 || list.get(position).getOpt().size() > 0) {
            viewHolder.tvMoney.setText(list.get(position).getType().split(",")[0]);
            viewHolder.layoutMoney.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutMoney.setVisibility(View.GONE);
        }
        // Rows whose isFranchise is false get the grey text, grey background and grey icon set.
        // Otherwise they get the normal text colour, a white background and the blue-shaded set.
        if (!list.get(position).isFranchise()) {
            viewHolder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            viewHolder.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            viewHolder.ivChoice.setImageResource(R.mipmap.gouhuise);
            viewHolder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.bg));
            viewHolder.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.gary_shape_bg));
            viewHolder.ivWarning.setImageResource(R.mipmap.bxhszy);
        } else {
            viewHolder.ivWarning.setImageResource(R.mipmap.zhuyi);
            viewHolder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.text_color));
            viewHolder.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.text_color));
            viewHolder.ivChoice.setImageResource(R.mipmap.lansegou);
            viewHolder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            if (list.get(position).isFranchise()) {
                viewHolder.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.tianlan_shape_bg));
            } else {
                viewHolder.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.gary_shape_bg));
            }
        }
        // The title joins Grp and Name with two spaces between them.
        viewHolder.tvTitle.setText(list.get(position).getGrp() + "  " + list.get(position).getName());

        // Listeners are replaced on each bind, so a recycled row always acts on its current
        // position. That position is captured as final for the anonymous class.
        viewHolder.layoutWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty tip from Utils.getTheClues means no dialog is shown for this code.
                String tip = Utils.getTheClues(list.get(position).getCode());
                if (!"".equals(tip)) {
                    ((ChoiceOfInsuranceActivity) mActivity).showDialog(tip);
                }
            }
        });

        viewHolder.layoutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoney(position);
            }
        });

        return xView;
    }

    /**
     * count is the row position. The dialog options are the T texts of the Price list when it has
     * any entries, otherwise those of the Opt list. The click handler below applies the same rule,
     * so the picked index points into the same list.
     */
    private void showMoney(final int count) {
        String[] operations;
        if (list.get(count).getPrice().size() > 0) {
            operations = new String[list.get(count).getPrice().size()];
            for (int i = 0; i < list.get(count).getPrice().size(); i++) {
                operations[i] = list.get(count).getPrice().get(i).getT();
            }
        } else {
            operations = new String[list.get(count).getOpt().size()];
            for (int i = 0; i < list.get(count).getOpt().size(); i++) {
                operations[i] = list.get(count).getOpt().get(i).getT();
            }
        }

        final NormalListDialog dialog = new NormalListDialog(mActivity, operations);
        // The title is set before show, and the list layout animation is turned off.
        dialog.title("选择金额").layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first. The choice is then saved as "T,V" into the bean's
                // type, which getXView later splits to show the amount.
                dialog.dismiss();
                if (list.get(count).getPrice().size() > 0) {
                    list.get(count).setType(list.get(count).getPrice().get(position).getT() + "," + list.get(count).getPrice().get(position).getV());
                    // For the bean with code "B", a Price value under 300000 also triggers a
                    // warning dialog. For example, 200000 shows it and 300000 does not.
                    if (list.get(count).getCode().equals("B") && list.get(count).getPrice().get(position).getV() < 300000) {
                        ((ChoiceOfInsuranceActivity)mActivity).showDialog("第三者责任险选择金额，选择低于30万（提示用户：建议购买30万以上的三责险，规避您的用车风险）");
                    }
                } else {
                    list.get(count).setType(list.get(count).getOpt().get(position).getT() + "," + list.get(count).getOpt().get(position).getV());
                }
                // Redraws every row so the row that changed picks up the new type text.
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Holds the row's views. ButterKnife fills the fields in the constructor using the generated
     * binding class.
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
        @BindView(R.id.iv_warning)
        ImageView ivWarning;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
