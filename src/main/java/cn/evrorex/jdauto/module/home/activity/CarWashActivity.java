/*
 * Runs the car wash home screen. It shows the cached date, weather and traffic restriction text
 * from the "weather" SharedPreferences store, and four tappable entries lead to other screens.
 * initWeather checks whether the cache is from an earlier day than today. If it is stale or
 * missing it starts a location request through APP, and otherwise it fills the views. callbackData
 * receives weather events over EventBus between initData and onDestroy and refreshes the same
 * views. The timed wash entry asks the server whether the user holds a voucher before opening its
 * screen.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.SPUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.man.MANServiceProvider;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarWashActivity extends BaseAcitivity{
    @BindView(R.id.tv_onekey)
    TextView tvOnekey;
    @BindView(R.id.tv_timing)
    TextView tvTiming;
    @BindView(R.id.tv_timing_explain)
    TextView tvTimingExplain;
    @BindView(R.id.tv_situation)
    TextView tvSituation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.iv_icon_weather)
    ImageView ivIconWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_or)
    TextView tvOr;
    @BindView(R.id.tv_restrictions)
    TextView tvRestrictions;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int setlayoutResID() {
        return R.layout.acitvity_car_wash;
    }

    @Override
    protected void initData() {
        // The second argument is passed as true here and on the agreement screen; what it toggles
        // lives in the base class.
        initToolbar("洗车", true);
        initWeather();
        // Pairs with the unregister in onDestroy, so callbackData only gets events while this
        // screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Map<String, String> properties = new HashMap<>();
        properties.put("name", "洗车服务");
        // Runs on every onStart, so the page name is reapplied each time the screen becomes
        // visible again, not only on first creation.
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(properties);
    }

    @Subscribe
    public void callbackData(CurrencyEvent<String> integerCurrencyEvent) {
        // Only AssessmentWeatherCode is handled; events with any other code fall through and are
        // ignored.
        switch (integerCurrencyEvent.getWhat()) {
            case Constants.AssessmentWeatherCode:
                // An empty year means nothing has been cached yet, so weather is requested again
                // instead of filling the views with empty strings.
                if ("".equals(SPUtils.get("weather", "year", "").toString())) {
                    Constants.getWeather();
                }else {
                    // Clears the waiting-for-location hint that initWeather may have shown.
                    tvContent.setText("");
                    tvTime.setText(SPUtils.get("weather", "day", "").toString());
                    // Shown as month, then a slash, then year, each read from its own stored key.
                    tvData.setText(SPUtils.get("weather", "month", "").toString()+"/"+SPUtils.get("weather", "year", "").toString());
                    tvWeek.setText(SPUtils.get("weather", "week", "").toString());
                    String condition = SPUtils.get("weather", "condition", "").toString();
                    tvOr.setText(condition);
                    // The city comes from APP and the restriction number from the cache, so they
                    // can come from different updates.
                    tvRestrictions.setText(APP.city+"今日限行:"+SPUtils.get("weather", "limit_num", "").toString());
                    tvTemperature.setText(SPUtils.get("weather", "temperature", "").toString()+"°");
                }
                break;
        }
    }

    private void initWeather() {
        if (!"".equals(SPUtils.get("weather", "year", "").toString())) {
            // Once year is non-empty, month and day must also hold plain integers, or parseInt
            // throws NumberFormatException here.
            int year = Integer.parseInt(SPUtils.get("weather", "year", "").toString());
            int month = Integer.parseInt(SPUtils.get("weather", "month", "").toString());
            int day = Integer.parseInt(SPUtils.get("weather", "day", "").toString());
            // yyyyMMdd as a number, so later dates always compare greater
            int sum = year * 10000 + month * 100 + day;
            // Today's date is split into the same year, month and day parts so it can be packed
            // the same way as the cached date.
            String[] s = DateUtils.formatDate(System.currentTimeMillis(), "yyyy,MM,dd").split(",");
            int i = Integer.parseInt(s[0]) * 10000 + Integer.parseInt(s[1]) * 100 + Integer.parseInt(s[2]);
            // Only a cache from an earlier day triggers a new location request. A cache from
            // today, or one that looks later, is shown as it is.
            if (i > sum) {
                APP.startLocation();
            }else {
                // An empty APP.area is taken to mean no location fix yet, so a hint asks the user
                // to check location permission.
                if (!"".equals(APP.area)) {
                    tvContent.setText("");
                }else {
                    tvContent.setText("正在获取定位信息,如果长时间定位不成功请检查你的定位权限是否关闭!");
                }
                tvTime.setText(SPUtils.get("weather", "day", "").toString());
                tvData.setText(SPUtils.get("weather", "month", "").toString()+"/"+SPUtils.get("weather", "year", "").toString());
                tvWeek.setText(SPUtils.get("weather", "week", "").toString());
                String condition = SPUtils.get("weather", "condition", "").toString();
                tvOr.setText(condition);
                tvRestrictions.setText(APP.city+"今日限行:"+SPUtils.get("weather", "limit_num", "").toString());
                tvTemperature.setText(SPUtils.get("weather", "temperature", "").toString()+"°");
            }
        }else {
            // With no cached year at all, nothing is displayed yet and only a location request is
            // started.
            APP.startLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_onekey, R.id.tv_timing, R.id.tv_timing_explain, R.id.tv_situation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_onekey:
                // Both wash screens open through OnekeyAcitvity-style extras; this one carries
                // type "1" and no voucher list.
                startActivity(new Intent(mContext,OnekeyAcitvity.class).putExtra("type","1"));
                break;
            case R.id.tv_timing:
                // Opening the timed wash screen waits for the server voucher check and does not
                // happen directly on the tap.
                getWashCheck();
                break;
            case R.id.tv_timing_explain:
                startActivity(new Intent(mContext,CarWashAgreementActivity.class));
                break;
            case R.id.tv_situation:
                startActivity(new Intent(mContext,CarAppointmentSituationActivity.class));
                break;
        }
    }

    private void getWashCheck() {
        // The subscription is stored in the base class field mSubscription, replacing any earlier
        // one held there.
        mSubscription = apiService.getWashCheck(Constants.token,Constants.uid)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // code 1 means the user has timed wash vouchers. The data.lists array is
                        // passed on as a JSON string, with type "2".
                        if (jsonObject.getIntValue("code") == 1) {
                            startActivity(new Intent(mContext,TimingCarWashActivity.class).putExtra("type","2").putExtra("lists",jsonObject.getJSONObject("data").getJSONArray("lists").toJSONString()));
                        }else {
                            // Any code other than 1 only shows a toast saying the user has no
                            // timed wash voucher.
                            ShowToast("您没有定时洗车券");
                        }
                    }
                });
    }
}
