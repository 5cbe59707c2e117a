/*
 * Shows the payment summary for an insurance quote and submits the payment. initData reads the
 * serialized quote and a "money" string from the launching Intent, shows three amounts, and stores
 * their sum in money. The click handler toggles between two payment option rows. On confirm,
 * getInsPay sends that sum with the "orderId" extra; when the server answers code 1 it opens
 * InsurancePaySuccessActivity with the same amount and order id.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.GetQuotationBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONObject;

public class InsurancePayActivity extends BaseAcitivity {

    @BindView(R.id.tv_sy_money)
    TextView tvSyMoney;
    @BindView(R.id.tv_jq_money)
    TextView tvJqMoney;
    @BindView(R.id.tv_cc_money)
    TextView tvCcMoney;
    @BindView(R.id.tv_totle_money)
    TextView tvTotleMoney;
    @BindView(R.id.layout_zfb)
    RelativeLayout layoutZfb;
    @BindView(R.id.layout_wx)
    RelativeLayout layoutWx;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;

    private int count = 1;
    private GetQuotationBean getQuotationBean;
    /**
     * Running total, built once in initData; getInsPay sends it to the server and passes it on, so
     * it must be filled before the confirm click.
     */
    private double money = 0;

    @Override
    protected int setlayoutResID() {
        return R.layout.insurance_pay_activity;
    }

    @Override
    protected void initData() {
        initToolbar("支付", true);
        // The layoutZfb row starts selected, and onClick keeps exactly one of the two rows
        // selected.
        layoutZfb.setSelected(true);
        getQuotationBean = (GetQuotationBean) getIntent().getSerializableExtra("data");
        // Only the first entry of the quote list is read, so the list must hold at least one
        // quote.
        String sumPaytax = getQuotationBean.getQuoteList().get(0).getMain().getSumPaytax();
        tvSyMoney.setText("￥" + getQuotationBean.getQuoteList().get(0).getMain().getSumPremium());
        tvJqMoney.setText("￥" + getIntent().getStringExtra("money"));
        tvCcMoney.setText("￥" + sumPaytax);
        // Each amount is added only when it is not the empty string; any other non-numeric text
        // makes parseDouble throw. Example: premium "1000.5", money extra "950" and tax "300" sum
        // to 2250.5, shown as "￥2250.5"; a whole sum such as 2250 shows as "￥2250.0".
        if (!"".equals(getQuotationBean.getQuoteList().get(0).getMain().getSumPremium())) {
            money += Double.parseDouble(getQuotationBean.getQuoteList().get(0).getMain().getSumPremium());
        }
        if (!"".equals(getIntent().getStringExtra("money"))) {
            money += Double.parseDouble(getIntent().getStringExtra("money"));
        }
        if (!"".equals(sumPaytax)) {
            money += Double.parseDouble(sumPaytax);
        }
        tvTotleMoney.setText("￥" + money);
    }

    @OnClick({R.id.layout_wx, R.id.layout_zfb, R.id.tv_confirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_wx:
                count = 2;
                layoutZfb.setSelected(false);
                layoutWx.setSelected(true);
                break;
            case R.id.layout_zfb:
                count = 1;
                layoutZfb.setSelected(true);
                layoutWx.setSelected(false);
                break;
            case R.id.tv_confirm_pay:
                getInsPay();
                break;
        }
    }

    private void getInsPay() {
        // The amount goes out in the double's string form, and the fourth argument is the fixed
        // "1"; io_main delivers the response to the callback below on the main thread.
        mSubscription = apiService.getInsPay(Constants.uid, Constants.token, getIntent().getStringExtra("orderId"), "1", money + "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 counts as success, and this screen is not finished, so it
                        // stays under the success screen; any other code shows the server's msg.
                        if (jsonObject.getIntValue("code") == 1) {
                            startActivity(new Intent(mContext, InsurancePaySuccessActivity.class).putExtra("money", money+"").putExtra("orderId", getIntent().getStringExtra("orderId")));
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }
}
