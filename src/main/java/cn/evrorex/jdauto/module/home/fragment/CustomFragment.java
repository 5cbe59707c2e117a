/*
 * Shows an insurance product's coverages in two grids and turns the user's selection into a
 * quotation request. initData reads the fragment arguments and parses the "bean" JSON into the
 * full coverage list, then setData calls initArr(1) to fill the basic and additional lists that
 * the two adapters display. setSelectedType, called from outside, flips a coverage and follows its
 * pre or post link, then initArr(2) rebuilds the lists and the grids refresh. Pressing next builds
 * a kindCode/kindName/amount JSON array from the shared selection flags and the count toggle, and
 * starts GetQuotationActivity with it.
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
import cn.evrorex.jdauto.adapter.CustomBottomAdapter;
import cn.evrorex.jdauto.adapter.CustomTopAdapter;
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

public class CustomFragment extends BaseFragment {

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
     * Coverages of group "基本" shown in the top grid; customTopAdapter holds this same list object,
     * so it is cleared and refilled in place, never replaced.
     */
    private List<ChoiceOfInsuranceBean> choiceOfInsuranceBeenBasicArr = new ArrayList<>();
    /**
     * Coverages of group "附加" shown in the bottom grid, shared with customBottomAdapter in the
     * same way as the basic list.
     */
    private List<ChoiceOfInsuranceBean> choiceOfInsuranceBeenArr = new ArrayList<>();

    private CustomTopAdapter customTopAdapter;
    private CustomBottomAdapter customBottomAdapter;
    private OnlineInsuranceBean bean;
    /**
     * Every coverage parsed from the "bean" argument, in argument order, excluded ones included.
     */
    private ArrayList<ChoiceOfInsuranceBean> insuranceBean = new ArrayList<>();
    /**
     * After initArr(1) this holds the same objects as insuranceBean at the same indices, which is
     * why later loops count over this list but read insuranceBean with the same index.
     */
    private ArrayList<ChoiceOfInsuranceBean> insuranceBeanChooseArr = new ArrayList<>();

    /**
     * Codes named in any item's CDW field, written as "%code,"; a coverage whose code appears here
     * is kept out of both grids.
     */
    String content="";

    /**
     * Price value of the last coverage whose group is empty; passed on unchanged as the "money"
     * extra.
     */
    private String moneyCount="";

    /**
     * 1 while the compulsory layout is selected, 2 after it is toggled off; read when the request
     * is built.
     */
    private int count = 1;

    @Override
    protected int setlayoutResID() {
        return R.layout.choice_of_insurance_fragment;
    }

    @Override
    protected void initData() {
        // Starts in the selected state so the view matches count's initial value of 1.
        layoutJq.setSelected(true);
        ivWarning.setImageResource(R.mipmap.zhuyi);
        // The arguments must carry a serializable "data" object and a JSON array string under
        // "bean".
        bean = (OnlineInsuranceBean) getArguments().getSerializable("data");
        JSONArray jsonArray = JSON.parseArray(getArguments().getString("bean"));

        // Re-serializing the parsed array lets fastjson map each element to a typed
        // ChoiceOfInsuranceBean.
        insuranceBean.addAll(JSONArray.parseArray(jsonArray.toJSONString(), ChoiceOfInsuranceBean.class));

        setData();
    }

    /**
     * 初始化
     */
    private void setData() {
        initArr(1);

        customTopAdapter = new CustomTopAdapter(choiceOfInsuranceBeenBasicArr, getActivity());
        grTop.setAdapter(customTopAdapter);

        customBottomAdapter = new CustomBottomAdapter(choiceOfInsuranceBeenArr, getActivity());
        grBottom.setAdapter(customBottomAdapter);
    }

    /**
     * 返回附加险是否存在
     */
    public boolean getisBottomExistence() {

        for (int j = 0; j < choiceOfInsuranceBeenArr.size(); j++) {

            if (choiceOfInsuranceBeenArr.get(j).isSelected()) {
                return true;
            }
        }
        return false;

    }

    /**
     * 返回基础险是否存在
     */
    public boolean getisTopExistence() {
        for (int i = 0; i < choiceOfInsuranceBeenBasicArr.size(); i++) {
            if (choiceOfInsuranceBeenBasicArr.get(i).getCode().equals("A")) {
                return choiceOfInsuranceBeenBasicArr.get(i).isSelected();
            }
        }
        return false;
    }

    /**
     * 映射所有险种
     */
    private void initArr(int number) {

        if (number == 1) {
            content="";
            //请勿书写,代表本产品不承保该险种
            for (int j=0;j<insuranceBean.size();j++){
                if(!insuranceBean.get(j).getCDW().equals("")){
                    content +="%"+insuranceBean.get(j).getCDW()+",";
                }
                if (insuranceBean.get(j).getGrp().equals("")){

                    moneyCount =insuranceBean.get(j).getPrice().get(0).getV()+"";
                }
            }
            Log.e("====","===="+ content);


            // Each coverage not excluded gets a display type "t,v" taken from its price or option
            // list, a default selection by group, and a place in one grid.
            for (int i = 0; i < insuranceBean.size(); i++) {
                ChoiceOfInsuranceBean bean = insuranceBean.get(i);

                if(!content.contains("%"+insuranceBean.get(i).getCode()+",")) {

                    Log.e("====","===="+ insuranceBean.get(i).getCode()+"========"+insuranceBean.get(i).getGrp());
                    if (bean.getPrice().size() > 0) {
                        // For code B only a price entry whose value is 500000 is used; if there is
                        // none, B's type stays unset by this branch.
                        if(insuranceBean.get(i).getCode().equals("B")) {
                            for (int k=0;k<bean.getPrice().size();k++){
                                if (bean.getPrice().get(k).getV()==500000){
                                    bean.setType(bean.getPrice().get(k).getT() + "," + bean.getPrice().get(k).getV());
                                    break;
                                }
                            }

                        }else {
                            bean.setType(bean.getPrice().get(0).getT() + "," + bean.getPrice().get(0).getV());
                        }
                    }


                    // A non-empty opt list overrides whatever type the price list set.
                    if (bean.getOpt().size() > 0) {
                        bean.setType(bean.getOpt().get(0).getT() + "," + bean.getOpt().get(0).getV());
                    }

                    // Basic coverages start selected and additional ones unselected; a group
                    // matching neither appears in no grid but is still tracked below.
                    if (insuranceBean.get(i).getGrp().equals("基本")) {
                        bean.setSelected(true);
                        bean.setFranchise(true);
                        choiceOfInsuranceBeenBasicArr.add(bean);

                    } else if (insuranceBean.get(i).getGrp().equals("附加")) {
                        bean.setSelected(false);
                        bean.setFranchise(false);
                        choiceOfInsuranceBeenArr.add(bean);

                    }
                }
                // Added even when excluded, so indices stay aligned with insuranceBean.
                insuranceBeanChooseArr.add(bean);
            }
        } else {
            // Cleared in place because the adapters hold these very lists.
            choiceOfInsuranceBeenBasicArr.clear();
            choiceOfInsuranceBeenArr.clear();



            for (int a = 0; a < insuranceBeanChooseArr.size(); a++) {





                ChoiceOfInsuranceBean bean = insuranceBean.get(a);

                if(!content.contains("%"+insuranceBean.get(a).getCode()+",")) {
                    if (insuranceBean.get(a).getGrp().equals("基本")) {
                        choiceOfInsuranceBeenBasicArr.add(bean);
                    }
                    if (insuranceBean.get(a).getGrp().equals("附加")) {
                        choiceOfInsuranceBeenArr.add(bean);
                    }
                }
            }
        }
    }

    /**
     * 传入选中or取消险种和险种名称 处理前后置
     */
    public void setSelectedType(int type, String code) {
        int choiceOfInsuranceSize = insuranceBeanChooseArr.size();

        for (int i = 0; i < choiceOfInsuranceSize; i++) {
            if (insuranceBeanChooseArr.get(i).getCode().equals(code)) {
                if (type == 1) {
                    insuranceBeanChooseArr.get(i).setSelected(true);
                    insuranceBeanChooseArr.get(i).setFranchise(true);

                    if (insuranceBeanChooseArr.get(i).getPre().size() > 0) {
                        setSelectedType(type, insuranceBeanChooseArr.get(i).getPre().get(0));
                    } else {
                        getArr(type);
                    }
                } else {
                    insuranceBeanChooseArr.get(i).setSelected(false);
                    insuranceBeanChooseArr.get(i).setFranchise(false);
                    if (insuranceBeanChooseArr.get(i).getPost().size() > 0) {
                        setSelectedType(type, insuranceBeanChooseArr.get(i).getPost().get(0));
                    } else {
                        getArr(type);
                    }
                }
                break;
            }
        }

    }

    /**
     * The argument is ignored; this always regroups with initArr(2) and redraws both grids.
     */
    private void getArr(int number) {
        initArr(2);
        customTopAdapter.notifyDataSetChanged();
        customBottomAdapter.notifyDataSetChanged();
    }

    /**
     * The type is stored as "t,v", so field 1 is the amount; "" when there is no price or no type.
     */
    private String amountOf(ChoiceOfInsuranceBean item) {
        if (item.getPrice().size() > 0 && item.getType() != null) {
            return item.getType().split(",")[1];
        }
        return "";
    }


    @Override
    public void setListener() {
        super.setListener();
        // The host activity must be a ChoiceOfInsuranceActivity, since the click casts to it to
        // show the dialog.
        layoutWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ChoiceOfInsuranceActivity) getActivity()).showDialog("交强险的全称是“机动车交通事故责任强制保险”，是由保险公司对被保险机动车发生道路交通事故造成受害人（不包括本车人员和被保险人）的人身伤亡、财产损失，在责任限额内予以赔偿的强制性责任保险。总保额122000：死亡伤残赔偿限额：110,000元人民币、医疗费用赔偿限额：10,000元人民币、财产损失赔偿限额：2,000元人民币。购买率100%。");

            }
        });
    }

    @OnClick({R.id.layout_jq, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.layout_jq:
                // Each tap alternates count between 1 and 2 and swaps the selected state and the
                // warning icon to match.
                if (count == 1) {
                    count = 2;
                    layoutJq.setSelected(false);
                    ivWarning.setImageResource(R.mipmap.bxhszy);
                } else {
                    count = 1;
                    layoutJq.setSelected(true);
                    ivWarning.setImageResource(R.mipmap.zhuyi);
                }
                break;

            case R.id.tv_next:


                // The car object from the "data" argument travels to the next screen as a JSON
                // string.
                String car = JSONObject.toJSONString(bean);

                // Gathers "%CDW," for every coverage whose franchise flag is off; while count is
                // 1, BZ's own CDW is skipped. Codes listed here are left out of the first pass
                // below.
                String strCDW = "";

                //取消险种临时数组
                for (int j = 0; j < insuranceBeanChooseArr.size(); j++) {
                    if (count == 1) {
                        if (!insuranceBean.get(j).isFranchise()) {

                            if(!"BZ".equals(insuranceBean.get(j).getCode())) {

                                strCDW += "%" + insuranceBean.get(j).getCDW() + ",";
                            }
                        }
                    } else {
                        if (!insuranceBean.get(j).isFranchise()) {
                            strCDW += "%" + insuranceBean.get(j).getCDW() + ",";
                        }
                    }
                }


                String post = "";

                String single = "";
                String items = "[";


                // First pass: each selected coverage not listed in strCDW becomes one entry, its
                // post codes are collected, and while count is 1 an unselected BZ is still sent
                // with its amount.
                for (int a = 0; a < insuranceBeanChooseArr.size(); a++) {

                    if (strCDW.contains("%" + insuranceBeanChooseArr.get(a).getCode() + ",")) {

                    } else {
                        if (insuranceBean.get(a).isSelected()) {
                            if (insuranceBean.get(a).getPrice().size() > 0) {
                                single = insuranceBean.get(a).getType().split(",")[1];
                            } else {
                                single = "";
                            }
                            // F1 sends its amount in kindName and a fixed "0" as amount.
                            if (insuranceBean.get(a).getCode().equals("F1")) {
                                items += "{\"kindCode\":\"" + insuranceBean.get(a).getCode() + "\",\"kindName\":\"" + single + "\",\"amount\":\"" + "0" + "\"},";
                            } else {
                                items += "{\"kindCode\":\"" + insuranceBean.get(a).getCode() + "\",\"kindName\":\"" + insuranceBean.get(a).getName() + "\",\"amount\":\"" + single + "\"},";
                            }
                            // Post codes build up as ",B,M" so the second pass can look each one
                            // up.
                            for (int i = 0; i < insuranceBeanChooseArr.get(a).getPost().size(); i++) {
                                post += "," + insuranceBeanChooseArr.get(a).getPost().get(i);
                            }
                        }else if (count == 1) {
                            if ( insuranceBean.get(a).getCode().equals("BZ")) {
                                items += "{\"kindCode\":\"" + insuranceBean.get(a).getCode() + "\",\"kindName\":\"" + insuranceBean.get(a).getName() + "\",\"amount\":\"" + amountOf(insuranceBean.get(a)) + "\"},";
                            }
                        }
                    }

                }

                // Second pass adds coverages named as a post of a selected one, unless their
                // kindCode is already present; it does not consult strCDW. Example: post ",B,M"
                // becomes ",B,M,", which contains ",B,".
                for (int a = 0; a < insuranceBeanChooseArr.size(); a++) {
                    // This looks for the whole code among the comma-separated post codes.
                    if ((post + ",").contains("," + insuranceBeanChooseArr.get(a).getCode() + ",")) {
                        if (!items.contains("\"kindCode\":\"" + insuranceBean.get(a).getCode() + "\"")) {
                            items += "{\"kindCode\":\"" + insuranceBean.get(a).getCode() + "\",\"kindName\":\"" + insuranceBean.get(a).getName() + "\",\"amount\":\"" + amountOf(insuranceBean.get(a)) + "\"},";
                        }

                    }
                }


                // Nothing was added, so the user is told to pick a coverage.
                if("[".equals(items)){

                    ShowToast("请选择一个险种");
                    return;
                }

                // Drops the trailing comma after the last entry and closes the array.
                String temporary = items.substring(0, items.length() - 1) + "]";
                JSONArray jsonArray = JSON.parseArray(temporary);
                if (jsonArray.size() > 0) {

                    Log.e("====", "====" + getArguments().getString("riskCode"));
                    Log.e("=====", "======" + temporary);

                    // The next screen gets the items JSON together with the car JSON, the money
                    // value and several arguments passed through unchanged.
                    startActivity(new Intent(getActivity(), GetQuotationActivity.class)
                            .putExtra("lastPolicyNo", getArguments().getString("lastPolicyNo"))
                            .putExtra("riskCode", getArguments().getString("riskCode"))
                            .putExtra("car", car)
                            .putExtra("items", temporary)
                            .putExtra("money", moneyCount)
                            .putExtra("name", getArguments().getString("name"))
                            .putExtra("sfz", getArguments().getString("sfz")));

                } else {
                    ShowToast("请选择一个险种");

                }


                break;
        }
    }


}
