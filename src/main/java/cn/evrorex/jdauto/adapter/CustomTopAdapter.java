/*
 * Binds each insurance item of the inherited list to a reused row and turns taps on that row into
 * changes of the item's state. getXView restyles a row from the item's selected, franchise, CDW,
 * price/opt and type values, then attaches four click handlers that toggle selection or franchise,
 * show a hint, or open showMoney to pick an amount. A chosen amount is stored back into the item's
 * type as "T,V", whose first part the row later shows. The handlers cast the host activity to
 * ChoiceOfInsuranceActivity and reach its customFragment, so the adapter must be created with that
 * activity; selecting or deselecting an item that has pre or post entries is handed to that
 * fragment.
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
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.ChoiceOfInsuranceBean;
import cn.evrorex.jdauto.module.home.activity.ChoiceOfInsuranceActivity;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.Utils;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义险种列表适配器
 */

public class CustomTopAdapter extends MBaseAdapter<ChoiceOfInsuranceBean> {
    private AlertDialog picDialog;

    public CustomTopAdapter(List<ChoiceOfInsuranceBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // kept in the tag; later rebinds read the holder back and skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.choice_of_insurance_fragment_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //设置免赔额数据
        if (list.get(position).getCDW().equals("")) {
            // An item with an empty CDW gets no deductible button; both branches set the
            // visibility because a recycled row may still carry the previous item's state.
            viewHolder.layoutDeductible.setVisibility(View.GONE);
        }
        else {
            viewHolder.layoutDeductible.setVisibility(View.VISIBLE);
        }

        //设置金额数据
        if (list.get(position).getPrice().size() > 0 || list.get(position).getOpt().size() > 0) {
            // type holds "T,V" as written by showMoney, so only the text before the first comma is
            // shown; for example "label,300000" shows "label".
            viewHolder.tvMoney.setText(list.get(position).getType().split(",")[0]);
            viewHolder.layoutMoney.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.layoutMoney.setVisibility(View.GONE);
        }

        // Both branches set the same views (text colors, check icon, background, tvVip background,
        // warning icon), so a recycled row never keeps the previous item's look.
        if (!list.get(position).isSelected()) {

            viewHolder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            viewHolder.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            viewHolder.ivChoice.setImageResource(R.mipmap.gouhuise);
            viewHolder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.bg));
            viewHolder.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.gary_shape_bg));
            viewHolder.ivWarning.setImageResource(R.mipmap.bxhszy);

        }
        else {
            viewHolder.ivWarning.setImageResource(R.mipmap.zhuyi);
            viewHolder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.text_color));
            viewHolder.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.text_color));
            viewHolder.ivChoice.setImageResource(R.mipmap.lansegou);
            viewHolder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            // Only a selected item shows its franchise state: tianlan_shape_bg when franchise is
            // on, otherwise the same gary_shape_bg an unselected row uses.
            if (list.get(position).isFranchise()) {
                viewHolder.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.tianlan_shape_bg));
            }
            else {
                viewHolder.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.gary_shape_bg));
            }
        }

        // The title is the group and the name joined by two spaces.
        viewHolder.tvTitle.setText(list.get(position).getGrp()+"  "+list.get(position).getName());

        //点击免赔额按钮
        viewHolder.layoutDeductible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted on every tap, even for an unselected item whose franchise
                // flag is left unchanged.
                EventBus.getDefault().post(new CurrencyEvent<>("", Constants.AssessmentFranchiseCode));
                if (list.get(position).isSelected()) {
                    list.get(position).setFranchise(!list.get(position).isFranchise());
                    notifyDataSetChanged();
                }
            }
        });

        //点击疑问按钮
        viewHolder.layoutWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dialog appears when there is no hint for the item's code.
                String tips = Utils.getTheClues(list.get(position).getCode());
                if (!"".equals(tips)) {
                    ((ChoiceOfInsuranceActivity) mActivity).showDialog(tips);
                }
            }
        });

        //点击切换金额
        viewHolder.layoutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoney(position);
            }
        });

        //点击勾按钮
        viewHolder.layoutChoice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (list.get(position).isSelected()) {
                    // Item "A" cannot be deselected while customFragment reports that bottom items
                    // are still present; the user is told to cancel them first, and nothing
                    // changes.
                    if (list.get(position).getCode().equals("A") && ((ChoiceOfInsuranceActivity) mActivity).customFragment.getisBottomExistence()) {
                        ((ChoiceOfInsuranceActivity) mActivity).showDialog("如不购买车损险，请先取消所有的附加险");
                    }
                    else {
                        // Deselecting also clears franchise, so a later reselect starts from the
                        // defaults set in the other branch.
                        list.get(position).setSelected(false);
                        list.get(position).setFranchise(false);
                        // When there is a post entry, setSelectedType(2, first post) is called on
                        // customFragment, and this adapter does not call notifyDataSetChanged
                        // itself in that case.
                        if (list.get(position).getPost().size() > 0) {
                            ((ChoiceOfInsuranceActivity) mActivity).customFragment.setSelectedType(2, list.get(position).getPost().get(0));
                        }
                        else {
                            notifyDataSetChanged();
                        }
                    }
                }
                else {
                    // Selecting turns franchise on by default; when there is a pre entry,
                    // setSelectedType(1, first pre) is called in place of a local refresh.
                    list.get(position).setSelected(true);
                    list.get(position).setFranchise(true);
                    if (list.get(position).getPre().size() > 0) {
                        ((ChoiceOfInsuranceActivity) mActivity).customFragment.setSelectedType(1, list.get(position).getPre().get(0));
                    }
                    else {
                        notifyDataSetChanged();
                    }
                }
            }
        });

        return convertView;
    }

    /***
     * 金额框
     * @param position
     */
    private void showMoney(final int position) {

        // The dialog labels come from price when it has entries and from opt otherwise; the click
        // handler below repeats the same test, so position2 indexes the same list the labels were
        // taken from.
        String[] stringItems;
        if (list.get(position).getPrice().size() > 0) {
            stringItems = new String[list.get(position).getPrice().size()];
            for (int i = 0; i < list.get(position).getPrice().size(); i++) {
                stringItems[i] = list.get(position).getPrice().get(i).getT();
            }
        }
        else {
            // This is reached only through layoutMoney, which getXView shows only when price or
            // opt is nonempty; if both were empty the dialog would have no entries.
            stringItems = new String[list.get(position).getOpt().size()];
            for (int i = 0; i < list.get(position).getOpt().size(); i++) {
                stringItems[i] = list.get(position).getOpt().get(i).getT();
            }
        }

        final NormalListDialog dialog = new NormalListDialog(mActivity, stringItems);
        dialog.title("选择金额").layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position2, long id) {
                dialog.dismiss();
                if (list.get(position).getPrice().size() > 0) {
                    // The chosen entry is stored as "T,V"; for example, T "label" with V 500000
                    // gives "label,500000", which getXView splits to show "label".
                    list.get(position).setType(list.get(position).getPrice().get(position2).getT() + "," + list.get(position).getPrice().get(position2).getV());

                    // For code "B", picking a value under 300000 (for example 200000) also shows
                    // an advisory dialog, while 300000 and above shows none; the choice is kept
                    // either way.
                    if (list.get(position).getCode().equals("B") && list.get(position).getPrice().get(position2).getV() < 300000) {
                        ((ChoiceOfInsuranceActivity) mActivity).showDialog("第三者责任险选择金额，选择低于30万（提示用户：建议购买30万以上的三责险，规避您的用车风险）");
                    }
                }
                else {
                    list.get(position).setType(list.get(position).getOpt().get(position2).getT() + "," + list.get(position).getOpt().get(position2).getV());
                }
                // Refreshes the list so the row shows the newly chosen label.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds one row's widgets; ButterKnife.bind fills the annotated fields from the row view when
     * the holder is built.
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
        @BindView(R.id.layout_bg_v)
        LinearLayout layoutBgV;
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
