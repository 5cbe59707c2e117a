/*
 * Runs the home screen: a pull-to-refresh page of banners, product and service grids, a weather
 * strip, the selected car's plate and condition score, the balance and a message badge. getIndex
 * loads one JSON payload that refills the fragment's lists, the global Constants.carBeenArr and
 * the account views, rebuilds the banners, and then calls getScore when a plate is selected.
 * EventBus events and onResume, gated by logoCount, reselect the car or reload, and weather is
 * read back from SPUtils. An update offer in the same payload can check storage access, download
 * the APK on a worker thread and open the installer.
 */
package cn.evrorex.jdauto.module.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.ClassicRecommendedAdapter;
import cn.evrorex.jdauto.adapter.HomeJDGridViewAdapter;
import cn.evrorex.jdauto.adapter.HomeVipBannerAdapter;
import cn.evrorex.jdauto.adapter.HomeVipGridViewAdapter;
import cn.evrorex.jdauto.base.BaseFragment;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.CarBean;
import cn.evrorex.jdauto.bean.EvaluateBean;
import cn.evrorex.jdauto.bean.HomeBannerBean;
import cn.evrorex.jdauto.bean.HomeGoodsBean;
import cn.evrorex.jdauto.module.home.activity.AddCar;
import cn.evrorex.jdauto.module.home.activity.BenefitPaymentActivity;
import cn.evrorex.jdauto.module.home.activity.CarWashActivity;
import cn.evrorex.jdauto.module.home.activity.ClassicMomentActivity;
import cn.evrorex.jdauto.module.home.activity.CommodityDetailsActivity;
import cn.evrorex.jdauto.module.home.activity.DetailsCarConditionActivity;
import cn.evrorex.jdauto.module.home.activity.EmergencyActivity;
import cn.evrorex.jdauto.module.home.activity.FineMoneyHomeAcitvvity;
import cn.evrorex.jdauto.module.home.activity.MaintainActivity;
import cn.evrorex.jdauto.module.home.activity.MessageActivity;
import cn.evrorex.jdauto.module.home.activity.MyMoneyAcitvity;
import cn.evrorex.jdauto.module.home.activity.MyTheCarActivity;
import cn.evrorex.jdauto.module.home.activity.ReservationDetectionActivity;
import cn.evrorex.jdauto.module.home.activity.ScanningActivity;
import cn.evrorex.jdauto.module.home.activity.SharActivity;
import cn.evrorex.jdauto.module.home.activity.StoreActivity;
import cn.evrorex.jdauto.module.home.activity.UsedCarActivity;
import cn.evrorex.jdauto.module.home.activity.VipHomeActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.module.web.WebViewPayActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.view.NoScrollGridView;
import cn.evrorex.jdauto.view.NumberTextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.iv_iamg_tg)
    ImageView ivIamgTg;
    @BindView(R.id.tv_title_tg)
    TextView tvTitleTg;
    @BindView(R.id.convenientBanner_vip)
    ConvenientBanner convenientBannerVip;
    @BindView(R.id.iv_imag_vip)
    ImageView ivImagVip;
    @BindView(R.id.tv_title_vip)
    TextView tvTitleVip;
    @BindView(R.id.gr_vip_view)
    NoScrollGridView grVipView;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_lincense_plate)
    TextView tvLincensePlate;
    @BindView(R.id.tv_car_integrity)
    TextView tvCarIntegrity;
    @BindView(R.id.iv_car_icon)
    ImageView ivCarIcon;
    @BindView(R.id.iv_car_back)
    ImageView ivCarBack;
    @BindView(R.id.layout_car_details)
    RelativeLayout layoutCarDetails;
    @BindView(R.id.iv_quan)
    ImageView ivQuan;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.tv_points)
    NumberTextView tvPoints;
    @BindView(R.id.layout_quan)
    RelativeLayout layoutQuan;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.layout_bb)
    LinearLayout layoutBb;
    @BindView(R.id.iv_details_back)
    ImageView ivDetailsBack;
    @BindView(R.id.iv_details)
    ImageView ivDetails;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.layout_car_details_bg)
    LinearLayout layoutCarDetailsBg;
    @BindView(R.id.layout_car_no_bg)
    RelativeLayout layoutCarNoBg;
    @BindView(R.id.layout_car_yes_bg)
    LinearLayout layoutCarYesBg;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.iv_imag_jd)
    ImageView ivImagJd;
    @BindView(R.id.tv_title_jd)
    TextView tvTitleJd;
    @BindView(R.id.convenientBanner_jd)
    ConvenientBanner convenientBannerJd;
    @BindView(R.id.gr_jd_view)
    NoScrollGridView grJdView;
    @BindView(R.id.iv_imag_sk)
    ImageView ivImagSk;
    @BindView(R.id.tv_title_sk)
    TextView tvTitleSk;
    @BindView(R.id.layout_jd_bg)
    LinearLayout layoutJdBg;

    @BindView(R.id.scr_view)
    ScrollView scrView;
    @BindView(R.id.tv_vip_more)
    TextView tvVipMore;
    @BindView(R.id.tv_classic_more)
    TextView tvClassicMore;
    @BindView(R.id.test_list_view_frame)
    PtrClassicFrameLayout testListViewFrame;
    @BindView(R.id.layout_iv_car_details)
    LinearLayout layoutIvCarDetails;
    @BindView(R.id.layout_scanning)
    RelativeLayout layoutScanning;
    @BindView(R.id.layout_city)
    RelativeLayout layoutCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.layout_message)
    RelativeLayout layoutMessage;
    /**
     * These weather views use the same ids as the nested ViewHolder's fields. getWeather and the
     * locator event write cached values into them.
     */
    @BindView(R.id.iv_icon_weather)
    ImageView ivIconWeather;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_or)
    TextView tvOr;
    @BindView(R.id.tv_restrictions)
    TextView tvRestrictions;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_scanning)
    ImageView ivScanning;
    @BindView(R.id.layout_money_bg)
    LinearLayout layoutMoneyBg;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    /**
     * vip活动
     */
    private List<HomeGoodsBean> vipActivityBean = new ArrayList<>();

    /*** vip活动轮播图*/
    private List<HomeBannerBean> vipActivityBannerBeanArr = new ArrayList<>();
    /**
     * 晶典商品下
     */
    private List<HomeBannerBean> jdgoodsBannerBeanDownArr = new ArrayList<>();

    /**
     * 晶典商品上
     */
    private List<HomeBannerBean> jdgoodsBannerBeanArr = new ArrayList<>();

    /**
     * 推广轮播图
     */
    private List<HomeBannerBean> tgBannerBeanArr = new ArrayList<>();

    /**
     * 车牌号
     */
    private String carNum = "";

    /**
     * 牌照重复刷新
     */
    private int logoCount = 0;
    /*
    版本更新重复弹窗
     */
    private int updateCount = 0;
    /**
     * 精典时刻
     */
    private int notifyNum = 0;
    /**
     * Holds the single permission dialog. setPermission and onRequestPermissionsResult both check
     * it, so a new prompt is built only when none is showing.
     */
    private AlertDialog mDialog;
    /**
     * 下载apk
     */
    private String downUrl = "";
    /**
     * Horizontal progress dialog created by downFile. Its max and progress are in whole megabytes,
     * and it is cancelled on a failure or by down once the file is written.
     */
    private ProgressDialog pBar;
    /**
     * HTTP connection for the APK download, opened and disconnected inside the downFile worker
     * thread.
     */
    private HttpURLConnection conn = null;
    /**
     * Created with the no-argument constructor when the fragment object is built, so it posts to
     * that thread's looper. down uses it to leave the download thread.
     */
    private Handler handlerApk = new Handler();
    /**
     * True once write-storage access is known to be granted. setPermission sets it when access is
     * already granted and onRequestPermissionsResult sets it from the user's answer. downLoadApk
     * reads it to decide whether downFile starts.
     */
    private boolean hasPremission;
    /**
     * The VIP and second-row grid adapters wrap vipActivityBean and jdgoodsBannerBeanDownArr
     * directly. getIndex therefore refills those same list objects in place and calls
     * notifyDataSetChanged instead of creating new adapters.
     */
    private HomeVipGridViewAdapter homeVipGridViewAdapter;
    private HomeJDGridViewAdapter homeJDGridViewAdapter;
    private ClassicRecommendedAdapter classicRecommendedAdapter;
    int i = 0;

    /**
     * Grid focus is disabled, then the two list-backed adapters are attached before getIndex, so
     * its later notifyDataSetChanged calls reach them. This EventBus registration pairs with the
     * unregister in onDestroyView, and EventBus rejects registering the same subscriber twice, so
     * the two must stay balanced. getWeather shows cached weather at once, and getIsBindBox
     * updates a global flag on its own.
     */
    @Override
    protected void initData() {
        grView.setFocusable(false);
        grVipView.setFocusable(false);
        grJdView.setFocusable(false);

        homeVipGridViewAdapter = new HomeVipGridViewAdapter(vipActivityBean, getActivity());
        grVipView.setAdapter(homeVipGridViewAdapter);

        homeJDGridViewAdapter = new HomeJDGridViewAdapter(jdgoodsBannerBeanDownArr, getActivity());
        grJdView.setAdapter(homeJDGridViewAdapter);

        getIndex();
        EventBus.getDefault().register(this);
        getWeather();
        getIsBindBox();
    }


    /**
     * Checks write-storage access. If access is already granted, only the flag is set. Otherwise a
     * rationale dialog is shown whose confirm button requests write and read access with code 8,
     * or the fragment requests them directly. In both request paths the answer arrives
     * asynchronously, so hasPremission is still unchanged when this method returns.
     */
    private void setPermission() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 检测是否需要动态申请权限

            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 检测是否需要显示权限提示
                if (mDialog == null || !mDialog.isShowing()) {
                    // 显示权限提示框
                    mDialog = new AlertDialog.Builder(mContext).setTitle("温馨提示").setMessage("需要更新APP 请打开读写卡权限")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // 申请权限
                                    ActivityCompat.requestPermissions(mContext,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                                            8);
                                }
                            }).setNegativeButton("取消", null).show();
                }
            } else {
                // 申请权限
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        8);
            }
        } else {
            hasPremission = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);//通知EventBus取消注册
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment becomes visible again after being hidden. Each time, the weather
        // strip is refilled from the cache, or location is restarted if nothing is cached.
        if (hidden==false){
            getWeather();
        }
    }

    /**
     * EventBus subscriber that branches on the event's what code. The city-code event reselects
     * the car matching the saved plate and fetches its score. The home-code event only arms
     * logoCount for the next onResume. The locator event writes cached weather into the views, or,
     * with nothing cached, asks Constants to fetch it and stops. Code 1 sets the balance text from
     * the message.
     */
    @Subscribe
    public void callbackData(CurrencyEvent<String> data) {
        // 根据不同的 what 判断数据来源！
        if (data.getWhat() == Constants.AssessmentHomeCityCode) {
            // Picks the first car whose plate equals the saved "car"/"no" value. The generic icon
            // is set first and is replaced by the per-car image once Glide delivers it, so a
            // failed load leaves the default showing. If nothing matches, carNum keeps its
            // previous value.
            for (int i = 0; i < Constants.carBeenArr.size(); i++) {
                if (SPUtils.get("car", "no", "").toString().equals(Constants.carBeenArr.get(i).getNo())) {
                    carNum = Constants.carBeenArr.get(i).getNo();
                    ivCarIcon.setImageResource(R.mipmap.ic_jd_car);
                    Glide.with(getActivity().getApplicationContext()).load(Constants.ImageHost + "Uploads/car_icon/" + Constants.carBeenArr.get(i).getB() + ".png").asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            ivCarIcon.setImageBitmap(bitmap);
                        }
                    });
                    tvLincensePlate.setText(Constants.carBeenArr.get(i).getNo());
                    break;
                }
            }

            // An empty carNum means no car has been selected yet, and getScore needs a plate.
            if (!"".equals(carNum)){
                getScore();
            }

        } else if (data.getWhat() == Constants.AssessmentHomeCode) {
            // Only arms the flag. onResume does the reload and resets the flag to 0, so each event
            // causes exactly one reload.
            logoCount = 1;

        } else if (data.getWhat() == Constants.AssessmentLocatorCode) {
            // The cached year serves as the marker that weather data exists. With no year cached,
            // nothing else is read and Constants.getWeather is asked to fetch it.
            if (!"".equals(SPUtils.get("weather", "year", "").toString())) {
            } else {
                Constants.getWeather();
                return;
            }


            // Clears any location hint text before the cached values are written below.
            tvContent.setText("");

            tvTime.setText(SPUtils.get("weather", "day", "").toString());
            tvData.setText(SPUtils.get("weather", "month", "").toString() + "/" + SPUtils.get("weather", "year", "").toString());
            tvWeek.setText(SPUtils.get("weather", "week", "").toString());
            String condition = SPUtils.get("weather", "condition", "").toString();
            tvOr.setText(condition);
            tvRestrictions.setText(APP.city + "今日限行:" + SPUtils.get("weather", "limit_num", "").toString());
            tvTemperature.setText(SPUtils.get("weather", "temperature", "").toString() + "°");
        } else if (data.getWhat() == 1) {
            tvCurrency.setText(data.getMsg());
        }

    }

    /**
     * 修改控件尺寸
     */
    @Override
    public void initView() {
        // Applies fixed size values through the inherited sizeUtils to the section titles and
        // icons, the three banners and the header controls. It then attaches the service grid's
        // adapter through getNofityCount.
        super.initView();
        sizeUtils.setTextSize(tvTitleJd, 25);
        sizeUtils.setLayoutSizeHeight(ivImagJd, 30);

        sizeUtils.setTextSize(tvTitleSk, 25);
        sizeUtils.setLayoutSizeHeight(ivImagSk, 30);

        sizeUtils.setTextSize(tvTitleTg, 25);
        sizeUtils.setLayoutSizeHeight(ivIamgTg, 30);


        sizeUtils.setTextSize(tvTitleVip, 25);
        sizeUtils.setLayoutSizeHeight(ivImagVip, 30);

        sizeUtils.setTextSize(tvVipMore, 25);
        sizeUtils.setTextSize(tvClassicMore, 25);

        sizeUtils.setLayoutSizeHeight(convenientBannerVip, 215);
        sizeUtils.setLayoutSizeHeight(convenientBannerJd, 215);
        sizeUtils.setLayoutSizeHeight(convenientBanner, 215);

        sizeUtils.setLayoutSize(tvVip, 58, 35);

        sizeUtils.setLayoutSize(tvCurrency, 100, 43);
        sizeUtils.setLayoutSizeHeight(tvCurrency, 43);

        sizeUtils.setTextSize(tvCurrency, 17);


        sizeUtils.setLayoutSize(layoutQuan, 230, 230);
        sizeUtils.setLayoutSize(ivCarBack, 35, 35);
        sizeUtils.setLayoutSize(ivRight, 35, 35);
        sizeUtils.setLayoutSize(ivDetailsBack, 35, 35);
        sizeUtils.setLayoutSize(ivDetails, 39, 38);

        sizeUtils.setTextSize(tvDetails, 19);
        sizeUtils.setTextSize(tvQuan, 19);

        sizeUtils.setLayoutSize(ivLocation, 35, 35);
        sizeUtils.setTextSize(tvCity, 17);

        sizeUtils.setLayoutSize(ivScanning, 35, 35);

        sizeUtils.setLayoutSize(ivMessage, 35, 35);

        sizeUtils.setLayoutSizeWidht(layoutScanning, 70);
        sizeUtils.setLayoutSizeWidht(layoutMessage, 70);

        sizeUtils.setLayoutSize(ivIcon,252,63);

        getNofityCount();
    }


    /**
     * Creates the service-grid adapter once, with 8 and the current notifyNum, and reuses it
     * afterwards. The grid is handed the same adapter again on every call, from initView, onResume
     * and pull-to-refresh.
     */
    private void getNofityCount() {
        if (classicRecommendedAdapter == null) {
            classicRecommendedAdapter = new ClassicRecommendedAdapter(getActivity(), 8, notifyNum);
        }
        grView.setAdapter(classicRecommendedAdapter);
    }

    /**
     * Reads weather cached under the "weather" group. With no cached year, it starts location and
     * returns without touching the views. Otherwise it packs both the cached date and today as
     * year*10000+month*100+day, so they compare as plain integers. For example, a cached month 5
     * day 31 ends in 0531 and today's month 6 day 1 ends in 0601, which is larger. Location is
     * then restarted to refresh the cache, while the older cached values are still shown now.
     */
    private void getWeather() {
        if (!"".equals(SPUtils.get("weather", "year", "").toString())) {

        } else {
            APP.startLocation();
            return;
        }
        // Integer.parseInt throws on a non-numeric part, so year, month and day must be cached as
        // digit strings once the year is present.
        int time = Integer.parseInt(SPUtils.get("weather", "year", "").toString()) * 10000
                + Integer.parseInt(SPUtils.get("weather", "month", "").toString()) * 100
                + Integer.parseInt(SPUtils.get("weather", "day", "").toString());
        String[] timeData = DateUtils.formatDate(System.currentTimeMillis(), "yyyy,MM,dd").split(",");
        if ((Integer.parseInt(timeData[0]) * 10000 + Integer.parseInt(timeData[1]) * 100 + Integer.parseInt(timeData[2])) > time) {
            APP.startLocation();
        }
        // An empty APP.area is taken as no location result yet, and tvContent then shows a hint
        // asking the user to check location permission.
        if (!"".equals(APP.area)) {
            tvContent.setText("");
        } else {
            tvContent.setText("正在获取定位信息,如果长时间定位不成功请检查你的定位权限是否关闭!");
        }

        tvTime.setText(SPUtils.get("weather", "day", "").toString());
        tvData.setText(SPUtils.get("weather", "month", "").toString() + "/" + SPUtils.get("weather", "year", "").toString());
        tvWeek.setText(SPUtils.get("weather", "week", "").toString());
        String condition = SPUtils.get("weather", "condition", "").toString();
        tvOr.setText(condition);
        tvRestrictions.setText(APP.city + "今日限行:" + SPUtils.get("weather", "limit_num", "").toString());
        tvTemperature.setText(SPUtils.get("weather", "temperature", "").toString() + "°");
    }

    /**
     * Refreshes views that other screens can change. The VIP badge is updated only for a logged-in
     * user (non-empty uid); when logged out it keeps its last state. When the home-code event has
     * armed logoCount, it is consumed here: the car panel is rebuilt from Constants.carBeenArr,
     * the first car becomes the saved selection if none is saved, and getIndex reloads everything.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!"".equals(Constants.uid)) {
            if ("1".equals(Constants.vip)) {
                tvVip.setVisibility(View.VISIBLE);
            } else {
                tvVip.setVisibility(View.GONE);
            }
        }

        if (logoCount == 1) {
            logoCount = 0;
            // If cars exist but no plate is saved, the first car is saved so the loop below has a
            // plate to match. With an empty list, the no-car panel is shown instead.
            if (Constants.carBeenArr.size() > 0) {
                layoutCarNoBg.setVisibility(View.GONE);
                layoutCarYesBg.setVisibility(View.VISIBLE);
                if ("".equals(SPUtils.get("car", "no", "").toString())) {
                    SPUtils.put("car", "no", Constants.carBeenArr.get(0).getNo());
                }
                layoutCarYesBg.setVisibility(View.VISIBLE);
                layoutCarNoBg.setVisibility(View.GONE);
                for (int i = 0; i < Constants.carBeenArr.size(); i++) {
                    if (SPUtils.get("car", "no", "").toString().equals(Constants.carBeenArr.get(i).getNo())) {
                        carNum = Constants.carBeenArr.get(i).getNo();
                        ivCarIcon.setImageResource(R.mipmap.ic_jd_car);
                        Glide.with(getActivity().getApplicationContext()).load(Constants.ImageHost + "Uploads/car_icon/" + Constants.carBeenArr.get(i).getB() + ".png").asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                ivCarIcon.setImageBitmap(bitmap);
                            }
                        });
                        tvLincensePlate.setText(Constants.carBeenArr.get(i).getNo());
                        break;
                    }
                }
            } else {
                layoutCarYesBg.setVisibility(View.GONE);
                layoutCarNoBg.setVisibility(View.VISIBLE);
            }
            getIndex();
        }
        // Reattaches the service-grid adapter on every resume, whether or not logoCount was armed.
        getNofityCount();
    }

    @Override
    public void setListener() {
        super.setListener();
        // Starting a pull-to-refresh reloads the payload and reattaches the grid adapter.
        // refreshComplete in getIndex's completion and error callbacks closes the header. Every
        // check of whether a pull may start also rereads cached weather through getWeather.
        testListViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getIndex();
                getNofityCount();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                getWeather();
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        // Service-grid clicks require a logged-in user; otherwise the login prompt shows and
        // nothing opens. Positions 0 and 1 need at least one car in Constants.carBeenArr and
        // otherwise offer to open AddCar. Positions 2 to 7 open their screens directly, with 4 and
        // 5 passing a title and a page address to WebViewPayActivity. Any other position does
        // nothing.
        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("".equals(Constants.uid)) {
                    getLogin();
                    return;
                }
                switch (position) {
                    case 0:
                        if (Constants.carBeenArr.size() == 0) {
                            new android.support.v7.app.AlertDialog.Builder(getActivity())
                                    .setTitle("温馨提示").setMessage("暂未获取到车辆信息，是否立即前往添加")
                                    .setPositiveButton("确定",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(getActivity(), AddCar.class));
                                                }
                                            })
                                    .setNegativeButton("取消",
                                            null).show();
                        } else {
                            startActivity(new Intent(getActivity(), CarWashActivity.class));
                        }
                        break;
                    case 1:
                        if (Constants.carBeenArr.size() == 0) {
                            new android.support.v7.app.AlertDialog.Builder(getActivity())
                                    .setTitle("温馨提示").setMessage("暂未获取到车辆信息，是否立即前往添加")
                                    .setPositiveButton("确定",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(getActivity(), AddCar.class));
                                                }
                                            })
                                    .setNegativeButton("取消",
                                            null).show();
                        } else {
                            startActivity(new Intent(getActivity(), MaintainActivity.class));
                        }
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), EmergencyActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), UsedCarActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), WebViewPayActivity.class).putExtra("name",
                                getString(R.string.violation_proxy_money)).putExtra("url",
                                "http://tt.84.mylord.cn/web/query?company_id=YOUR_COMPANY_ID"));
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), WebViewPayActivity.class).putExtra("name",
                                getString(R.string.violation_proxy)).putExtra("url",
                                "http://tt.84.mylord.cn/admit/page/YOUR_COMPANY_ID"));
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(), BenefitPaymentActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), ReservationDetectionActivity.class));
                        break;

                }

            }
        });
        // The position indexes vipActivityBean, the same list the VIP grid adapter displays.
        // Clicked cell and bean therefore stay aligned while the list changes only just before
        // notifyDataSetChanged.
        grVipView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getActivity(), CommodityDetailsActivity.class)
                        .putExtra("id", vipActivityBean.get(position).getId()).putExtra("type","2"));

            }
        });
        // Cells whose pic is exactly the empty string are ignored. For the rest, the bean's type
        // string goes through Integer.parseInt, which throws on non-numeric text, and is routed
        // through startActivityType.
        grJdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (!"".equals(jdgoodsBannerBeanDownArr.get(i).getPic())) {
                    startActivityType(Integer.parseInt(jdgoodsBannerBeanDownArr.get(i).getType()),
                            jdgoodsBannerBeanDownArr.get(i).getId(), jdgoodsBannerBeanDownArr.get(i).getGoods_id());
                }
            }
        });
    }


    /**
     * Routes clicks from the listed header, car, balance and section views by id. Adding a car,
     * opening messages and opening the city store need a logged-in user and show the login prompt
     * otherwise. Both car-detail views pass the plate exactly as displayed. The car-background
     * view passes type "1" when the VIP badge is visible and "0" otherwise, so it depends on
     * onResume or getIndex having set the badge.
     */
    @OnClick({R.id.tv_vip_more, R.id.layout_city, R.id.layout_scanning, R.id.tv_add_car, R.id.layout_car_details,
            R.id.layout_iv_car_details, R.id.layout_car_details_bg, R.id.layout_message, R.id.tv_classic_more,
            R.id.layout_money_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_more:
                startActivity(new Intent(getActivity(), VipHomeActivity.class));
                break;
            case R.id.tv_classic_more:
                startActivity(new Intent(getActivity(), ClassicMomentActivity.class));
                break;
            case R.id.tv_add_car:
                if ("".equals(Constants.uid)) {
                    getLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), AddCar.class));
                break;
            case R.id.layout_car_details:
                startActivity(new Intent(getActivity(), DetailsCarConditionActivity.class)
                        .putExtra("car_num", tvLincensePlate.getText().toString()));
                break;
            case R.id.layout_car_details_bg:
                startActivity(new Intent(getActivity(), MyTheCarActivity.class)
                        .putExtra("type", tvVip.getVisibility() == View.VISIBLE ? "1" : "0"));
                break;
            case R.id.layout_iv_car_details:
                startActivity(new Intent(getActivity(), DetailsCarConditionActivity.class)
                        .putExtra("car_num", tvLincensePlate.getText().toString()));
                break;
            case R.id.layout_message:
                if ("".equals(Constants.uid)) {
                    getLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.layout_scanning:
                // The scanner opens only when camera access is already granted. Otherwise access
                // is requested with code 8 and nothing opens on this click, so the user taps again
                // after granting.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 检测是否需要动态申请权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                            8);
                } else {
                    startActivity(new Intent(getActivity(), ScanningActivity.class));
                }
                break;
            case R.id.layout_money_bg:
                startActivity(new Intent(getActivity(), FineMoneyHomeAcitvvity.class));
                break;
            case R.id.layout_city:
                if ("".equals(Constants.uid)) {
                    getLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), StoreActivity.class).putExtra("city", APP.city));
                break;
        }
    }

    /**
     * Builds a MaterialDialog and hands it, with a button listener, to Constants.getLogin. When
     * that button fires, the dialog is dismissed, LoginActivity starts and the hosting activity is
     * finished.
     */
    private void getLogin() {
        MaterialDialog dialog = new MaterialDialog(getActivity());
        Constants.getLogin(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        }, dialog);
    }

    /**
     * 首页云接口
     */
    private void getIndex() {
        // Requests the home payload with the current token and uid, working on an io thread and
        // delivering on the main thread through io_main. The refresh header is closed on both
        // completion and error, so it closes after either outcome.
        mSubscription = apiService.getIndex(Constants.token, Constants.uid)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        testListViewFrame.refreshComplete();
                    }

                    @Override
                    public void _onError(int code, String message) {
                        super._onError(code, message);
                        testListViewFrame.refreshComplete();
                    }

                    @Override
                    public void _onNext(JSONObject data) {
                        // Only code 1 counts as success. Any other code shows the server's msg and
                        // leaves every list and view as it was.
                        if (data.getIntValue("code") == 1) {
                            scrView.setVisibility(View.VISIBLE);
                            // All five lists are emptied before parsing, so each successful
                            // response replaces their contents rather than appending. The grid
                            // adapters hold these same list objects.
                            vipActivityBean.clear();
                            vipActivityBannerBeanArr.clear();
                            jdgoodsBannerBeanArr.clear();
                            jdgoodsBannerBeanDownArr.clear();
                            tgBannerBeanArr.clear();
                            JSONObject result = data.getJSONObject("data");
                            // Versions are compared as doubles. A current version "1.2" against an
                            // android_version of 1.3 takes the update path, while an equal or
                            // lower value goes straight to the evaluation step. The installed
                            // version string must parse as a double, or parseDouble throws.
                            double curVersionCode = Double.parseDouble(Constants.getVersion(getActivity()));
                            double newversion = result.getJSONObject("version")
                                    .getDoubleValue("android_version");
                            // Declared final so the dialog's confirm listener below can read it.
                            final String androidType = result.getJSONObject("version").getString("android_type");
                            Log.e("======", "" + (curVersionCode + newversion));
                            if (newversion > curVersionCode) {
                                downUrl = Constants.ImageHost + result.getJSONObject("version")
                                        .getString("android_file");
                                // A forced update (force == 1) shows no dialog here. It posts a
                                // map event with code 4369 carrying androidType, the version, a
                                // url and content. The url is the version text when androidType is
                                // "1" and android_url otherwise. This path also skips the code
                                // 4370 event that the other paths post.
                                if (result.getJSONObject("version").getIntValue("force") == 1) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("androidType", androidType);
                                    map.put("androidVersion", newversion + "");
                                    if (androidType.equals("1")) {
                                        map.put("url", "" + newversion);
                                    } else {
                                        map.put("url", result.getJSONObject("version").getString("android_url"));
                                    }
                                    map.put("content", result.getJSONObject("version").getString("content"));


                                    EventBus.getDefault().post(
                                            new CurrencyEvent<>(map, 4369));

                                } else {

                                    // The optional-update dialog appears on each getIndex until
                                    // the user declines once, because declining increments
                                    // updateCount. Confirming downloads the APK when androidType
                                    // is "1" and otherwise opens android_url in a viewer, posting
                                    // no evaluation event. Declining, and every call after a
                                    // decline, runs the evaluation step.
                                    if (updateCount == 0) {
                                        new android.support.v7.app.AlertDialog.Builder(getActivity())
                                                .setTitle("更新提示").setMessage(
                                                "是否要更新至V" + newversion + ",取消则本次登录不再提醒")
                                                .setPositiveButton("确认更新",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.dismiss();
                                                                if (androidType.equals("1")) {
                                                                    downLoadApk("" + newversion);
                                                                } else {
                                                                    Intent intent = new Intent();
                                                                    intent.setAction("android.intent.action.VIEW");
                                                                    intent.setData(Uri.parse(
                                                                            result.getJSONObject("version")
                                                                                    .getString("android_url")));
                                                                    startActivity(intent);
                                                                }

                                                            }
                                                        })
                                                .setNegativeButton("暂不更新",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int id) {
                                                                dialog.dismiss();
                                                                updateCount++;
                                                                // Evaluation step. When wait_score is 1, the items
                                                                // in info.score replace Constants.evaluateBeen
                                                                // first. In both cases a code 4370 event is posted,
                                                                // but the list is refilled only in the first case.
                                                                if (result.getIntValue("wait_score")==1){
                                                                    Constants.evaluateBeen.clear();
                                                                    Constants.evaluateBeen.addAll(
                                                                            JSONArray.parseArray(result.getJSONObject("info")
                                                                                    .getJSONArray("score").toJSONString(),
                                                                                    EvaluateBean.class));
                                                                    EventBus.getDefault().post(
                                                                            new CurrencyEvent<>(0, 4370));
                                                                }else {
                                                                    EventBus.getDefault().post(
                                                                            new CurrencyEvent<>(0, 4370));
                                                                }

                                                            }
                                                        }).show();
                                    } else {
                                        // Same evaluation step as in the decline handler, for
                                        // calls after the dialog has been declined once.
                                        if (result.getIntValue("wait_score")==1){
                                            Constants.evaluateBeen.clear();
                                            Constants.evaluateBeen.addAll(
                                                    JSONArray.parseArray(result.getJSONObject("info")
                                                            .getJSONArray("score").toJSONString(),
                                                            EvaluateBean.class));
                                            EventBus.getDefault().post(
                                                    new CurrencyEvent<>(0, 4370));
                                        }else {
                                            EventBus.getDefault().post(
                                                    new CurrencyEvent<>(0, 4370));
                                        }

                                    }
                                }
                            } else {
                                // Same evaluation step when no newer version exists.
                                if (result.getIntValue("wait_score")==1){
                                    Constants.evaluateBeen.clear();
                                    Constants.evaluateBeen.addAll(
                                            JSONArray.parseArray(result.getJSONObject("info")
                                                    .getJSONArray("score").toJSONString(),
                                                    EvaluateBean.class));
                                    EventBus.getDefault().post(
                                            new CurrencyEvent<>(0, 4370));
                                }else {
                                    EventBus.getDefault().post(
                                            new CurrencyEvent<>(0, 4370));
                                }

                            }

                            // Banner lists and VIP goods are parsed from the vip_activity,
                            // jd_activity and tg_activity blocks. jd_activity supplies two lists:
                            // banner feeds the carousel and banner2 feeds the grid.
                            vipActivityBannerBeanArr.addAll(JSONArray.parseArray(result.getJSONObject("vip_activity")
                                    .getJSONArray("banner").toJSONString(), HomeBannerBean.class));
                            jdgoodsBannerBeanArr.addAll(JSONArray.parseArray(result.getJSONObject("jd_activity")
                                    .getJSONArray("banner").toJSONString(), HomeBannerBean.class));
                            jdgoodsBannerBeanDownArr.addAll(JSONArray.parseArray(result.getJSONObject("jd_activity")
                                    .getJSONArray("banner2").toJSONString(), HomeBannerBean.class));
                            tgBannerBeanArr.addAll(JSONArray.parseArray(result.getJSONObject("tg_activity")
                                    .getJSONArray("banner").toJSONString(), HomeBannerBean.class));

                            vipActivityBean.addAll(JSONArray.parseArray(result.getJSONObject("vip_activity")
                                    .getJSONArray("goods").toJSONString(), HomeGoodsBean.class));

                            // The global car list is cleared before the parse below. If info.cars
                            // is missing or malformed, the swallowed exception leaves the list
                            // empty and the no-car panel is shown.
                            Constants.carBeenArr.clear();
                            // The second-row grid always gets at least two cells: an empty list
                            // becomes two blank beans, and a single item gets one blank companion.
                            // The grid click handler checks pic before acting.
                            if (jdgoodsBannerBeanDownArr.size() == 0) {
                                for (int i = 0; i < 2; i++) {
                                    jdgoodsBannerBeanDownArr.add(new HomeBannerBean());
                                }
                            } else if (jdgoodsBannerBeanDownArr.size() == 1) {
                                jdgoodsBannerBeanDownArr.add(new HomeBannerBean());
                            }

                            try {
                            Constants.carBeenArr.addAll(JSONArray.parseArray(
                                    result.getJSONObject("info").getJSONArray("cars").toJSONString(), CarBean.class));
                            }catch (Exception e){
                                //解析错误
                            }
                            // Keeps the saved plate as the selection while it is still in the
                            // list. The icon is reset and reloaded only when the plate differs
                            // from the one already shown, so a refresh of the same car does not
                            // fall back to the default image. If the saved plate is gone (isHava
                            // stays false), the first car is saved and shown instead.
                            if (Constants.carBeenArr.size() > 0) {
                                boolean isHava = false;
                                for (int i = 0; i < Constants.carBeenArr.size(); i++) {
                                    if (SPUtils.get("car", "no", "").toString()
                                            .equals(Constants.carBeenArr.get(i).getNo())) {
                                        carNum = Constants.carBeenArr.get(i).getNo();
                                        if (!carNum.equals(tvLincensePlate.getText().toString())) {
                                            ivCarIcon.setImageResource(R.mipmap.ic_jd_car);
                                            Glide.with(getActivity().getApplicationContext())
                                                    .load(Constants.ImageHost
                                                            + "Uploads/car_icon/" + Constants.carBeenArr.get(i).getB()
                                                            + ".png")
                                                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap bitmap,
                                                                            GlideAnimation<? super Bitmap> glideAnimation)
                                                {
                                                    ivCarIcon.setImageBitmap(bitmap);
                                                }
                                            });
                                        }

                                        tvLincensePlate.setText(Constants.carBeenArr.get(i).getNo());
                                        isHava = true;
                                        break;
                                    }
                                }

                                if (!isHava) {
                                    SPUtils.put("car", "no", Constants.carBeenArr.get(0).getNo());
                                    if (Constants.carBeenArr.size() > 0) {
                                        carNum = Constants.carBeenArr.get(0).getNo();
                                        if (!carNum.equals(tvLincensePlate.getText().toString())) {
                                            ivCarIcon.setImageResource(R.mipmap.ic_jd_car);
                                            Glide.with(getActivity().getApplicationContext())
                                                    .load(Constants.ImageHost
                                                            + "Uploads/car_icon/" + Constants.carBeenArr.get(0).getB()
                                                            + ".png")
                                                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap bitmap,
                                                                            GlideAnimation<? super Bitmap> glideAnimation)
                                                {
                                                    ivCarIcon.setImageBitmap(bitmap);
                                                }
                                            });
                                        }

                                        tvLincensePlate.setText(Constants.carBeenArr.get(0).getNo());
                                    }
                                }
                                layoutCarYesBg.setVisibility(View.VISIBLE);
                                layoutCarNoBg.setVisibility(View.GONE);
                            } else {
                                layoutCarYesBg.setVisibility(View.GONE);
                                layoutCarNoBg.setVisibility(View.VISIBLE);
                            }

                            // Balance and VIP state come from info.account.PTs.total and info.vip
                            // and are read only for a logged-in user. Constants.vip keeps the raw
                            // string so onResume can reapply the badge later.
                            if (!"".equals(Constants.uid)) {
                                String total = result.getJSONObject("info").getJSONObject("account")
                                        .getJSONObject("PTs").getString("total");
                                tvCurrency.setText(total);
                                Constants.vip = result.getJSONObject("info").getString("vip");
                                if (result.getJSONObject("info").getIntValue("vip") == 1) {
                                    tvVip.setVisibility(View.VISIBLE);
                                } else {
                                    tvVip.setVisibility(View.GONE);
                                }
                            }

                            homeVipGridViewAdapter.notifyDataSetChanged();
                            homeJDGridViewAdapter.notifyDataSetChanged();

                            // An unread value of "y" selects the dotted message icon; any other
                            // value shows the plain one.
                            if (result.getString("unread").equals("y")) {
                                ivMessage.setImageResource(R.mipmap.xiaoxidian);
                            } else {
                                ivMessage.setImageResource(R.mipmap.xiaoxi);
                            }

                            // Banners are rebuilt only after their lists are filled. The score is
                            // requested last, and only when a plate is selected.
                            setVipBanner();
                            setClassicBanner();
                            setPromoteBanner();

                            if (!"".equals(carNum)){
                                getScore();
                            }

                        } else {
                            ShowToast(data.getString("msg"));
                        }
                    }
                });
    }

    /**
     * 判断是否绑定设备
     */
    private void getIsBindBox() {

        // Fetches bindtype for the uid from the userBindtype path on another Constants class's
        // host, and stores bindtype == 1 in the global Constants.isBindBox. onStart is overridden
        // with an empty body, so RxSubscriber's own onStart does not run for this request.
        mSubscription = apiService.userBindtype(cn.evrorex.jdauto.hetong.utils.Constants.httpHost
                + "OBD/userBindtype/carId/" + Constants.uid)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject data) {
                        if(data.getJSONObject("data").getInteger("bindtype")==1){
                            Constants.isBindBox = true;
                        }else
                        {
                            Constants.isBindBox = false;
                        }
                    }

                    @Override
                    public void onStart() {
                    }
                });


    }

    /**
     * 获取车况评分
     */
    private void getScore() {
        // Fetches the condition score for carNum and shows it on the ring. Colours and text follow
        // the score: 80 and above is blue, 60 to 79 yellow, and 59 and below red. For example, 72
        // picks the yellow set. Responses with any code other than 1 change nothing.
        mSubscription = apiService.getScore(Constants.uid, Constants.token, carNum)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject data) {
                        if (data.getIntValue("code") == 1) {
                            int d = data.getJSONObject("data").getIntValue("car_score");

                            // R.anim.tip is loaded with a linear interpolator, so the ring image
                            // turns at a constant speed while the number appears.
                            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.tip);
                            LinearInterpolator lin = new LinearInterpolator();
                            anim.setInterpolator(lin);

                            ivQuan.startAnimation(anim);

                            if (d >= 80) {
                                tvQuan.setText("车况良好请继续保持");
                                ivQq.setImageResource(R.mipmap.blue_qq);
                                ivQuan.setImageResource(R.mipmap.blue_quan);
                            } else if (d >= 60 && d < 80) {
                                tvQuan.setText("请留意黄色和红色的车况问题");
                                ivQq.setImageResource(R.mipmap.yellow_qq);
                                ivQuan.setImageResource(R.mipmap.yellow_quan);
                            } else if (d <= 59) {
                                tvQuan.setText("请尽快预约检测");
                                ivQq.setImageResource(R.mipmap.red_qq);
                                ivQuan.setImageResource(R.mipmap.red_quan);
                            }

                            // The counting animation runs only while the points text is still
                            // empty, which is the first score shown in this view. It counts up to
                            // d and stops the ring's rotation when it ends. Later scores are
                            // written directly and stop the rotation at once.
                            if ("".equals(tvPoints.getText().toString())) {
                                tvPoints.setMax(d);
                                tvPoints.startAnim();
                                tvPoints.setOnEndListener(new NumberTextView.EndListener() {
                                    @Override
                                    public void onEndFinish() {
                                        ivQuan.clearAnimation();
                                    }
                                });
                            } else {
                                tvPoints.setText(d + "");
                                ivQuan.clearAnimation();
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                    }
                });

    }

    /**
     * Rebinds the VIP banner to vipActivityBannerBeanArr, with a new HomeVipBannerAdapter per
     * page, a two-image indicator and clicks routed through startActivityType. Exactly one page
     * stops turning, hides the dots and disables looping. Any other count, including zero, shows
     * the dots, starts turning every 2000 ms if not already turning, and enables looping.
     */
    private void setVipBanner() {
        convenientBannerVip.setPages(new CBViewHolderCreator<HomeVipBannerAdapter>() {

            @Override
            public HomeVipBannerAdapter createHolder() {
                return new HomeVipBannerAdapter();
            }
        }, vipActivityBannerBeanArr).setPageIndicator(new int[]{R.mipmap.diandian1, R.mipmap.diandian2}).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                startActivityType(Integer.parseInt(vipActivityBannerBeanArr.get(i).getType()),
                        vipActivityBannerBeanArr.get(i).getId(), vipActivityBannerBeanArr.get(i).getGoods_id());
            }
        });
        if (vipActivityBannerBeanArr.size() == 1) {
            convenientBannerVip.stopTurning();
            //小点图标显示
            convenientBannerVip.setPointViewVisible(false);
            convenientBannerVip.setCanLoop(false);
        } else {
            //小点图标显示
            convenientBannerVip.setPointViewVisible(true);
            if (!convenientBannerVip.isTurning()) {
                convenientBannerVip.startTurning(2000);
            }
            convenientBannerVip.setCanLoop(true);
        }
    }

    /**
     * Same setup as setVipBanner, applied to jdgoodsBannerBeanArr on convenientBannerJd, including
     * the single-page rule.
     */
    private void setClassicBanner() {
        convenientBannerJd.setPages(new CBViewHolderCreator<HomeVipBannerAdapter>() {

            @Override
            public HomeVipBannerAdapter createHolder() {
                return new HomeVipBannerAdapter();
            }
        }, jdgoodsBannerBeanArr).setPageIndicator(new int[]{R.mipmap.diandian1, R.mipmap.diandian2}).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                startActivityType(Integer.parseInt(jdgoodsBannerBeanArr.get(i).getType()),
                        jdgoodsBannerBeanArr.get(i).getId(), jdgoodsBannerBeanArr.get(i).getGoods_id());
            }
        });

        if (jdgoodsBannerBeanArr.size() == 1) {
            convenientBannerJd.stopTurning();
            //小点图标显示
            convenientBannerJd.setPointViewVisible(false);
            convenientBannerJd.setCanLoop(false);
        } else {
            //小点图标显示
            convenientBannerJd.setPointViewVisible(true);
            if (!convenientBannerJd.isTurning()) {
                convenientBannerJd.startTurning(2000);
            }
            convenientBannerJd.setCanLoop(true);
        }
    }

    /**
     * Maps an item's numeric type to a destination. 0 does nothing, 1 opens the banner detail page
     * for id in WebActivity, and 2 opens goods_id in CommodityDetailsActivity. 3 to 6 open fixed
     * screens, and 7 opens SharActivity for a logged-in user or the login prompt otherwise. Values
     * outside 0 to 7 match no branch and do nothing.
     */
    private void startActivityType(int type, String id, String goods_id) {
        if (type == 0) {
            return;
        }

        if (type == 1) {
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url",
                    Constants.httpHost + "Banner/detail/id/" + id));
        } else if (type == 2) {
            startActivity(new Intent(getActivity(), CommodityDetailsActivity.class).putExtra("id", goods_id).putExtra("type","2"));
        } else if (type == 3) {
            startActivity(new Intent(getActivity(), VipHomeActivity.class));
        } else if (type == 4) {
            startActivity(new Intent(getActivity(), ClassicMomentActivity.class));
        } else if (type == 5) {
            startActivity(new Intent(getActivity(), FineMoneyHomeAcitvvity.class));
        } else if (type == 6) {
            startActivity(new Intent(getActivity(), MyMoneyAcitvity.class));
        } else if (type == 7) {
            if ("".equals(Constants.uid)) {
                getLogin();
            } else {
                startActivity(new Intent(getActivity(), SharActivity.class));
            }
        }
    }

    /**
     * Same setup as setVipBanner, applied to tgBannerBeanArr on the top convenientBanner.
     */
    private void setPromoteBanner() {
        convenientBanner.setPages(new CBViewHolderCreator<HomeVipBannerAdapter>() {

            @Override
            public HomeVipBannerAdapter createHolder() {
                return new HomeVipBannerAdapter();
            }
        }, tgBannerBeanArr).setPageIndicator(new int[]{R.mipmap.diandian1, R.mipmap.diandian2}).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                startActivityType(Integer.parseInt(tgBannerBeanArr.get(i).getType()),
                        tgBannerBeanArr.get(i).getId(), tgBannerBeanArr.get(i).getGoods_id());
            }
        });

        if (tgBannerBeanArr.size() == 1) {
            convenientBanner.stopTurning();
            //小点图标显示
            convenientBanner.setPointViewVisible(false);
            convenientBanner.setCanLoop(false);
        } else {
            //小点图标显示
            convenientBanner.setPointViewVisible(true);
            if (!convenientBanner.isTurning()) {
                convenientBanner.startTurning(2000);
            }
            convenientBanner.setCanLoop(true);
        }
    }

    /**
     * Called from the optional update's confirm button. It needs mounted external storage and a
     * downUrl with something after ImageHost; a downUrl equal to just ImageHost means android_file
     * added nothing. The download starts only if hasPremission is already true. When setPermission
     * has to ask, this call ends there, and a later confirm starts the download once access is
     * granted.
     */
    public void downLoadApk(String version) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (downUrl.equals("") || downUrl.equals(Constants.ImageHost)) {
                ShowToast("无更新URL！");
                return;
            }

            setPermission();
            if (hasPremission) {
                downFile(version);

            }
        } else {
            Toast.makeText(getContext(), "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 跳转到权限设置界面
     */
    private void getAppDetailSettingIntent(Context context) {
        // Opens this app's system details page so access can be granted by hand. API 9 and above
        // use the application-details settings action with a package: URI; older releases use the
        // InstalledAppDetails component.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", ContextUtil.getPackageName());
        }
        startActivity(intent);
    }

    /**
     * Shows a progress dialog the user cannot cancel, then downloads downUrl on a new thread into
     * JingDian.apk at the external storage root, overwriting any earlier copy. Progress is counted
     * in whole megabytes: a 5,242,880-byte body gives a max of 5, and the bar moves each time
     * another 1,048,576 bytes arrive. On success, down hands the file to the installer; IO
     * failures cancel the dialog and show a retry toast.
     */
    private void downFile(final String version) {
        pBar = new ProgressDialog(getActivity());
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setTitle("正在下载精典汽车 " + version + " 版");
        pBar.setMessage("请不要关闭本页面...");
        pBar.setProgress(0);
        pBar.setCancelable(false);
        pBar.show();

        new Thread() {
            @SuppressLint("LongLogTag")
            public void run() {

                try {
                    URL url = new URL(downUrl);
                    conn = (HttpURLConnection) url.openConnection();
                } catch (IOException e1) {
                    pBar.cancel();
                    e1.printStackTrace();
                }

                conn.setRequestProperty("Connection", "Keep-Alive");
                // Sets a read timeout of 1,111,000 ms and a connect timeout of 10,000 ms. A chunk
                // length of 0 selects the default chunk size.
                conn.setReadTimeout(1111000);
                conn.setConnectTimeout(10000);
                conn.setChunkedStreamingMode(0);


                try {
                    conn.setRequestMethod("GET"); // 设置请求方式
                    conn.connect(); // 开启连接

                } catch (ProtocolException e) {
                    pBar.cancel();
                    Log.e("===TAGGetException===", e.toString());

                    e.printStackTrace();
                } catch (IOException e) {
                    pBar.cancel();
                    ShowToast(getString(R.string.down_failed_please_try_again));
                    Log.e("===TAGconnectException===", e.toString());

                    e.printStackTrace();
                }

                try {
                    int length = conn.getContentLength();
                    pBar.setMax(length / 1024 / 1024);
                    int count = 0;
                    FileOutputStream output = null;
                    InputStream in = null;
                    // The nested finally blocks close the output, then the input, then disconnect,
                    // and each step runs even if the one before it throws.
                    try {
                        in = conn.getInputStream();// 获取数据输入流
                        if (in != null) {
                            File file = new File(Environment.getExternalStorageDirectory(), "JingDian.apk");
                            output = new FileOutputStream(file);
                            byte[] buffer = new byte[2048];// 需要一块缓冲数组(byte[]), 和一个读取数组方法的长度值(int)
                            int len = 0;
                            while ((len = in.read(buffer)) != -1) {
                                output.write(buffer, 0, len);
                                count += len;
                                pBar.setProgress(count / 1024 / 1024);
                            }

                        }
                        output.flush();
                    } finally {
                        try {
                            if (output != null) {
                                output.close();
                            }
                        } finally {
                            try {
                                if (in != null) {
                                    in.close();
                                }
                            } finally {
                                conn.disconnect();
                            }
                        }
                    }

                    // Reached only when the copy completed without an exception, so a read that
                    // throws never reaches the installer.
                    down();
                } catch (IOException e) {
                    pBar.cancel();
                    ShowToast(getString(R.string.connection_failed_please_try_again));
                    Log.e("===TAGIOException===", e.toString());
                    e.printStackTrace();
                } catch (Exception e) {
                    pBar.cancel();
                    Log.e("===TAGException===", e.toString());
                    e.printStackTrace();
                }

            }

        }.start();
    }

    /**
     * Moves back to the handler's thread to close the progress dialog and open the installer. A
     * failure while cancelling the dialog is printed and does not stop update.
     */
    private void down() {
        handlerApk.post(new Runnable() {
            public void run() {
                try {
                    pBar.cancel();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                update();
            }
        });
    }


    /**
     * Opens JingDian.apk from the external storage root with ACTION_VIEW and the APK MIME type, in
     * a new task, so the package installer takes over.
     */
    void update() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "JingDian.apk")),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Handles request code 8. Access counts as granted only if at least one result came back and
     * every result is GRANTED: [GRANTED, DENIED] gives false, and so does an empty array. When
     * access is denied and shouldShowRequestPermissionRationale is false for write access, as
     * after a permanent refusal, a dialog offers to open the app's settings page. The mDialog
     * check keeps it to one prompt at a time.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 8) {
            // 所有申请的权限都已授予
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            hasPremission = granted;
            if (!granted && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 显示跳转授权页面
                if (mDialog == null || !mDialog.isShowing()) {
                    // 显示权限提示框
                    mDialog = new AlertDialog.Builder(mContext).setTitle("温馨提示").setMessage("读写卡权限被拒绝 请到设置中打开权限 ")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // 跳转应用程序详情页面
                                    getAppDetailSettingIntent(mContext);
                                }
                            }).setNegativeButton("取消", null).show();
                }
            }
        }
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_home;
    }

    /**
     * Holder for the weather strip views, bound by ButterKnife in its constructor through
     * HomeFragment$ViewHolder_ViewBinding. It uses the same ids as the fragment's own weather
     * fields.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
