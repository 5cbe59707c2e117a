/*
 * Runs the checkout screen for a single order, where the user splits the amount due between
 * account balance, pts and one third-party payment method. getpayIndex loads the order and fills
 * the price, balance and pts fields. The two watchers clamp what is typed, and setTotleMoney
 * writes the remaining amount to tvTotalMoney, which getTotleMoney reads back for every later
 * decision. Coupon choices and the WeiXinCode result arrive as EventBus events, so registration in
 * initData is paired with unregistration in onDestroy. On confirm, balance use first passes a
 * server password check, then the flow goes to a trade id (methods 1 and 3), getWeiXinPay, or
 * getPay when nothing is left to pay.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.evrorex.jdauto.bean.ChoiceCouponBean;
import cn.evrorex.jdauto.bean.CommodityBean;
import cn.evrorex.jdauto.module.my.activity.CouponActivity;
import cn.evrorex.jdauto.module.my.activity.RememberPayPasswordActivity;
import cn.evrorex.jdauto.module.web.WebPayActivity;
import cn.evrorex.jdauto.network.LoadingDialog;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Arith;
import cn.evrorex.jdauto.utils.CommodityComparator;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.OnPasswordInputFinish;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.utils.Utils;
import cn.evrorex.jdauto.view.PasswordView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WashCarPay extends BaseAcitivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_prepare)
    TextView tvPrepare;
    @BindView(R.id.scr_view)
    ScrollView scrView;
    @BindView(R.id.tv_discount_title)
    TextView tvDiscountTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ed_balance)
    EditText edBalance;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.ed_currency)
    EditText edCurrency;
    @BindView(R.id.layout_zfb)
    RelativeLayout layoutZfb;
    @BindView(R.id.layout_wx)
    RelativeLayout layoutWx;
    @BindView(R.id.layout_yl)
    RelativeLayout layoutYl;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.layout_discount_bg)
    RelativeLayout layoutDiscountBg;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.layout_pay_bg)
    LinearLayout layoutPayBg;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    private int payCount = -1;//  支付方式（1:支付宝，2:微信，3:银联）
    /**
     * Filled from the "cn" intent extra and sent to getpayIndex; stays "" when the extra is
     * absent.
     */
    private String sn = "";

    private String goods = "";
    private String oID = "";
    private String couponeID = "";
    /**
     * Order items from the index response, each given a total of price × num and sorted, then
     * handed to ChoiceCouponActivity as "lists".
     */
    private ArrayList<CommodityBean> commodityBeenArr = new ArrayList<>();
    private ArrayList<CommodityBean> discountBeenArr = new ArrayList<>();

    /**
     * Pts the user holds, as reported by the server; getFine caps the pts field at this value.
     */
    private double pts = 0;
    /**
     * Balance the user holds, already divided by 100 from the server value; getBalance caps the
     * balance field at it.
     */
    private double balance = 0;

    /**
     * Amount due after any coupon but before balance and pts; setTotleMoney subtracts both fields
     * from it, and the coupon handler replaces it.
     */
    private double totalMoney = 0;
    /**
     * Server-provided flag; "2" lets the coupon picker open even when oID is empty.
     */
    private String position = "1";
    /**
     * Set only by the password dialog, so it stays "" when no balance is used; sent to getPay and
     * inside every extension data string.
     */
    private String password = "";
    private AlertDialog picDialog;
    private String kind = "";
    private String car_num = "";
    /**
     * Server value from getpayIndex, replaced by the one returned from getPayTradeId before the
     * method-1 or method-3 step runs.
     */
    private String cookie = "";

    @Override
    protected void initData() {
        initToolbar("支付", true);

        // Each extra only overrides its "" default when present, so absent extras reach the server
        // as empty strings.
        if (getIntent().getStringExtra("cn") != null) {
            sn = getIntent().getStringExtra("cn");
        }
        if (getIntent().getStringExtra("goods") != null) {
            goods = getIntent().getStringExtra("goods");
        }
        if (getIntent().getStringExtra("oID") != null) {
            oID = getIntent().getStringExtra("oID");
        }
        if (getIntent().getStringExtra("couponeID") != null) {
            couponeID = getIntent().getStringExtra("couponeID");
        }
        if (getIntent().getStringExtra("kind") != null) {
            kind = getIntent().getStringExtra("kind");
        }
        if (getIntent().getStringExtra("car_num") != null) {
            car_num = getIntent().getStringExtra("car_num");
        }
        // Only the presence of "style" matters, not its value; it hides the coupon row, the
        // balance row and the payment methods.
        if (getIntent().getStringExtra("style") != null) {
            layoutDiscountBg.setVisibility(View.GONE);
            tvBalance.setVisibility(View.GONE);
            layoutPayBg.setVisibility(View.GONE);
            edBalance.setVisibility(View.GONE);
        }
        // The request is asynchronous; its result fills the screen later on the main thread
        // through RxSchedulersHelper.io_main.
        getpayIndex();
        EventBus.getDefault().register(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Both watchers end in setTotleMoney, so any edit to either field refreshes the remaining
        // amount and the confirm button.
        edBalance.addTextChangedListener(watcherBalance);
        edCurrency.addTextChangedListener(watcherCurrency);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_wash_car_pay;
    }

    //   文本监听
    TextWatcher watcherBalance = new TextWatcher() {
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        // A leading "." is stripped and the method returns at once, because setText fires this
        // watcher again with the new text, and that second call does the clamping. Example: ".5"
        // becomes "5".
        public void afterTextChanged(Editable editable) {
            if (!"".equals(editable.toString())) {
                String s = editable.toString();
                if (s.length() >= 1 && s.substring(0, 1).equals(".")) {
                    edBalance.setText(s.replace(".", ""));
                    edBalance.setSelection(s.replace(".", "").length());
                    return;
                }
                getJudgmentStart(editable.toString(), edBalance);
                getJudgmentEnd(editable.toString());
            }
            // Runs for empty text as well, so clearing the field still recomputes the total with
            // the balance counted as 0.
            getBalance(editable.toString(), balance, totalMoney, edCurrency.getText().toString(), edBalance);
        }
    };

    TextWatcher watcherCurrency = new TextWatcher() {
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        // Unlike the balance watcher, there is no early return for a leading "."; getJudgmentStart
        // removes it here.
        public void afterTextChanged(Editable editable) {
            if (!"".equals(editable.toString())) {
                getJudgmentStart(editable.toString(), edCurrency);
                getJudgmentEnd(editable.toString());
            }
            // Passes the pts-field text and the current balance text so the pts cap accounts for
            // balance already entered.
            getFine(editable.toString(), pts, totalMoney, edBalance.getText().toString(), edCurrency);
        }
    };

    //    初始化支付样式
    private void initPayStyle() {
        // Clears the chosen method; used when a coupon brings the amount to 0, where no
        // third-party method may be chosen.
        payCount = -1;
        layoutZfb.setSelected(false);
        layoutWx.setSelected(false);
        layoutYl.setSelected(false);
    }


    //    判断开头是不是0或.
    private boolean getJudgmentStart(String string, EditText editText) {
        //判断是否有小数点
        if (string.contains(".")) {
            //有小数点  先判断长度
            if ((string.indexOf(".") + 3) < string.length()) {
                //超过小数点后两位，截取两位
                string = string.substring(0, string.indexOf(".") + 3);
                editText.setText(string);
                editText.setSelection(string.length());
            }
        }

        // Checks the already-truncated string, so a cut and a leading-character fix can both apply
        // within one call.
        if (string.length() >= 1) {
            if (string.substring(0, 1).equals(".")) {
                editText.setText(string.replace(".", ""));
                editText.setSelection(string.replace(".", "").length());
                return true;
            } else if (string.length() >= 2) {
                if (string.substring(0, 1).equals("0")) {
                    if (!string.substring(1, 2).equals(".")) {
                        editText.setText(string.substring(1, string.length()));
                        editText.setSelection(string.substring(1, string.length()).length());
                    }
                    return true;
                }
            }
        }
        return false;
    }

    //    判断最后一位是不是.
    private String getJudgmentEnd(String edRedeemLimit) {
        // Returns the text without a trailing ".", for example "12." gives "12"; callers pass only
        // non-empty text, since an empty string would make the substring start at -1.
        String redeem = "";
        int length = edRedeemLimit.length();
        redeem = redeem + edRedeemLimit;
        if (edRedeemLimit.substring(length - 1, length).equals(".")) {
            redeem = edRedeemLimit.substring(0, length - 1);
        }
        return redeem;
    }


    //    判断最终结果
    private double getJudgeFinalResult(String string) {
        // Turns field text into a number: "" and anything starting with "." give 0, while "12."
        // parses as 12.0 through Double.parseDouble.
        double redeem = 0;
        if ("".equals(string)) {
            return 0;
        } else {
            if (string.length() >= 1) {
                if (string.substring(0, 1).equals(".")) {
                    redeem = 0;
                } else {
                    redeem = Double.parseDouble(string);
                }
            }
        }
        return redeem;
    }

    //    余额
    private void getBalance(String string, double balance, double totalMoney, String edCurrencyCount, EditText editText) {
        double balanceCurrency = getJudgeFinalResult(string);
        double Currency = getJudgeFinalResult(edCurrencyCount);
//        格式化输出格式
        DecimalFormat df = new DecimalFormat("0.00");
        // The amount still open once the entered pts are taken off, with both values rounded to
        // two decimals first.
        double dotalSubtra = Double.parseDouble(Arith.sub(Double.parseDouble(df.format(totalMoney)), Double.parseDouble(df.format(Currency))));

        if (dotalSubtra > balance) {
            if (balanceCurrency > balance) {
                // Skips rewriting when both values print the same at two decimals, so setText does
                // not fire the watcher again needlessly.
                if (df.format(balanceCurrency).equals(df.format(balance))) {
                } else {
                    editText.setText(balance + "");
                }
                setTotleMoney();
            } else {
                setTotleMoney();
            }
        } else {
            if (balanceCurrency > dotalSubtra) {
                if (df.format(balanceCurrency).equals(df.format(dotalSubtra))) {
                } else {
                    editText.setText(dotalSubtra + "");
                }
                setTotleMoney();
            } else {
                setTotleMoney();
            }
        }

    }

    //    精币
    private void getFine(String string, double currency, double totalMoney, String edBalanceCount, EditText editText) {
        double Currency = getJudgeFinalResult(string);
        double Balance = getJudgeFinalResult(edBalanceCount);
//        格式化输出格式
        DecimalFormat df = new DecimalFormat("0.00");
        double moneySub = Double.parseDouble(Arith.sub(Double.parseDouble(df.format(totalMoney)), Double.parseDouble(df.format(Balance))));
        if (moneySub > currency) {
            if (Currency > currency) {
                editText.setText((int) currency + "");
                editText.setSelection(((int) currency + "").length());
                setTotleMoney();
            } else {
                setTotleMoney();
            }
        } else {
            if (Currency > moneySub) {
                editText.setText((int) moneySub + "");
                editText.setSelection(((int) moneySub + "").length());
                setTotleMoney();
            } else {
                setTotleMoney();
            }
        }

    }

    //    设置总资金
    private void setTotleMoney() {
        double balance = getJudgeFinalResult(edBalance.getText().toString());
        double creditsMoney = getJudgeFinalResult(edCurrency.getText().toString());
        DecimalFormat df = new DecimalFormat("0.00");
        totalMoney = Double.parseDouble(df.format(totalMoney));
        balance = Double.parseDouble(df.format(balance));
        creditsMoney = Double.parseDouble(df.format(creditsMoney));
        String totle_money = Arith.sub(totalMoney, Arith.add(balance, creditsMoney));
        tvTotalMoney.setText(totle_money);
        tvConfirmPay.setText("确认支付 ￥" + totle_money);

//        如果总金额小于等于0  支付方式重置
        if (getTotleMoney() <= 0) {
//            选择支付方式（支付宝：1，微信：2）
            payCount = -1;
            layoutWx.setSelected(false);
            layoutZfb.setSelected(false);
            layoutYl.setSelected(false);
        }
    }

    /**
     * Reads the remaining amount back from tvTotalMoney, which is what onClick, getPaycheckPass
     * and every payment request use; empty text or a leading "." counts as 0.
     */
    private double getTotleMoney() {
        String totleMoney = tvTotalMoney.getText().toString();
        double money = 0;
        if (totleMoney.length() >= 1) {
            if (!totleMoney.substring(0, 1).equals(".")) {
                money = Double.parseDouble(totleMoney);
            }
        }
        return money;
    }

    //     事件回调
    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        // Coupon chosen: the amount due is the original price in tvMoney minus the coupon, floored
        // at 0. When floored, the discount shown is the full price. Example: a price of 30 with a
        // 50 coupon pays 0 and shows 30 off; a 10 coupon pays 20; a coupon of 0 leaves 30.
        if (event.getWhat() == Constants.AssessmentCouponsCode) {
//            获取优惠券金额
            ChoiceCouponBean bean = (ChoiceCouponBean) event.getMsg();
            DecimalFormat df = new DecimalFormat("0.00");
            double couponMoney = Double.parseDouble(bean.getValue());
            double payMoney = 0;
            if (couponMoney > 0) {
                payMoney = Double.parseDouble(df.format(Double.parseDouble(Arith.sub(Double.parseDouble(df.format(Double.parseDouble(tvMoney.getText().toString()))), couponMoney))));
                if (payMoney < 0) {
                    payMoney = 0;
                    tvPrepare.setText("应付" + tvMoney.getText().toString() + "元" + "    已优惠" + tvMoney.getText().toString() + "元");
                } else {
                    tvPrepare.setText("应付" + tvMoney.getText().toString() + "元" + "    已优惠" + couponMoney + "元");
                }
            } else {
                payMoney = Double.parseDouble(tvMoney.getText().toString());
                tvPrepare.setText("应付" + tvMoney.getText().toString() + "元" + "    已优惠0元");
            }

            // Later edits to balance or pts are measured against this post-coupon amount, not the
            // original price in tvMoney.
            totalMoney = payMoney;

            // Clearing the fields fires both watchers, which recompute against the new totalMoney;
            // at 0 the fields are locked at "0" and any chosen method is dropped.
            if (totalMoney > 0) {
                edCurrency.setText("");
                edBalance.setText("");
                edCurrency.setEnabled(true);
                edBalance.setEnabled(true);
            } else {
                edCurrency.setEnabled(false);
                edBalance.setEnabled(false);
                edCurrency.setText("0");
                edBalance.setText("0");
                initPayStyle();
            }
            // Written last, so the display shows the raw payMoney after the watchers'
            // recomputation.
            tvTotalMoney.setText(payMoney + "");
            tvConfirmPay.setText("确认支付 ￥" + payMoney);
        } else if (event.getWhat() == Constants.AssessmentCouponsNewCode) {
//            获取优惠券title
            String string = event.getMsg().toString();
            // The message is "title&&&id": the first part becomes the coupon row title, and the
            // second becomes couponeID, sent with every payment.
            String[] ss = string.split("&&&");
            tvDiscountTitle.setText(ss[0]);
            couponeID = ss[1];
        } else if (event.getWhat() == Constants.WeiXinCode) {
//           微信支付
            if (getIntent().getStringExtra("type").equals("3")) {
                Intent p = new Intent(mContext, CouponActivity.class);
                startActivity(p);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sends uid, the "type" extra, token, sn, goods and oID. On code 1 it reveals the scroll view
     * and stores pts, balance, price and cookie; any other code only shows the server message.
     */
    private void getpayIndex() {
        mSubscription = apiService.getpayIndex(Constants.uid, getIntent().getStringExtra("type"), Constants.token, sn, goods, oID)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            scrView.setVisibility(View.VISIBLE);

                            pts = jsonObject.getJSONObject("data").getDouble("pts");
                            // Example: a server balance of 1250 is shown and capped as 12.5.
                            balance = (jsonObject.getJSONObject("data").getDouble("balance")) / 100;
                            totalMoney = jsonObject.getJSONObject("data").getDouble("order_price");
                            cookie = jsonObject.getJSONObject("data").getString("cookie");

                            tvBalance.setText("使用余额 (现有" + balance + "):");
                            tvCurrency.setText("使用精币 (现有" + pts + "):");
                            tvPrepare.setText("应付" + jsonObject.getJSONObject("data").getString("order_price") + "元" + "    已优惠0元");
                            tvConfirmPay.setText("确认支付 ￥" + jsonObject.getJSONObject("data").getString("order_price"));
                            // tvMoney keeps the original order price, which the coupon handler
                            // subtracts from each time a coupon is chosen.
                            tvMoney.setText(jsonObject.getJSONObject("data").getString("order_price"));

                            position = jsonObject.getJSONObject("data").getString("position");
                            tvTotalMoney.setText(jsonObject.getJSONObject("data").getString("order_price"));
                            tvTitle.setText(jsonObject.getJSONObject("data").getString("name"));
                            Glide.with(getApplicationContext())
                                    .load(Constants.ImageHost + jsonObject.getJSONObject("data").getString("pic"))
                                    .dontAnimate()
                                    .into(ivIcon);

                            // Items are appended, and each total is price × num, for example 12.5
                            // × 2 = 25, before sorting with CommodityComparator.
                            commodityBeenArr.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("lists").toJSONString(), CommodityBean.class));
                            for (int i = 0; i < commodityBeenArr.size(); i++) {
                                commodityBeenArr.get(i).setTotal(commodityBeenArr.get(i).getPrice() * (double) ((commodityBeenArr.get(i).getNum())));
                            }

                            CommodityComparator comparator = new CommodityComparator();
                            Collections.sort(commodityBeenArr, comparator);

                        } else
                            ShowToast(jsonObject.getString("msg"));
                    }
                });
    }

    @OnClick({R.id.layout_zfb, R.id.layout_wx, R.id.layout_yl, R.id.tv_confirm_pay, R.id.layout_discount_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_discount_bg:
                // Coupons are refused only when oID is empty and position is not "2"; for example
                // oID "" with position "1" shows the toast.
                if ("".equals(oID)) {
//                    不能使用优惠券
                    if (!"2".equals(position)){
                        ShowToast("该商品不能使用优惠券!");
                        break;
                    }
                }
                startActivity(new Intent(mContext, ChoiceCouponActivity.class)
                        .putExtra("lists", commodityBeenArr)
                        .putExtra("oID", oID));

                break;
            case R.id.layout_zfb:
                // Method selection is blocked once balance, pts or a coupon cover the order, which
                // keeps payCount at -1 for zero-amount payments.
                if (getTotleMoney() <= 0) {
                    ShowToast("金额已足够不能选择三方支付");
                    break;
                }
                //            支付宝支付
                payCount = 1;
                layoutZfb.setSelected(true);
                layoutWx.setSelected(false);
                layoutYl.setSelected(false);
                break;
            case R.id.layout_wx:
                if (getTotleMoney() <= 0) {
                    ShowToast("金额已足够不能选择三方支付");
                    break;
                }
//             微信支付
                payCount = 2;
                layoutZfb.setSelected(false);
                layoutWx.setSelected(true);
                layoutYl.setSelected(false);
                break;
            case R.id.layout_yl:
                if (getTotleMoney() <= 0) {
                    ShowToast("金额已足够不能选择三方支付");
                    break;
                }
//             银联支付
                payCount = 3;
                layoutZfb.setSelected(false);
                layoutWx.setSelected(false);
                layoutYl.setSelected(true);
                break;
            case R.id.tv_confirm_pay:
                // Local values shadow the fields; totalMoney here is the remaining amount from
                // tvTotalMoney, not the pre-deduction total.
                double totalMoney = getTotleMoney();
                double balance = 0;
                if (!edBalance.getText().toString().equals("")) {
                    balance = Double.parseDouble(edBalance.getText().toString());
                }
                double currency = 0;
                if (!edCurrency.getText().toString().equals("")) {
                    currency = Double.parseDouble(edCurrency.getText().toString());
                }
//                确认支付
                if (totalMoney > 0 && payCount == -1) {
                    ShowToast("请选择支付方式");
                    break;
                }

//                    判断支付密码
//                使用余额时先弹出支付密码框
                if (balance > 0) {
                    if (Constants.payPassword == 1) {
//           判断是否启用支付密码
                        showPayDialog();
                    } else {
                        new android.support.v7.app.AlertDialog.Builder(mContext).setTitle("提示").setMessage("暂未设置支付密码,是否前往设置?").setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(mContext, RememberPayPasswordActivity.class).putExtra("type", "1"));
                                    }
                                }).setNegativeButton("返回", null).show();
                    }

                } else {
                    // With no balance used, methods 1 and 3 first get a trade id, and every other
                    // case goes to getWeiXinPay, which here can only be method 2.
                    if (totalMoney > 0) {
                        if (payCount == 1 || payCount == 3) {
//                        三方支付
                            getPayTradeId();
                        } else {
//                        微信支付
                            getWeiXinPay();
                        }
                    } else {
                        // Reached when the remaining amount is 0 or below; both branches end in
                        // getPay with the loading dialog shown, including a negative remainder
                        // with no pts used.
                        if (currency > 0 || totalMoney == 0) {
//                            精币
                            LoadingDialog.showDialog(mContext);
                            getPay();
                        } else {
                            if ((currency == 0 && balance == 0) || totalMoney == 0) {
//                        金额为0
                                LoadingDialog.showDialog(mContext);
                                getPay();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The dialog is shown before its window is configured, so setContentView replaces the layout
     * AlertDialog installs when shown. The PasswordView shows the balance being spent, and a
     * finished input closes the dialog, stores the password and checks it on the server.
     */
    private void showPayDialog() {
        picDialog = new AlertDialog.Builder(mContext).create();
        picDialog.show();
        Window win = picDialog.getWindow();
        win.setBackgroundDrawableResource(R.drawable.touming_color_shape);
        win.setGravity(Gravity.CENTER);

        View view = View.inflate(mContext, R.layout.activity_home_pay, null);
        //获取密码输入框
        final PasswordView pass_view = view.findViewById(R.id.pass_view);
        pass_view.setMoney(edBalance.getText().toString());
//       取消
        pass_view.getCancelImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        //        监听
        pass_view.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                picDialog.dismiss();
                password = pass_view.getStrPassword();
//               判断支付密码,再去支付
                getPaycheckPass(password);
            }
        });
//        点击空白区域可关闭
        picDialog.setCanceledOnTouchOutside(true);
        //允许弹出软键盘
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //设置Diaog 满屏宽度
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = win.getAttributes();

        // Widens the dialog to the full display width.
        p.width = d.getWidth();
        win.setAttributes(p);
        win.setContentView(view);
    }

    /**
     * On code 1 it continues the same routing as confirm: getPay when nothing remains, otherwise a
     * trade id for methods 1 and 3 or getWeiXinPay. A failed check closes the loading dialog and
     * shows the server message.
     */
    private void getPaycheckPass(String password) {
        mSubscription = apiService.getPaycheckPass(Constants.token, password)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            if (getTotleMoney() == 0) {
                                getPay();
                            } else {
                                if (payCount == 1 || payCount == 3) {
//                        三方支付
                                    getPayTradeId();
                                } else {
//                        微信支付
                                    getWeiXinPay();
                                }
                            }
                        } else {
                            LoadingDialog.closeDialog();
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The base completion handling is skipped when tvTotalMoney reads exactly
                        // "0" or ""; the comparison is on text, so "0.00" still runs it.
                        if (!tvTotalMoney.getText().toString().equals("0")) {
                            if (!tvTotalMoney.getText().toString().equals("")) {
                                super.onCompleted();
                            }
                        }
                    }
                });
    }


    //    支付宝支付
    private void getPayStyle(String tradeID) {
        // Only method 1 acts here. type becomes "2" when the "type" extra is "1" or "2", and "1"
        // for anything else, including "3".
        if (payCount == 1) {//支付宝支付
            //实例化支付宝
            PayMain payMain = new PayMain(mContext, callBack, Constants.payUrl);
            String type = "1";
            if (!getIntent().getStringExtra("type").equals("3")) {
                if (getIntent().getStringExtra("type").equals("1") || getIntent().getStringExtra("type").equals("2")) {
                    type = "2";
                }
            }
            // Extension data is assembled by string concatenation with the current field texts,
            // password, cookie and couponeID; "pay" is the remaining amount from tvTotalMoney.
            String extensiondata = "{\"pts\":\"" + edCurrency.getText().toString() + "\",\"balance\":\"" + edBalance.getText().toString() + "\"" +
                    ",\"pay_password\":\"" + password + "\",\"type\":\"" + type + "\",\"token\":\"" + Constants.token + "\"" +
                    ",\"uid\":\"" + Constants.uid + "\",\"oID\":\"" + oID + "\",\"goods_id\":\"" + goods + "\",\"pay\":\""
                    + tvTotalMoney.getText().toString() + "\",\"kind\":\"" + kind + "\",\"car_num\":\"" + car_num + "\",\"cookie\":\"" + cookie + "\",\"couponID\":\"" + couponeID + "\",\"value\":\"\"}";
            payMain.Pay(tvTotalMoney.getText().toString(), tradeID, extensiondata);
        }
    }

    /**
     * 支付回调
     */

    CallBack callBack = new CallBack(mContext) {
        public void call(PayResult payResult) {
            String result = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                ShowToast("付款成功");
//            type为3时跳转到优惠券页
                if (getIntent().getStringExtra("type").equals("3")) {
                    Intent p = new Intent(mContext, CouponActivity.class);
                    startActivity(p);
                }
                finish();
            } else {
                if (TextUtils.equals(resultStatus, "8000")) {
                    ShowToast("支付结果确认中");
                } else {
                    ShowToast("付款失败");
                }
            }
        }

        public void call(int what, Object result) {
        }
    };

    //    三方支付交易id
    private void getPayTradeId() {
        // Mapping from the "type" extra: "3" gives type 1 and vip 0, "1" or "2" gives type 2 with
        // vip equal to that value, and anything else gives 0 and 0.
        String type = "2";
        String vip = "0";
        if (getIntent().getStringExtra("type").equals("3")) {
            type = "1";
        } else if (getIntent().getStringExtra("type").equals("1") || getIntent().getStringExtra("type").equals("2")) {
            vip = getIntent().getStringExtra("type");
        }  else {
            type = "0";
            vip = "0";
        }

        String extensiondata = "{\"pts\":\"" + edCurrency.getText().toString() + "\",\"balance\":\"" + edBalance.getText().toString() + "\"" +
                ",\"pay_password\":\"" + password + "\",\"type\":\"" + type + "\",\"token\":\"" + Constants.token + "\"" +
                ",\"uid\":\"" + Constants.uid + "\",\"oID\":\"" + oID + "\",\"goods_id\":\"" + goods + "\",\"pay\":\""
                + tvTotalMoney.getText().toString() + "\",\"kind\":\"" + kind + "\",\"car_num\":\"" + car_num + "\""  + ",\"cookie\":\"" + cookie+ "\",\"couponID\":\"" + couponeID + "\",\"value\":\"\"}";

        mSubscription = apiService.getPayTradeId(Constants.token, Constants.uid, oID, goods, vip, extensiondata)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // The refreshed cookie is stored before the next step, although the next
                        // step receives only the tradeID.
                        if (jsonObject.getIntValue("code") == 1) {
                            cookie = jsonObject.getJSONObject("data").getString("cookie");
                            if (payCount == 1) {
//                                支付宝支付
                                getPayStyle(jsonObject.getJSONObject("data").getString("tradeID"));
                            } else if (payCount == 3) {
//                                银联支付
                                getTfPayUrl(jsonObject.getJSONObject("data").getString("tradeID"));
                            }
                        } else
                            ShowToast(jsonObject.getString("msg"));
                    }
                });
    }

    //    三方支付URL
    private void getTfPayUrl(String tradeID) {
        // orderType is the "type" extra when it is "1" or "2", and "0" otherwise, including "3".
        String orderType = "0";
        if (!getIntent().getStringExtra("type").equals("3")) {
            if (getIntent().getStringExtra("type").equals("1") || getIntent().getStringExtra("type").equals("2")) {
                orderType = getIntent().getStringExtra("type");
            }
        }
        // Also sends the saved phone, the APP location, the device IMEI, the remaining amount and
        // the trade id; a successful reply opens its url in WebPayActivity.
        mSubscription = apiService.getTfPayUrl(Constants.uid, Constants.token, orderType,
                SPUtils.get("user", "phone", "").toString(),
                APP.lat + "", APP.lon + "", Utils.getImei(mContext), tvTotalMoney.getText().toString(), tradeID)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    // Overridden with nothing, so the base start handling does not run for this
                    // request.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
//                            打开网络页面
                            startActivity(new Intent(mContext, WebPayActivity.class)
                                    .putExtra("name", "支付")
                                    .putExtra("url",jsonObject.getJSONObject("data").getString("url")));
                        } else
                            ShowToast(jsonObject.getString("msg"));
                    }
                });
    }


    private void getWeiXinPay() {
        // Example: extra "2" gives type "2" and orderType "2"; extra "3" gives type "1" and
        // orderType "0"; any other extra gives "1" for both.
        String type = "1";
        if (!getIntent().getStringExtra("type").equals("3") && (getIntent().getStringExtra("type").equals("1") || getIntent().getStringExtra("type").equals("2"))) {
            type = "2";
        }
        String extensiondata = "{\"pts\":\"" + edCurrency.getText().toString() + "\",\"balance\":\"" + edBalance.getText().toString() + "\"" +
                ",\"pay_password\":\"" + password + "\",\"type\":\"" + type + "\",\"token\":\"" + Constants.token + "\"" +
                ",\"uid\":\"" + Constants.uid + "\",\"oID\":\"" + oID + "\",\"goods_id\":\"" + goods + "\",\"pay\":\""
                + tvTotalMoney.getText().toString() + "\",\"kind\":\"" + kind + "\",\"car_num\":\"" + car_num + "\""  + ",\"cookie\":\"" + cookie + "\",\"couponID\":\"" + couponeID + "\",\"value\":\"\"}";
        String orderType = type;

        if (getIntent().getStringExtra("type").equals("3")) {
            orderType = "0";
        } else {
            if (getIntent().getStringExtra("type").equals("1") || getIntent().getStringExtra("type").equals("2")) {
                orderType = getIntent().getStringExtra("type");
            }
        }
        mSubscription = apiService.getWeiXinPay(Constants.token, Constants.uid, oID, goods, tvTotalMoney.getText().toString(), orderType, extensiondata, "", "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // Passes the prepay_id and nonce_str from "result" (not "data") to
                            // Utils.genPayReq; the screen closes only when a WeiXinCode event
                            // later reaches callbackData.
                            Utils.genPayReq(mContext, jsonObject.getJSONObject("result").getString("prepay_id"),
                                    jsonObject.getJSONObject("result").getString("nonce_str"));
                        } else
                            ShowToast(jsonObject.getString("msg"));
                    }
                });
    }


    //    支付
    private void getPay() {
        // type follows the same rule as in getWeiXinPay: "2" for the extras "1" and "2", "1"
        // otherwise.
        String type = "1";
        if (!getIntent().getStringExtra("type").equals("3") && (getIntent().getStringExtra("type").equals("1") || getIntent().getStringExtra("type").equals("2"))) {
            type = "2";
        }

        // Amounts are sent as Java double strings, so a field holding "20" goes to the server as
        // "20.0".
        double balance = 0;
        if (!edBalance.getText().toString().equals("")) {
            balance = Double.parseDouble(edBalance.getText().toString());
        }
        double currency = 0;
        if (!edCurrency.getText().toString().equals("")) {
            currency = Double.parseDouble(edCurrency.getText().toString());
        }
        // The server settles the payment from pts, balance, password and couponeID alone, with no
        // third-party step. Success closes the screen, opening CouponActivity first for type "3".
        mSubscription = apiService.getPay(Constants.uid, type, Constants.token, goods, oID, couponeID, "" + currency, "" + balance, password, kind, car_num, "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("支付成功");
//            type为3时跳转到优惠券页
                            if (getIntent().getStringExtra("type").equals("3")) {
                                Intent p = new Intent(mContext, CouponActivity.class);
                                startActivity(p);
                            }
                            finish();
                        } else
                            ShowToast(jsonObject.getString("msg"));
                    }
                });
    }
}
