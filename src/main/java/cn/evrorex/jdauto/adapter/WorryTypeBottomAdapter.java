/*
 * Shows one row per ChoiceOfInsuranceBean and lets the user pick an amount or a type for each row.
 * getXView reuses rows through a tagged ViewHolder. It hides the deductible block when CDW is
 * empty, shows the amount block only when the bean has price or opt entries, and switches colours
 * and icons between the selected and unselected looks. Tapping the amount block calls showMoney,
 * which lists the entries in a dialog and writes the chosen "t,v" pair into the bean's type before
 * redrawing. Tapping the warning area casts the host to ChoiceOfInsuranceActivity, so the adapter
 * needs that host.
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

public class WorryTypeBottomAdapter extends MBaseAdapter<ChoiceOfInsuranceBean> {

    private AlertDialog picDialog;

    public WorryTypeBottomAdapter(List<ChoiceOfInsuranceBean> list, Activity activity) {
        super(list, activity);
    }

    @Override

    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating happens only when no recycled row is given. The holder is stored as the
            // tag, so the view lookups run once per row view.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.choice_of_insurance_fragment_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //CDW为空时隐藏免赔额
        if (list.get(position).getCDW().equals("")) {
            viewHolder.layoutDeductible.setVisibility(View.GONE);
        } else {
            viewHolder.layoutDeductible.setVisibility(View.VISIBLE);
        }

        // The amount block shows when either list has entries. The text is the part of type before
        // the first comma, so a type of "A,1" shows "A", and a type without a comma shows whole.
        if (list.get(position).getPrice().size() > 0 || list.get(position).getOpt().size() > 0) {
            viewHolder.tvMoney.setText(list.get(position).getType().split(",")[0]);
            viewHolder.layoutMoney.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutMoney.setVisibility(View.GONE);
        }

        //选中或者取消选中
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


        // The group and the name are joined with two spaces.
        viewHolder.tvTitle.setText(list.get(position).getGrp() + "  " + list.get(position).getName());
        viewHolder.layoutWarning.setOnClickListener(new View.OnClickListener() {//线索

            @Override
            public void onClick(View v) {
                /**
                 * 线索提示框
                 */
                String info = Utils.getTheClues(list.get(position).getCode());
                // An empty hint opens no dialog.
                if (!"".equals(info)) {
                    ((ChoiceOfInsuranceActivity) mActivity).showDialog(info);
                }
            }
        });


        //选择金额
        viewHolder.layoutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position tells showMoney which bean's lists to offer and which bean
                // to update.
                showMoney(position);
            }
        });

        return convertView;
    }

    /**
     * 选择金额
     */
    private void showMoney(final int count) {

        String[] operationContent = null;
        // Price entries take precedence, and opt entries are listed only when price is empty. This
        // method is reached only through layoutMoney, which getXView hides when both lists are
        // empty.
        if (list.get(count).getPrice().size() > 0) {
            operationContent = new String[list.get(count).getPrice().size()];
            for (int i = 0; i < list.get(count).getPrice().size(); i++) {
                operationContent[i] = list.get(count).getPrice().get(i).getT();
            }
        } else {
            operationContent = new String[list.get(count).getOpt().size()];
            for (int i = 0; i < list.get(count).getOpt().size(); i++) {
                operationContent[i] = list.get(count).getOpt().get(i).getT();
            }
        }


        String title = "选择金额";
        //F1 选择类型
        if (list.get(count).getCode().equals("F1")) {
            title = "选择类型";
        }

        final NormalListDialog dialog = new NormalListDialog(mActivity, operationContent);
        dialog.title(title)
                .layoutAnimation(null)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // This repeats the price-or-opt test used to build the labels, so the clicked
                // position indexes the same list the labels came from.
                if (list.get(count).getPrice().size() > 0) {

                    //未设置进口时不能选择进口玻璃
                    if (list.get(count).getCode().equals("F1") && "".equals(((ChoiceOfInsuranceActivity) mActivity).getImported()) && list.get(count).getPrice().get(position).getT().equals("进口")) {
                        ((ChoiceOfInsuranceActivity) mActivity).showDialog("玻璃单独破损险，进口车可选择进口玻璃和国产玻璃，国产车只能选择国产玻璃；");
                        return;

                    }


                    // The type is stored as label and value joined by a comma. For example, t "A"
                    // and v "1" give "A,1", and getXView then shows "A".
                    list.get(count).setType(list.get(count).getPrice().get(position).getT() + "," + list.get(count).getPrice().get(position).getV());

                } else {
                    list.get(count).setType(list.get(count).getOpt().get(position).getT() + "," + list.get(count).getOpt().get(position).getV());
                }
                // Redrawing every row makes the new label appear in tvMoney.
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
        /**
         * ButterKnife.bind fills the annotated fields through the
         * WorryTypeBottomAdapter$ViewHolder_ViewBinding class, so a field missing from that class
         * stays null.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }


}
