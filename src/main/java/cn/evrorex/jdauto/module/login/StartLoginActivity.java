/*
 * Splash screen that clears the session, tries to restore it, shows a launch ad and then moves on
 * to login or the main screen. initData wipes token, uid and cookies. It then logs in again with
 * the phone and password saved in SPUtils, or, when only an openid is saved, checks that binding;
 * on success either one fills the session in Constants. Meanwhile getLaunchAds loads the ad
 * picture and starts a countdown. The countdown's end, the skip label and an ad failure all open
 * LoginActivity while Constants.uid is empty and MainActivity otherwise, so the outcome depends on
 * whether a login reply has already arrived.
 */
package cn.evrorex.jdauto.module.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.home.activity.ClassicMomentActivity;
import cn.evrorex.jdauto.module.home.activity.CommodityDetailsActivity;
import cn.evrorex.jdauto.module.home.activity.FineMoneyHomeAcitvvity;
import cn.evrorex.jdauto.module.home.activity.MyMoneyAcitvity;
import cn.evrorex.jdauto.module.home.activity.VipHomeActivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.CookieManger;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import rx.Subscription;

public class StartLoginActivity extends BaseAcitivity {


    /**
     * Shows the start image until the ad picture replaces it; taps on it follow the ad's jump
     * type.
     */
    @BindView(R.id.img_login_start)
    ImageView imgLoginStart;
    /**
     * Skip label that shows the remaining seconds; InitStart makes it visible once an ad has
     * loaded.
     */
    @BindView(R.id.lt_go)
    TextView ltGo;
    /**
     * Non-null only while the ad countdown runs; both click handlers and onDestroy cancel and
     * clear it, so a late onFinish cannot open a second screen.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept apart from mSubscription, which the login or bind request uses, so that onDestroy can
     * cancel the ad request on its own.
     */
    Subscription mOtherSubscription;
    /**
     * Ad jump type: 0 means no ad has loaded and makes image taps do nothing, while 1 to 6 each
     * pick a target screen.
     */
    private int type = 0;
    private String url="";
    /**
     * Ad id, used to build the detail page address when type is 1.
     */
    private String id="";
    /**
     * Goods id passed to the details screen when type is 2.
     */
    private String goodesID= "";

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_start_login;
    }

    @Override
    protected void initBase() {
        // Assigned before super.initBase(), so it is already set while the base setup runs.
        isFullScreen = true;
        super.initBase();
    }

    @Override
    protected void initData() {
        // Resets the saved index to 0; getCheckBind sets it to 1 on success.
        SPUtils.put("status", "index", 0);
        imgLoginStart.setImageResource(R.mipmap.ic_start_page);
        // Starts with no session, so every exit picks LoginActivity unless a login reply fills uid
        // first.
        Constants.token="";
        Constants.uid="";
        CookieManger.cookieStore.removeAll();
        // A saved phone and password take precedence; the openid path runs only when either of
        // them is empty.
        if(!"".equals(SPUtils.get("user", "phone", "").toString())&&!"".equals(SPUtils.get("user", "password", "").toString())) {
                Httplogin();
        }else {
            if(!"".equals(SPUtils.get("user", "openid", "").toString())){
                getCheckBind();
            }
        }
        // Runs in every case, independent of which login path was taken or whether any was.
        getLaunchAds();
    }

    private void getCheckBind() {
        String rID = JPushInterface.getRegistrationID(StartLoginActivity.this);
        // When the first lookup returns an empty ID it is asked once more; the result is sent as
        // it is, even if still empty.
        String registrationID = "".equals(rID)? JPushInterface.getRegistrationID(StartLoginActivity.this): rID;
        mSubscription = apiService.getCheckBind(SPUtils.get("user", "openidType", "").toString(),SPUtils.get("user", "openid", "").toString(),registrationID)
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject object) {
                // On code 1 the session goes into Constants and the app goes straight to
                // MainActivity, ending this screen even while the countdown runs (onDestroy then
                // cancels it); any other code does nothing and leaves the ad flow to decide.
                if(object.getIntValue("code")==1){
                    Constants.payPassword = object.getJSONObject("data").getJSONObject("user").getIntValue("costPwded");
                    Constants.token = object.getJSONObject("data").getString("token");
                    Constants.uid = object.getJSONObject("data").getJSONObject("user").getString("coID");
                    Constants.vip = object.getJSONObject("data").getString("vip");
                    Constants.carBeenArr.clear();
                    // Sets the saved index to 1, replacing the 0 written at the start of initData.
                    SPUtils.put("status", "index", 1);
                    Constants.shareRegCnt = object.getJSONObject("data").getJSONObject("user").getIntValue("shareRegCnt");
                    SPUtils.put("user", "phone", object.getJSONObject("data").getJSONObject("user").getString("phone"));
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                }
            }

        });
    }

    @Override
    public void setListener() {
        super.setListener();
        imgLoginStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type 0 (no ad yet, or a failed one) the tap is ignored.
                if(type==0)
                    return;
                // Cancelled first so that onFinish cannot open a second screen after this one.
                if(countDownTimer!=null)
                {
                    countDownTimer.cancel();
                    countDownTimer=null;
                }

                // Any type outside 1 to 6, for example 7, opens nothing and only finishes this
                // activity.
                if(type==1)
                {
                    // With id 12 the page address ends in Launch/detail/id/12 after
                    // Constants.httpHost.
                    startActivity(new Intent(mContext,WebActivity.class).putExtra("url",Constants.httpHost+"Launch/detail/id/"+id)
                            .putExtra("style","999"));
                }
                else if(type==2) {
                    startActivity(new Intent(mContext, CommodityDetailsActivity.class).putExtra("id", goodesID).putExtra("type", "2")
                            .putExtra("style", "999"));
                }
                else if(type==3) {
                    startActivity(new Intent(mContext, VipHomeActivity.class)
                            .putExtra("style", "999"));
                }
                else if(type==4) {
                    startActivity(new Intent(mContext, ClassicMomentActivity.class)
                            .putExtra("style", "999"));
                }
                else if(type==5) {
                    startActivity(new Intent(mContext, FineMoneyHomeAcitvvity.class)
                            .putExtra("style", "999"));
                }
                else if(type==6) {
                    startActivity(new Intent(mContext, MyMoneyAcitvity.class));
                }

                // Finishing means the back button does not return to the splash screen.
                finish();
            }
        });
        ltGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(countDownTimer!=null)
                {
                    countDownTimer.cancel();
                    countDownTimer=null;
                }

                // An empty uid means no login has succeeded in this run, because initData cleared
                // it.
                if("".equals(Constants.uid)){
                    startActivity(new Intent(mContext,LoginActivity.class));
                }
                else{
                    startActivity(new Intent(mContext,MainActivity.class));
                }
                finish();
            }
        });
    }

    private void getLaunchAds()
    {
        mOtherSubscription = apiService.getLaunchAds().compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {

            @Override
            public void onStart() {

            }

            @Override
            public void _onNext(JSONObject object) {
                // With a code other than 1, no timer starts and type stays 0, so the screen is
                // left at once, as on an error.
                if(object.getIntValue("code")==1) {
                    Log.e("=======","进入了1");
                    // Lets requests that were paused on the application-context Glide manager run
                    // again before the ad picture loads.
                    Glide.with(getApplicationContext()).resumeRequests();
                    // The picture address is Constants.ImageHost followed by ads.pic; fitCenter
                    // scales it to fit the view without changing its aspect ratio.
                    Glide.with(getApplicationContext()).load((Constants.ImageHost+object.getJSONObject("data").getJSONObject("ads").getString("pic"))).dontAnimate().fitCenter().into(imgLoginStart);
                    // show_time is in seconds; InitStart converts it to milliseconds.
                    InitStart(object.getJSONObject("data").getJSONObject("ads").getIntValue("show_time"));
                    // getIntValue gives 0 when jump_type is missing, which keeps image taps
                    // ignored.
                    type = object.getJSONObject("data").getJSONObject("ads").getIntValue("jump_type");
                    id = object.getJSONObject("data").getJSONObject("ads").getString("id");
                    goodesID = object.getJSONObject("data").getJSONObject("ads").getString("goods_id");

                }
                else {
                    if("".equals(Constants.uid)){
                        startActivity(new Intent(mContext,LoginActivity.class));
                    }
                    else{
                        startActivity(new Intent(mContext,MainActivity.class));
                    }
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base handling, an error leaves the screen the same way the countdown's
                // end does.
                super.onError(e);
                if("".equals(Constants.uid)){
                    startActivity(new Intent(mContext,LoginActivity.class));
                }
                else{
                    startActivity(new Intent(mContext,MainActivity.class));
                }
                finish();
            }
        });
    }

    /**
     * Counts down the given seconds in one-second ticks while updating the label, then opens login
     * or the main screen.
     */
    private void InitStart(int second)
    {
        ltGo.setVisibility(View.VISIBLE);
        ltGo.setText("跳转(" + second + "秒)");
        // With second 5 this runs for 5000 ms; with 0 it finishes almost at once.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4999 ms left shows 4.
                ltGo.setText("跳转(" + (millisUntilFinished / 1000) + "秒)");
            }

            public void onFinish() {
                // Set to 0 explicitly because the last tick may have shown 1.
                ltGo.setText("跳转(" + 0 + "秒)");

                if ("".equals(Constants.uid)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, MainActivity.class));
                }
                finish();
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with JPushInterface.onPause below, following the activity's resume and pause.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Both are stopped before super.onDestroy, so neither the countdown nor the ad reply acts
        // on the destroyed activity.
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
            countDownTimer=null;
        }
        if(mOtherSubscription!=null&&!mOtherSubscription.isUnsubscribed())
            mOtherSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Logs in again with the saved phone and password. On success it only fills Constants and
     * leaves navigation to the ad flow; on failure it shows the server's msg.
     */
    private void Httplogin()
    {
        String rID = JPushInterface.getRegistrationID(this);
        String registrationID = "".equals(rID)? JPushInterface.getRegistrationID(StartLoginActivity.this): rID;
        InputMethodManager im = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for this window before the request is sent.
        if (im != null) {im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); }
        mSubscription = apiService.getLogin(SPUtils.get("user", "phone", "").toString(),SPUtils.get("user", "password", "").toString(),registrationID)
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void onStart() {

            }

            @Override
            public void _onNext(JSONObject object) {
                if(object.getIntValue("code")==1){
                    Constants.payPassword = object.getJSONObject("data").getJSONObject("user").getIntValue("costPwded");
                    Constants.token = object.getJSONObject("data").getString("token");
                    Constants.uid = object.getJSONObject("data").getJSONObject("user").getString("coID");
                    Constants.shareRegCnt = object.getJSONObject("data").getJSONObject("user").getIntValue("shareRegCnt");
                    Constants.vip = object.getJSONObject("data").getString("vip");
                    Constants.carBeenArr.clear();
                }else{
                    ShowToast(object.getString("msg"));
                }
            }
        });
    }


}
