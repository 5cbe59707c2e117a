/*
 * Shows the cached weather, date and driving restriction for the current city, and offers two
 * buttons into the detection flows. On creation it fills the views from the "weather" preferences
 * when they hold today's or a later date; otherwise it starts location. It also registers with
 * EventBus, so a later weather event repaints the same views from preferences. The registration is
 * undone in onDestroy. onStart reports page properties for analytics each time the page starts.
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
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.SPUtils;

import com.alibaba.sdk.android.man.MANServiceProvider;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 检测预约
 */
public class ReservationDetectionActivity extends BaseAcitivity {

    @BindView(R.id.tv_restrictions)
    TextView tvRestrictions;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_or)
    TextView tvOr;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.iv_icon_weather)
    ImageView ivIconWeather;
    @BindView(R.id.tv_timing)
    TextView tvTiming;
    @BindView(R.id.tv_onekey)
    TextView tvOnekey;

    @Override
    protected void initData() {
        initToolbar("车辆检测", true);
        initWeather();
        // Paired with unregister in onDestroy; without this call, callbackData never runs.
        EventBus.getDefault().register(this);


    }

    @Override
    protected void onStart() {
        super.onStart();
        /*
          页面埋点统计
         */
        Map<String,String>map=new HashMap<>();
        map.put("name","车辆检测");
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(map);
    }

    /**
     * 接收事件
     * @param event
     */
    @Subscribe
    public void callbackData(CurrencyEvent<String> event) {
        // Events with any other code are ignored.
        if (event.getWhat() == Constants.AssessmentWeatherCode) {
                // An empty cached year means no weather has been stored yet, so it requests
                // weather instead of showing blank fields.
                if ("".equals(SPUtils.get("weather", "year", "").toString())) {
                    Constants.getWeather();
                } else {
                    // Clears the location-pending message that initWeather may have shown.
                    tvContent.setText("");
                    tvTime.setText(SPUtils.get("weather", "day", "").toString());
                    tvData.setText(SPUtils.get("weather", "month", "").toString() + "/" + SPUtils.get("weather", "year", "").toString());
                    tvWeek.setText(SPUtils.get("weather", "week", "").toString());
                    String weatherInfo=SPUtils.get("weather", "condition", "").toString();
                    tvOr.setText(weatherInfo);
                    tvRestrictions.setText(APP.city + "今日限行:" + SPUtils.get("weather", "limit_num", "").toString());
                    tvTemperature.setText(SPUtils.get("weather", "temperature", "").toString() + "°");
                }
        }

    }
    /*
    加载天气
     */
    private void initWeather() {

        if (!"".equals(SPUtils.get("weather", "year", "").toString())){

            // 日期编码为 yyyyMMdd 以便按先后比较
            int sp = Integer.parseInt(SPUtils.get("weather", "year", "").toString()) * 10000 + Integer.parseInt(SPUtils.get("weather", "month", "").toString()) * 100 + Integer.parseInt(SPUtils.get("weather", "day", "").toString());
            // Today's date, formatted as comma-separated year, month and day and split into three
            // numbers below.
            String weather = DateUtils.formatDate(System.currentTimeMillis(), "yyyy,MM,dd");
            // Uses the same encoding as the cached date. Month 3, day 7 adds 307 to year times
            // 10000, so a plain integer comparison orders dates correctly. parseInt throws if a
            // stored part is not numeric.
            int time = Integer.parseInt(weather.split(",")[0]) * 10000 + Integer.parseInt(weather.split(",")[1]) * 100 + Integer.parseInt(weather.split(",")[2]);
            // A cache older than today triggers a new location request instead of showing stale
            // data. A cached date equal to or later than today is shown as is.
            if (time > sp) {
                APP.startLocation();
            }else {

                // An empty area means location has not resolved yet, so the user is told to check
                // the location permission.
                if (!"".equals(APP.area)) {

                    tvContent.setText("");
                } else {

                    tvContent.setText("正在获取定位信息,如果长时间定位不成功请检查你的定位权限是否关闭!");
                }
                tvTime.setText(SPUtils.get("weather", "day", "").toString());
                tvData.setText(SPUtils.get("weather", "month", "").toString() + "/" + SPUtils.get("weather", "year", "").toString());
                tvWeek.setText(SPUtils.get("weather", "week", "").toString());
                String weatherInfo = SPUtils.get("weather", "condition", "").toString();
                tvOr.setText(weatherInfo);
                tvRestrictions.setText(APP.city + "今日限行:" + SPUtils.get("weather", "limit_num", "").toString());
                tvTemperature.setText(SPUtils.get("weather", "temperature", "").toString() + "°");
            }
        }else {
            // Having no cached weather at all also starts location.
            APP.startLocation();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_reservation_detection;
    }

    /**
     * Only these two ids are bound, so the switch covers every click this method receives.
     */
    @OnClick({R.id.tv_onekey, R.id.tv_timing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_timing://列表检测
                startActivity(new Intent(mContext,DetectionListActivity.class));
                break;
            case R.id.tv_onekey://一键检测
                startActivity(new Intent(mContext,DetectionActivity.class));
                break;
        }
    }
}
