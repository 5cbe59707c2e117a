/*
 * Runs a payment screen where the user enters an amount and splits it between account balance,
 * points, and a remaining sum paid through a chosen external channel. Text watchers on the amount,
 * balance and points fields clean and cap each entry, and the watcher on edText recomputes the
 * remaining sum in tvTotalMoney, which getTotleMoney reads back to decide whether a channel is
 * required. On confirm, a balance share first goes through a password dialog and a server check;
 * only then is a trade id or order requested, or getPay is called when nothing remains. The fields
 * pts, balance, totalMoney, payCount, password and cookie are shared state: the first request and
 * the watchers fill them, and the payment calls read them.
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
import cn.evrorex.jdauto.module.my.activity.PaymentVoucherActivity;
import cn.evrorex.jdauto.module.my.activity.RememberPayPasswordActivity;
import cn.evrorex.jdauto.module.web.WebPayActivity;
import cn.evrorex.jdauto.network.LoadingDialog;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Arith;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.OnPasswordInputFinish;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.utils.Utils;
import cn.evrorex.jdauto.view.PasswordView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.man.MANServiceProvider;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Layout views are injected through ButterKnife annotations, so each field below is usable only
 * once the base class has bound the layout returned by setlayoutResID.
 */
public class BenefitPaymentActivity extends BaseAcitivity {
    @BindView(R.id.ed_total)
    EditText edTotal;
    @BindView(R.id.ed_text)
    EditText edText;
    @BindView(R.id.ed_balance)
    EditText edBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ed_currency)
    EditText edCurrency;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.layout_zfb)
    RelativeLayout layoutZfb;
    @BindView(R.id.layout_wx)
    RelativeLayout layoutWx;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.scr_view)
    ScrollView scrView;
    @BindView(R.id.layout_yl)
    RelativeLayout layoutYl;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    /**
     * Points available, from the first server response; getFine caps the points entry to this
     * value and cuts it to a whole number.
     */
    private long pts = 0;//精币
    /**
     * Available balance in currency units; getpayIndex divides the server value by 100 before
     * storing it.
     */
    private double balance = 0;//余额
    /**
     * Parsed from edTotal by watcherTotal and reset to 0 on every change of that field;
     * getBalance, getFine and watcherText all measure their shares against it.
     */
    private double totalMoney = 0;//当次支付总额
    /**
     * Set to 1, 2 or 3 by the channel rows in onClick and read again by the confirm path,
     * getPaycheckPass, getPayStyle and getPayTradeId to pick the request.
     */
    private int payCount = -1;//支付方式 -1 没有支付方式
    private AlertDialog picDialog;
    /**
     * password holds what the user typed into the PasswordView and is sent with every payment
     * request; cookie comes first from getpayIndex and is replaced by each getPayTradeId response.
     */
    private String password = "", cookie = "";

    @Override
    protected void initData() {
        initToolbar("惠支付", true, "记录");
        // Asynchronous; the form stays hidden until the response arrives with code 1.
        getpayIndex();
        // The share fields stay disabled until watcherTotal sees a non-empty amount and enables
        // them.
        edBalance.setEnabled(false);
        edCurrency.setEnabled(false);
        // Registration here is paired with the unregister in onDestroy, so events reach
        // callbackData only while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> currencyEvent) {
        if (currencyEvent.getWhat() == Constants.WeiXinCode) {
            finish();
        }
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // The toolbar's right button, labelled in initData, opens the payment voucher list.
        startActivity(new Intent(mContext, PaymentVoucherActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the analytics page name is set again each time the screen
        // comes back into view.
        final Map<String, String> properties = new HashMap<String, String>();
        properties.put("name", "惠支付");
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(properties);
    }

    private void initPayStyle() {
        // Clears the channel choice; watcherTotal calls this when the amount field is emptied.
        payCount = -1;
        layoutZfb.setSelected(false);
        layoutWx.setSelected(false);
        layoutYl.setSelected(false);
    }

    @OnClick({R.id.layout_wx, R.id.layout_zfb, R.id.tv_confirm_pay, R.id.layout_yl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_yl:
                // A channel can be picked only while the remaining sum is positive. Example:
                // amount 50 with balance 30 and points 20 leaves 0, so the row stays unselected
                // and a toast is shown.
                if (getTotleMoney() <= 0) {
                    ShowToast("金额已足够不能选择三方支付");
                } else {
                    payCount = 3;
                    layoutZfb.setSelected(false);
                    layoutWx.setSelected(false);
                    layoutYl.setSelected(true);
                }
                break;
            case R.id.layout_wx:
                if (getTotleMoney() <= 0) {
                    ShowToast("金额已足够不能选择三方支付");
                } else {
                    payCount = 2;
                    layoutZfb.setSelected(false);
                    layoutWx.setSelected(true);
                    layoutYl.setSelected(false);
                }
                break;
            case R.id.layout_zfb:
                if (getTotleMoney() <= 0) {
                    ShowToast("金额已足够不能选择三方支付");
                } else {
                    payCount = 1;
                    layoutZfb.setSelected(true);
                    layoutWx.setSelected(false);
                    layoutYl.setSelected(false);
                }
                break;
            case R.id.tv_confirm_pay:

                double total_money = getTotleMoney();
                double r1, r2;
                // An empty share field counts as 0; any other text is parsed as entered.
                if (!edBalance.getText().toString().equals("")) {
                    r1 = Double.parseDouble(edBalance.getText().toString());
                } else {
                    r1 = 0;
                }
                if (!edCurrency.getText().toString().equals("")) {
                    r2 = Double.parseDouble(edCurrency.getText().toString());
                } else {
                    r2 = 0;
                }
                // A channel is required only when a positive sum remains after balance and points.
                if (total_money > 0) {
                    //需要第三方支付
                    if (payCount == -1) {
                        ShowToast("请选择支付方式");
                        return;
                    }
                }
                // Any balance share must pass the password dialog first. The break ends the click
                // here, and the channel step or getPay runs later from getPaycheckPass once the
                // server accepts the password.
                if (r1 > 0) {
                    //需要余额支付
                    if (Constants.payPassword == 1) {
                        showPayDialog();
                    } else {
                        new android.support.v7.app.AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage("暂未设置支付密码,是否前往设置?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The extra tells RememberPayPasswordActivity which mode
                                        // to open in; the password flag is not read again here, so
                                        // the user must tap confirm again after returning.
                                        startActivity(new Intent(mContext, RememberPayPasswordActivity.class).putExtra("type", "1"));
                                    }
                                })
                                .setNegativeButton("返回", null)
                                .show();
                    }
                    break;
                }
                // Example: 10 remains with payCount 2, so a WeChat order is requested. With
                // payCount 1 or 3, a trade id is requested and getPayTradeId's response picks the
                // next step from payCount.
                if (total_money > 0) {
                    //需要第三方支付
                    if (payCount == 1) {
                        getPayTradeId();
                    } else if (payCount == 2) {
                        getWeiXinPay();
                    } else {
                        getPayTradeId();
                    }
                } else if (r2 > 0 || total_money == 0) {
                    LoadingDialog.showDialog(mContext);
                    getPay();
                } else if (r2 == 0 && r1 == 0 || total_money == 0) {
                    LoadingDialog.showDialog(mContext);
                    getPay();
                }
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // All four watchers are attached after the views are bound. edText is emptied at the end
        // of every branch of getBalance and getFine, and setting that text is how watcherText runs
        // after each share change.
        edBalance.addTextChangedListener(watcherBalance);
        edCurrency.addTextChangedListener(watcherCurrency);
        edTotal.addTextChangedListener(watcherTotal);
        edText.addTextChangedListener(watcherText);
    }

    /**
     * Recomputes the remaining sum whenever edText is set, which happens after every clamp of the
     * balance or points field.
     */
    TextWatcher watcherText = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            double e = getJudgeFinalResult(edBalance.getText().toString());
            double c = getJudgeFinalResult(edCurrency.getText().toString());
            // With both shares empty or "0", the typed amount is shown as is. Otherwise the
            // remaining sum is worked out from values rounded to two decimals.
            if (("0".equals(edBalance.getText().toString()) || "".equals(edBalance.getText().toString())) && ("0".equals(edCurrency.getText().toString()) || "".equals(edCurrency.getText().toString()))) {
                tvTotalMoney.setText(edTotal.getText().toString());
            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                //x总金额
                totalMoney = Double.parseDouble(df.format(totalMoney));
                //e余额输入的金额
                e = Double.parseDouble(df.format(e));
                //c精币输入的金额
                c = Double.parseDouble(df.format(c));
                //z-（e+c）总金额  - （余额  + 精币）
                String r = Arith.sub(totalMoney, Arith.add(e, c));
                // Example: amount 100, balance 30.5, points 20 gives 100 − (30.5 + 20) = 49.5 in
                // tvTotalMoney.
                tvTotalMoney.setText(r);
                // Once balance and points cover the whole amount, any chosen channel is dropped,
                // so confirm takes the getPay path.
                if (getTotleMoney() <= 0) {
                    payCount = -1;
                    layoutWx.setSelected(false);
                    layoutZfb.setSelected(false);
                    layoutYl.setSelected(false);
                }

            }
        }
    };

    /**
     * Each change of the amount rebuilds totalMoney and clears both share fields, so the shares
     * are checked again against the new amount.
     */
    TextWatcher watcherTotal = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reset first, so an empty amount leaves totalMoney at 0.
            totalMoney = 0.00;
            // An empty amount clears the channel, shows 0 and locks both share fields.
            if ("".equals(editable + "")) {
                initPayStyle();
                tvTotalMoney.setText("0");
                if (edBalance.isEnabled())
                    edBalance.setEnabled(false);
                if (edCurrency.isEnabled())
                    edCurrency.setEnabled(false);
                edBalance.setText("");
                edCurrency.setText("");
            } else {
                String str = editable.toString();
                // A leading dot is removed, for example ".5" becomes "5". setText runs this
                // watcher again with the new text, so this pass returns at once.
                if (str.length() >= 1 && str.substring(0, 1).equals(".")) {
                    edTotal.setText(str.replace(".", ""));
                    edTotal.setSelection(str.replace(".", "").length());
                    return;
                }
                // getJudgmentStart may rewrite the field, such as trimming "3.456" to "3.45", and
                // that rewrite runs this watcher again. getJudgmentEnd drops a trailing dot so
                // that "12." parses as 12.
                getJudgmentStart(editable.toString(), edTotal);
                str = getJudgmentEnd(editable.toString());


                tvTotalMoney.setText(str);
                // The cleaned text becomes the amount that later shares are measured against.
                totalMoney = Double.parseDouble(str);
                if (!edBalance.isEnabled())
                    edBalance.setEnabled(true);
                if (!edCurrency.isEnabled())
                    edCurrency.setEnabled(true);
                edBalance.setText("");
                edCurrency.setText("");
            }
            // Clearing the share fields runs their watchers, which call getBalance and getFine
            // and, through edText, watcherText, so the remaining sum shown is rebuilt.
            edBalance.setText("");
            edCurrency.setText("");
        }
    };

    TextWatcher watcherBalance = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Cleans the balance entry in the same way as the amount, then caps it with getBalance.
        @Override
        public void afterTextChanged(Editable editable) {
            if (!"".equals(editable.toString())) {
                String str = editable.toString();
                if (str.length() >= 1 && str.substring(0, 1).equals(".")) {
                    edBalance.setText(str.replace(".", ""));
                    edBalance.setSelection(str.replace(".", "").length());
                    return;
                }
                getJudgmentStart(editable.toString(), edBalance);
                getJudgmentEnd(editable.toString());
            }
            // Runs on empty text too; getBalance then reads the entry as 0 and still empties
            // edText, so the remaining sum is refreshed.
            getBalance(editable.toString(), balance, totalMoney, edCurrency.getText().toString(), edBalance);
        }
    };

    TextWatcher watcherCurrency = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Same cleaning as the balance field, then getFine caps the entry against available points
        // and what the balance leaves of the amount.
        @Override
        public void afterTextChanged(Editable editable) {
            if (!"".equals(editable.toString())) {
                getJudgmentStart(editable.toString(), edCurrency);
                getJudgmentEnd(editable.toString());
            }
            getFine(editable.toString(), pts, totalMoney, edBalance.getText().toString(), edCurrency);
        }
    };


    /**
     * Reads the remaining sum back from tvTotalMoney. Empty text or text that starts with "."
     * gives 0. A negative result such as "-5" is returned as negative, which callers treat the
     * same as 0.
     */
    private double getTotleMoney() {
        String tt = tvTotalMoney.getText().toString();
        double total_money = 0;
        if (tt.length() >= 1 && !tt.substring(0, 1).equals(".")) {
            total_money = Double.parseDouble(tt);
        }
        return total_money;
    }

    /**
     * Cleans text in place: more than two decimals are cut ("3.456" to "3.45"), a leading dot is
     * removed (".5" to "5"), and a leading zero not followed by a dot is removed ("05" to "5",
     * while "0.5" is kept). Each setText runs the field's watcher again. Returns true only when
     * the text begins with "." or with "0" and has at least two characters.
     */
    private boolean getJudgmentStart(String str, EditText editText) {
        if (str.contains(".")) {
            if (str.indexOf(".") + 3 < str.length()) {
                // The later checks use this trimmed text rather than the original.
                str = str.substring(0, str.indexOf(".") + 3);
                editText.setText(str);
                editText.setSelection(str.length());
            }
        }
        if (str.length() >= 1) {
            if (str.substring(0, 1).equals(".")) {
                editText.setText(str.replace(".", ""));
                editText.setSelection(str.replace(".", "").length());
                return true;
            } else if (str.length() >= 2 && str.substring(0, 1).equals("0")) {
                if (!str.substring(1, 2).equals(".")) {
                    editText.setText(str.substring(1, str.length()));
                    editText.setSelection(str.substring(1, str.length()).length());
                }
                return true;
            }
        }
        return false;
    }

    private String getJudgmentEnd(String str) {
        // Removes one trailing dot, so "12." becomes "12". Callers pass only non-empty text,
        // because lent − 1 needs at least one character.
        String st = str + "";
        int lent = str.length();
        if (str.substring(lent - 1, lent).equals(".")) {
            st = str.substring(0, lent - 1);
        }
        return st;
    }

    /**
     * Caps the balance entry at the smaller of the available balance and the amount minus points.
     * Example: balance 50, amount 100, points 30 gives zc 70, which is above 50, so an entry of 60
     * becomes "50.0". With balance 80, the cap is 70 and an entry of 75 becomes "70.0".
     */
    private void getBalance(String str, double betPrices, double betPrice, String str1, EditText editText) {
        double e = getJudgeFinalResult(str);
        double c = getJudgeFinalResult(str1);
        DecimalFormat df = new DecimalFormat("0.00");
        //z总金额
        double z = Double.parseDouble(df.format(betPrice));
        //c精币输入金额
        c = Double.parseDouble(df.format(c));
        //z-c总金额 - 精币
        double zc = Double.parseDouble(Arith.sub(z, c));
        if (zc > betPrices) {
            if (e > betPrices) {
                // Comparing at two decimals keeps an entry that already matches the cap from being
                // set again, so the watcher does not keep rewriting the field.
                if (!df.format(e).equals(df.format(betPrices))) {
                    editText.setText(betPrices + "");
                }
                // Every branch empties edText, and that is what makes watcherText recompute the
                // remaining sum.
                edText.setText("");
            } else {
                edText.setText("");
            }
        } else {
            if (e > zc) {
                if (!df.format(e).equals(df.format(zc))) {
                    editText.setText(zc + "");
                }
                edText.setText("");
            } else {
                edText.setText("");
            }
        }
    }

    /**
     * Caps the points entry at the smaller of the available points and the amount minus balance,
     * cut to a whole number. Example: points 500, amount 100, balance 30.5 gives ze 69.5, so an
     * entry of 80 becomes (int) 69.5 = 69. The re-entered watcher then finds 69 ≤ 69.5 and only
     * empties edText.
     */
    private void getFine(String str, double prices, double betPrice, String str1, EditText editText) {
        double c = getJudgeFinalResult(str);
        double e = getJudgeFinalResult(str1);
        DecimalFormat df = new DecimalFormat("0.00");
        //z总金额
        double z = Double.parseDouble(df.format(betPrice));
        //e余额输入金额
        e = Double.parseDouble(df.format(e));
        //z-e总金额-余额
        double ze = Double.parseDouble(Arith.sub(z, e));
        if (ze > prices) {
            if (c > prices) {
                int p = (int) prices;
                editText.setText(p + "");
                // The cursor is moved to the end because setText would otherwise leave it at the
                // start of the rewritten number.
                editText.setSelection((p + "").length());
                edText.setText("");
            } else {
                edText.setText("");
            }
        } else {
            if (c > ze) {
                int p = (int) ze;
                editText.setText(p + "");
                editText.setSelection((p + "").length());
                edText.setText("");
            } else {
                edText.setText("");
            }
        }
    }

    /**
     * Reads a numeric field as 0 when it is empty or starts with "."; otherwise parses it, and
     * "12." parses as 12.0.
     */
    private double getJudgeFinalResult(String str) {
        double judge = 0;
        if (!"".equals(str) && str.length() >= 1 && !str.substring(0, 1).equals(".")) {
            judge = Double.parseDouble(str);
        }
        return judge;
    }

    private void getpayIndex() {
        // On code 1, the form is shown and points, cookie and balance are loaded; for example a
        // balance of 12345 from the server is stored and shown as 123.45. The remaining sum starts
        // at the server's order_price until the amount field is edited.
        mSubscription = apiService.getpayIndex(Constants.uid, "4", Constants.token, "", "", "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            scrView.setVisibility(View.VISIBLE);
                            pts = jsonObject.getJSONObject("data").getLong("pts");
                            cookie = jsonObject.getJSONObject("data").getString("cookie");
                            balance = jsonObject.getJSONObject("data").getDouble("balance") / 100;
                            tvBalance.setText("使用余额 (现有" + balance + "):");
                            tvCurrency.setText("使用精币 (现有" + jsonObject.getJSONObject("data").getString("pts") + "):");
                            tvTotalMoney.setText(jsonObject.getJSONObject("data").getString("order_price"));
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    private void showPayDialog() {
        // The dialog is shown before its window is changed and its content set, because the window
        // settings below are applied to the dialog that is already showing.
        picDialog = new AlertDialog.Builder(mContext).create();
        picDialog.show();
        final Window window = picDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.touming_color_shape);
        window.setGravity(Gravity.CENTER);

        View payView = View.inflate(mContext, R.layout.activity_home_pay, null);
        final PasswordView pass_view = (PasswordView) payView.findViewById(R.id.pass_view);
        // The PasswordView shows the balance share being paid.
        pass_view.setMoney(edBalance.getText().toString());
        //关闭
        pass_view.getCancelImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                picDialog.dismiss();
            }
        });
        //监听
        pass_view.setOnFinishInput(new OnPasswordInputFinish() {

            @Override
            public void inputFinish() {
                // Once all digits are entered, the dialog closes and the password is kept for the
                // later payment requests before the server checks it.
                picDialog.dismiss();
                password = pass_view.getStrPassword();
                getPaycheckPass(password);
            }
        });
        picDialog.setCanceledOnTouchOutside(true);
        // Clearing this flag lets the soft keyboard appear inside an AlertDialog window.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // The dialog is stretched to the full screen width; the centred gravity set above keeps it
        // in the middle vertically.
        p.width = d.getWidth(); // 宽度设置为屏幕
        window.setAttributes(p);
        window.setContentView(payView);
    }

    //余额付款
    private void getPay() {
        // Sends the points, balance, password and typed amount in one request. It is used when no
        // remaining sum needs an external channel, either straight from confirm or after the
        // password check passes.
        mSubscription = apiService
                .getPay(Constants.uid, "3", Constants.token, "", "", "", edCurrency.getText().toString(), edBalance.getText().toString()
                        , password, "", "", edTotal.getText().toString())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    // This empty override replaces RxSubscriber's own onStart for this request
                    // only.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("支付成功");
                            finish();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    //第三方支付
    private void getTfPayUrl(String tradeId) {
        // Sends the stored phone, current location, device IMEI, remaining sum and trade id. On
        // success the returned URL opens in WebPayActivity.
        mSubscription = apiService
                .getTfPayUrl(Constants.uid, Constants.token, "-1", SPUtils.get("user", "phone", "").toString()
                        , APP.lat + "", APP.lon + "", Utils.getImei(mContext), tvTotalMoney.getText().toString(), tradeId)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            startActivity(new Intent(mContext, WebPayActivity.class).putExtra("name", "支付")
                                    .putExtra("url", jsonObject.getJSONObject("data").getString("url")));
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    private void getPaycheckPass(String password) {
        // The server checks the password before any money moves. On success, a zero remaining sum
        // goes to getPay; otherwise the same payCount choice as the confirm path is made.
        mSubscription = apiService.getPaycheckPass(Constants.token, password)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            if (getTotleMoney() == 0) {
                                getPay();
                            } else {
                                if (payCount == 1) {//支付宝
                                    getPayTradeId();
                                } else if (payCount == 2) {
                                    getWeiXinPay();
                                } else {
                                    getPayTradeId();
                                }
                            }
                        } else {
                            // On a failed check, any loading dialog is closed and the server
                            // message is shown.
                            LoadingDialog.closeDialog();
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (!tvTotalMoney.getText().toString().equals("0") && !tvTotalMoney.getText().toString().equals("")) {
                            super.onCompleted();
                        }
                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void getPayStyle(String tradeID) {
        // Only payCount 1 starts the PayMain flow, with the remaining sum, the trade id and a JSON
        // string built from the form. Any other value only shows a toast.
        if (payCount == 1) {
            // PayMain reports its result to the callBack field defined at the end of this class.
            PayMain payMain = new PayMain(mContext, callBack, Constants.payUrl);
            String style = "{\"pts\":\"" + edCurrency.getText().toString() + "\",\"balance\":\"" + edBalance.getText().toString()
                    + "\",\"pay_password\":\"" + password + "\",\"type\":\"3\",\"token\":\"" + Constants.token
                    + "\",\"uid\":\"" + Constants.uid + "\",\"goods_id\":\"\",\"pay\":\"" + tvTotalMoney.getText().toString()
                    + "\",\"kind\":\"\",\"car_num\":\"\",\"cookie\":\"" + cookie + "\",\"value\":\"" + edTotal.getText().toString() + "\"}";
            payMain.Pay(tvTotalMoney.getText().toString(), tradeID, style);
        } else {
            ShowToast("暂时没有微信支付");
        }
    }

    /**
     * 微信支付
     */
    private void getWeiXinPay() {
        // Builds the same order JSON as getPayTradeId and sends it with the remaining sum. The
        // returned prepay_id and nonce_str are passed to Utils.genPayReq to start the client
        // payment.
        String style = "{\"pts\":\"" + edCurrency.getText().toString() + "\",\"balance\":\"" + edBalance.getText().toString()
                + "\",\"pay_password\":\"" + password + "\",\"type\":\"3\",\"token\":\"" + Constants.token
                + "\",\"uid\":\"" + Constants.uid + "\",\"goods_id\":\"\",\"pay\":\"" + tvTotalMoney.getText().toString()
                + "\",\"kind\":\"\",\"car_num\":\"\",\"cookie\":\"" + cookie + "\",\"value\":\"" + edTotal.getText().toString() + "\"}";
        mSubscription = apiService.getWeiXinPay(Constants.token, Constants.uid, "", "", tvTotalMoney.getText().toString(), "-1", style,"","")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            Utils.genPayReq(mContext, jsonObject.getJSONObject("result").getString("prepay_id"), jsonObject.getJSONObject("result").getString("nonce_str"));
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    private void getPayTradeId() {
        // The JSON holds every share plus the password and current cookie, so it must be built
        // after the watchers have settled the field values.
        String style = "{\"pts\":\"" + edCurrency.getText().toString() + "\",\"balance\":\"" + edBalance.getText().toString()
                + "\",\"pay_password\":\"" + password + "\",\"type\":\"3\",\"token\":\"" + Constants.token
                + "\",\"uid\":\"" + Constants.uid + "\",\"goods_id\":\"\",\"pay\":\"" + tvTotalMoney.getText().toString()
                + "\",\"kind\":\"\",\"car_num\":\"\",\"cookie\":\"" + cookie + "\",\"value\":\"" + edTotal.getText().toString() + "\"}";
        mSubscription = apiService.getPayTradeId(Constants.token, Constants.uid, "", "", "-1", style)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // The cookie from this response replaces the one from getpayIndex for
                            // later requests on this screen.
                            cookie = jsonObject.getJSONObject("data").getString("cookie");
                            // payCount 1 goes to getPayStyle and 3 goes to getTfPayUrl; any other
                            // value makes no further request from this response.
                            if (payCount == 1) {//支付宝
                                getPayStyle(jsonObject.getJSONObject("data").getString("tradeID"));
                            } else if (payCount == 3) {
                                //三方
                                getTfPayUrl(jsonObject.getJSONObject("data").getString("tradeID"));
                            }
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    @Override
    protected int setlayoutResID() {
        // The base class inflates and binds this layout, which the injected fields above depend
        // on.
        return R.layout.activity_benefit_payment;
    }

    /**
     * Receives the result of the PayMain flow started in getPayStyle: the screen closes only on
     * the success status, and other statuses only show a toast.
     */
    CallBack callBack = new CallBack(mContext) {

        @Override
        public void call(PayResult payResult) {

            // 支付宝返回此次支付结果及加签
            payResult.getResult();

            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ShowToast("付款成功");
                finish();
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                // “8000”代表支付结果还在等待确认
                if (TextUtils.equals(resultStatus, "8000")) {
                    ShowToast("支付结果确认中");
                } else {
                    // 其他值就可以判断为支付失败
                    ShowToast("付款失败");
                }
            }
        }

        // The second callback form is left empty, so PayMain results reach this screen only
        // through the PayResult overload.
        @Override
        public void call(int what, Object object) {

        }
    };
}
