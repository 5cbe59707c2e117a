/*
 * Loads one insurance order from the server using the "orderId" extra, shows its car,
 * insured-person and coverage details, and then offers either payment or a new quote depending on
 * the "status" extra. initData attaches the grid adapter to itemKindListBeenArr and calls
 * getInsDetail. That callback fills the views from the first proposal entry, builds
 * onlineInsuranceBean and sets the action button's label. Tapping the button either calls
 * getInsPay, which opens the returned pay URL and sets count to 1, or starts
 * ChoiceOfInsuranceActivity with the car data. On the next onResume with count at 1, a dialog lets
 * the user confirm payment through getCheckPaySuccess or leave the screen.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.InsuranceDetailsOrderAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.InsuranceDetailsOrderBean;
import cn.evrorex.jdauto.bean.OnlineInsuranceBean;
import cn.evrorex.jdauto.module.home.activity.ChoiceOfInsuranceActivity;
import cn.evrorex.jdauto.module.home.activity.InsurancePaySuccessActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.alibaba.fastjson.JSONObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout and view fields come from setlayoutResID and the generated binding. mSubscription,
 * apiService, mContext and ShowToast are inherited from BaseAcitivity.
 */
public class InsuranceDetailsOrderActivity extends BaseAcitivity {

    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.layout_fl)
    TagFlowLayout layoutFl;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_risks_money)
    TextView tvRisksMoney;
    @BindView(R.id.tv_strong)
    TextView tvStrong;
    @BindView(R.id.tv_car_s)
    TextView tvCarS;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_frame)
    TextView tvFrame;
    @BindView(R.id.tv_engine_no)
    TextView tvEngineNo;
    @BindView(R.id.tv_model_code)
    TextView tvModelCode;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_sy_time)
    TextView tvSyTime;
    @BindView(R.id.tv_jq_time)
    TextView tvJqTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sfz)
    TextView tvSfz;
    @BindView(R.id.tv_sy_code)
    TextView tvSyCode;
    @BindView(R.id.tv_jq_code)
    TextView tvJqCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bname)
    TextView tvBname;
    @BindView(R.id.tv_bsfz)
    TextView tvBsfz;
    @BindView(R.id.layout_xian)
    RelativeLayout layoutXian;
    @BindView(R.id.layout_confirm)
    LinearLayout layoutConfirm;
    @BindView(R.id.layout_confirm_bg)
    RelativeLayout layoutConfirmBg;
    @BindView(R.id.layout_business_bg)
    LinearLayout layoutBusinessBg;
    @BindView(R.id.layout_bd_bg)
    LinearLayout layoutBdBg;
    @BindView(R.id.scr_view)
    ScrollView scrView;


    private OnlineInsuranceBean onlineInsuranceBean;//续保传递数据
    /**
     * Holds 0 normally and 1 only between opening the pay URL and the next onResume, which resets
     * it so the payment prompt appears once per payment attempt.
     */
    private int count = 0;//判断是否支付成功
    private InsuranceDetailsOrderAdapter informationConfirmAdapter;
    private InsuranceDetailsOrderBean insuranceDetailsOrderBean;
    private String totalPrice = "";
    /**
     * This list is handed to the adapter in initData, and getInsDetail later replaces its contents
     * rather than assigning a new list.
     */
    private List<InsuranceDetailsOrderBean.ListsBean.RisksBean.PropListBean.ItemKindListBean> itemKindListBeenArr = new ArrayList<>();


    @Override
    protected void initData() {
        // The title text means "Order details".
        initToolbar("订单详情", true);
        layoutConfirmBg.setVisibility(View.GONE);
        tvTitle.setText(getIntent().getStringExtra("Corp"));
        // The adapter must be attached before getInsDetail runs, because the response callback
        // writes into the list this adapter was built with.
        informationConfirmAdapter = new InsuranceDetailsOrderAdapter(itemKindListBeenArr, this);
        grView.setAdapter(informationConfirmAdapter);
        getInsDetail();
    }


    /**
     * The binding class routes clicks from both views to this one method, so the branch is chosen
     * by view id.
     */
    @OnClick({R.id.layout_xian, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tap on this row toggles the coverage grid between shown and gone.
            case R.id.layout_xian:
                if (grView.getVisibility() == View.GONE) {
                    grView.setVisibility(View.VISIBLE);
                } else {
                    grView.setVisibility(View.GONE);
                }

                break;
            case R.id.tv_next:
                // The label is set only in getInsDetail: status "10" gives "立即支付" (pay now) and
                // status "9" gives "继续投保" (continue insuring). For any other status the button
                // stays hidden, so only these two labels reach this check.
                if (tvNext.getText().toString().equals("立即支付")) {
                    getInsPay();
                } else {
                    // The button becomes visible only after the detail load succeeds, so
                    // insuranceDetailsOrderBean is set here. The risk code comes from the first
                    // proposal entry, and the name and ID are the flag-10 insured person's values
                    // shown on screen.
                    startActivity(new Intent(mContext, ChoiceOfInsuranceActivity.class)
                            .putExtra("data", onlineInsuranceBean)
                            .putExtra("riskCode", insuranceDetailsOrderBean
                                    .getLists().getRisks().getPropList().get(0).getMain().getRiskCode())
                            .putExtra("name", tvName.getText().toString())
                            .putExtra("sfz", tvSfz.getText().toString())
                            .putExtra("lastPolicyNo",""));
                }

                break;
        }
    }

    private void getInsDetail() {
        mSubscription = apiService.getInsDetail(Constants.uid, Constants.token, getIntent().getStringExtra("orderId"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // A "code" of 1 means success; for any other value the server's "msg" is
                        // shown as a toast and the views stay hidden.
                        if (jsonObject.getIntValue("code") == 1) {
                            insuranceDetailsOrderBean = JSONObject.parseObject(jsonObject
                                    .getJSONObject("data").toJSONString(), InsuranceDetailsOrderBean.class);
                            // The first proposal entry supplies the car info, insured list and
                            // start dates for the whole screen, so the response must contain at
                            // least one entry.
                            InsuranceDetailsOrderBean.ListsBean.RisksBean.PropListBean PropListBean =
                                    insuranceDetailsOrderBean.getLists().getRisks().getPropList().get(0);
                            // The block for the proposal number is shown, with price2 as its
                            // amount, only when the result carries a non-null proposalNo.
                            if (insuranceDetailsOrderBean.getLists().getResult().getProposalNo() != null) {
                                layoutBusinessBg.setVisibility(View.VISIBLE);
                                tvRisksMoney.setText("￥" + insuranceDetailsOrderBean.getLists().getPrice2());
                                tvSyCode.setText(insuranceDetailsOrderBean.getLists().getResult().getProposalNo());
                                informationConfirmAdapter.notifyDataSetChanged();
                                tvSyTime.setText(PropListBean.getMain().getStartDate());
                                // For each proposal entry, the first item whose kindCode is not
                                // "BZ" makes that entry's full item list, "BZ" items included,
                                // replace the grid list. For example, entries [BZ] then [BZ, X]
                                // leave the grid with both items of the second entry, so the last
                                // qualifying entry wins.
                                for (int i = 0; i < insuranceDetailsOrderBean.getLists().getRisks().getPropList().size(); i++) {
                                    InsuranceDetailsOrderBean.ListsBean.RisksBean.PropListBean PropListBean1 =
                                            insuranceDetailsOrderBean.getLists().getRisks().getPropList().get(i);
                                    for (int j = 0; j < PropListBean1.getItemKindList().size(); j++) {
                                        if (!PropListBean1.getItemKindList().get(j).getKindCode().equals("BZ")){
                                            itemKindListBeenArr.clear();
                                            itemKindListBeenArr.addAll(PropListBean1.getItemKindList());
                                            break;
                                        }
                                    }
                                }
                            }
                            // The relation-number block, with price1, the first entry's sumPaytax
                            // and start date, is filled only when relationNo is non-null. It can
                            // appear together with the proposal block or on its own.
                            if (insuranceDetailsOrderBean.getLists().getResult().getRelationNo() != null) {
                                tvStrong.setText("￥" + insuranceDetailsOrderBean.getLists().getPrice1());
                                tvCarS.setText("￥" + PropListBean.getMain().getSumPaytax());
                                tvJqCode.setText(insuranceDetailsOrderBean.getLists().getResult().getRelationNo());
                                tvJqTime.setText(PropListBean.getMain().getStartDate());
                            }
                            tvFrame.setText(PropListBean.getCarInfo().getFrameNo());
                            tvEngineNo.setText(PropListBean.getCarInfo().getEngineNo());
                            tvModelCode.setText(PropListBean.getCarInfo().getBrandName());
                            tvNo.setText(PropListBean.getCarInfo().getLicenseNo());
                            tvStartTime.setText(PropListBean.getCarInfo().getEnrollDate());
                            // An insured person with flag 10 fills tvName and tvSfz, which are
                            // forwarded to ChoiceOfInsuranceActivity, and flag 1 fills tvBname and
                            // tvBsfz. Other flags are ignored, and a later match with the same
                            // flag overwrites an earlier one.
                            for (int i = 0; i < PropListBean.getInsuredList().size(); i++) {
                                if (PropListBean.getInsuredList().get(i).getFlag() == 10) {
                                    tvName.setText(PropListBean.getInsuredList().get(i).getName());
                                    tvSfz.setText(PropListBean.getInsuredList().get(i).getIdNo());
                                } else if (PropListBean.getInsuredList().get(i).getFlag() == 1) {
                                    tvBname.setText(PropListBean.getInsuredList().get(i).getName());
                                    tvBsfz.setText(PropListBean.getInsuredList().get(i).getIdNo());
                                }
                            }
                            tvNext.setVisibility(View.GONE);
                            // Rebuilt from the first entry's car info on every successful load,
                            // then sent as the "data" extra when continuing to insure.
                            onlineInsuranceBean = new OnlineInsuranceBean();
                            onlineInsuranceBean.setBrandName(PropListBean.getCarInfo().getBrandName());
                            onlineInsuranceBean.setCarOwnerName(PropListBean.getCarInfo().getCarOwnerName());
                            onlineInsuranceBean.setCredentialCode(PropListBean.getCarInfo().getCredentialCode());
                            onlineInsuranceBean.setCredentialNo(PropListBean.getCarInfo().getCredentialNo());
                            onlineInsuranceBean.setEngineNo(PropListBean.getCarInfo().getEngineNo());
                            onlineInsuranceBean.setEnrollDate(PropListBean.getCarInfo().getEnrollDate());
                            onlineInsuranceBean.setFrameNo(PropListBean.getCarInfo().getFrameNo());
                            onlineInsuranceBean.setLicenseNo(PropListBean.getCarInfo().getLicenseNo());
                            tvNext.setVisibility(View.GONE);
                            // Calling equals on the extra requires the caller to pass a non-null
                            // "status", or this line throws.
                            if (getIntent().getStringExtra("status").equals("10")) {
                                tvNext.setText("立即支付");
                                tvNext.setVisibility(View.VISIBLE);
                            } else if (getIntent().getStringExtra("status").equals("9")) {
                                tvNext.setText("继续投保");
                                tvNext.setVisibility(View.VISIBLE);
                            }
                            // The content only becomes visible here, after every field has been
                            // filled.
                            layoutBdBg.setVisibility(View.VISIBLE);
                            scrView.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting count before showing the dialog ensures that later resumes without a new
        // payment do not ask again.
        if (count == 1) {
            count = 0;
            new AlertDialog.Builder(mContext).setTitle("提示").setMessage("你是否已经支付成功？")
                    .setPositiveButton("已完成", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // "已完成" (done) asks the server to confirm the payment instead of
                            // trusting the user's answer.
                            getCheckPaySuccess();
                        }
                    }).setNegativeButton("未完成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // "未完成" (not done) closes this screen without any server check.
                    finish();
                }
            }).show();
        }

    }

    /**
     * On code 1 it opens the payment success screen and leaves this activity in place; otherwise
     * it shows the server message.
     */
    private void getCheckPaySuccess() {
        mSubscription = apiService.getCheckPaySuccess(Constants.uid, Constants.token, getIntent().getStringExtra("orderId"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            startActivity(new Intent(mContext, InsurancePaySuccessActivity.class));
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    private void getInsPay() {
        // Concatenating the order's total price with "" sends it as a string, so the amount
        // charged comes from the loaded detail rather than from any on-screen text.
        mSubscription = apiService.getInsPay(Constants.uid, Constants.token, getIntent().getStringExtra("orderId"), insuranceDetailsOrderBean.getLists().getTotalPrice() + "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // The pay URL is read from data.lists.payUrl and opened with an
                            // ACTION_VIEW intent, so another app handles the payment.
                            Uri uri = Uri.parse(jsonObject
                                    .getJSONObject("data").getJSONObject("lists").getString("payUrl"));
                            intent.setData(uri);
                            startActivity(intent);
                            // Setting count only after a successful launch means onResume prompts
                            // only once a pay page has actually been opened.
                            count = 1;
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }


    @Override
    protected int setlayoutResID() {
        return R.layout.information_confirm_activity;
    }


}
