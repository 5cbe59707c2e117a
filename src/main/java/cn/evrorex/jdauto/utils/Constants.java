/*
 * Holds app-wide mutable state in static fields. This covers server base URLs, keys, the signed-in
 * user's session, cached lists, and the what codes posted through EventBus. It also offers small
 * shared actions: a not-logged-in MaterialDialog, a return to MainActivity from the launch-ad
 * flow, and the app's version name. getWeather requests weather through HttpsRequest, caches the
 * answer in the "weather" preference file and announces it with two EventBus events.
 */
package cn.evrorex.jdauto.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.CarBean;
import cn.evrorex.jdauto.bean.EvaluateBean;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;

import com.alibaba.fastjson.JSONObject;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局常量及登录状态
 */
public class Constants {

    // 服务器地址, default to this machine
    public static String httpHost = "http://localhost:8080/";
    public static String ImageHost = "http://localhost:8080/";
    // 车型数据服务
    public static String carHost = "http://localhost:8081/";
    // 行驶证识别服务
    public static String ocrHost = "http://localhost:8082/";
    // 支付宝异步通知地址
    public static String payUrl = "http://localhost:8080/Pay/notify";

    public static String carAppKey = "YOUR_CAR_APP_KEY";
    public static String WxId = "YOUR_WECHAT_APP_ID";

    // 登录用户
    public static String uid = "";
    /**
     * Empty uid and token with vip "0" mean signed out. RxSubscriber's signOut resets them to
     * exactly these values.
     */
    public static String token = "";
    public static String vip = "0";
    // 1: pay password set
    public static int payPassword = 0;
    public static int shareRegCnt = 0;
    public static boolean isBindBox = false;
    public static int homeRefreshCount = 0;

    public static List<CarBean> carBeenArr = new ArrayList<>();
    public static List<EvaluateBean> evaluateBeen = new ArrayList<>();

    // EventBus what codes, apart from the literal 0-3, 4369 and 4370 the screens use
    public static final int WeiXinCode = 0x2001;
    /**
     * These codes run consecutively from 0x2001, so the next free one is 0x2012. Each must stay
     * distinct, or a subscriber matching on what would react to the wrong event.
     */
    public static final int AssessmentHomeCode = 0x2002;
    public static final int AssessmentHomeCityCode = 0x2003;
    public static final int AssessmentLocatorCode = 0x2004;
    public static final int AssessmentWeatherCode = 0x2005;
    public static final int AssessmentCityCode = 0x2006;
    public static final int AssessmentCarCode = 0x2007;
    public static final int AssessmentTimeCode = 0x2008;
    public static final int AssessmentShopNameCode = 0x2009;
    public static final int AssessmentLetterCode = 0x200A;
    public static final int AssessmentFranchiseCode = 0x200B;
    public static final int AssessmentCouponsCode = 0x200C;
    public static final int AssessmentCouponsNewCode = 0x200D;
    public static final int AssessmentStoreNavigationCode = 0x200E;
    public static final int AssessmentMessageCode = 0x200F;
    public static final int AssessmentNoticeCode = 0x2010;
    public static final int AssessmentActivityCode = 0x2011;

    /**
     * 未登录提示框, the left button runs listener, the right one closes the dialog.
     */
    public static void getLogin(OnBtnClickL listener, final MaterialDialog dialog) {
        dialog.content("您还未登录,是否立即登录?")
                .title("温馨提示")
                .contentTextSize(14)
                .titleTextSize(16)
                .btnText("确定", "取消")
                .showAnim(new BounceTopEnter())
                .show();
        // The caller's listener is not wrapped, so closing the dialog after 确定 is left to it.
        dialog.setOnBtnClickL(listener, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Leaving a screen opened from the launch ad (style "999") goes back to MainActivity.
     */
    public static void getStats(String style, Context context) {
        // Any other style, null included, does nothing. The context is used without
        // FLAG_ACTIVITY_NEW_TASK, so it has to be an Activity context.
        if ("999".equals(style)) {
            context.startActivity(new Intent(context, MainActivity.class));
        }
    }

    // 版本名
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns "0" both when the name is missing and when the lookup throws, so callers
            // always get a non-null string.
            return info.versionName == null ? "0" : info.versionName;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 获取天气: fetches the weather for the located city, caches it under "weather" and posts
     * AssessmentWeatherCode and AssessmentLocatorCode on the main thread.
     */
    public static void getWeather() {
        // The phone number comes from the "user" preference file and is "" when none is saved. lon
        // and lat are concatenated with "" so they are sent as strings.
        HttpsRequest.provideClientApi().getWeatherIndex(SPUtils.get("user", "phone", "").toString(), APP.city, uid,
                APP.lon + "", APP.lat + "", APP.area, APP.province)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    // Runs in the background, so no loading dialog is opened or closed
                    @Override
                    public void onStart() {
                    }

                    // Left empty so that finishing this request does not close a loading dialog
                    // another request has open.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void _onNext(JSONObject json) {
                        // Only code 1 with a data object is cached. Any other answer leaves the
                        // previous cached values in place and posts no events.
                        if (json.getIntValue("code") != 1 || json.getJSONObject("data") == null) {
                            return;
                        }
                        JSONObject data = json.getJSONObject("data");
                        // The cache is stamped with today's date unless the server sends one
                        String[] today = DateUtils.formatDate(System.currentTimeMillis(), "yyyy,MM,dd,EEEE").split(",");
                        String[] keys = {"year", "month", "day", "week", "condition", "temperature", "limit_num"};
                        for (int i = 0; i < keys.length; i++) {
                            String value = data.getString(keys[i]);
                            // Only the first four keys have a date fallback, because today has
                            // length 4. condition, temperature and limit_num are stored as "" when
                            // missing.
                            if ((value == null || "".equals(value)) && i < today.length) {
                                value = today[i];
                            }
                            SPUtils.put("weather", keys[i], value == null ? "" : value);
                        }
                        // The events carry only an empty string, so the weather data itself lives
                        // in the "weather" preference file.
                        EventBus.getDefault().post(new CurrencyEvent<>("", AssessmentWeatherCode));
                        EventBus.getDefault().post(new CurrencyEvent<>("", AssessmentLocatorCode));
                    }

                    @Override
                    public void _onError(int code, String message) {
                        // Overriding _onError drops the default toast, so a failed fetch only
                        // logs. The base onError still closes the dialog, and still signs out on
                        // SIGN_OUT, before calling this.
                        L.e("weather: " + message);
                    }
                });
    }
}
