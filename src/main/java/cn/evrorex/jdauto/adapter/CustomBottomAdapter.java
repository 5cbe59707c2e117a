/*
 * Lists insurance options for a ChoiceOfInsuranceActivity and lets the user edit them in place.
 * getXView draws each ChoiceOfInsuranceBean's selection, deductible and amount state, then
 * attaches click handlers that change the bean and either refresh the list or hand off to the
 * activity's customFragment. showMoney opens a pick list of amounts or types and writes the choice
 * back into the bean's type as a text,value pair, which getXView later splits to show the text.
 * The host activity must be a ChoiceOfInsuranceActivity, because the handlers cast mActivity to
 * it.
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

public class CustomBottomAdapter extends MBaseAdapter<ChoiceOfInsuranceBean> {
    private AlertDialog picDialog;

    public CustomBottomAdapter(List<ChoiceOfInsuranceBean> list, Activity activity) {
        super(list, activity);
    }

    /**
     * position is final because the click handlers capture it; the handlers are set again on every
     * call, so a recycled row always acts on the item it currently shows.
     */
    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.choice_of_insurance_fragment_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // An empty CDW string hides the deductible area; getCDW() must not return null, or equals
        // throws.
        if (list.get(position).getCDW().equals("")) {
            vh.layoutDeductible.setVisibility(View.GONE);
        } else {
            vh.layoutDeductible.setVisibility(View.VISIBLE);
        }

        // type holds text and value joined by a comma, as written in showMoney, so a type of A,100
        // shows A. The amount area appears only when the bean has price or opt entries.
        if (list.get(position).getPrice().size() > 0 || list.get(position).getOpt().size() > 0) {
            vh.tvMoney.setText(list.get(position).getType().split(",")[0]);
            vh.layoutMoney.setVisibility(View.VISIBLE);
        } else {
            vh.layoutMoney.setVisibility(View.GONE);
        }

        // Both branches set the same views, so a reused row takes on the new item's colours and
        // icons. The tvVip background follows the franchise flag only when the item is selected;
        // unselected items always get gary_shape_bg.
        if (!list.get(position).isSelected()) {
            vh.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            vh.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            vh.ivChoice.setImageResource(R.mipmap.gouhuise);
            vh.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.bg));
            vh.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.gary_shape_bg));
            vh.ivWarning.setImageResource(R.mipmap.bxhszy);
        } else {
            vh.ivWarning.setImageResource(R.mipmap.zhuyi);
            vh.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.text_color));
            vh.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.text_color));
            vh.ivChoice.setImageResource(R.mipmap.lansegou);
            vh.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            if (list.get(position).isFranchise()) {
                vh.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.tianlan_shape_bg));
            } else {
                vh.tvVip.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.gary_shape_bg));
            }
        }

        vh.tvTitle.setText(list.get(position).getGrp() + "  " + list.get(position).getName());

        vh.layoutDeductible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted on every tap, before the selection check, so listeners
                // receive it even when the franchise flag does not change.
                EventBus.getDefault().post(new CurrencyEvent<>("", Constants.AssessmentFranchiseCode));
                if (list.get(position).isSelected()) {
                    list.get(position).setFranchise(!list.get(position).isFranchise());
                    notifyDataSetChanged();
                }
            }
        });

        vh.layoutWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String text = Utils.getTheClues(list.get(position).getCode());

                // The dialog opens only when Utils.getTheClues returns non-empty text for the
                // item's code.
                if (!"".equals(text)) {
                    ((ChoiceOfInsuranceActivity) mActivity).showDialog(text);
                }
            }
        });

        vh.layoutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoney(position);
            }
        });

        vh.layoutChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).isSelected()) {
                    list.get(position).setSelected(false);
                    list.get(position).setFranchise(false);

                    // Deselecting also clears the franchise flag. When the item has post entries,
                    // the first one goes to customFragment.setSelectedType with type 2 and this
                    // adapter does not refresh itself; otherwise it refreshes here.
                    if (list.get(position).getPost().size() > 0) {
                        ((ChoiceOfInsuranceActivity) mActivity).customFragment.setSelectedType(2, list.get(position).getPost().get(0));
                    } else {
                        notifyDataSetChanged();
                    }
                } else {
                    // An item can be selected only when customFragment.getisTopExistence() is
                    // true; otherwise the activity shows a prompt and the item stays unselected.
                    if (((ChoiceOfInsuranceActivity) mActivity).customFragment.getisTopExistence()) {
                        list.get(position).setSelected(true);
                        list.get(position).setFranchise(true);

                        // Selecting also turns the franchise flag on; if there are pre entries,
                        // the first goes to setSelectedType with type 1 instead of a local
                        // refresh.
                        if (list.get(position).getPre().size() > 0) {
                            ((ChoiceOfInsuranceActivity) mActivity).customFragment.setSelectedType(1, list.get(position).getPre().get(0));
                        } else {
                            notifyDataSetChanged();
                        }
                    } else {
                        ((ChoiceOfInsuranceActivity) mActivity).showDialog("请先投保车辆损失险");
                    }
                }
            }
        });
        return convertView;
    }

    private void showMoney(final int position) {
        String[] string = null;
        // Price entries take precedence over opt entries: labels come from price when it is
        // non-empty, else from opt, in list order, so a picked index maps back to the same entry.
        if (list.get(position).getPrice().size() > 0) {
            string = new String[list.get(position).getPrice().size()];
            for (int i = 0; i < list.get(position).getPrice().size(); i++) {
                string[i] = list.get(position).getPrice().get(i).getT();
            }
        } else {
            string = new String[list.get(position).getOpt().size()];
            for (int i = 0; i < list.get(position).getOpt().size(); i++) {
                string[i] = list.get(position).getOpt().get(i).getT();
            }
        }
        // Code F1 gets a type-choice title; every other code gets the amount title.
        String title = "";
        if (list.get(position).getCode().equals("F1")) {
            title = "选择类型";
        } else {
            title = "选择金额";
        }

        final NormalListDialog dialog = new NormalListDialog(mActivity, string);
        dialog.title(title)
                .layoutAnimation(null)
                .show();

        // The handler reads the lists again at click time and chooses price or opt by the same
        // size test as above, so index lines up with the labels only while the bean's lists stay
        // unchanged during the dialog.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int index, long id) {
                dialog.dismiss();
                if (list.get(position).getPrice().size() > 0) {
                    // For code F1 with an empty getImported(), picking the label equal to the
                    // fixed text tested here shows an explanation and returns without changing
                    // type or refreshing.
                    if (list.get(position).getCode().equals("F1") && "".equals(((ChoiceOfInsuranceActivity) mActivity).getImported())
                            && list.get(position).getPrice().get(index).getT().equals("进口")) {
                        ((ChoiceOfInsuranceActivity) mActivity).showDialog("玻璃单独破损险，进口车可选择进口玻璃和国产玻璃，国产车只能选择国产玻璃；");
                        return;
                    } else {
                        // Stores the choice as label,value; for example, label A with value 100
                        // becomes A,100, which getXView splits at the first comma.
                        list.get(position).setType(list.get(position).getPrice().get(index).getT() + "," + list.get(position).getPrice().get(index).getV());
                    }
                } else {
                    list.get(position).setType(list.get(position).getOpt().get(index).getT() + "," + list.get(position).getOpt().get(index).getV());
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
        @BindView(R.id.layout_bg_v)
        LinearLayout layoutBgV;
        @BindView(R.id.iv_warning)
        ImageView ivWarning;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
