/*
 * Turns a JSON list of insurance items from the fragment arguments into two grids of selectable
 * items. When tv_next is tapped, it turns the selected items into a JSON string sent to
 * GetQuotationActivity. initData parses the arguments, then setData runs initArr. initArr sets
 * each item's default type and selection and sorts it into the top list (group "基本"), the bottom
 * list (group "附加") or neither, before the adapters are attached. All lists share the same
 * ChoiceOfInsuranceBean objects, so a selection changed through a grid is what onClick later reads
 * from insuranceBean.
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
import cn.evrorex.jdauto.adapter.EconomicBottomAdapter;
import cn.evrorex.jdauto.adapter.EconomicTopAdapter;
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

public class EconomicFragment extends BaseFragment {

    @BindView(R.id.gr_top)
    NoScrollGridView grTop;
    @BindView(R.id.gr_bottom)
    NoScrollGridView grBottom;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.layout_jq)
    RelativeLayout layoutJq;
    @BindView(R.id.layout_warning)
    RelativeLayout layoutWarning;
    @BindView(R.id.iv_warning)
    ImageView ivWarning;

    /**
     * Items of group "基本", shown in the top grid with selection preset to true.
     */
    private List<ChoiceOfInsuranceBean> choiceOfInsuranceBeenBasicArr = new ArrayList<>();
    /**
     * Items of group "附加", shown in the bottom grid with selection cleared.
     */
    private List<ChoiceOfInsuranceBean> choiceOfInsuranceBeenArr = new ArrayList<>();
    /**
     * Every item parsed from the "bean" argument, in argument order; onClick reads selection and
     * type from these objects.
     */
    private ArrayList<ChoiceOfInsuranceBean> insuranceBean = new ArrayList<>();
    /**
     * Holds every item in the same order as insuranceBean; onClick uses its size as the loop
     * bound.
     */
    private ArrayList<ChoiceOfInsuranceBean> insuranceBeanChooseArr = new ArrayList<>();
    private EconomicTopAdapter economicTopAdapter;
    private EconomicBottomAdapter economicBottomAdapter;
    private OnlineInsuranceBean bean;
    /**
     * "%code," markers gathered by initArr; an item whose code appears here counts as another
     * item's CDW and gets no default type.
     */
    private String content = "";
    /**
     * First price value of the last item with an empty group, as a string, sent as the "money"
     * extra; stays empty when no such item exists.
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
        // The arguments must hold a Serializable under "data" and a JSON array string under
        // "bean"; a missing or malformed "bean" makes the parsing fail here.
        bean = (OnlineInsuranceBean) getArguments().getSerializable("data");
        JSONArray reflexJsonArray = JSON.parseArray(getArguments().getString("bean"));
        // Round-trips the parsed array back to text so fastjson can map each element onto
        // ChoiceOfInsuranceBean.
        insuranceBean.addAll(JSONArray.parseArray(reflexJsonArray.toJSONString(), ChoiceOfInsuranceBean.class));
        setData();
    }


    private void setData() {
        // initArr must run before the adapters are made, since it fills the lists they are given.
        initArr();
        economicTopAdapter = new EconomicTopAdapter(choiceOfInsuranceBeenBasicArr, getActivity());
        grTop.setAdapter(economicTopAdapter);
        economicBottomAdapter = new EconomicBottomAdapter(choiceOfInsuranceBeenArr, getActivity());
        grBottom.setAdapter(economicBottomAdapter);
    }

    private void initArr() {
        // Collect the CDW codes as "%code," markers, separately for all items and for the basic group
        content = "";
        // Built alongside content but only from group "基本" items, so the second loop can preselect
        // the CDW items of basic items.
        String jbcontent = "";
        for (int i = 0; i < insuranceBean.size(); i++) {
            if (!insuranceBean.get(i).getCDW().equals("")) {
                content = content + "%" + insuranceBean.get(i).getCDW() + ",";
            }
            if (insuranceBean.get(i).getGrp().equals("基本")) {
                jbcontent = jbcontent + "%" + insuranceBean.get(i).getCDW() + ",";
            }
            // An item with an empty group must have at least one price, or get(0) throws; a later
            // such item overwrites moneyCount.
            if (insuranceBean.get(i).getGrp().equals("")) {
                moneyCount = ""+insuranceBean.get(i).getPrice().get(0).getV();
            }
        }
        Log.e("====", "====" + content);
        // Matching uses the leading "%" and trailing "," so code "M" cannot match "%MA,". For
        // example, a basic item with CDW "MA" puts "%MA," in both content and jbcontent, so item
        // "MA" skips the default type and is preselected.
        for (int i = 0; i < insuranceBean.size(); i++) {
            ChoiceOfInsuranceBean bean = insuranceBean.get(i);
            if (!content.contains("%" + insuranceBean.get(i).getCode() + ",")) {
                Log.e("====", "====" + insuranceBean.get(i).getCode() + "========" + insuranceBean.get(i).getGrp());
                if (bean.getPrice().size() > 0) {
                    // For code "B" the type comes from the first price whose V equals 300000; if
                    // none matches, type stays unset.
                    if (insuranceBean.get(i).getCode().equals("B")) {
                        for (int j = 0; j < bean.getPrice().size(); j++) {
                            if (bean.getPrice().get(j).getV() == 300000) {
                                bean.setType(bean.getPrice().get(j).getT() + "," + bean.getPrice().get(j).getV());
                                break;
                            }
                        }
                    } else {
                        // type has the form "T,V", so T "a" and V 5000 give "a,5000"; onClick
                        // later takes the part after the comma.
                        bean.setType(bean.getPrice().get(0).getT() + "," + bean.getPrice().get(0).getV());
                    }
                }
                // An option list overrides any price-based type, since it is applied second.
                if (bean.getOpt().size() > 0) {
                    bean.setType(bean.getOpt().get(0).getT() + "," + bean.getOpt().get(0).getV());
                }
                if (insuranceBean.get(i).getGrp().equals("基本")) {
                    bean.setSelected(true);
                    bean.setFranchise(true);
                    choiceOfInsuranceBeenBasicArr.add(bean);
                } else if (insuranceBean.get(i).getGrp().equals("附加")) {
                    bean.setSelected(false);
                    bean.setFranchise(false);
                    choiceOfInsuranceBeenArr.add(bean);
                } else if (insuranceBean.get(i).getCode().equals("BZ")) {
                    bean.setSelected(true);
                    bean.setFranchise(true);
                }
            } else {
                // An item named as a CDW is preselected only when a basic item names it; otherwise
                // its selection stays as parsed.
                if (jbcontent.contains("%" + insuranceBean.get(i).getCode() + ",")) {
                    bean.setSelected(true);
                    bean.setFranchise(true);
                }
            }
            // Every item is appended whatever its branch; the lists are only appended to, so this
            // pass relies on running once per set of items.
            insuranceBeanChooseArr.add(bean);
        }
    }

    @OnClick({R.id.layout_warning, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // The cast requires the host activity to be ChoiceOfInsuranceActivity; any other host
            // throws ClassCastException.
            case R.id.layout_warning:
                ((ChoiceOfInsuranceActivity) getActivity()).showDialog("交强险的全称是“机动车交通事故责任强制保险”，" +
                        "是由保险公司对被保险机动车发生道路交通事故造成受害人（不包括本车人员和被保险人）的人身伤亡、" +
                        "财产损失，在责任限额内予以赔偿的强制性责任保险。总保额122000：死亡伤残赔偿限额：110,000元人民币、" +
                        "医疗费用赔偿限额：10,000元人民币、财产损失赔偿限额：2,000元人民币。购买率100%。");
                break;
            case R.id.tv_next:
                String car = JSONObject.toJSONString(bean);
                // Builds the JSON array by string concatenation; each selected item adds one
                // object followed by a comma.
                String bodyIntemJson = "[";
                for (int i = 0; i < insuranceBeanChooseArr.size(); i++) {
                    if (insuranceBean.get(i).isSelected()) {
                        String bodyType = "";
                        // Amount is the text after the first comma of type, so "a,5000" gives
                        // "5000"; items with no prices and options, or no type, send an empty
                        // amount.
                        if ((insuranceBean.get(i).getPrice().size() > 0 || insuranceBean.get(i).getOpt().size() > 0) && insuranceBean.get(i).getType() != null) {
                            bodyType = insuranceBean.get(i).getType().split(",")[1];
                        }
                        // For code F1 the kindName carries that value instead and amount is fixed
                        // at "0".
                        if (!insuranceBean.get(i).getCode().equals("F1")) {
                            bodyIntemJson = bodyIntemJson + "{\"kindCode\":\"" + insuranceBean.get(i).getCode() + "\",\"kindName\":\"" + insuranceBean.get(i).getName() + "\",\"amount\":\"" + bodyType + "\"},";
                        } else {
                            bodyIntemJson = bodyIntemJson + "{\"kindCode\":\"" + insuranceBean.get(i).getCode() + "\",\"kindName\":\"" + bodyType + "\",\"amount\":\"0\"},";
                        }
                    }
                }
                // Drops the trailing comma and closes the array, so "[{..},{..}," becomes
                // "[{..},{..}]".
                bodyIntemJson = bodyIntemJson.substring(0, bodyIntemJson.length() - 1) + "]";
                Log.e("=====", "======" + bodyIntemJson);
                // Forwards lastPolicyNo, riskCode, name and sfz from the arguments unchanged,
                // alongside the car JSON, the items array and moneyCount.
                startActivity(new Intent(getActivity(), GetQuotationActivity.class).putExtra("lastPolicyNo", getArguments().getString("lastPolicyNo")).putExtra("riskCode", getArguments().getString("riskCode")).putExtra("car", car).putExtra("items", bodyIntemJson).putExtra("money", moneyCount).putExtra("name", getArguments().getString("name")).putExtra("sfz", getArguments().getString("sfz")));
                break;
        }
    }
}
