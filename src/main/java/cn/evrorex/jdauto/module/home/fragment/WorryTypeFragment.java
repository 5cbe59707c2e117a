/*
 * Shows the same two-grid kind picker as SingleFragment, but every kind starts selected with
 * franchise on, and the next button sends all selected kinds instead of one. initData parses the
 * arguments. setData runs initArr(1) to split the kinds into the "基本" and "附加" lists behind the
 * two adapters. onClick walks insuranceBeanChooseArr and builds the items JSON array from each
 * kind's selected and franchise flags. The grid lists hold the same bean objects, so onClick reads
 * whatever flags those objects carry at the moment of the tap. The warning dialog is wired in
 * setListener rather than by annotation.
 */
package cn.evrorex.jdauto.module.home.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.WorryTypeBottomAdapter;
import cn.evrorex.jdauto.adapter.WorryTypeTopAdapter;
import cn.evrorex.jdauto.base.BaseFragment;
import cn.evrorex.jdauto.bean.ChoiceOfInsuranceBean;
import cn.evrorex.jdauto.bean.OnlineInsuranceBean;
import cn.evrorex.jdauto.module.home.activity.ChoiceOfInsuranceActivity;
import cn.evrorex.jdauto.module.home.activity.GetQuotationActivity;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class WorryTypeFragment extends BaseFragment {

    @BindView(R.id.gr_top)
    NoScrollGridView grTop;
    @BindView(R.id.gr_bottom)
    NoScrollGridView grBottom;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_warning)
    ImageView ivWarning;
    @BindView(R.id.layout_jq)
    RelativeLayout layoutJq;
    @BindView(R.id.layout_warning)
    RelativeLayout layoutWarning;

    private WorryTypeTopAdapter worryTypeTopAdapter;
    private WorryTypeBottomAdapter worryTypeBottomAdapter;
    private List<ChoiceOfInsuranceBean> choiceOfInsuranceBeenBasicArr = new ArrayList<>();
    private List<ChoiceOfInsuranceBean> choiceOfInsuranceBeenArr = new ArrayList<>();
    private OnlineInsuranceBean bean;

    private ArrayList<ChoiceOfInsuranceBean> insuranceBean = new ArrayList<>();
    /**
     * After initArr(1), lists every parsed kind in insuranceBean's order, so onClick can index
     * both lists with the same i.
     */
    private ArrayList<ChoiceOfInsuranceBean> insuranceBeanChooseArr = new ArrayList<>();
    private String content;
    /**
     * The first price value of the last kind with an empty group, sent as the "money" extra.
     */
    private String moneyCount = "";

    @Override
    protected int setlayoutResID() {
        return R.layout.choice_of_insurance_fragment;
    }

    @Override
    protected void initData() {
        layoutJq.setSelected(true);
        ivWarning.setImageResource(R.mipmap.zhuyi);
        bean = (OnlineInsuranceBean) getArguments().getSerializable("data");
        JSONArray parseArray = JSON.parseArray(getArguments().getString("bean"));
        // The "bean" argument is parsed loosely, then serialised again so fastjson can map each
        // element to ChoiceOfInsuranceBean.
        insuranceBean.addAll(JSONArray.parseArray(parseArray.toJSONString(), ChoiceOfInsuranceBean.class));
        setData();
    }

    private void setData() {
        initArr(1);
        worryTypeTopAdapter = new WorryTypeTopAdapter(choiceOfInsuranceBeenBasicArr, getActivity());
        grTop.setAdapter(worryTypeTopAdapter);
        worryTypeBottomAdapter = new WorryTypeBottomAdapter(choiceOfInsuranceBeenArr, getActivity());
        grBottom.setAdapter(worryTypeBottomAdapter);
    }

    private void initArr(int type) {
        if (type == 1) {
            // Codes referenced by CDW entries, each stored as "%code," so they can be skipped below
            content = "";
            for (int i = 0; i < insuranceBean.size(); i++) {
                if (!insuranceBean.get(i).getCDW().equals("")) {
                    content += "%" + insuranceBean.get(i).getCDW() + ",";
                }
                if (insuranceBean.get(i).getGrp().equals("")) {
                    // No code field is kept here; only the money of the empty-group kind is
                    // remembered.
                    moneyCount = insuranceBean.get(i).getPrice().get(0).getV() + "";
                }
            }
            Log.e("====", "====" + content);
            for (int i = 0; i < insuranceBean.size(); i++) {
                ChoiceOfInsuranceBean choiceOfInsuranceBean = insuranceBean.get(i);
                // Unlike SingleFragment, every kind starts selected and with franchise set, so by
                // default all kinds are quoted.
                choiceOfInsuranceBean.setSelected(true);
                choiceOfInsuranceBean.setFranchise(true);
                if (!content.contains("%" + insuranceBean.get(i).getCode() + ",")) {
                    Log.e("====", "====" + insuranceBean.get(i).getCode() + "========" + insuranceBean.get(i).getGrp());
                    if (choiceOfInsuranceBean.getPrice().size() > 0) {
                        // For kind "B" the default is the price entry whose value is 500000. If no
                        // entry matches, type is left as parsed, and an opt below can still
                        // replace it.
                        if (insuranceBean.get(i).getCode().equals("B")) {
                            for (int j = 0; j < choiceOfInsuranceBean.getPrice().size(); j++) {
                                if (choiceOfInsuranceBean.getPrice().get(j).getV() == 500000) {
                                    choiceOfInsuranceBean.setType(choiceOfInsuranceBean.getPrice().get(j).getT() + "," + choiceOfInsuranceBean.getPrice().get(j).getV());
                                    break;
                                }
                            }
                        } else {
                            choiceOfInsuranceBean.setType(choiceOfInsuranceBean.getPrice().get(0).getT() + "," + choiceOfInsuranceBean.getPrice().get(0).getV());
                        }
                    }
                    // An opt entry overrides the price choice, so a "B" kind with opts ends up
                    // with its first opt.
                    if (choiceOfInsuranceBean.getOpt().size() > 0) {
                        choiceOfInsuranceBean.setType(choiceOfInsuranceBean.getOpt().get(0).getT() + "," + choiceOfInsuranceBean.getOpt().get(0).getV());
                    }
                    if (insuranceBean.get(i).getGrp().equals("基本")) {
                        choiceOfInsuranceBeenBasicArr.add(choiceOfInsuranceBean);
                    } else if (insuranceBean.get(i).getGrp().equals("附加")) {
                        choiceOfInsuranceBeenArr.add(choiceOfInsuranceBean);
                    }
                }
                // Added whether or not the kind was filtered, which keeps this list index-aligned
                // with insuranceBean.
                insuranceBeanChooseArr.add(choiceOfInsuranceBean);
            }
        } else {
            // Any type other than 1 refills the grid lists with the CDW filter applied, but leaves
            // type and the flags as they are.
            choiceOfInsuranceBeenBasicArr.clear();
            choiceOfInsuranceBeenArr.clear();
            for (int i = 0; i < insuranceBeanChooseArr.size(); i++) {
                ChoiceOfInsuranceBean choiceOfInsuranceBean = insuranceBean.get(i);
                if (!content.contains("%" + insuranceBean.get(i).getCode() + ",")) {
                    if (insuranceBean.get(i).getGrp().equals("基本")) {
                        choiceOfInsuranceBeenBasicArr.add(choiceOfInsuranceBean);
                    }
                    if (insuranceBean.get(i).getGrp().equals("附加")) {
                        choiceOfInsuranceBeenArr.add(choiceOfInsuranceBean);
                    }
                }
            }
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Uses the same fixed dialog text as SingleFragment and casts the host to
        // ChoiceOfInsuranceActivity.
        layoutWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChoiceOfInsuranceActivity) getActivity()).showDialog("\u4ea4\u5f3a\u9669\u7684\u5168\u79f0\u662f\u201c\u673a\u52a8\u8f66\u4ea4\u901a\u4e8b\u6545\u8d23\u4efb\u5f3a\u5236\u4fdd\u9669\u201d\uff0c\u662f\u7531\u4fdd\u9669\u516c\u53f8\u5bf9\u88ab\u4fdd\u9669\u673a\u52a8\u8f66\u53d1\u751f\u9053\u8def\u4ea4\u901a\u4e8b\u6545\u9020\u6210\u53d7\u5bb3\u4eba\uff08\u4e0d\u5305\u62ec\u672c\u8f66\u4eba\u5458\u548c\u88ab\u4fdd\u9669\u4eba\uff09\u7684\u4eba\u8eab\u4f24\u4ea1\u3001\u8d22\u4ea7\u635f\u5931\uff0c\u5728\u8d23\u4efb\u9650\u989d\u5185\u4e88\u4ee5\u8d54\u507f\u7684\u5f3a\u5236\u6027\u8d23\u4efb\u4fdd\u9669\u3002\u603b\u4fdd\u989d122000\uff1a\u6b7b\u4ea1\u4f24\u6b8b\u8d54\u507f\u9650\u989d\uff1a110,000\u5143\u4eba\u6c11\u5e01\u3001\u533b\u7597\u8d39\u7528\u8d54\u507f\u9650\u989d\uff1a10,000\u5143\u4eba\u6c11\u5e01\u3001\u8d22\u4ea7\u635f\u5931\u8d54\u507f\u9650\u989d\uff1a2,000\u5143\u4eba\u6c11\u5e01\u3002\u8d2d\u4e70\u7387100%\u3002");
            }
        });
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        String s = JSONObject.toJSONString(bean);
        String str = "";
        // Collects the CDW targets of every kind whose franchise flag is off. For example, kind A
        // with CDW "M" and franchise cleared gives "%M,".
        for (int i = 0; i < insuranceBeanChooseArr.size(); i++) {
            if (!insuranceBean.get(i).isFranchise()) {
                str += "%" + insuranceBean.get(i).getCDW() + ",";
            }
        }
        String amount = "";
        String itemsAmount = "[";
        for (int i = 0; i < insuranceBeanChooseArr.size(); i++) {
            // Kinds not named in str are sent only if selected. Kinds named there are sent only
            // when their group is empty, with a blank amount.
            if (!str.contains("%" + insuranceBeanChooseArr.get(i).getCode() + ",")) {
                if (insuranceBean.get(i).isSelected()) {
                    if ((insuranceBean.get(i).getPrice().size() > 0 || insuranceBean.get(i).getOpt().size() > 0) && insuranceBean.get(i).getType() != null) {
                        // Kinds with a price or an opt may carry a "t,v" type, and amount takes the
                        // value after the comma.
                        amount = insuranceBean.get(i).getType().split(",")[1];
                    } else {
                        // Reset so that a kind without a price, an opt or a type does not reuse
                        // the previous kind's amount.
                        amount = "";
                    }
                    // For F1, the chosen value goes into kindName and amount is fixed at "0". For
                    // example, type "X,abc" gives kindName "abc".
                    if (!insuranceBean.get(i).getCode().equals("F1")) {
                        itemsAmount += "{\"kindCode\":\"" + insuranceBean.get(i).getCode() + "\",\"kindName\":\"" + insuranceBean.get(i).getName() + "\",\"amount\":\"" + amount + "\"},";
                    } else {
                        itemsAmount += "{\"kindCode\":\"" + insuranceBean.get(i).getCode() + "\",\"kindName\":\"" + amount + "\",\"amount\":\"" + "0" + "\"},";
                    }
                }
            } else {
                if (insuranceBean.get(i).getGrp().equals("")) {
                    amount = "";
                    itemsAmount += "{\"kindCode\":\"" + insuranceBean.get(i).getCode() + "\",\"kindName\":\"" + insuranceBean.get(i).getName() + "\",\"amount\":\"" + amount + "\"},";
                }
            }
        }
        // Replaces the trailing comma after the last entry with the closing bracket, so
        // "[{...},{...}," becomes "[{...},{...}]".
        itemsAmount = itemsAmount.substring(0, itemsAmount.length() - 1) + "]";
        Log.e("=====", "======" + itemsAmount);
        // The car JSON, items and money come from this fragment; the other extras are passed
        // through from its arguments.
        startActivity(new Intent(getActivity(), GetQuotationActivity.class)
                .putExtra("lastPolicyNo", getArguments().getString("lastPolicyNo"))
                .putExtra("riskCode", getArguments().getString("riskCode"))
                .putExtra("car", s)
                .putExtra("items", itemsAmount)
                .putExtra("money", moneyCount)
                .putExtra("name", getArguments().getString("name"))
                .putExtra("sfz", getArguments().getString("sfz"))
        );
    }
}
