/*
 * Binds ChoiceOfInsuranceBean entries to rows of choice_of_insurance_fragment_item. Each bind
 * reuses or inflates the row and toggles the deductible and money rows from the entry's CDW,
 * price, opt and type values. It then sets the title from grp and name and resets the colors and
 * images to fixed resources. Taps on the deductible row post an event on the default EventBus.
 * Taps on the warning row ask the hosting ChoiceOfInsuranceActivity to show a dialog.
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
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.ChoiceOfInsuranceBean;
import cn.evrorex.jdauto.module.home.activity.ChoiceOfInsuranceActivity;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleBottomAdapter extends MBaseAdapter<ChoiceOfInsuranceBean> {

    private AlertDialog picDialog;

    public SingleBottomAdapter(List<ChoiceOfInsuranceBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A holder is created and stored as the tag only for a fresh row; a recycled row reuses
        // the holder in its tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.choice_of_insurance_fragment_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A CDW equal to "" hides the deductible row; any other value shows it.
        if (list.get(position).getCDW().equals("")) {
            viewHolder.layoutDeductible.setVisibility(View.GONE);
        } else {
            viewHolder.layoutDeductible.setVisibility(View.VISIBLE);
        }

        if (list.get(position).getCDW().equals("")) {
            viewHolder.layoutDeductible.setVisibility(View.GONE);
        } else {
            viewHolder.layoutDeductible.setVisibility(View.VISIBLE);
        }

        // The money row hides only when both price and opt are empty. Otherwise tvMoney gets type
        // up to its first comma, e.g. "A,B" shows "A", and a type with no comma shows whole.
        if (list.get(position).getPrice().size() <= 0 && list.get(position).getOpt().size() <= 0) {
            viewHolder.layoutMoney.setVisibility(View.GONE);
        } else {
            viewHolder.tvMoney.setText(list.get(position).getType().split(",")[0]);
            viewHolder.layoutMoney.setVisibility(View.VISIBLE);
        }

        viewHolder.tvTitle.setText(list.get(position).getGrp() + "  " + list.get(position).getName());
        // Styling is set on every bind, whatever the entry, so a recycled row never keeps another
        // entry's colors or images.
        viewHolder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
        viewHolder.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
        viewHolder.ivChoice.setImageResource(R.mipmap.gouhuise);
        viewHolder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.bg));
        viewHolder.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.gary_shape_bg));

        viewHolder.layoutDeductible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts a CurrencyEvent carrying an empty string and
                // Constants.AssessmentFranchiseCode; what follows depends on subscribers of the
                // default bus.
                EventBus.getDefault().post(new CurrencyEvent<String>("", Constants.AssessmentFranchiseCode));
            }
        });

        viewHolder.layoutWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clue text is looked up by the row's code at tap time, not at bind time. A
                // dialog opens only for a non-empty result, and the cast requires mActivity to be
                // a ChoiceOfInsuranceActivity.
                String clues = Utils.getTheClues(list.get(position).getCode());
                if (!"".equals(clues)) {
                    ((ChoiceOfInsuranceActivity) mActivity).showDialog(clues);
                }
            }
        });

        return convertView;
    }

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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
