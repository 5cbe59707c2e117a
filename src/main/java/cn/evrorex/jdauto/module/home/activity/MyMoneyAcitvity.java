/*
 * Shows the signed-in user's coin balance, how many coins expire and when, and an ad banner from
 * the hezi SDK. The user counts as logged in when Constants.uid is non-empty. That check decides
 * whether user info is requested, whether the details screen opens and whether banner clicks
 * proceed. A banner click first calls the save-token endpoint and opens the clicked URL in the
 * SDK's H5 page only on success.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.SPUtils;

import com.alibaba.fastjson.JSONObject;
import com.hdhz.hezisdk.b.H5;
import com.hdhz.hezisdk.bean.HzSDKBean;
import com.hdhz.hezisdk.listener.HzSDkBannerListener;
import com.hdhz.hezisdk.views.HzSDKBannerView;

/**
 * 我的精币
 */
public class MyMoneyAcitvity extends BaseAcitivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_gq)
    TextView tvGq;
    @BindView(R.id.banner)
    HzSDKBannerView bannerView;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_my_money_home;
    }

    @Override
    protected void initData() {
        // When logged out, no request is made and placeholder prompts are shown instead.
        if (!"".equals(Constants.uid)) {
            getUserInfo();
        } else {
            tvCurrency.setText("请先登录");
            tvGq.setText("登录之后更精彩");
        }
        // The banner is set up whether or not the user is logged in.
        initBanner();
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // The banner height is 30% of the screen width minus 30. For example, a width of 1080
        // gives (1080 - 30) * 0.3 = 315.
        sizeUtils.setLayoutSizeHeight(bannerView, (int)((sizeUtils.screenWidth()-30)*0.3));
        HzSDKBean params = new HzSDKBean(); //广告位参数
        // Both the user name and the mobile are the phone number stored under "user", or an empty
        // string if none is stored.
        params.setUserName(SPUtils.get("user", "phone", "").toString());
        params.setMobile(SPUtils.get("user", "phone", "").toString());
        params.setPositionKey("YOUR_POSITION_KEY");
        bannerView.setDefaultLoadingBg(R.mipmap.ic_launcher);
        bannerView.setPointBottomMargin(20);
        bannerView.setPointRightMargin(18);
        bannerView.setPointSize(5);
        bannerView.setNomalPointBgColor(Color.GRAY);
        bannerView.setSelectPointBgColor(Color.WHITE);
        bannerView.setBannerListener(new HzSDkBannerListener() {
            @Override
            public boolean onBannerClick(View view, int position, String targetURL) {
                Log.e("banner position=", position + "========" + targetURL);
                // Login is checked again at click time, not once at setup.
                if (!"".equals(Constants.uid)) {
                    getSaveToken(targetURL);
                } else {
                    ShowToast("请先登录!");
                }
                return false;
            }

            @Override
            public void bannerDataIsEmpty(View view, boolean b) {

            }
        });
        // Called after all styling and the listener are set, with the parameters built above.
        bannerView.disPlayWithBean(params);
    }

    /**
     * 查询信息
     */
    private void getUserInfo() {
        mSubscription = apiService.getUserInfo(Constants.token, Constants.uid)
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject t) {
                        if (t.getIntValue("code") == 1) {
                            // The balance is read from data.user.PTs.total and shown exactly as
                            // the server sends it.
                            tvCurrency.setText(t.getJSONObject("data").getJSONObject("user").getJSONObject("PTs").getString("total"));
                            // PTs.deadline is parsed as a long, and 1000 is subtracted before
                            // formatting as yyyy-MM-dd. With millisecond values, a deadline
                            // exactly at midnight therefore shows as the previous day. A
                            // non-numeric deadline makes parseLong throw.
                            tvGq.setText("将有" + t.getJSONObject("data").getJSONObject("user").getJSONObject("PTs").getString("old") + "精币于" +
                                    DateUtils.formatDate((Long.parseLong(t.getJSONObject("data").getJSONObject("user").getJSONObject("PTs").getString("deadline"))) - 1000, "yyyy-MM-dd")
                                    + "过期");
                        } else {
                            ShowToast(t.getString("msg"));
                        }
                    }
                });
    }

    @OnClick({R.id.layout_back,R.id.layout_detailed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_detailed:
                // Opening the details screen needs a login. Going back works either way.
                if(!"".equals(Constants.uid)){
                    startActivity(new Intent(mContext, DetailedActivity.class));
                }else{
                    ShowToast("请先登录!");
                }
                break;
        }
    }

    //保存token后打开页面
    private void getSaveToken(String url){
        // Sends the stored phone number with the uid and token. The url from the banner click is
        // captured and opened only if the response code is 1.
        mSubscription = apiService.getSaveToken(Constants.uid, Constants.token, SPUtils.get("user", "phone", "").toString())
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject t) {
                        if(t.getIntValue("code") == 1){
                            startActivity(new Intent(mContext,H5.class).putExtra("url",url));
                        }else{
                            ShowToast(t.getString("msg"));
                        }
                    }
                });
    }
}
