/*
 * Lets the user enter a recharge amount, pick one of three payment layouts, and start a payment
 * for that amount. The TextWatcher cleans what is typed in edTotal and copies the result into
 * tvTotalMoney. Every payment request reads its amount from tvTotalMoney. On confirm, payCount 2
 * goes to getWeiXinPay. payCount 1 or 3 goes to getPayTradeId, which stores a cookie and a trade
 * ID and then continues in getPayStyle (PayMain) or getTfPayUrl (WebPayActivity). Success comes
 * back either through callBack or through an EventBus event. Both paths post CurrencyEvent(0, 0),
 * close MyMoneyActivity and finish this screen.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.alipay.CallBack;
import cn.evrorex.jdauto.alipay.PayMain;
import cn.evrorex.jdauto.alipay.PayResult;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.module.web.WebPayActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.utils.Utils;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends BaseAcitivity {


    @BindView(R.id.layout_zfb)
    RelativeLayout layoutZfb;
    @BindView(R.id.layout_wx)
    RelativeLayout layoutWx;
    @BindView(R.id.layout_yl)
    RelativeLayout layoutYl;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.ed_total)
    EditText edTotal;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    /**
     * Selected payment layout: 1 for layoutZfb, 2 for layoutWx, 3 for layoutYl, as set in onClick.
     * The default of 1 matches the selection made in initData.
     */
    private int payCount = 1;
    /**
     * Empty until getPayTradeId gets a code-1 response. After that it keeps the last server
     * cookie, which is embedded in the value JSON of later payment requests, including
     * getWeiXinPay.
     */
    private String cookie = "";


    @Override
    protected int setlayoutResID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        initToolbar("充值", true);
        // Only the selected state is set here; payCount already starts at 1, so the highlighted
        // layout and the routing agree.
        layoutZfb.setSelected(true);
        // Registration lets callbackData receive events. It is paired with the unregister in
        // onDestroy so events do not reach a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        // Any other event code is ignored. On a match, this does the same closing steps as the
        // success branch of callBack.
        if (event.getWhat() == Constants.WeiXinCode) {
            EventBus.getDefault().post(new CurrencyEvent<>(0, 0));
            ActivityUtil.finishActivity(MyMoneyActivity.class);
            finish();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        edTotal.addTextChangedListener(watcherTotal);

    }

    /**
     * Keeps the input to at most two decimal places and no stray leading dot or zero. The cleaned
     * string is mirrored into tvTotalMoney, which is the amount that onClick checks and sends.
     */
    TextWatcher watcherTotal = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the field also clears the amount, so confirm then shows the toast asking
            // for an amount.
            if ("".equals(s + "")) {
                tvTotalMoney.setText("");
            }
            if (!"".equals(s + "")) {
                String str = s.toString();
                // 小数点后最多保留两位
                if (str.contains(".")) { //判断是否有小数点
                    // Example: for "12.345", indexOf(".") is 2, and 2 + 3 = 5 is less than the
                    // length 6, so the text is cut to "12.34". "12.34" itself passes, because 5 <
                    // 5 is false.
                    if (str.indexOf(".") + 3 < str.length()) {
                        str = str.substring(0, str.indexOf(".") + 3);
                        // setText fires afterTextChanged again with the cut text. That call finds
                        // nothing to cut and falls through the remaining checks. The return then
                        // stops the outer call from overwriting tvTotalMoney.
                        edTotal.setText(str);
                        edTotal.setSelection(str.length());
                        tvTotalMoney.setText(str);
                        return;
                    }
                }

                if (str.length() >= 1) {
                    // 如果"."在起始位置,则删掉"."
                    if (str.substring(0, 1).equals(".")) {
                        // replace removes every ".", not just the first. ".5" becomes "5".
                        edTotal.setText(str.replace(".", ""));
                        edTotal.setSelection(str.replace(".", "").length());
                        tvTotalMoney.setText(str.replace(".", ""));
                        return;
                    }

                    // 如果起始位置为0,且第二位不是小数点,则默认删掉"0"
                    if (str.length() >= 2 && str.substring(0, 1).equals("0") && !str.substring(1, 2).equals(".")) {
                        edTotal.setText(str.substring(1, str.length()));
                        edTotal.setSelection(str.substring(1, str.length()).length());
                        edTotal.getText().toString();
                        tvTotalMoney.setText(str.substring(1, str.length()));
                        return;
                    }
                    // Input that needs no change, such as "12.3" or "0.", is copied unchanged.
                    tvTotalMoney.setText(s.toString());
                }
            }
        }
    };


    @OnClick({R.id.layout_zfb, R.id.layout_wx, R.id.layout_yl, R.id.tv_confirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_zfb:
                payCount = 1;
                layoutZfb.setSelected(true);
                layoutWx.setSelected(false);
                layoutYl.setSelected(false);
                break;
            case R.id.layout_wx:
                payCount = 2;
                layoutZfb.setSelected(false);
                layoutWx.setSelected(true);
                layoutYl.setSelected(false);
                break;
            case R.id.layout_yl:
                payCount = 3;
                layoutZfb.setSelected(false);
                layoutWx.setSelected(false);
                layoutYl.setSelected(true);
                break;
            case R.id.tv_confirm_pay:
                // Reads tvTotalMoney, not edTotal, so it validates the cleaned amount. An empty
                // amount and a parsed value of 0 or less get the same toast.
                if ("".equals(tvTotalMoney.getText().toString())) {
                    ShowToast("请输入大于0的金额");
                    return;
                }
                if (Double.parseDouble(tvTotalMoney.getText().toString()) <= 0) {
                    ShowToast("请输入大于0的金额");
                    return;
                }
                // Layouts 1 and 3 both need a trade ID first. getPayTradeId then branches again on
                // payCount.
                if (payCount == 1 || payCount == 3) {
                    getPayTradeId();
                } else {
                    getWeiXinPay();
                }
                break;
        }
    }

    CallBack callBack = new CallBack(mContext) {
        @Override
        public void call(PayResult payResult) {
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only the exact status strings "9000" and "8000" get their own messages; any other
            // status, null included, counts as failure.
            if (TextUtils.equals(resultStatus, "9000")) {
                ShowToast("付款成功");
                EventBus.getDefault().post(new CurrencyEvent<>(0, 0));
                ActivityUtil.finishActivity(MyMoneyActivity.class);
                finish();
            } else if (TextUtils.equals(resultStatus, "8000")) {
                ShowToast("支付结果确认中");
            } else {
                ShowToast("付款失败");
            }
        }

        @Override
        public void call(int i, Object obj) {

        }
    };

    /**
     * 微信支付
     */
    private void getWeiXinPay() {
        // The amount appears twice in this JSON, as "pay" and "value". The cookie is whatever an
        // earlier getPayTradeId stored, or "".
        String value = "{\"pts\":\"\",\"balance\":\"\",\"pay_password\":\"\",\"type\":\"5\",\"token\":\"" + Constants.token
                + "\",\"uid\":\"" + Constants.uid + "\",\"goods_id\":\"\",\"pay\":\""
                + tvTotalMoney.getText().toString() + "\",\"kind\":\"\",\"car_num\":\"\",\"cookie\":\"" + cookie
                + "\",\"value\":\"" + tvTotalMoney.getText().toString() + "\"}";
        mSubscription = apiService.getWeiXinPay(Constants.token, Constants.uid, "",
                "", tvTotalMoney.getText().toString(), "-3", value, "", "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        // A code of 1 means success. The prepay_id and nonce_str from "result" are
                        // passed to Utils.genPayReq. Any other code shows the server's msg.
                        if (object.getIntValue("code") == 1) {
                            Utils.genPayReq(mContext, object.getJSONObject("result").getString("prepay_id"),
                                    object.getJSONObject("result").getString("nonce_str"));
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }
                });
    }

    /**
     * 选择支付方式
     */
    private void getPayStyle(String tradeId) {
        if (payCount == 1) {
            PayMain payMain = new PayMain(mContext, callBack, Constants.payUrl);
            String value = "{\"pts\":\"\",\"balance\":\"\",\"pay_password\":\"\",\"type\":\"5\",\"token\":\""
                    + Constants.token + "\",\"uid\":\"" + Constants.uid + "\",\"goods_id\":\"\",\"pay\":\""
                    + tvTotalMoney.getText().toString() + "\",\"kind\":\"\",\"car_num\":\"\",\"cookie\":\"" + cookie
                    + "\",\"value\":\"" + tvTotalMoney.getText().toString() + "\"}";
            payMain.Pay(tvTotalMoney.getText().toString(), tradeId, value);
        } else {
            ShowToast("暂时没有微信支付");
        }
    }

    /**
     * 获取订单号
     */
    private void getPayTradeId() {
        String value = "{\"pts\":\"\",\"balance\":\"\",\"pay_password\":\"\",\"type\":\"5\",\"token\":\"" + Constants.token
                + "\",\"uid\":\"" + Constants.uid + "\",\"goods_id\":\"\",\"pay\":\""
                + tvTotalMoney.getText().toString() + "\",\"kind\":\"\",\"car_num\":\"\",\"cookie\":\"" + cookie
                + "\",\"value\":\"" + tvTotalMoney.getText().toString() + "\"}";
        mSubscription = apiService.getPayTradeId(Constants.token, Constants.uid, "", "",
                "-3", value)
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject object) {
                if (object.getIntValue("code") == 1) {
                    // The cookie is saved before getPayStyle builds its value JSON, so that
                    // request already carries the new cookie.
                    cookie = object.getJSONObject("data").getString("cookie");
                    if (payCount == 1) {
                        getPayStyle(object.getJSONObject("data").getString("tradeID"));
                    } else {
                        // This branch is reached when payCount is 3, because onClick sends only
                        // payCount 1 or 3 here.
                        getTfPayUrl(object.getJSONObject("data").getString("tradeID"));
                    }
                } else {
                    ShowToast(object.getString("msg"));
                }
            }
        });
    }


    /**
     * 获取支付页面地址
     */
    private void getTfPayUrl(String tradeId) {
        // Sends the stored phone (empty string if none), the current APP.lat/APP.lon as text,
        // Utils.getImei, the amount and the trade ID from getPayTradeId.
        mSubscription = apiService.getTfPayUrl(Constants.uid, Constants.token, "-3", SPUtils.get("user", "phone", "").toString(),
                APP.lat + "", APP.lon + "", Utils.getImei(mContext), tvTotalMoney.getText().toString(), tradeId)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            // The returned url is opened in WebPayActivity. This screen stays
                            // open, and the result of this page does not come back through
                            // callBack.
                            startActivity(new Intent(mContext, WebPayActivity.class)
                                    .putExtra("name", "支付")
                                    .putExtra("url", object.getJSONObject("data").getString("url")));
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }

                    // Overrides RxSubscriber's onStart with an empty body, for this request only.
                    @Override
                    public void onStart() {

                    }
                });
    }


}
