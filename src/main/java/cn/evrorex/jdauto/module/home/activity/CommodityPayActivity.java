/*
 * Shows a confirmation page for buying one item with a coin balance, then submits the payment.
 * initData fills the title, price and image from the intent extras "content", "money" and "pic".
 * Confirming in a dialog compares the "Tps" extra with "money" and either calls getPay or shows a
 * shortfall note. On a successful response it closes the details screen, posts the remaining
 * balance over EventBus and finishes. Both amounts are parsed with Long.parseLong, so a missing or
 * non-numeric extra throws NumberFormatException.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class CommodityPayActivity extends BaseAcitivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_money_insufficient)
    TextView tvMoneyInsufficient;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @Override
    protected void initData() {
        tvMoney.setText(getIntent().getStringExtra("money"));
        tvTitle.setText(getIntent().getStringExtra("content"));
        // The image URL is Constants.ImageHost with the "pic" extra appended directly; the
        // application context keeps Glide's load from being tied to this activity's lifecycle.
        Glide.with(mContext.getApplicationContext()).load(Constants.ImageHost+getIntent().getStringExtra("pic")).centerCrop().into(ivIcon);

    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_commodity_pay;
    }

    @OnClick({R.id.layout_back, R.id.layout_detailed, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_detailed:
                break;
            case R.id.tv_confirm:
                new AlertDialog.Builder(mContext).setTitle("温馨提示")
                        .setMessage("是否支付精币")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Example: Tps "500" and money "300" passes, 500 >= 300; an equal
                                // balance also passes; Tps "200" shows the shortfall message
                                // instead.
                                if(Long.parseLong(getIntent().getStringExtra("Tps"))>=Long.parseLong(getIntent().getStringExtra("money"))){
                                    getPay();
                                }else {
                                    tvMoneyInsufficient.setVisibility(View.VISIBLE);
                                    tvMoneyInsufficient.setText("现有精币"+getIntent().getStringExtra("Tps")+",精币不足不能购买");
                                    // Hiding the confirm button stops the user from reopening the
                                    // dialog once the shortfall is shown.
                                    tvConfirm.setVisibility(View.GONE);
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }


    private void getPay() {
        // Sends uid and token from Constants, the "goods" and "money" extras, "1", and empty
        // strings in the remaining positions; the subscription is kept in mSubscription.
        mSubscription = apiService.getPay(Constants.uid, "1", Constants.token,getIntent().getStringExtra("goods"), "", "", getIntent().getStringExtra("money"), "", "", "", "", "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 counts as success; any other code shows the server's "msg"
                        // text and leaves the page open.
                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("购买成功");
                            // Asks ActivityUtil to finish CommodityDetailsActivity as well, so
                            // that screen closes along with this one after a purchase.
                            ActivityUtil.finishActivity(CommodityDetailsActivity.class);
                            // Remaining balance after the purchase
                            long Tps=Long.parseLong(getIntent().getStringExtra("Tps"));
                            long money=Long.parseLong(getIntent().getStringExtra("money"));
                            // Worked out locally from the same extras checked earlier, not read
                            // from the response; for example 500 - 300 gives 200.
                            long surplus=Tps-money;
                            // The remaining balance is posted as a decimal string with tag 1, so
                            // other screens listening for CurrencyEvent can refresh it.
                            EventBus.getDefault().post(new CurrencyEvent<String>(surplus+"", 1));
                            finish();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

}
