/*
 * Shows the policy notice for a quotation passed in as "data". It fills the insurer icon, phone,
 * site and refund steps from the quotation's code, and it only lets the user continue while the
 * agreement box is ticked. The count field and layoutChoose's selected state are always flipped
 * together. The next button hands every extra it received on, under the same keys, to
 * InformationConfirmActivity. Three text links open ExplanatoryTextActivity, each with its own
 * type value.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.GetQuotationBean;

public class InsureNoticeActivity extends BaseAcitivity {
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.layout_choose)
    LinearLayout layoutChoose;
    @BindView(R.id.layout_ba)
    LinearLayout layoutBa;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_strong)
    TextView tvStrong;
    @BindView(R.id.iv_insurance_icon)
    ImageView ivInsuranceIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_web)
    TextView tvWeb;
    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    // 1 = terms accepted, 0 = not accepted
    private int count = 1;


    @Override
    protected int setlayoutResID() {
        return R.layout.insure_notice_activity;
    }

    @Override
    protected void initData() {
        initToolbar("投保须知", true);
        // The box starts selected to match the initial count of 1, so agreement is on by default.
        layoutChoose.setSelected(true);
        // The "data" extra must hold a GetQuotationBean; its CODE alone chooses which branch fills
        // the details below.
        GetQuotationBean getQuotationBean = (GetQuotationBean) getIntent().getSerializableExtra("data");
        // Only three codes are handled; for any other code the icon, phone, site and process text
        // keep their layout defaults.
        if (getQuotationBean.getCODE().equals("HT")) {
            ivInsuranceIcon.setImageResource(R.mipmap.huataisan);
            tvPhone.setText("4006095509");
            tvWeb.setText("WWW.EHUATAI.COM");
            tvProcess.setText("提交书面退保申请和退保资料 → 保险公司审核通过,打印批单 → 领取退保费用");
        } else if (getQuotationBean.getCODE().equals("ZY")) {
            ivInsuranceIcon.setImageResource(R.mipmap.zhongyin);
            tvPhone.setText("4006995566");
            tvWeb.setText("http://cha.bocins.com");
            tvProcess.setText("提交书面退保申请和退保资料 → 保险公司审核通过,打印批单 → 领取退保费用");
        } else if (getQuotationBean.getCODE().equals("TP")) {
            ivInsuranceIcon.setImageResource(R.mipmap.taiping);
            tvPhone.setText("95589");
            tvWeb.setText("www.etaiping.com");
            tvProcess.setText("提交书面退保申请和退保资料 → 保险公司审核通过,打印批单 → 领取退保费用");
            // Only this branch makes layoutBa visible; in the other branches it keeps whatever
            // visibility the layout gives it.
            layoutBa.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_refuse, R.id.tv_next, R.id.layout_choose, R.id.tv_business, R.id.tv_strong, R.id.tv_vehicle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refuse:
                finish();
                break;
            case R.id.tv_next:
                // A count of 0 means the box was unticked, so the user gets a toast and stays on
                // this screen.
                if (count == 0) {
                    ShowToast("请勾选同意条款");
                } else {
                    // Each extra is copied under its original key. The next screen receives the
                    // same quotation and person fields, and any string extra the caller left out
                    // arrives as null.
                    startActivity(new Intent(mContext, InformationConfirmActivity.class)
                            .putExtra("car", getIntent().getStringExtra("car"))
                            .putExtra("data", (GetQuotationBean) getIntent().getSerializableExtra("data"))
                            .putExtra("name", getIntent().getStringExtra("name"))
                            .putExtra("sfz", getIntent().getStringExtra("sfz"))
                            .putExtra("bname", getIntent().getStringExtra("bname"))
                            .putExtra("bsfz", getIntent().getStringExtra("bsfz"))
                            .putExtra("tname", getIntent().getStringExtra("tname"))
                            .putExtra("tsfz", getIntent().getStringExtra("tsfz"))
                            .putExtra("money", getIntent().getStringExtra("money"))
                            .putExtra("computeId", getIntent().getStringExtra("computeId"))
                            .putExtra("riskCode", getIntent().getStringExtra("riskCode"))
                            .putExtra("lastPolicyNo", getIntent().getStringExtra("lastPolicyNo"))
                            .putExtra("total", getIntent().getStringExtra("total")));
                }
                break;
            case R.id.layout_choose:
                // The flag and the selected state change in one step, so the tick the user sees
                // always matches what tv_next checks.
                if (count == 1) {
                    count = 0;
                    layoutChoose.setSelected(false);
                } else {
                    count = 1;
                    layoutChoose.setSelected(true);
                }
                break;
            case R.id.tv_business:
                // The values "1", "2" and "3" tell ExplanatoryTextActivity which of the three
                // links was tapped.
                startActivity(new Intent(mContext, ExplanatoryTextActivity.class)
                        .putExtra("type", "1"));
                break;
            case R.id.tv_strong:
                startActivity(new Intent(mContext, ExplanatoryTextActivity.class)
                        .putExtra("type", "2"));
                break;
            case R.id.tv_vehicle:
                startActivity(new Intent(mContext, ExplanatoryTextActivity.class)
                        .putExtra("type", "3"));
                break;
        }
    }
}
