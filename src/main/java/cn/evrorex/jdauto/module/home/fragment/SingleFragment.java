/*
 * Shows insurance kinds in two grids and sends one fixed kind on to a quotation screen. initData
 * reads the car bean and a JSON array of kinds from the fragment arguments. setData then runs
 * initArr(1), which sorts the kinds into a "基本" list for the top grid and a "附加" list for the
 * bottom grid and leaves out any kind named by another kind's CDW field. initArr(1) also remembers
 * the last kind with an empty group in code and moneyCount. onClick builds the items JSON from
 * that one kind alone. Every kind starts unselected and without franchise.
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
import cn.evrorex.jdauto.adapter.SingleBottomAdapter;
import cn.evrorex.jdauto.adapter.SingleTopAdapter;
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

public class SingleFragment extends BaseFragment {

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

    private SingleTopAdapter singleTopAdapter;
    private SingleBottomAdapter singleBottomAdapter;
    /**
     * Holds the kinds whose group is "基本". The same list object is given to the top adapter, so
     * refilling it in initArr changes what that adapter holds.
     */
    private List<ChoiceOfInsuranceBean> choiceOfInsuranceBeenBasicArr = new ArrayList<>();
    /**
     * Holds the kinds whose group is "附加" and backs the bottom adapter in the same way.
     */
    private List<ChoiceOfInsuranceBean> choiceOfInsuranceBeenArr = new ArrayList<>();
    private OnlineInsuranceBean bean;
    /**
     * The last kind with an empty group seen by initArr(1). onClick reads its code, name and type.
     */
    private ChoiceOfInsuranceBean code;

    /**
     * Every kind parsed from the "bean" argument, in JSON order.
     */
    private ArrayList<ChoiceOfInsuranceBean> insuranceBean = new ArrayList<>();
    /**
     * After initArr(1), holds every parsed kind in the same order, including kinds filtered out of
     * the grids.
     */
    private ArrayList<ChoiceOfInsuranceBean> insuranceBeanChooseArr = new ArrayList<>();
    private String content = "";
    /**
     * The first price value of the empty-group kind, as text. It is passed on as the "money"
     * extra.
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
        // The arguments must carry "data" as an OnlineInsuranceBean and "bean" as JSON array text.
        // The array is parsed once loosely, then serialised again so fastjson can map each element
        // to ChoiceOfInsuranceBean.
        bean = (OnlineInsuranceBean) getArguments().getSerializable("data");
        JSONArray parseArray = JSON.parseArray(getArguments().getString("bean"));
        insuranceBean.addAll(JSONArray.parseArray(parseArray.toJSONString(), ChoiceOfInsuranceBean.class));
        // Runs only after insuranceBean is filled, because setData builds the grid lists from it.
        setData();
    }

    private void setData() {
        // initArr fills both lists before the adapters are created around them.
        initArr(1);
        singleTopAdapter = new SingleTopAdapter(choiceOfInsuranceBeenBasicArr, getActivity());
        grTop.setAdapter(singleTopAdapter);
        singleBottomAdapter = new SingleBottomAdapter(choiceOfInsuranceBeenArr, getActivity());
        grBottom.setAdapter(singleBottomAdapter);
    }

    /**
     * Type 1 builds everything from insuranceBean. Any other value clears the grid lists and
     * refills them, keeping the CDW filter but leaving type and flags untouched.
     */
    private void initArr(int type) {
        if (type == 1) {
            // Codes referenced by CDW entries, each stored as "%code," so they can be skipped below
            content = "";
            for (int i = 0; i < insuranceBean.size(); i++) {
                // Example: kind A with CDW "M" and kind M give content "%M,", so M is later kept
                // out of the grids.
                if (!insuranceBean.get(i).getCDW().equals("")) {
                    content += "%" + insuranceBean.get(i).getCDW() + ",";
                }
                // If several kinds have an empty group, the last one wins for both moneyCount and
                // code.
                if (insuranceBean.get(i).getGrp().equals("")) {
                    moneyCount = insuranceBean.get(i).getPrice().get(0).getV() + "";
                    code = insuranceBean.get(i);
                }
            }
            Log.e("====", "====" + content);
            for (int i = 0; i < insuranceBean.size(); i++) {
                ChoiceOfInsuranceBean choiceOfInsuranceBean = insuranceBean.get(i);
                choiceOfInsuranceBean.setSelected(false);
                choiceOfInsuranceBean.setFranchise(false);
                // The trailing comma keeps prefixes apart, so code "M1" does not match "%M,".
                if (!content.contains("%" + insuranceBean.get(i).getCode() + ",")) {
                    Log.e("====", "====" + insuranceBean.get(i).getCode() + "========" + insuranceBean.get(i).getGrp());
                    if (choiceOfInsuranceBean.getPrice().size() > 0) {
                        choiceOfInsuranceBean.setType(choiceOfInsuranceBean.getPrice().get(0).getT() + "," + choiceOfInsuranceBean.getPrice().get(0).getV());
                    }
                    // An opt entry overrides the price-based type, so a kind with both ends up
                    // with the opt's "t,v".
                    if (choiceOfInsuranceBean.getOpt().size() > 0) {
                        choiceOfInsuranceBean.setType(choiceOfInsuranceBean.getOpt().get(0).getT() + "," + choiceOfInsuranceBean.getOpt().get(0).getV());
                    }
                    // Kinds in any other group, including the empty one, appear in neither grid.
                    if (insuranceBean.get(i).getGrp().equals("基本")) {
                        choiceOfInsuranceBeenBasicArr.add(choiceOfInsuranceBean);
                    } else if (insuranceBean.get(i).getGrp().equals("附加")) {
                        choiceOfInsuranceBeenArr.add(choiceOfInsuranceBean);
                    }
                }
                // Added whether or not the kind was filtered, so this list stays index-aligned
                // with insuranceBean.
                insuranceBeanChooseArr.add(choiceOfInsuranceBean);
            }
        } else {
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

    @OnClick({R.id.layout_warning, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // Casts the host to ChoiceOfInsuranceActivity and shows a fixed text in its dialog.
            case R.id.layout_warning:
                ((ChoiceOfInsuranceActivity) getActivity()).showDialog("\u4ea4\u5f3a\u9669\u7684\u5168\u79f0\u662f\u201c\u673a\u52a8\u8f66\u4ea4\u901a\u4e8b\u6545\u8d23\u4efb\u5f3a\u5236\u4fdd\u9669\u201d\uff0c\u662f\u7531\u4fdd\u9669\u516c\u53f8\u5bf9\u88ab\u4fdd\u9669\u673a\u52a8\u8f66\u53d1\u751f\u9053\u8def\u4ea4\u901a\u4e8b\u6545\u9020\u6210\u53d7\u5bb3\u4eba\uff08\u4e0d\u5305\u62ec\u672c\u8f66\u4eba\u5458\u548c\u88ab\u4fdd\u9669\u4eba\uff09\u7684\u4eba\u8eab\u4f24\u4ea1\u3001\u8d22\u4ea7\u635f\u5931\uff0c\u5728\u8d23\u4efb\u9650\u989d\u5185\u4e88\u4ee5\u8d54\u507f\u7684\u5f3a\u5236\u6027\u8d23\u4efb\u4fdd\u9669\u3002\u603b\u4fdd\u989d122000\uff1a\u6b7b\u4ea1\u4f24\u6b8b\u8d54\u507f\u9650\u989d\uff1a110,000\u5143\u4eba\u6c11\u5e01\u3001\u533b\u7597\u8d39\u7528\u8d54\u507f\u9650\u989d\uff1a10,000\u5143\u4eba\u6c11\u5e01\u3001\u8d22\u4ea7\u635f\u5931\u8d54\u507f\u9650\u989d\uff1a2,000\u5143\u4eba\u6c11\u5e01\u3002\u8d2d\u4e70\u7387100%\u3002");
                break;
            case R.id.tv_next:
                String s = JSONObject.toJSONString(bean);
                String amount = "";
                // code's type holds "t,v" from its first price or opt, so the part after the comma
                // is the value. For example, type "X,5000" gives amount "5000".
                if (code.getPrice().size() > 0) {
                    amount = code.getType().split(",")[1];
                }
                // Builds a one-element JSON array by string concatenation from code's code, name
                // and amount.
                String itemsAmount = "[{\"kindCode\":\"" + code.getCode() + "\",\"kindName\":\"" + code.getName() + "\",\"amount\":\"" + amount + "\"}]";
                // lastPolicyNo, riskCode, name and sfz are passed straight through from this
                // fragment's own arguments.
                startActivity(new Intent(getActivity(), GetQuotationActivity.class)
                        .putExtra("lastPolicyNo", getArguments().getString("lastPolicyNo"))
                        .putExtra("riskCode", getArguments().getString("riskCode"))
                        .putExtra("car", s)
                        .putExtra("items", itemsAmount)
                        .putExtra("money", moneyCount)
                        .putExtra("name", getArguments().getString("name"))
                        .putExtra("sfz", getArguments().getString("sfz"))
                );
                break;
        }
    }

}
