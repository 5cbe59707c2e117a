/*
 * Runs the VIP purchase screen: it loads the user's stored balance, lets the user put part of it
 * toward the fixed price typed in edBalance, and shows what is still owed in tvTotalMoney. A
 * TextWatcher tidies and caps the typed amount, then recomputes the amount owed, which decides
 * whether one of the rows layout_zfb, layout_wx or layout_yl (payCount 1, 2 or 3) must be picked.
 * Confirming with balance in use first checks a payment password in a dialog. The server's answer
 * then leads to a balance-only purchase, an order-id request followed by an SDK or web-page
 * payment, or a prepay request. The prepay route learns of success through an EventBus event.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import cn.evrorex.jdauto.module.my.activity.RememberPayPasswordActivity;
import cn.evrorex.jdauto.module.web.WebPayActivity;
import cn.evrorex.jdauto.network.LoadingDialog;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Arith;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.OnPasswordInputFinish;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.utils.Utils;
import cn.evrorex.jdauto.view.PasswordView;

import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * VIP支付页面
 */
public class VipPaymentActivity extends BaseAcitivity {
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ed_balance)
    EditText edBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.layout_zfb)
    RelativeLayout layoutZfb;
    @BindView(R.id.layout_wx)
    RelativeLayout layoutWx;
    @BindView(R.id.layout_yl)
    RelativeLayout layoutYl;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.scr_view)
    ScrollView scrView;
    /**
     * Chosen payment row: -1 means none, 1, 2 and 3 match layout_zfb, layout_wx and layout_yl;
     * reset to -1 whenever the balance covers the whole price.
     */
    private int payCount = -1;
    /**
     * Price of the VIP purchase; setTotleMoney only rounds it to two decimals and never lowers it,
     * so it stays the full price while the owed amount lives in tvTotalMoney.
     */
    private double totalMoney = 298.00;
    /**
     * Spendable balance, filled by getpayIndex after dividing the server value by 100; until that
     * reply arrives it is 0, so any typed amount is capped to 0.
     */
    private double balance = 0.00;
    /**
     * Set only when the password dialog finishes and then reused in every order string built
     * afterwards.
     */
    private String password = "";
    /**
     * Server-issued value copied from the balance query and replaced by each order-id reply; it is
     * echoed back inside every order string.
     */
    private String cookie = "";
    private String ch_id = "";
    private String cID = "";

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_vip_payment;
    }

    @Override
    protected void initData() {
        initToolbar("支付", true);
        if (getIntent().getStringExtra("ch_id") != null) {
            ch_id = getIntent().getStringExtra("ch_id");
        }
        if (getIntent().getStringExtra("id") != null) {
            cID = getIntent().getStringExtra("id");
        }
        getpayIndex();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscription made in initData so a finished screen receives no
        // further events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        edBalance.addTextChangedListener(watcherBalance);
    }

    /**
     * 余额edittext的监听
     */
    TextWatcher watcherBalance = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!"".equals(s.toString())) {
                String but = s.toString();
                if (but.length() >= 1) {
                    String first = but.substring(0, 1);
                    if (first.equals(".")) {
                        edBalance.setText(but.replace(".", ""));
                        edBalance.setSelection(but.replace(".", "").length());
                        return;
                    }
                }
                // getJudgmentStart may also call setText, which re-runs this watcher on the
                // corrected text.
                getJudgmentStart(s.toString(), edBalance);//判断开始
                getJudgmentEnd(s.toString());//判断结束
            }
            // strLeft is always "0" here, so getBalance compares the typed amount against the
            // price and the balance alone.
            getBalance(s.toString(), balance, totalMoney, "0", edBalance);
        }
    };


    /*
    判断开始
     */
    private boolean getJudgmentStart(String str, EditText editText) {
        if (str.contains(".")) {
            int judgment = str.indexOf(".") + 3;
            if (judgment < str.length()) {
                str = str.substring(0, judgment);
                editText.setText(str);
                editText.setSelection(str.length());
            }
        }
        if (str.length() >= 1) {
            String first = str.substring(0, 1);
            if (first.equals(".")) {
                editText.setText(str.replace(".", ""));
                editText.setSelection(str.replace(".", "").length());
                return true;
            } else {
                if (str.length() >= 2) {
                    String second = str.substring(0, 1);//开头的0
                    if (second.equals("0")) {
                        String third = str.substring(1, 2);
                        if (!third.equals(".")) {
                            editText.setText(str.substring(1, str.length()));
                            editText.setSelection(str.substring(1, str.length()).length());
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /*
    判断结束
     */
    private String getJudgmentEnd(String third) {
        int thirdL = third.length();
        String strJudgment = "";
        strJudgment += third;
        String four = third.substring(thirdL - 1, thirdL);
        if (four.equals(".")) {
            strJudgment = third.substring(0, thirdL - 1);
        }
        return strJudgment;
    }

    /**
     * 设置余额运算
     *
     * @param strType
     */
    private void getBalance(String strType, double valueBalance, double valueTotal, String
            strLeft, EditText editText) {
        double realValue = getJudgeFinalResult(strType);
        double leftValue = getJudgeFinalResult(strLeft);
        DecimalFormat df = new DecimalFormat("0.00");//格式化结果
        valueTotal = Double.parseDouble(df.format(valueTotal));
        leftValue = Double.parseDouble(df.format(leftValue));
        // Arith.sub returns a string, so the difference is parsed back into a double before it is
        // compared.
        double fBalance = Double.parseDouble(Arith.sub(valueTotal, leftValue));
        if (fBalance > valueBalance) {
            if (realValue > valueBalance) {//虚拟货币是否不足
                //操作的人不改变数值 依然保留上一次的数值
                String result = df.format(realValue);
                String strBalance = df.format(valueBalance);
                if (!result.equals(strBalance)) {
                    editText.setText(valueBalance + "");
                }
                setTotleMoney();
            } else {
                setTotleMoney();
            }
        } else {
            if (realValue > fBalance) {//虚拟货币是否不足
                //操作的人不改变数值 依然保留上一次的数值
                String result = df.format(realValue);
                String strBalance = df.format(fBalance);
                if (!result.equals(strBalance)) {
                    editText.setText(fBalance + "");
                }
                setTotleMoney();
            } else {
                setTotleMoney();
            }
        }
    }


    private void setTotleMoney() {
        // Shows the price less the typed balance. An empty field or "0" shows the full price as
        // totalMoney + "", e.g. "298.0"; any other value shows the text returned by Arith.sub.
        // When nothing is left to pay, any chosen row is cleared so confirm takes the balance-only
        // path.
        double balance = getJudgeFinalResult(edBalance.getText().toString());
        if ("0".equals(edBalance.getText().toString()) || "".equals(edBalance.getText().toString())) {
            tvTotalMoney.setText(totalMoney + "");
        } else {
            DecimalFormat df = new DecimalFormat("0.00");//格式化结果
            totalMoney = Double.parseDouble(df.format(totalMoney));
            balance = Double.parseDouble(df.format(balance));
            String result = Arith.sub(totalMoney, balance);
            tvTotalMoney.setText(result);
            if (getTotleMoney() <= 0) {
                initPayStyle();
            }
        }
    }

    //返回总价钱
    private double getTotleMoney() {
        String totleMoney = tvTotalMoney.getText().toString();//总价钱
        double totleMoneyValue = 0.00;
        if (totleMoney.length() >= 1) {
            String first = totleMoney.substring(0, 1);
            if (first.equals(".")) {
            } else {
                totleMoneyValue = Double.parseDouble(totleMoney);
            }
        }
        return totleMoneyValue;
    }

    private void initPayStyle() {
        // Clears both the stored choice and the highlighted row, so the confirm check for "no
        // method chosen" and the screen stay in step.
        payCount = -1;
        layoutZfb.setSelected(false);
        layoutWx.setSelected(false);
        layoutYl.setSelected(false);
    }

    /*
    判断最终结果
     */
    private double getJudgeFinalResult(String Value) {
        double matterValue = 0.00;
        if (!"".equals(Value))
            if (Value.length() >= 1) {
                String first = Value.substring(0, 1);
                if (first.equals(".")) { //第一个不能为小数点
                } else
                    matterValue = Double.parseDouble(Value);
            }
        return matterValue;
    }


    @OnClick({R.id.layout_zfb, R.id.layout_wx, R.id.layout_yl, R.id.tv_confirm_pay})
    public void onClick(View view) {
        // The three row cases only allow a pick while something is still owed, and each pick
        // deselects the other two rows so only one looks selected.
        switch (view.getId()) {
            case R.id.layout_zfb:

                double totleMoney = getTotleMoney();
                if (totleMoney > 0) {
                    payCount = 1;
                    layoutZfb.setSelected(true);
                    layoutWx.setSelected(false);
                    layoutYl.setSelected(false);
                } else
                    ShowToast("金额已足够不能选择三方支付");

                break;
            case R.id.layout_wx:
                double totleMoney1 = getTotleMoney();
                if (totleMoney1 > 0) {
                    payCount = 2;
                    layoutZfb.setSelected(false);
                    layoutWx.setSelected(true);
                    layoutYl.setSelected(false);
                } else
                    ShowToast("金额已足够不能选择三方支付");
                break;
            case R.id.layout_yl:
                double total = getTotleMoney();
                if (total > 0) {
                    payCount = 3;
                    layoutZfb.setSelected(false);
                    layoutWx.setSelected(false);
                    layoutYl.setSelected(true);
                } else
                    ShowToast("金额已足够不能选择三方支付");
                break;
            case R.id.tv_confirm_pay:
                // Confirm flow: if money is still owed, a row must be chosen first. Any balance in
                // use needs the password dialog, or an offer to set a password when
                // Constants.payPassword is not 1. Without balance the request goes straight out:
                // rows 1 and 3 first need an order id, row 2 uses the prepay request.
                double totleMoneyValue = getTotleMoney();
                double balance = 0.00;
                if (!edBalance.getText().toString().equals(""))
                    balance = Double.parseDouble(edBalance.getText().toString());
                if (totleMoneyValue > 0 && payCount == -1) {
                    ShowToast("请选择支付方式");
                    return;
                }
                if (balance > 0) {
                    if (Constants.payPassword == 1)
                        showPayDialog();
                    else
                        new android.support.v7.app.AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage("暂未设置支付密码,是否前往设置?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Opens the password setup screen with "type" set to "1";
                                        // this purchase is not resumed afterwards, so the user
                                        // must confirm again.
                                        startActivity(new Intent(mContext, RememberPayPasswordActivity.class).putExtra("type", "1"));
                                    }
                                })
                                .setNegativeButton("返回", null)
                                .show();
                } else {
                    if (totleMoneyValue > 0) {
                        if (payCount == 1 || payCount == 3)
                            getPayTradeId();
                        else
                            getWeiXinPay();
                    }
                }
                break;

        }
    }

    private AlertDialog picDialog;

    /**
     * 显示支付弹出层
     */
    private void showPayDialog() {
        // show() runs before the window is styled and given its content; the dialog is sized to
        // the full display width and centred.
        picDialog = (new AlertDialog.Builder(mContext)).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.touming_color_shape);
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(mContext, R.layout.activity_home_pay, null);
        final PasswordView pass_view = (PasswordView) view.findViewById(R.id.pass_view);
        pass_view.setMoney(edBalance.getText().toString());
        pass_view.getCancelImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        pass_view.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                picDialog.dismiss();
                // Stores the entered password in the field so later order strings and getPay can
                // include it.
                password = pass_view.getStrPassword();
                getPaycheckPass(password);//调用是否正确
            }
        });
        picDialog.setCanceledOnTouchOutside(true);

        // Clearing this flag allows the soft keyboard to appear for the password view inside the
        // dialog.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
        window.setContentView(view);
    }

    //是否可以支付
    private void getPaycheckPass(String value) {
        mSubscription = apiService.getPaycheckPass(Constants.token, value)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            if (getTotleMoney() == 0)
                                getPay();
                            else {
                                // 1支付宝  2微信  3中国银联
                                if (payCount == 1 || payCount == 3)
                                    getPayTradeId();
                                else
                                    getWeiXinPay();
                            }
                        } else {
                            LoadingDialog.closeDialog();
                            ShowToast(object.getString("msg"));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The base completion handling is skipped when the owed amount text is "0"
                        // or empty, which is the case that goes on to getPay.
                        if (!tvTotalMoney.getText().toString().equals("0") && !tvTotalMoney.getText().toString().equals(""))
                            super.onCompleted();
                    }
                });
    }

    /*
   生成订单号
    */
    private void getPayTradeId() {

        String t = "{\"pts\":\"" + 0 + "\",\"balance\":\"" + edBalance.getText().toString() + "\",\"" +
                "pay_password\":\"" + password + "\",\"type\":\"4\"," +
                "\"token\":\"" + Constants.token + "\",\"goods_id\":\"\",\"pay\":\"" + tvTotalMoney.getText().toString
                () + "\"," +
                "\"ch_id\":\"" + ch_id + "\",\"re_id\":\"" + cID + "\",\"kind\":\"\",\"car_num\":\"\",\"cookie\":\"" +
                cookie + "\",\"value\":\"298\"" +
                "}";
        mSubscription = apiService.getPayTradeId(Constants.token, Constants.uid, "", "", "-2", t)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            cookie = object.getJSONObject("data").getString("cookie");
                            if (payCount == 1)//支付宝
                                getPayStyle(object.getJSONObject("data").getString("tradeID"));
                            else {
                                if (payCount == 3) {//中国银联
                                    getTfPayUrl(object.getJSONObject("data").getString("tradeID"));
                                }

                            }
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }

                });
    }

    /**
     * Sends the same order string plus the owed amount and the intent ids. On success it passes
     * the returned prepay_id and nonce_str to Utils.genPayReq. Completion is not handled here: it
     * arrives later as an EventBus event in callbackData.
     */
    private void getWeiXinPay() {

        String t = "{\"pts\":\"" + 0 + "\",\"balance\":\"" + edBalance.getText().toString() + "\",\"" +
                "pay_password\":\"" + password + "\",\"type\":\"4\"," +
                "\"token\":\"" + Constants.token + "\",\"goods_id\":\"\",\"pay\":\"" + tvTotalMoney.getText().toString
                () + "\"," +
                "\"ch_id\":\"" + ch_id + "\",\"re_id\":\"" + cID + "\",\"kind\":\"\",\"car_num\":\"\",\"cookie\":\"" +
                cookie + "\",\"value\":\"298\"" +
                "}";
        mSubscription = apiService.getWeiXinPay(Constants.token, Constants.uid, "", "", tvTotalMoney.getText()
                .toString(), "-2", t, ch_id, cID)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            Utils.genPayReq(mContext, object.getJSONObject("result").getString("prepay_id"), object
                                    .getJSONObject("result").getString("nonce_str"));
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }
                });
    }

    private void getTfPayUrl(String tradeId) {
        // Sends the stored phone number, the app's last latitude and longitude, the device IMEI,
        // the owed amount and the order id. The returned URL opens in WebPayActivity, and the
        // result is not read back into this screen.
        mSubscription = apiService.getTfPayUrl(Constants.uid, Constants.token, "-2", SPUtils.get
                ("user", "phone", "").toString(), APP.lat + "", APP.lon + "", Utils.getImei(mContext), tvTotalMoney.getText()
                .toString()
                , tradeId)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            startActivity(new Intent(mContext, WebPayActivity.class)
                                    .putExtra("name", "支付")
                                    .putExtra("url", object.getJSONObject("data").getString("url")));
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }

                    // This empty body replaces the base subscriber's start behaviour for this
                    // request.
                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * 回调方法
     */
    CallBack callBack = new CallBack(mContext) {
        @Override
        public void call(int requestCode, Object data) {

        }

        @Override
        public void call(PayResult payResult) {
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                ShowToast("付款成功");
                Constants.vip = "1";
                ActivityUtil.finishActivity(VipHomeActivity.class);
                VipPaymentActivity.this.finish();
            } else if (TextUtils.equals(resultStatus, "8000")) {
                ShowToast("支付结果确认中");
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                ShowToast("付款失败");
            }
        }
    };

    /*
   支付宝   的支付方式
    */
    private void getPayStyle(String tradeId) {
        if (payCount == 1) {
            PayMain payMain = new PayMain(mContext, callBack, Constants.payUrl);
            String t = "{\"pts\":\"" + 0 + "\",\"balance\":\"" + edBalance.getText().toString() + "\",\"" +
                    "pay_password\":\"" + password + "\",\"type\":\"4\"," +
                    "\"token\":\"" + Constants.token + "\",\"goods_id\":\"\",\"pay\":\"" + tvTotalMoney.getText()
                    .toString() + "\"," +
                    "\"kind\":\"\",\"ch_id\":\"" + ch_id + "\",\"re_id\":\"" + cID + "\",\"car_num\":\"\",\"cookie\":\"" +
                    cookie + "\",\"value\":\"298\"" +
                    "}";
            payMain.Pay(tvTotalMoney.getText().toString(), tradeId, t);
        } else ShowToast("暂时没有微信支付");
    }

    /**
     * 支付
     */
    private void getPay() {

        double value1 = 0;
        if (!edBalance.getText().toString().equals(""))
            value1 = Double.parseDouble(edBalance.getText().toString());

        mSubscription = apiService.getUserbuyVip(Constants.uid, Constants.token, "4", value1 + "", password, "298",
                ch_id, cID)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            ShowToast("支付成功");
                            Constants.vip = "1";
                            ActivityUtil.finishActivity(VipHomeActivity.class);
                            VipPaymentActivity.this.finish();
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }

                    // This empty body replaces the base subscriber's start behaviour for this
                    // request.
                    @Override
                    public void onStart() {
                    }
                });
    }


    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        if (event.getWhat() == Constants.WeiXinCode) {
            Constants.vip = "1";
            ActivityUtil.finishActivity(VipHomeActivity.class);
            finish();
        }
    }

    /*
   查询余额
    */
    private void getpayIndex() {
        // Loads the user's balance and cookie. The form in scrView is made visible only when the
        // reply has code 1, so the user cannot enter an amount before the balance is known. The
        // server value is divided by 100, e.g. 12345 becomes 123.45.
        mSubscription = apiService.getpayIndex(Constants.uid, "5", Constants.token, "", "", "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            scrView.setVisibility(View.VISIBLE);
                            balance = object.getJSONObject("data").getDouble("balance") / 100;
                            cookie = object.getJSONObject("data").getString("cookie");

                            tvBalance.setText("使用余额 (现有" + balance + "):");
                        }
                    }
                });
    }


}
