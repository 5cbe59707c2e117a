/*
 * Screen for booking a car maintenance service. On start it picks the saved car, asks the server
 * for that car's maintenance plan and fills a small and a large parts grid. The total shown is a
 * service fee (store or home visit) plus the chosen plan's part prices. Paging the car carousel
 * reloads the plan for the new car. A store chosen elsewhere comes back as an EventBus event and
 * switches the layout into its second stage. From there the order is built into a product JSON
 * string and sent to the confirm API. MaintainCount, appointmentType and maintenanceType are
 * shared state that layout, pricing and order building all read.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.GetMaintainAdapter;
import cn.evrorex.jdauto.adapter.MaintainAdapter;
import cn.evrorex.jdauto.adapter.TimeAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.CarBean;
import cn.evrorex.jdauto.bean.MaintainBean;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.module.my.activity.MyOrderActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.AMapUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.GPSUtil;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.view.ChildRadioGroup;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述: 保养
 */

public class MaintainActivity extends BaseAcitivity {
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.layout_store)
    RelativeLayout layoutStore;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.layout_navigation)
    RelativeLayout layoutNavigation;
    @BindView(R.id.tv_stores_time)
    TextView tvStoresTime;
    @BindView(R.id.layout_choose_single_car_bg)
    RelativeLayout layoutChooseSingleCarBg;
    @BindView(R.id.layout_choose_car_bg)
    RelativeLayout layoutChooseCarBg;
    @BindView(R.id.layout_appointment)
    LinearLayout layoutAppointment;
    @BindView(R.id.layout_door)
    LinearLayout layoutDoor;
    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.iv_main_car_icon)
    ImageView ivMainCarIcon;
    @BindView(R.id.iv_add_stores)
    ImageView ivAddStores;
    @BindView(R.id.tv_choose_stores)
    TextView tvChooseStores;
    @BindView(R.id.layout_step)
    LinearLayout layoutStep;
    @BindView(R.id.layout_min)
    RelativeLayout layoutMin;
    @BindView(R.id.layout_max)
    RelativeLayout layoutMax;
    @BindView(R.id.gr_small_view)
    NoScrollGridView grSmallView;
    @BindView(R.id.gr_max_view)
    NoScrollGridView grMaxView;
    @BindView(R.id.layout_part)
    LinearLayout layoutPart;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_stay)
    TextView tvStay;
    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.tv_door)
    TextView tvDoor;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_main_car_no)
    TextView tvMainCarNo;
    @BindView(R.id.tv_main_car_model)
    TextView tvMainCarModel;
    @BindView(R.id.sc_view)
    ScrollView scView;
    @BindView(R.id.layout_stores_bg)
    LinearLayout layoutStoresBg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * 0 means visiting the store and 1 means a home visit; it picks both the service fee and the
     * order path in getCheckMaintain.
     */
    private int appointmentType = 0;
    /**
     * 2 selects the small plan (minArr) and 1 selects the large plan (maxArr); the value is also
     * sent to the server as the maintenance type.
     */
    private int maintenanceType = 2;
    private String service_price = "";
    private String order_price = "1";
    private String date_time = "";
    private String car_num = "";
    private String sid = "";
    private String address = "";
    private AlertDialog picDialog;
    /**
     * Overwritten by getCheckMaintain and getMaintainConfirm before it is sent anywhere.
     */
    private String product = "[{\"name\":\"hhhhh\",\"num\":\"11\",\"price\":\"259\"},{\"name\":\"hhhhh\",\"num\":\"11\",\"price\":\"259\"}]";
    private StoreBean storeBean;
    /**
     * Index into Constants.carBeenArr of the car shown first; initData sets it and it stays 0 when
     * no car matches.
     */
    private int count = 0;
    /**
     * Rows shown in the small and large grids; the adapters hold these same list objects, so they
     * must be cleared and refilled in place, never replaced.
     */
    private List<MaintainBean> minArr;
    private List<MaintainBean> maxArr;
    private MaintainAdapter maintainAdapter;
    private GetMaintainAdapter getMaintainAdapter;
    private int MaintainCount = 0;//保养初始化，1=已选店铺
    /**
     * Service fees read from store_price and home_price in the plan response; they stay 0 until
     * that response arrives.
     */
    private float appointmentMoney = 0;
    private float doorMoney = 0;
    /**
     * maintainBeenMaxArr holds the fastjson-parsed plan before it is copied into maxArr.
     */
    List<MaintainBean> maintainBeenMinArr = new ArrayList<>();
    List<MaintainBean> maintainBeenMaxArr = new ArrayList<>();
    private ImageView[] imageViews;//图片点集合
    // 时间选择弹窗当前显示的日期下标
    int i = 0;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_maintain;
    }

    /**
     * Reports a page name property through the MAN analytics service each time the screen starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Map<String, String> pageProperties = new HashMap<>();
        pageProperties.put("name", "保养");
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(pageProperties);
    }

    /**
     * Order matters here: setInterfaceSytle runs before the pager exists, which only works because
     * MaintainCount is 0 and that branch never reads vpView.
     */
    @Override
    protected void initData() {
        initToolbar("保养", true, "记录");
        minArr = new ArrayList<>();
        maxArr = new ArrayList<>();
        // Matches the car number saved in preferences against the car list. Example: with cars A,
        // B, C and B saved, count becomes 1; with no match it stays 0. Constants.carBeenArr must
        // not be empty, since get(count) is called right after.
        for (int i = 0; i < Constants.carBeenArr.size(); i++) {
            if (SPUtils.get("car", "no", "").toString().equals(Constants.carBeenArr.get(i).getNo())) {
                count = i;
                break;
            }
        }
        layoutMin.setSelected(true);
        setInterfaceSytle();
        // The first plan request is sent directly, because the page listener is attached only
        // after setCurrentItem in initViewPager and does not fire for the initial page.
        getMaintainIndex(Constants.carBeenArr.get(count).getBsyID());

        // The adapters keep references to minArr and maxArr, which getMaintainIndex later fills
        // before calling notifyDataSetChanged.
        maintainAdapter = new MaintainAdapter(minArr, this);
        getMaintainAdapter = new GetMaintainAdapter(maxArr, this);
        grSmallView.setAdapter(maintainAdapter);
        grMaxView.setAdapter(getMaintainAdapter);
        initViewPager();
        layoutAppointment.setSelected(true);
        //订阅接收信息
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Only event code 2 is handled; it carries the StoreBean the user picked. It moves the screen
     * to stage 1 and fills in the store card and its default time slot.
     */
    @Subscribe
    public void callbackData(CurrencyEvent<StoreBean> event) {
        switch (event.getWhat()) {
            case 2:
                MaintainCount = 1;
                setInterfaceSytle();
                storeBean = event.getMsg();
                // The store photo URL is built as ImageHost + "Uploads/store/" + SID + ".jpg".
                Glide.with(getApplicationContext()).load(Constants.ImageHost + "Uploads/store/" + storeBean.getSID() + ".jpg").dontAnimate().into(ivIcon);
                tvTitle.setText(storeBean.getName());
                tvAddress.setText(storeBean.getAddr());
                tvDistance.setText("距离你" + storeBean.getDistance());
                // The store's default time goes into date_time and into tvTime; getMaintainConfirm
                // later reads the time back from tvTime, not from this field.
                date_time = storeBean.getTime();
                tvTime.setText(date_time);
                layoutStore.setVisibility(View.VISIBLE);
                ivAddStores.setVisibility(View.GONE);
                tvChooseStores.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 根据状态初始化界面样式
     */
    private void setInterfaceSytle() {
        // Stage 0 shows the car carousel, both service types and the step hint. Stage 1 shows the
        // selected car as a single card plus the store and parts sections, and hides whichever
        // service type was not chosen.
        if (MaintainCount == 0) {
            layoutChooseCarBg.setVisibility(View.VISIBLE);
            layoutChooseSingleCarBg.setVisibility(View.GONE);
            layoutStoresBg.setVisibility(View.GONE);
            layoutPart.setVisibility(View.GONE);
            layoutAppointment.setVisibility(View.VISIBLE);
            layoutDoor.setVisibility(View.VISIBLE);
            tvChooseStores.setVisibility(View.GONE);
            layoutStep.setVisibility(View.VISIBLE);
        } else {
            layoutStep.setVisibility(View.GONE);
            layoutStoresBg.setVisibility(View.VISIBLE);
            layoutChooseCarBg.setVisibility(View.GONE);
            layoutChooseSingleCarBg.setVisibility(View.VISIBLE);
            // Reads the pager's current item, so in stage 1 the pager must already have an adapter
            // and carBeenArr must hold that index.
            Glide.with(getApplicationContext()).load(Constants.ImageHost + Constants.carBeenArr.get(vpView.getCurrentItem()).getPic()).dontAnimate().into(ivMainCarIcon);


            tvMainCarNo.setText(Constants.carBeenArr.get(vpView.getCurrentItem()).getNo());
            tvMainCarModel.setText(Constants.carBeenArr.get(vpView.getCurrentItem()).getB());
            tvChooseStores.setVisibility(View.VISIBLE);
            // Only the unchosen option is hidden; going back to stage 0 makes both visible again.
            if (appointmentType == 0) {
                layoutDoor.setVisibility(View.GONE);
            } else {
                layoutAppointment.setVisibility(View.GONE);
            }
            layoutPart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        startActivity(new Intent(mContext, RecordActivity.class));
    }

    /**
     * The toolbar back button and the system back key share this logic: stage 1 steps back to
     * stage 0 and only stage 0 closes the screen.
     */
    @Override
    public void LeftOnClick() {
        if (MaintainCount == 0) {
            finish();
        } else {
            MaintainCount = 0;
            setInterfaceSytle();
        }
    }

    @Override
    public void onBackPressed() {
        if (MaintainCount == 0) {
            finish();
        } else {
            MaintainCount = 0;
            setInterfaceSytle();
        }
    }


    /**
     * All clickable views share one handler and are told apart by view id.
     */
    @OnClick({R.id.iv_add_stores, R.id.tv_choose_stores, R.id.layout_appointment,
            R.id.layout_door, R.id.layout_min, R.id.layout_max,
            R.id.layout_navigation, R.id.tv_stores_time, R.id.tv_next, R.id.layout_phone,
            R.id.tv_service, R.id.tv_confirm_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_stores:
            case R.id.tv_choose_stores:
                startActivity(new Intent(mContext, TimingChoiceStoreActvity.class).putExtra("type", "2"));
                break;
            // Switching service type is locked once a store is chosen (stage 1); otherwise the
            // selection state and appointmentType change and the total is recomputed.
            case R.id.layout_appointment:
                if (MaintainCount == 1) {
                    return;
                }
                layoutAppointment.setSelected(true);
                layoutDoor.setSelected(false);
                appointmentType = 0;
                getMoney();
                break;
            case R.id.layout_door:
                if (MaintainCount == 1) {
                    return;
                }
                layoutAppointment.setSelected(false);
                layoutDoor.setSelected(true);
                appointmentType = 1;
                getMoney();
                break;
            // Switching plan size only changes maintenanceType and the highlight; getMoney then
            // reprices from minArr or maxArr.
            case R.id.layout_min:
                maintenanceType = 2;
                layoutMin.setSelected(true);
                layoutMax.setSelected(false);
                getMoney();
                break;
            case R.id.layout_max:
                maintenanceType = 1;
                layoutMin.setSelected(false);
                layoutMax.setSelected(true);
                getMoney();
                break;
            // The navigation, time and phone actions all read storeBean, which only callbackData
            // sets, so they rely on a store having been chosen.
            case R.id.layout_navigation:
                showNavigation(storeBean.getLat(), storeBean.getLng());
                break;
            case R.id.tv_stores_time:
                showTimeDialog(storeBean);
                break;
            // An empty maxArr means no plan was loaded (plan_exits 0 or a failed response), so the
            // server check is skipped.
            case R.id.tv_next:
                if (maxArr.size() == 0) {
                    ShowToast("抱歉,此车型配件缺货,无法提供保养方案");
                    return;
                }
                getCheckMaintain();
                break;
            case R.id.layout_phone:
                getPhone(storeBean.getPhone());
                break;
            // Confirms before dialing the fixed service number; the right button only dismisses.
            case R.id.tv_service:
                final MaterialDialog dialog = new MaterialDialog(mContext);
                dialog.content("是否拨打客服电话+12300000000").contentTextSize(14f).titleTextSize(16f).btnText("拨打电话", "取消").showAnim(new BounceTopEnter()).show();
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // The permission is only checked, not requested; when it is
                                // missing the user gets a toast and no call is made.
                                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ShowToast("拨打电话权限已关闭，请打开权限");
                                    return;
                                }
                                mContext.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + "12300000000")));
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        }
                );
                break;
            case R.id.tv_confirm_order:
                getMaintainConfirm();
                break;
        }
    }

    /**
     * Same confirm-then-call flow as the service number, using the store's phone passed in by the
     * caller.
     */
    private void getPhone(final String phone) {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.content("是否拨打门店电话+" + phone).contentTextSize(14f).titleTextSize(16f).btnText("拨打电话", "取消").showAnim(new BounceTopEnter()).show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ShowToast("拨打电话权限已关闭，请打开权限");
                            return;
                        }
                        mContext.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone)));
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * 获取并展示导航列表
     *
     * @param lat
     * @param lng
     */
    private void showNavigation(final String lat, final String lng) {
        // Position 0 and 1 are the two map apps; position 2 cancels and falls through both
        // branches after the dialog is dismissed.
        final String[] stringItems = {"高德地图导航", "百度地图导航", "取消"};
        final NormalListDialog dialog = new NormalListDialog(mContext, stringItems);
        dialog.title("请选择导航方式").layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The first option checks whether its package is installed before launching
                // navigation with the store's coordinates, parsed from strings.
                if (position == 0) {//高德地图
                    if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                        AMapUtil.goToNaviActivity(mContext, "示例应用", null, latLng.latitude + "", latLng.longitude + "", "0", "2");
                    } else {
                        ShowToast("请安装高德地图  ");
                    }
                } else if (position == 1) {//百度地图
                    // The second option converts the coordinates with GPSUtil.gcj02_To_Bd09 and
                    // launches a URI intent. Any exception, such as no app handling the URI or a
                    // coordinate that fails to parse, ends in the install toast.
                    try {
                        double[] bd09_latLng = GPSUtil.gcj02_To_Bd09(Double.parseDouble(lat), Double.parseDouble(lng));
                        Intent i1 = new Intent();
                        i1.setData(Uri.parse("baidumap://map/navi?location=" + bd09_latLng[0] + "," + bd09_latLng[1]));
                        mContext.startActivity(i1);
                    } catch (Exception e) {
                        ShowToast("请安装百度地图");
                    }
                }
            }
        });
    }

    /**
     * Shows the store's bookable slots one day at a time in a grid dialog, with left and right
     * arrows to page through storeBean.getSlice(). The dialog is shown first and then given its
     * content view, width and attributes. storeBean must have at least one slice.
     */
    public void showTimeDialog(final StoreBean storeBean) {
        picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View contentView = View.inflate(this, R.layout.time_dialog, null);
        GridView gridView = contentView.findViewById(R.id.gr_view);
        RelativeLayout layoutClose = contentView.findViewById(R.id.layout_close);
        final RelativeLayout layoutLeft = contentView.findViewById(R.id.layout_left);
        final RelativeLayout layoutRight = contentView.findViewById(R.id.layout_right);
        final TextView tvTitle = contentView.findViewById(R.id.tv_title);
        // The shared field i is the current day index; resetting it here makes every dialog open
        // on the first day, with the left arrow hidden.
        i = 0;
        layoutLeft.setVisibility(View.GONE);
        // itemBeen is the adapter's backing list; each page change clears and refills it and then
        // notifies the adapter, so the grid updates without a new adapter.
        final List<StoreBean.SliceBean.ItemBean> itemBeen = new ArrayList<>();
        itemBeen.addAll(storeBean.getSlice().get(i).getItem());
        tvTitle.setText(storeBean.getSlice().get(i).getYear());
        final TimeAdapter timeAdapter = new TimeAdapter(itemBeen, MaintainActivity.this);
        gridView.setAdapter(timeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picDialog.dismiss();
                // The dialog closes on any tap, but tvTime changes only when the tapped slot's
                // available flag is 1. The text is the day label plus the slot time, e.g. day
                // label "X" and time "10:00" give "X 10:00".
                if (storeBean.getSlice().get(i).getItem().get(position).getAvailable() == 1) {
                    tvTime.setText(storeBean.getSlice().get(i).getYear() + " " + storeBean.getSlice().get(i).getItem().get(position).getTime());
                }
            }
        });
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picDialog.dismiss();
            }
        });

        // Moves one day back. Reaching index 0 hides the left arrow; the right arrow is shown
        // again because there is now a later day.
        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i > 0) {
                    i--;
                    if (i == 0) {
                        layoutLeft.setVisibility(View.GONE);
                        layoutRight.setVisibility(View.VISIBLE);
                    } else {
                        layoutRight.setVisibility(View.VISIBLE);
                    }
                    tvTitle.setText(storeBean.getSlice().get(i).getYear());
                    itemBeen.clear();
                    itemBeen.addAll(storeBean.getSlice().get(i).getItem());
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });

        // Moves one day forward. With 3 slices, going from 1 to 2 reaches size - 1 and hides the
        // right arrow, while the left arrow becomes visible.
        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i < (storeBean.getSlice().size() - 1)) {
                    i++;
                    layoutLeft.setVisibility(View.VISIBLE);
                    if (i == (storeBean.getSlice().size() - 1)) {
                        layoutRight.setVisibility(View.GONE);
                    } else {
                        layoutRight.setVisibility(View.VISIBLE);
                    }
                    tvTitle.setText(storeBean.getSlice().get(i).getYear());
                    itemBeen.clear();
                    itemBeen.addAll(storeBean.getSlice().get(i).getItem());
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });
        picDialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the input method.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is the display width minus 100 pixels wide; e.g. a 1080 px wide screen gives
        // 980 px.
        lp.width = display.getWidth() - 100;
        window.setAttributes(lp);
        window.setContentView(contentView);
    }

    /**
     * Builds one dot per car, highlights the dot at count, then attaches the car adapter and
     * selects count. The dots array must match carBeenArr's size, because GuidePageChangeListener
     * indexes it by page position.
     */
    private void initViewPager() {
        int size = Constants.carBeenArr.size();
        imageViews = new ImageView[size];
        // Removing old dots first keeps the indicator row from growing if this method runs again.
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
        // The listener is attached after setCurrentItem, so the initial selection does not trigger
        // a second plan request.
        vpView.setOnPageChangeListener(new GuidePageChangeListener());
    }


    /**
     * Asks the server whether the current car may book maintenance. On success, a store visit goes
     * on to store selection. A home visit builds the order details and opens MapChoiceActivity
     * with them as string extras.
     */
    private void getCheckMaintain() {
        car_num = Constants.carBeenArr.get(vpView.getCurrentItem()).getNo();
        mSubscription = apiService.getCheckMaintain(Constants.uid, car_num, Constants.token)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        if (code == 1) {
                            // For a store visit, the next step is store selection with type "2",
                            // matching the event code that callbackData handles.
                            if (appointmentType == 0) {
                                startActivity(new Intent(mContext, TimingChoiceStoreActvity.class).putExtra("type", "2"));
                            } else {
                                if (appointmentType == 0) {
                                    service_price = appointmentMoney + "";
                                } else {
                                    service_price = doorMoney + "";
                                }
                                // order_price is recovered from the label getMoney wrote, so the
                                // "待支付: " prefix used here must match the one in getMoney exactly.
                                order_price = tvStay.getText().toString().replace("待支付: ", "");
                                car_num = Constants.carBeenArr.get(vpView.getCurrentItem()).getNo();
                                List<MaintainBean> listAll = new ArrayList<>();
                                if (maintenanceType == 2) {
                                    listAll.addAll(minArr);
                                } else {
                                    listAll.addAll(maxArr);
                                }
                                // Builds the product JSON by string concatenation: one object per
                                // plan row, using the Lst entry picked by getCount(), with every
                                // value quoted. Example: a row with N "oil", Q 2, P 25900 gives
                                // {"N":"oil","Q":"2","P":"25900",...}. Values are not escaped.
                                product = "[";
                                for (int i = 0; i < listAll.size(); i++) {
                                    int index = listAll.get(i).getCount();
                                    MaintainBean.LstBean lstBean = listAll.get(i).getLst().get(index);
                                    product += "{" + "\"N\":" + "\"" + lstBean.getN() + "\"," + "\"Q\":" + "\"" + listAll.get(i).getQ() + "\"," +
                                            "\"P\":" + "\"" + lstBean.getP() + "\"," + "\"U\":" + "\"" + listAll.get(i).getU() + "\"," +
                                            "\"I\":" + "\"" + listAll.get(i).getI() + "\"," + "\"mID\":" + "\"" + lstBean.getmID() + "\"," +
                                            "\"C\":" + "\"" + lstBean.getC() + "\"" + "},";
                                }
                                // Dropping the last character removes the trailing comma before
                                // the closing bracket.
                                product = product.substring(0, product.length() - 1) + "]".replace("&quot;", "\"");

                                // The car name is brand, series, year and name joined with no
                                // separators.
                                String car_name = Constants.carBeenArr.get(vpView.getCurrentItem()).getB() +
                                        Constants.carBeenArr.get(vpView.getCurrentItem()).getS() + Constants.carBeenArr.get(vpView.getCurrentItem()).getY()
                                        + Constants.carBeenArr.get(vpView.getCurrentItem()).getN();
                                startActivity(new Intent(mContext, MapChoiceActivity.class).putExtra("maintenanceType", maintenanceType + "")
                                        .putExtra("service_price", service_price).putExtra("order_price", order_price)
                                        .putExtra("car_num", car_num).putExtra("product", product).putExtra("car_name", car_name));
                            }
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Loads the maintenance plan for one car id. It fills minArr and maxArr, sets both service
     * fees and the two labels, then recomputes the total. Both grids are notified even when the
     * lists end up empty, so stale rows from the previous car are cleared.
     */
    private void getMaintainIndex(final int id) {
        mSubscription = apiService.getMaintainIndex(Constants.uid, id, Constants.token)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Responses for a car the user has already paged away from are dropped;
                        // otherwise a slow reply could fill the grids with another car's parts.
                        if (id != Constants.carBeenArr.get(vpView.getCurrentItem()).getBsyID()) {
                            return;
                        }
                        int code = jsonObject.getIntValue("code");
                        if (code == 1) {
                            scView.setVisibility(View.VISIBLE);
                            minArr.clear();
                            maxArr.clear();
                            maintainBeenMinArr.clear();
                            maintainBeenMaxArr.clear();
                            // plan_exits 0 leaves both lists empty; that later blocks tv_next and
                            // makes the parts total 0.
                            int plan_exits = jsonObject.getJSONObject("data").getIntValue("plan_exits");
                            if (plan_exits == 0) {
                                ShowToast("抱歉,此车型配件缺货,无法提供保养方案");
                            } else {
                                // maxArr gets the fastjson-parsed beans, while minArr is built
                                // from fresh objects. Choosing a part option in one grid therefore
                                // never changes the other.
                                List<MaintainBean> maintainBeans = JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("plan").toJSONString(), MaintainBean.class);
                                maintainBeenMaxArr.addAll(maintainBeans);
                                JSONArray plan = jsonObject.getJSONObject("data").getJSONArray("plan");
                                // With more than two plan rows, the small plan keeps only the rows
                                // whose item name is engine oil or oil filter. With two rows or
                                // fewer, it copies every row.
                                if (plan.size() > 2) {
                                    for (int i = 0; i < plan.size(); i++) {
                                        if (plan.getJSONObject(i).getString("I").equals("机油") || plan.getJSONObject(i).getString("I").equals("机滤")) {
                                            MaintainBean maintainBean = new MaintainBean();
                                            maintainBean.setU(plan.getJSONObject(i).getString("U"));
                                            maintainBean.setI(plan.getJSONObject(i).getString("I"));
                                            maintainBean.setQ(plan.getJSONObject(i).getIntValue("Q"));
                                            JSONArray plan2 = plan.getJSONObject(i).getJSONArray("Lst");
                                            List<MaintainBean.LstBean> maintainBeanLst = new ArrayList<>();
                                            for (int j = 0; j < plan2.size(); j++) {
                                                MaintainBean.LstBean lstBean = new MaintainBean.LstBean();
                                                lstBean.setC(plan2.getJSONObject(j).getIntValue("C"));
                                                lstBean.setID(plan2.getJSONObject(j).getIntValue("ID"));
                                                lstBean.setmID(plan2.getJSONObject(j).getString("mID"));
                                                lstBean.setN(plan2.getJSONObject(j).getString("N"));
                                                lstBean.setP(plan2.getJSONObject(j).getIntValue("P"));
                                                maintainBeanLst.add(lstBean);
                                            }
                                            maintainBean.setLst(maintainBeanLst);
                                            // Count is the index of the chosen Lst option;
                                            // starting at 0 selects the first option, so every Lst
                                            // must have at least one entry for the price sums.
                                            maintainBean.setCount(0);
                                            minArr.add(maintainBean);
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < plan.size(); i++) {
                                        MaintainBean maintainBean = new MaintainBean();
                                        maintainBean.setU(plan.getJSONObject(i).getString("U"));
                                        maintainBean.setI(plan.getJSONObject(i).getString("I"));
                                        maintainBean.setQ(plan.getJSONObject(i).getIntValue("Q"));
                                        JSONArray plan2 = plan.getJSONObject(i).getJSONArray("Lst");
                                        List<MaintainBean.LstBean> maintainBeanLst = new ArrayList<>();
                                        for (int j = 0; j < plan2.size(); j++) {
                                            MaintainBean.LstBean lstBean = new MaintainBean.LstBean();
                                            lstBean.setC(plan2.getJSONObject(j).getIntValue("C"));
                                            lstBean.setID(plan2.getJSONObject(j).getIntValue("ID"));
                                            lstBean.setN(plan2.getJSONObject(j).getString("N"));
                                            lstBean.setmID(plan2.getJSONObject(j).getString("mID"));
                                            lstBean.setP(plan2.getJSONObject(j).getIntValue("P"));
                                            maintainBeanLst.add(lstBean);
                                        }
                                        maintainBean.setLst(maintainBeanLst);
                                        maintainBean.setCount(0);
                                        minArr.add(maintainBean);
                                    }
                                }
                                // Resets every large-plan row to its first option, whatever count
                                // the parsed JSON carried.
                                for (int i = 0; i < maintainBeenMaxArr.size(); i++) {
                                    MaintainBean maintainBean = maintainBeenMaxArr.get(i);
                                    maintainBean.setCount(0);
                                    maxArr.add(maintainBean);
                                }
                            }
                            maintainAdapter.notifyDataSetChanged();
                            getMaintainAdapter.notifyDataSetChanged();
                            // The fees are stored as floats for pricing, but the labels show the
                            // server's raw strings.
                            appointmentMoney = jsonObject.getJSONObject("data").getFloatValue("store_price");
                            doorMoney = jsonObject.getJSONObject("data").getFloatValue("home_price");
                            tvAppointment.setText("预约到店￥" + jsonObject.getJSONObject("data").getString("store_price"));
                            tvDoor.setText("预约上门￥" + jsonObject.getJSONObject("data").getString("home_price"));
                            getMoney();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Sums price times quantity for the chosen option of each small-plan row, dividing the integer
     * P by 100.0. Example: P 25900 and Q 2 add 518.0; an empty list gives 0.
     */
    private double getMinMoney() {
        double money = 0;
        for (int i = 0; i < minArr.size(); i++) {
            int index = minArr.get(i).getCount();
            money += (minArr.get(i).getLst().get(index).getP() / 100.0) * minArr.get(i).getQ();
        }
        return money;
    }

    /**
     * Same sum as getMinMoney, over the large plan rows.
     */
    private double getMaxMoney() {
        double money = 0;
        for (int i = 0; i < maxArr.size(); i++) {
            int index = maxArr.get(i).getCount();
            money += (maxArr.get(i).getLst().get(index).getP() / 100.0) * maxArr.get(i).getQ();
        }
        return money;
    }

    /**
     * Recomputes the total from the current service type and plan size and writes it to both
     * labels. It runs after each option change and after a plan loads. Example: store fee 50 plus
     * a small plan of 518.0 shows "总计568.00元" and "待支付: 568.00".
     */
    public void getMoney() {
        double mon = 0;
        if (appointmentType == 0) {
            mon = appointmentMoney;
        } else {
            mon = doorMoney;
        }
        if (maintenanceType == 2) {
            mon = mon + getMinMoney();
        } else {
            mon = mon + getMaxMoney();
        }
        // The pattern "0.00" always gives two decimals; getCheckMaintain and getMaintainConfirm
        // send this formatted text as order_price.
        DecimalFormat df = new DecimalFormat("0.00");
        tvTotal.setText("总计" + df.format(mon) + "元");
        tvStay.setText("待支付: " + df.format(mon));
    }

    /**
     * Collects the selected service fee, the total, the chosen time slot, the car, the store and
     * the product list, then posts the order. On success it shows the result dialog. It uses
     * storeBean throughout, so a store must have been picked first.
     */
    private void getMaintainConfirm() {
        if (appointmentType == 0) {
            service_price = appointmentMoney + "";
        } else {
            service_price = doorMoney + "";
        }
        // Prices come from the labels and fields that getMoney and getMaintainIndex keep current,
        // so the order matches what the screen shows.
        order_price = tvStay.getText().toString().replace("待支付: ", "");
        // The time is whatever tvTime shows: the store's default time from callbackData, or a slot
        // picked in showTimeDialog.
        date_time = tvTime.getText().toString();
        car_num = Constants.carBeenArr.get(vpView.getCurrentItem()).getNo();
        // sid is filled only for a store visit; a home visit sends it empty while the store fields
        // are still sent.
        if (appointmentType == 0) {
            sid = storeBean.getSID() + "";
        } else {
            sid = "";
        }
        List<MaintainBean> listAll = new ArrayList<>();
        if (maintenanceType == 2) {
            listAll.addAll(minArr);
        } else {
            listAll.addAll(maxArr);
        }
        // Same product JSON construction as in getCheckMaintain, using the plan selected by
        // maintenanceType.
        product = "[";
        for (int i = 0; i < listAll.size(); i++) {
            int index = listAll.get(i).getCount();
            MaintainBean.LstBean lstBean = listAll.get(i).getLst().get(index);
            product += "{" + "\"N\":" + "\"" + lstBean.getN() + "\"," + "\"Q\":" + "\"" + listAll.get(i).getQ() + "\"," +
                    "\"P\":" + "\"" + lstBean.getP() + "\"," + "\"U\":" + "\"" + listAll.get(i).getU() + "\"," +
                    "\"I\":" + "\"" + listAll.get(i).getI() + "\"," + "\"mID\":" + "\"" + lstBean.getmID() + "\"," +
                    "\"C\":" + "\"" + lstBean.getC() + "\"" + "},";
        }
        product = product.substring(0, product.length() - 1) + "]".replace("&quot;", "\"");
        String car_name = Constants.carBeenArr.get(vpView.getCurrentItem()).getB() +
                Constants.carBeenArr.get(vpView.getCurrentItem()).getS() + Constants.carBeenArr.get(vpView.getCurrentItem()).getY()
                + Constants.carBeenArr.get(vpView.getCurrentItem()).getN();
        // The user's phone comes from the "user" preferences; the store's coordinates, name, id
        // and address come from storeBean.
        mSubscription = apiService.getMaintainConfirm(SPUtils.get("user", "phone", "").toString(), Constants.token, storeBean.getLng(), storeBean.getLat(),
                Constants.uid, storeBean.getName(), storeBean.getSID() + "", "0", maintenanceType + "", service_price, order_price
                , date_time, car_num, sid, storeBean.getAddr(), product, car_name
        )
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        int code = jsonObject.getIntValue("code");
                        if (code == 1) {
                            getSuccessful();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * After a successful order, both buttons close this screen; the negative button opens the
     * order list first, with index "0".
     */
    private void getSuccessful() {
        new android.support.v7.app.AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("下单成功")
                .setPositiveButton("回首页", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("去订单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("index", "0"));
                        finish();
                    }
                }).show();
    }

    /**
     * 车型轮播适配器
     */
    public class ImageaAdapter extends PagerAdapter {

        /**
         * The context and list are kept as passed; the list is Constants.carBeenArr itself, so
         * getCount follows that list's current size.
         */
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

        /**
         * Identity comparison works because instantiateItem returns the inflated page view itself
         * as the key object.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Inflates one car page, shows a default car icon until the brand image loads, and fills
         * the car number and brand. Its arrows jump to the neighbouring page.
         */
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View view = View.inflate(container.getContext(), R.layout.the_onekey_viewpager_item, null);
            final ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.ivCarIcon.setImageResource(R.mipmap.ic_jd_car);
            // The icon URL is ImageHost + "Uploads/car_icon/" + brand + ".png"; the bitmap
            // replaces the default only when loading succeeds.
            Glide.with(getApplicationContext()).load(Constants.ImageHost + "Uploads/car_icon/" + list.get(position).getB() + ".png").asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    viewHolder.ivCarIcon.setImageBitmap(bitmap);
                }
            });
            viewHolder.tvCarNo.setText(list.get(position).getNo());
            viewHolder.tvCarModel.setText(list.get(position).getB());
            // The left arrow is hidden on the first page and the right arrow on the last, so the
            // clicks never move outside 0..size-1. With a single car, both are hidden.
            if (position == 0) {
                viewHolder.layoutLeft.setVisibility(View.GONE);
            } else {
                viewHolder.layoutLeft.setVisibility(View.VISIBLE);
            }
            if (position == (list.size() - 1)) {
                viewHolder.layoutRight.setVisibility(View.GONE);
            } else {
                viewHolder.layoutRight.setVisibility(View.VISIBLE);
            }
            viewHolder.layoutLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the outer activity's pager; the page change then fires
                    // GuidePageChangeListener, which reloads the plan.
                    vpView.setCurrentItem(position - 1);
                }
            });
            viewHolder.layoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vpView.setCurrentItem(position + 1);
                }
            });
            container.addView(view);
            return view;
        }

        /**
         * Removing the page view here undoes the addView in instantiateItem.
         */
        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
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

            /**
             * Fields are filled by the generated ViewBinding class; the Unbinder it returns is not
             * kept.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }

    /**
     * 指引页面改变事件监听器（小白点）
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Highlights the dot for the new page, resets the other dots, then requests that car's
         * plan. An older reply that arrives late is dropped by the id check in getMaintainIndex.
         */
        public void onPageSelected(int position) {
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[position].setBackgroundResource(R.mipmap.page_indicator_focused);
                if (position != i) {
                    imageViews[i].setBackgroundResource(R.mipmap.page_indicator_unfocused);
                }
            }
            getMaintainIndex(Constants.carBeenArr.get(position).getBsyID());
        }
    }
}
