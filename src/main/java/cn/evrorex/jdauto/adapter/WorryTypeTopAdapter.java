package cn.evrorex.jdauto.adapter;

import android.app.Activity;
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
 * Basic insurance kinds of the worry-free plan. mActivity must be a ChoiceOfInsuranceActivity,
 * because the clue and advice dialogs are shown through it. The picked amount is stored in the
 * bean's type as "label,value".
 */
public class WorryTypeTopAdapter extends MBaseAdapter<ChoiceOfInsuranceBean> {

    public WorryTypeTopAdapter(List<ChoiceOfInsuranceBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.choice_of_insurance_fragment_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An empty CDW hides the deductible row.
        if (list.get(position).getCDW().equals("")) {
            viewHolder.layoutDeductible.setVisibility(View.GONE);
        } else {
            viewHolder.layoutDeductible.setVisibility(View.VISIBLE);
        }

        // Only the label before the first comma of type is shown.
        if (list.get(position).getPrice().size() > 0 || list.get(position).getOpt().size() > 0) {
            viewHolder.tvMoney.setText(list.get(position).getType().split(",")[0]);
            viewHolder.layoutMoney.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutMoney.setVisibility(View.GONE);
        }

        if (list.get(position).isSelected()) {
            viewHolder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.text_color));
            viewHolder.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.text_color));
            viewHolder.ivChoice.setImageResource(R.mipmap.lansegou);
            viewHolder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            viewHolder.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.tianlan_shape_bg));
            viewHolder.ivWarning.setImageResource(R.mipmap.zhuyi);
        } else {
            viewHolder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            viewHolder.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            viewHolder.ivChoice.setImageResource(R.mipmap.gouhuise);
            viewHolder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.bg));
            viewHolder.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.gary_shape_bg));
            viewHolder.ivWarning.setImageResource(R.mipmap.bxhszy);
        }

        viewHolder.tvTitle.setText(list.get(position).getGrp() + "  " + list.get(position).getName());

        viewHolder.layoutWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String info = Utils.getTheClues(list.get(position).getCode());
                if (!"".equals(info)) {
                    ((ChoiceOfInsuranceActivity) mActivity).showDialog(info);
                }
            }
        });

        viewHolder.layoutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoney(position);
            }
        });
        return convertView;
    }

    /**
     * Lists the labels of price, or of opt when price is empty, and stores the picked one.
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
        dialog.title("选择金额").layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (list.get(count).getPrice().size() > 0) {
                    list.get(count).setType(list.get(count).getPrice().get(position).getT() + "," + list.get(count).getPrice().get(position).getV());
                    // Third-party cover below 300000 only brings up advice; the pick is kept.
                    if (list.get(count).getCode().equals("B") && list.get(count).getPrice().get(position).getV() < 300000) {
                        ((ChoiceOfInsuranceActivity) mActivity).showDialog("第三者责任险选择金额，选择低于30万（提示用户：建议购买30万以上的三责险，规避您的用车风险）");
                    }
                } else {
                    list.get(count).setType(list.get(count).getOpt().get(position).getT() + "," + list.get(count).getOpt().get(position).getV());
                }
                notifyDataSetChanged();
            }
        });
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
        @BindView(R.id.layout_choice)
        RelativeLayout layoutChoice;
        @BindView(R.id.iv_warning)
        ImageView ivWarning;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
