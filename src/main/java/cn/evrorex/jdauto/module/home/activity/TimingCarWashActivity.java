/*
 * Screen for booking a timed car wash: the user picks one of two service tabs, a saved car from a
 * swipeable pager, a store and a time slot, then submits the booking. initData wires the tabs,
 * preselects the car whose number is stored in preferences, shows cached weather and builds the
 * pager, then registers with EventBus. callbackData then receives the chosen store and weather
 * refreshes. The fields storeBean and indexCount carry the current store and tab between the click
 * handlers, the time dialog and getConfirmWash. A tab switch resets the store, and submission
 * proceeds only once a store has arrived.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.TimeAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.CarBean;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.AMapUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.GPSUtil;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.view.ChildRadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TimingCarWashActivity extends BaseAcitivity {

    @BindView(R.id.layout_style_bg)
    LinearLayout layoutStyleBg;
    @BindView(R.id.tv_or)
    TextView tvOr;
    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.layout_navigation)
    RelativeLayout layoutNavigation;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.tv_car_time)
    TextView tvCarTime;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_restrictions)
    TextView tvRestrictions;
    @BindView(R.id.iv_icon_weather)
    ImageView ivIconWeather;
    @BindView(R.id.tv_wash_the_car)
    TextView tvWashTheCar;
    /**
     * indexCount is the selected tab (0 or 1) and starts at 1 to match the tab selected in
     * initData; count is the pager position of the preselected car.
     */
    private int indexCount = 1, count = 0;
    private ImageView[] imageViews;
    @BindView(R.id.layout_choose_stores)
    RelativeLayout layoutChooseStores;
    @BindView(R.id.layout_store)
    LinearLayout layoutStore;
    /**
     * Store delivered by the what == 2 event; null until then and again after a tab switch. Its
     * time field holds the slot that will be submitted.
     */
    private StoreBean storeBean;
    private AlertDialog picDialog;
    /**
     * Page of time slices currently shown in the time dialog; reset to 0 each time the dialog
     * opens.
     */
    private int sliceIndex=0;

    @Override
    protected void initData() {
        initToolbar("定时洗车", true);
        // Tab 1 starts selected, in step with the initial value of indexCount.
        layoutStyleBg.getChildAt(1).setSelected(true);
        for (int i = 0; i < layoutStyleBg.getChildCount(); i++) {
            layoutStyleBg.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        // Looks for the car whose number matches the one saved under car/no; with no match count
        // stays 0 and the pager opens on the first car.
        for (int i = 0; i < Constants.carBeenArr.size(); i++) {
            if (SPUtils.get("car", "no", "").toString().equals(Constants.carBeenArr.get(i).getNo())) {
                count = i;
                break;
            }
        }
        initWeather();
        initViewPager();
        // Registered here and unregistered in onDestroy, so callbackData receives events only
        // while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 初始化天气
     */
    private void initWeather() {
        // An empty cached year means no weather has been stored yet, so only a location request is
        // started.
        if (!"".equals(SPUtils.get("weather", "year", "").toString())) {
            // Packs the cached date as year*10000 + month*100 + day so that whole dates compare as
            // plain integers; today's date is packed the same way below.
            int sum_get = (Integer.parseInt(SPUtils.get("weather", "year", "").toString()) * 10000 + Integer.parseInt(SPUtils.get("weather", "month", "").toString()) * 100 + Integer.parseInt(SPUtils.get("weather", "day", "").toString()));
            String time = DateUtils.formatDate(System.currentTimeMillis(), "yyyy,MM,dd");
            String[] splitStr = time.split(",");
            int sum = (Integer.parseInt(splitStr[0]) * 10000 + Integer.parseInt(splitStr[1]) * 100 + Integer.parseInt(splitStr[2]));
            // Cached weather from an earlier day is not displayed; a new location request is
            // started instead and this method sets no views.
            if (sum > sum_get) {
                APP.startLocation();
                return;
            }
            // An empty APP.area is treated as location not yet known, and a hint about the
            // location permission is shown in the content view.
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
        } else {
            APP.startLocation();
        }
    }

    /**
     * Handles two event kinds. What 2 carries the chosen store, which fills and reveals the store
     * and time rows. Constants.AssessmentWeatherCode means the weather cache may have changed, so
     * the weather views are redrawn, or weather is requested again if the cache is still empty.
     * Other codes are ignored.
     */
    @Subscribe
    public void callbackData(CurrencyEvent<StoreBean> event) {
        if (event.getWhat() == 2) {
            layoutTime.setVisibility(View.VISIBLE);
            layoutStore.setVisibility(View.VISIBLE);
            storeBean = event.getMsg();
            tvTitle.setText(storeBean.getName());
            tvAddress.setText(storeBean.getAddr());
            tvDistance.setText("距离你" + storeBean.getDistance());
            // The photo URL is built from the image host and the store SID; the bitmap is set only
            // when loading finishes, so the icon keeps its previous image until then.
            Glide.with(getApplicationContext()).load(Constants.ImageHost + "Uploads/store/" + storeBean.getSID() + ".jpg").asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivIcon.setImageBitmap(bitmap);
                }
            });
            // Shows the time the store arrives with; showTimeDialog overwrites it when a slot is
            // picked.
            tvCarTime.setText(storeBean.getTime());
        } else if (event.getWhat() == Constants.AssessmentWeatherCode) {
            if (!"".equals(SPUtils.get("weather", "year", "").toString())) {
                tvContent.setText("");
                tvTime.setText(SPUtils.get("weather", "day", "").toString());
                tvData.setText(SPUtils.get("weather", "month", "").toString() + "/" + SPUtils.get("weather", "year", "").toString());
                tvWeek.setText(SPUtils.get("weather", "week", "").toString());
                String condition = SPUtils.get("weather", "condition", "").toString();
                tvOr.setText(condition);
                tvRestrictions.setText(APP.city + "今日限行:" + SPUtils.get("weather", "limit_num", "").toString());
                tvTemperature.setText(SPUtils.get("weather", "temperature", "").toString() + "°");
            } else {
                Constants.getWeather();
            }
        }
    }

    /**
     * Both store-picker entries pass service "2" for tab 0 and "1" for tab 1. The wash button
     * submits only once storeBean is set and otherwise asks the user to choose a store.
     */
    @OnClick({R.id.layout_navigation, R.id.layout_phone, R.id.tv_choose_stores, R.id.layout_choose_stores, R.id.tv_instructions, R.id.tv_wash_the_car, R.id.layout_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_stores:
            case R.id.layout_choose_stores:
                startActivity(new Intent(mContext, TimingChoiceStoreActvity.class).putExtra("service", indexCount == 0 ? "2" : "1"));
                break;
            case R.id.tv_instructions:
                startActivity(new Intent(mContext, CarWashAgreementActivity.class));
                break;
            case R.id.tv_wash_the_car:
                if (storeBean != null) {
                    getConfirmWash();
                } else {
                    ShowToast("请选择门店");
                }
                break;
            case R.id.layout_phone:
                getPhone(storeBean.getPhone());
                break;
            case R.id.layout_navigation:
                showNavigation(storeBean.getLat(), storeBean.getLng());
                break;
            case R.id.layout_time:
                showTimeDialog();
                break;
        }
    }

    /**
     * Builds one 20x20 indicator dot per saved car, highlighting position count, then shows the
     * cars in the pager starting at that position. GuidePageChangeListener keeps the dots in step
     * while swiping. viewGroup is emptied first, so a repeat call does not duplicate dots.
     */
    private void initViewPager() {
        int size = Constants.carBeenArr.size();
        imageViews = new ImageView[size];
        viewGroup.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ChildRadioGroup.LayoutParams(20, 20));
            imageView.setPadding(20, 0, 20, 0);
            imageViews[i] = imageView;
            if (i == count) {
                imageViews[i].setBackgroundResource(R.mipmap.page_indicator_focused);
            } else {
                imageViews[i].setBackgroundResource(R.mipmap.page_indicator_unfocused);
            }
            viewGroup.addView(imageViews[i]);
        }
        vpView.setAdapter(new ImageaAdapter(mContext, Constants.carBeenArr));
        vpView.setCurrentItem(count);
        vpView.setOnPageChangeListener(new GuidePageChangeListener());
    }

    /**
     * Asks for confirmation before calling. The left button dials directly with ACTION_CALL only
     * when checkSelfPermission returns 0 (granted) for CALL_PHONE, and otherwise just shows a
     * toast.
     */
    private void getPhone(final String phone) {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.content("是否拨打门店电话+" + phone)
                .contentTextSize(14f)
                .titleTextSize(16f)
                .btnText("拨打电话", "取消")
                .showAnim(new BounceTopEnter())
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != 0) {
                            ShowToast("拨打电话权限已关闭，请打开权限");
                            return;
                        }
                        mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Offers three entries; position 2, the cancel entry, only dismisses the dialog because no
     * case handles it. For either navigation app the store's lat/lng strings are parsed to
     * doubles.
     */
    private void showNavigation(final String lat, final String lng) {
        String[] mMenuTitles = {"高德地图导航", "百度地图导航", "取消"};
        final NormalListDialog dialog = new NormalListDialog(mContext, mMenuTitles);
        dialog.title("请选择导航方式").layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        // Navigation is launched only when AMapUtil reports the package
                        // com.autonavi.minimap as installed.
                        if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                            LatLng mendLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                            AMapUtil.goToNaviActivity(mContext, "示例应用", null, mendLatLng.latitude + "", mendLatLng.longitude + "", "0", "2");
                        } else {
                            ShowToast("请安装高德地图  ");
                        }
                        break;
                    case 1:
                        try {
                            // The coordinates go through GPSUtil.gcj02_To_Bd09, and the two
                            // returned values form a baidumap navigation URI. Any exception ends
                            // in the same install toast, whether from parsing or from no app being
                            // able to open the URI.
                            double[] bdLat = GPSUtil.gcj02_To_Bd09(Double.parseDouble(lat), Double.parseDouble(lng));
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("baidumap://map/navi?location=" + bdLat[0] + "," + bdLat[1]));
                            startActivity(intent);
                        } catch (Exception e) {
                            ShowToast("请安装百度地图");
                        }
                        break;
                }
            }
        });
    }

    /**
     * 显示时间列表
     */
    public void showTimeDialog() {
        // Shows the store's bookable slots one page per entry of storeBean.getSlice(), starting at
        // the first. It needs storeBean to be set, and it is reached from layoutTime, which
        // callbackData reveals when a store arrives and a tab switch hides.
        picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View view = View.inflate(this, R.layout.time_dialog, null);
        GridView gr_view = (GridView) view.findViewById(R.id.gr_view);
        RelativeLayout layout_close = (RelativeLayout) view.findViewById(R.id.layout_close);
        final RelativeLayout layout_left = (RelativeLayout) view.findViewById(R.id.layout_left);
        final RelativeLayout layout_right = (RelativeLayout) view.findViewById(R.id.layout_right);
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        sliceIndex=0;
        layout_left.setVisibility(View.GONE);
        // itemBeen is the list handed to the adapter. The arrows clear and refill this same list
        // and then notify, so the adapter shows the new page without being replaced.
        final List<StoreBean.SliceBean.ItemBean> itemBeen = new ArrayList<>();
        itemBeen.addAll(storeBean.getSlice().get(sliceIndex).getItem());
        tv_title.setText(storeBean.getSlice().get(sliceIndex).getYear());
        final TimeAdapter timeAdapter = new TimeAdapter(itemBeen, this);
        gr_view.setAdapter(timeAdapter);
        gr_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only items with available == 1 can be chosen. Picking one stores the slice year,
                // a space and the item time in storeBean and shows it; for year "A" and time "B"
                // the result is "A B". Any other item leaves the dialog open.
                if (storeBean.getSlice().get(sliceIndex).getItem().get(position).getAvailable() == 1) {
                    picDialog.dismiss();
                    storeBean.setTime(storeBean.getSlice().get(sliceIndex).getYear() + " " + storeBean.getSlice().get(sliceIndex).getItem().get(position).getTime());
                    tvCarTime.setText(storeBean.getTime());
                }
            }
        });
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });

        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page; reaching page 0 hides the left arrow. With sliceIndex
                // already at 0, a toast is shown instead.
                if (sliceIndex > 0) {
                    sliceIndex--;
                    layout_right.setVisibility(View.VISIBLE);
                    if (sliceIndex == 0) {
                        layout_left.setVisibility(View.GONE);
                    }else{
                        layout_right.setVisibility(View.VISIBLE);
                    }
                    tv_title.setText(storeBean.getSlice().get(sliceIndex).getYear());
                    itemBeen.clear();
                    itemBeen.addAll(storeBean.getSlice().get(sliceIndex).getItem());
                    timeAdapter.notifyDataSetChanged();
                } else {
                    ShowToast("预约时间不能小于当前时间");
                }
            }
        });
        layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward one page, showing the left arrow and hiding the right one on the
                // last page. With 3 slices, going from 1 to 2 hides the right arrow, and a further
                // tap only shows the toast.
                if (sliceIndex < storeBean.getSlice().size() - 1) {
                    sliceIndex++;
                    layout_left.setVisibility(View.VISIBLE);
                    if (sliceIndex==storeBean.getSlice().size()-1){
                        layout_right.setVisibility(View.GONE);
                    }else{
                        layout_right.setVisibility(View.VISIBLE);
                    }
                    tv_title.setText(storeBean.getSlice().get(sliceIndex).getYear());
                    itemBeen.clear();
                    itemBeen.addAll(storeBean.getSlice().get(sliceIndex).getItem());
                    timeAdapter.notifyDataSetChanged();
                } else {
                    ShowToast("超出预约时间");
                }
            }
        });

        picDialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views inside the dialog receive the soft keyboard.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // The dialog is the screen width less 100 pixels, which leaves about 50 pixels on each
        // side when centred.
        p.width = d.getWidth() - 100;                                    // 宽度
        window.setAttributes(p);
        window.setContentView(view);
    }


    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {

            // Each pass marks the selected dot focused and, when i differs, marks dot i unfocused,
            // so after the loop only dot index is focused.
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[index].setBackgroundResource(R.mipmap.page_indicator_focused);
                if (index != i) {
                    imageViews[i].setBackgroundResource(R.mipmap.page_indicator_unfocused);
                }
            }
        }
    }

    /**
     * Tab click handler. Tapping a tab other than indexCount drops the chosen store and hides its
     * rows, since that store was picked with the other tab's service value. Tapping the current
     * tab only reapplies the selection.
     */
    class TabHostClickListener implements View.OnClickListener {

        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (indexCount != index) {
                layoutTime.setVisibility(View.GONE);
                layoutStore.setVisibility(View.GONE);
                storeBean = null;
            }
            // Selection is applied to children 0 and 1 only, and indexCount is updated after the
            // reset check above.
            layoutStyleBg.getChildAt(0).setSelected(index == 0);
            layoutStyleBg.getChildAt(1).setSelected(index == 1);
            indexCount = index;
        }
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.acitvity_timing;
    }

    /**
     * Pager adapter over the saved cars. Each page is a freshly inflated view with its own
     * ViewHolder, and the page view itself serves as the key object. That is why isViewFromObject
     * compares by identity and destroyItem removes the object as a view.
     */
    public class ImageaAdapter extends PagerAdapter {
        Context mContext;
        List<CarBean> list;

        public ImageaAdapter(Context mContext, List<CarBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {

            View imageLayout = View.inflate(view.getContext(), R.layout.the_onekey_viewpager_item, null);
            final ViewHolder viewHolder = new ViewHolder(imageLayout);
            // The default car image is set first and is replaced by the icon loaded from the image
            // host by the car's getB value once it arrives.
            viewHolder.ivCarIcon.setImageResource(R.mipmap.ic_jd_car);
            Glide.with(getApplicationContext()).load(Constants.ImageHost + "Uploads/car_icon/" + list.get(position).getB() + ".png").asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    viewHolder.ivCarIcon.setImageBitmap(bitmap);
                }
            });
            viewHolder.tvCarNo.setText(list.get(position).getNo());
            viewHolder.tvCarModel.setText(list.get(position).getB());
            // The left arrow is hidden on the first page and the right arrow on the last; with a
            // single car both are hidden.
            if (position == 0) {
                viewHolder.layoutLeft.setVisibility(View.GONE);
            } else {
                viewHolder.layoutLeft.setVisibility(View.VISIBLE);
            }
            if (position == list.size() - 1) {
                viewHolder.layoutRight.setVisibility(View.GONE);
            } else {
                viewHolder.layoutRight.setVisibility(View.VISIBLE);
            }
            // The arrows move the pager by one page; position is captured per page, so each page's
            // arrows target its own neighbours.
            viewHolder.layoutLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpView.setCurrentItem(position - 1);
                }
            });
            viewHolder.layoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpView.setCurrentItem(position + 1);
                }
            });
            view.addView(imageLayout);
            return imageLayout;
        }

        class ViewHolder {
            @BindView(R.id.layout_left)
            RelativeLayout layoutLeft;
            @BindView(R.id.iv_car_icon)
            ImageView ivCarIcon;
            @BindView(R.id.tv_car_no)
            TextView tvCarNo;
            @BindView(R.id.tv_car_model)
            TextView tvCarModel;
            @BindView(R.id.layout_right)
            RelativeLayout layoutRight;

            ViewHolder(View view) {
                // Fills the five fields through the generated binding class, which throws if a
                // view is missing.
                ButterKnife.bind(this, view);
            }
        }
    }

    private void getConfirmWash() {
        // Books the wash with the user's uid and token, the car number of the page now shown, and
        // the store's SID, name and chosen time. It also sends the selected tab index and the
        // "lists" string from the launching intent, and the third argument is always "1".
        mSubscription = apiService.getConfirmWash(Constants.uid, Constants.token
                , "1", Constants.carBeenArr.get(vpView.getCurrentItem()).getNo()
                , storeBean.getSID() + "", indexCount + "", storeBean.getTime()
                , storeBean.getName()
                ,getIntent().getStringExtra("lists"))
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject json) {
                        // Code 1 means success: the appointment status screen opens and this one
                        // finishes. Any other code shows the server's msg.
                        if (json.getIntValue("code") == 1) {
                            startActivity(new Intent(mContext, CarAppointmentSituationActivity.class));
                            finish();
                        } else {
                            ShowToast(json.getString("msg"));
                        }
                    }
                });
    }
}
