/*
 * Screen for queueing a car wash: the user picks a car in a pager, a service type through tabs,
 * and a store, then submits the request. initData wires the tabs, finds the pager page of the car
 * saved in preferences, fills the weather card, builds the pager and registers with EventBus.
 * callbackData then receives the chosen store and weather refreshes, and onDestroy unregisters.
 * The selected store in storeBean and the tab in indexCount are shared state read by the click
 * handlers, the tab listener and getConfirmWash. Submitting sends the current car, store and tab
 * to the server and, on success, opens the appointment status screen and closes this one.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OnekeyAcitvity extends BaseAcitivity {

    @BindView(R.id.layout_style_bg)
    LinearLayout layoutStyleBg;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_or)
    TextView tvOr;
    @BindView(R.id.iv_icon_weather)
    ImageView ivIconWeather;
    @BindView(R.id.tv_restrictions)
    TextView tvRestrictions;
    /**
     * Index of the selected tab in layoutStyleBg. It starts at 1 to match the child selected in
     * initData, and getConfirmWash sends it as a string.
     */
    private int indexCount = 1;
    /**
     * Pager position of the car whose plate matches the saved one; it stays 0 when none match or
     * the list is empty.
     */
    private int count = 0;
    /**
     * One indicator dot per car, in pager order; initViewPager builds them and
     * GuidePageChangeListener recolours them.
     */
    private ImageView[] imageViews;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_wait_info)
    TextView tvWaitInfo;
    @BindView(R.id.tv_pts)
    TextView tvPts;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.layout_navigation)
    RelativeLayout layoutNavigation;
    @BindView(R.id.layout_choose_stores)
    RelativeLayout layoutChooseStores;
    @BindView(R.id.layout_store)
    LinearLayout layoutStore;
    @BindView(R.id.layout_preferential)
    LinearLayout layoutPreferential;
    @BindView(R.id.tv_wash_the_car)
    TextView tvWashTheCar;
    /**
     * Store received through callbackData; null until one arrives, and reset to null when the tab
     * changes.
     */
    private StoreBean storeBean;

    @Override
    protected int setlayoutResID() {
        return R.layout.acitvity_onekey;
    }

    @Override
    protected void initData() {
        initToolbar("排队洗车", true);
        // Tab 1 starts selected so the UI matches the initial value of indexCount.
        layoutStyleBg.getChildAt(1).setSelected(true);
        for (int i = 0; i < layoutStyleBg.getChildCount(); i++) {
            // Each child gets its own index, but only children 0 and 1 ever change selection
            // state.
            layoutStyleBg.getChildAt(i).setOnClickListener(new TabHostClickListener(i));

        }
        // Takes the first car whose number equals the plate saved under car/no; for example, a
        // match on the third entry gives count 2, and the pager opens on that page.
        for (int i = 0; i < Constants.carBeenArr.size(); i++) {
            if (SPUtils.get("car", "no", "").toString().equals(Constants.carBeenArr.get(i).getNo())) {
                count = i;
                break;
            }
        }
        // Order matters here: count must be set before initViewPager reads it for the focused dot
        // and the starting page.
        initWeather();
        initViewPager();
        // Registered here and unregistered in onDestroy, so callbackData runs only while this
        // screen is alive.
        EventBus.getDefault().register(this);

    }

    @Subscribe
    public void callbackData(CurrencyEvent<StoreBean> myOrdrCurrency) {
        // what 2 carries a chosen store: it is kept in storeBean, the store panels become visible
        // and their fields are filled from it.
        if (myOrdrCurrency.getWhat() == 2) {
            layoutPreferential.setVisibility(View.VISIBLE);
            layoutStore.setVisibility(View.VISIBLE);
            storeBean = myOrdrCurrency.getMsg();
            tvTitle.setText(storeBean.getName());
            tvAddress.setText(storeBean.getAddr());
            tvDistance.setText("距离你" + storeBean.getDistance());
            // The photo URL is built from the image host and the store SID. Glide sets the bitmap
            // only when it arrives, so ivIcon keeps its previous image until then.
            Glide.with(getApplicationContext()).load(Constants.ImageHost + "Uploads/store/" + storeBean.getSID() + ".jpg").asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivIcon.setImageBitmap(resource);
                }
            });
            tvWaitInfo.setText(storeBean.getWait_info());
            tvPts.setText(storeBean.getPts());
        } else if (myOrdrCurrency.getWhat() == Constants.AssessmentWeatherCode) {
            if ("".equals(SPUtils.get("weather", "year", "").toString())) {
                Constants.getWeather();
            } else {
                tvContent.setText("");
                tvTime.setText(SPUtils.get("weather", "day", "").toString());
                tvData.setText(SPUtils.get("weather", "month", "").toString() + "/" + SPUtils.get("weather", "year", "").toString());
                tvWeek.setText(SPUtils.get("weather", "week", "").toString());
                String condition = SPUtils.get("weather", "condition", "").toString();
                tvOr.setText(condition);
                tvRestrictions.setText(APP.city + "今日限行:" + SPUtils.get("weather", "limit_num", "").toString());
                tvTemperature.setText(SPUtils.get("weather", "temperature", "").toString() + "°");
            }
        }
    }

    /**
     * Shows the cached weather when it is dated today or later. When the cache is older, or
     * nothing is cached, it calls APP.startLocation and leaves the card untouched.
     */
    private void initWeather() {
        if (!"".equals(SPUtils.get("weather", "year", "").toString())) {
            // Dates are compared as yyyyMMdd numbers to detect a newer day
            int weatherTime = Integer.parseInt(SPUtils.get("weather", "year", "").toString()) * 10000 + Integer.parseInt(SPUtils.get("weather", "month", "").toString()) * 100 + Integer.parseInt(SPUtils.get("weather", "day", "").toString());
            String[] formatDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyy,MM,dd").split(",");
            // Because the year is scaled by 10000 and the month by 100, month 12 day 31 of one
            // year (year*10000+1231) stays below month 1 day 1 of the next ((year+1)*10000+101),
            // so the comparison follows calendar order.
            int time = Integer.parseInt(formatDate[0]) * 10000 + Integer.parseInt(formatDate[1]) * 100 + Integer.parseInt(formatDate[2]);
            // Only a strictly newer day triggers a new location request; a cache dated today or
            // later is displayed as is.
            if (time > weatherTime) {
                APP.startLocation();
            } else {
                // The location hint stays visible while APP.area is still empty.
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
        } else {
            APP.startLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches the six bound click targets; storeBean and indexCount decide what each one does.
     */
    @OnClick({R.id.tv_choose_stores, R.id.layout_navigation, R.id.layout_choose_stores, R.id.tv_instructions, R.id.tv_wash_the_car, R.id.layout_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_choose_stores:
            case R.id.tv_choose_stores:
                // The store list receives service "2" when tab 0 is selected and "1" for any other
                // tab.
                startActivity(new Intent(mContext, ChoiceStoreActvity.class)
                        .putExtra("service", indexCount == 0 ? "2" : "1"));
                break;
            case R.id.tv_instructions:
                startActivity(new Intent(mContext, CarWashAgreementActivity.class));
                break;
            case R.id.tv_wash_the_car:
                // Submitting requires a chosen store; without one, a toast is shown instead.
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

        }
    }

    /**
     * Rebuilds the dot row for the current car list and attaches the pager. removeAllViews stops a
     * repeated call from leaving old dots beside the new ones.
     */
    private void initViewPager() {
        final int size = Constants.carBeenArr.size();

        imageViews = new ImageView[size];
        viewGroup.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ChildRadioGroup.LayoutParams(20,
                    20));
            imageView.setPadding(20, 0, 20, 0);
            imageViews[i] = imageView;
            // The dot at count starts focused, matching the page that setCurrentItem selects
            // below.
            if (i == count) {
                imageViews[i]
                        .setBackgroundResource(R.mipmap.page_indicator_focused);
            } else {
                imageViews[i]
                        .setBackgroundResource(R.mipmap.page_indicator_unfocused);
            }

            viewGroup.addView(imageViews[i]);
        }
        // The adapter reads the same Constants.carBeenArr list, so page positions line up with dot
        // indexes.
        vpView.setAdapter(new ImageaAdapter(mContext, Constants.carBeenArr));
        vpView.setCurrentItem(count);
        // The listener is attached after setCurrentItem, so the initial jump to count does not
        // reach onPageSelected; the loop above has already set the dots.
        vpView.setOnPageChangeListener(new GuidePageChangeListener());
    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Leaves the dot at position focused and every other dot unfocused; for example, with
         * three cars and position 1, dots 0 and 2 become unfocused.
         */
        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[position]
                        .setBackgroundResource(R.mipmap.page_indicator_focused);
                if (position != i) {
                    imageViews[i]
                            .setBackgroundResource(R.mipmap.page_indicator_unfocused);
                }
            }
        }
    }

    class TabHostClickListener implements View.OnClickListener {
        int index = 0;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Switching to a different tab drops the chosen store and hides its panels, so a store
            // picked under the previous tab cannot be submitted. Tapping the current tab keeps it.
            if (indexCount != index) {
                layoutPreferential.setVisibility(View.GONE);
                layoutStore.setVisibility(View.GONE);
                storeBean=null;
            }
            // Only the first two children track selection, so an index of 2 or more would leave
            // both unselected.
            layoutStyleBg.getChildAt(0).setSelected(index == 0);
            layoutStyleBg.getChildAt(1).setSelected(index == 1);
            indexCount = index;
        }

    }

    /**
     * Asks before calling the store. The first button dials through ACTION_CALL only if CALL_PHONE
     * is already granted, and otherwise only shows a toast; the second button just closes the
     * dialog.
     */
    private void getPhone(final String phone) {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.content("是否拨打门店电话+" + phone)
                .contentTextSize(14)
                .titleTextSize(16)
                .btnText("拨打电话", "取消")
                .showAnim(new BounceTopEnter())
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                      if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                          ShowToast("拨打电话权限已关闭，请打开权限");
                                      } else {
                                          mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                                      }
                                  }
                              }, new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              }
        );
    }

    /**
     * Offers three items: position 0 opens Amap navigation, 1 opens Baidu Maps, and 2 only closes
     * the dialog because no case handles it.
     */
    private void showNavigation(final String lat, final String lng) {
        String[] strings = {"高德地图导航", "百度地图导航", "取消"};
        final NormalListDialog dialog = new NormalListDialog(mContext, strings);
        dialog.title("请选择导航方式").layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        // Amap is used only when its package is installed; lat and lng are parsed
                        // to doubles and then passed on again as strings.
                        if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                            LatLng gps = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                            AMapUtil.goToNaviActivity(mContext, "示例应用", null,
                                    gps.latitude + "",
                                    gps.longitude + "", "0", "2");
                        } else {
                            ShowToast("请安装高德地图  ");
                        }
                        break;
                    case 1:
                        try {
                            // The store coordinates pass through GPSUtil.gcj02_To_Bd09 before the
                            // baidumap URI is built. Any exception, including a parse failure or
                            // no app handling the URI, ends in the same install toast.
                            double[] d = GPSUtil.gcj02_To_Bd09(Double.parseDouble(lat), Double.parseDouble(lng));
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("baidumap://map/navi?location=" + d[0] + "," + d[1]));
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
     * Sends the car on the current pager page, the store's SID and name, and indexCount; the
     * subscription is kept in the base class field mSubscription.
     */
    private void getConfirmWash() {
        mSubscription = apiService.getConfirmWash(Constants.uid,
                Constants.token,
                "0",
                Constants.carBeenArr.get(vpView.getCurrentItem()).getNo()
                , storeBean.getSID() + ""
                , indexCount + ""
                , ""
                , storeBean.getName(), ""
        ).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // code 1 means success: the appointment status screen opens and this
                        // activity finishes. Any other code shows the server's msg.
                        if (jsonObject.getIntValue("code") == 1) {
                            startActivity(new Intent(mContext, CarAppointmentSituationActivity.class));
                            finish();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Pager adapter with one page per CarBean. Each page is its own view object, inflated when the
     * pager asks for it and removed when the pager discards it.
     */
    public class ImageaAdapter extends PagerAdapter {
        Context mContext;
        List<CarBean> list;


        public ImageaAdapter(Context context, List<CarBean> list) {
            this.mContext = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity check is enough.
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View contentView = View.inflate(container.getContext(), R.layout.the_onekey_viewpager_item, null);
            final ViewHolder viewHolder = new ViewHolder(contentView);
            // The default car image shows until Glide delivers the icon from Uploads/car_icon,
            // using the car's getB value as the file name.
            viewHolder.ivCarIcon.setImageResource(R.mipmap.ic_jd_car);
            Glide.with(getApplicationContext()).load(Constants.ImageHost + "Uploads/car_icon/" + list.get(position).getB() + ".png").asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    viewHolder.ivCarIcon.setImageBitmap(resource);
                }
            });
            viewHolder.tvCarNo.setText(list.get(position).getNo());
            viewHolder.tvCarModel.setText(list.get(position).getB());
            // The left arrow is hidden on the first page and the right arrow on the last; with
            // only one car, both are hidden.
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

            viewHolder.layoutLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the page this view was built for, so the arrows step relative to
                    // it: on page 2, left goes to 1 and right goes to 3.
                    vpView.setCurrentItem(position-1);
                }
            });
            viewHolder.layoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpView.setCurrentItem(position+1);
                }
            });
            container.addView(contentView);
            return contentView;
        }

        /**
         * Holds the views of one page; ButterKnife.bind fills them through
         * OnekeyAcitvity$ImageaAdapter$ViewHolder_ViewBinding.
         */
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
                ButterKnife.bind(this, view);
            }
        }
    }
}
