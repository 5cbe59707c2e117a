/*
 * Collects a used-car evaluation booking: plate number, phone, one of three offered time entries,
 * and either an in-store visit at a chosen store or a door-to-door visit at an address. The store
 * and the door address arrive from other screens as EventBus events, which callbackData stores
 * into storeBean and shows on screen. onClick sends the bound views to the time, navigation, call
 * and store-picking helpers. getEvalBook checks the inputs in order, sends them through
 * apiService, and on code 1 opens the booking list and closes this screen. The EventBus
 * registration made in initData is undone in onDestroy.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.A2bigA;
import cn.evrorex.jdauto.utils.AMapUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.GPSUtil;
import cn.evrorex.jdauto.utils.RegularUtil;
import cn.evrorex.jdauto.utils.Utils;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UsedCarStoreEActivity extends BaseAcitivity{

    @BindView(R.id.ed_car)
    EditText edCar;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.layout_appointment)
    LinearLayout layoutAppointment;
    @BindView(R.id.tv_door)
    TextView tvDoor;
    @BindView(R.id.layout_door)
    LinearLayout layoutDoor;
    @BindView(R.id.layout_choose_stores)
    RelativeLayout layoutChooseStores;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.layout_navigation)
    RelativeLayout layoutNavigation;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.iv_add_stores)
    ImageView ivAddStores;
    @BindView(R.id.layout_store)
    LinearLayout layoutStore;
    @BindView(R.id.layout_mendian_bg)
    RelativeLayout layoutMendianBg;
    @BindView(R.id.tv_door_address)
    TextView tvDoorAddress;
    @BindView(R.id.tv_choose_stores)
    TextView tvChooseStores;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    /**
     * Last store received in a what 2 event; null until one arrives, and getEvalBook refuses an
     * in-store booking while it is null.
     */
    private StoreBean storeBean;
    private int appointmentType = 0;//0店, 1门
    /**
     * Values sent with the booking; first filled by the store event, then overwritten in
     * getEvalBook according to appointmentType.
     */
    private String shop_name="",sid="",address="";

    @Override
    protected int setlayoutResID() {
        return R.layout.used_car_store_activity;
    }


    @Override
    public void setListener() {
        super.setListener();
        // The back control only finishes the screen; nothing typed so far is kept.
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
    }

    @Override
    protected void initData() {
        // Starts with the in-store option selected, matching the initial appointmentType of 0.
        layoutAppointment.setSelected(true);
        // Lets callbackData receive the store and address posted by the screens this activity
        // opens; without the matching unregister in onDestroy the bus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);

        // Shows the plate text through A2bigA; getEvalBook still upper-cases the raw text itself
        // before checking and sending it.
        edCar.setTransformationMethod(new A2bigA());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the event's what code: 2 carries a StoreBean, 3 carries a door address whose
     * toString is shown; any other code is ignored.
     */
    @Subscribe
    public void callbackData(CurrencyEvent<Object> event){

        if (event.getWhat()==2){

            tvChooseStores.setVisibility(View.VISIBLE);
            layoutStore.setVisibility(View.VISIBLE);

            storeBean=(StoreBean)event.getMsg();
            shop_name=storeBean.getName();
            // SID is kept as a string through concatenation, e.g. an SID of 15 becomes "15".
            sid=storeBean.getSID()+"";

            tvTitle.setText(storeBean.getName());

            tvAddress.setText(storeBean.getAddr());

            tvDistance.setText(storeBean.getDistance());

            // Image URL is the host plus the SID, e.g. SID 15 gives Constants.ImageHost +
            // "Uploads/store/15.jpg"; this target only acts when a bitmap is ready and handles no
            // failure.
            Glide.with(getApplicationContext())
                    .load(Constants.ImageHost + "Uploads/store/" + storeBean.getSID() + ".jpg")
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                glideAnimation) {
                            ivIcon.setImageBitmap(resource);
                        }
                    });

            // Once a store arrives the door option is hidden, and nothing in this class shows it
            // again.
            layoutDoor.setVisibility(View.GONE);

        }else if (event.getWhat()==3){
            // The prefix must match the one getEvalBook strips when it reads the address back.
            tvDoorAddress.setText("上门地址:"+event.getMsg().toString());
        }

    }

    @OnClick({R.id.layout_time, R.id.layout_appointment, R.id.layout_door, R.id.layout_choose_stores,
            R.id.layout_navigation, R.id.layout_phone, R.id.tv_choose_stores, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_time:
                showTime();
                break;
            case R.id.layout_appointment:
                layoutAppointment.setSelected(true);
                layoutDoor.setSelected(false);
                // Switching back to in-store shows the store card again but keeps storeBean, so an
                // earlier store choice still counts.
                appointmentType=0;
                tvDoorAddress.setVisibility(View.GONE);
                layoutMendianBg.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_door:
                layoutAppointment.setSelected(false);
                layoutDoor.setSelected(true);
                appointmentType=1;
                // The door address row becomes visible right away; its text only changes when a
                // what 3 event arrives.
                startActivity(new Intent(mContext, UsedCarStoreMapActivity.class));
                tvDoorAddress.setVisibility(View.VISIBLE);
                layoutMendianBg.setVisibility(View.GONE);
                break;
            case R.id.layout_choose_stores:
                startActivity(new Intent(mContext, UsedStoreActivity.class));
                break;
            case R.id.layout_navigation://导航
                showNavigation();
                break;
            case R.id.layout_phone://电话
                getPhone(storeBean.getPhone());
                break;
            case R.id.tv_choose_stores:
                startActivity(new Intent(mContext, UsedStoreActivity.class));
                break;
            case R.id.tv_order://预约
                getEvalBook();
                break;
        }
    }

    /**
     * 导航
     */
    private void showNavigation(){

        // The handler acts on list position: 0 starts AMap navigation, 1 opens the baidumap URI,
        // and 2, the cancel entry, only dismisses.
        final String[] mStrings = new String[]{"高德地图导航","百度地图导航","取消"};
        final NormalListDialog dialog = new NormalListDialog(UsedCarStoreEActivity.this, mStrings);
        dialog.title("请选择导航方式")
                .layoutAnimation(null)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (position == 0) {
                    // AMap is started only if its package is installed; otherwise a toast asks the
                    // user to install it.
                    if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                        LatLng latLng = new LatLng(Double.parseDouble(storeBean.getLat()),
                                Double.parseDouble(storeBean.getLng()));
                        AMapUtil.goToNaviActivity(mContext, "示例出行",null,latLng.latitude+"",
                                latLng.longitude+"","0","2");
                    } else {
                        ShowToast("请安装高德地图  ");
                    }

                } else if (position == 1) {
                    try {
                        // Store coordinates go through GPSUtil.gcj02_To_Bd09, and the two results
                        // are joined as location=end[0],end[1] in the URI.
                        double[] end = GPSUtil.gcj02_To_Bd09(Double.parseDouble(storeBean.getLat()),
                                Double.parseDouble(storeBean.getLng()));
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("baidumap://map/navi?location=" + end[0] + "," +
                                end[1]));
                        startActivity(intent);
                    } catch (Exception e) {
                        ShowToast("请安装百度地图");
                    }
                }
            }
        });
    }

    /**
     * 拨打电话
     */
    private void getPhone(String phoneno){
        final MaterialDialog dialog=new MaterialDialog(mContext);
        dialog.content("是否拨打门店电话+"+phoneno)
                .contentTextSize(14)
                .titleTextSize(16)
                .btnText("拨打电话","取消")
                .showAnim(new BounceTopEnter())
                .show();
        final String finalPhoneno = phoneno;
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // CALL_PHONE is only checked, never requested; without the grant the user is told
                // to enable it and no call is made.
                if (ActivityCompat.checkSelfPermission(mContext,Manifest.permission.CALL_PHONE) != PackageManager
                        .PERMISSION_GRANTED){
                    ShowToast("拨打电话权限已关闭，请打开权限");
                }else {
                    // ACTION_CALL dials at once without showing the dialer, which is why the
                    // permission check comes first.
                    mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ finalPhoneno)));
                }
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择时间
     */
    private void showTime() {
        // Offers three entries from DateUtils.getCalculateTimeMonth with offsets 0, 1 and 2; the
        // chosen text is later sent unchanged as the booking time.
        final String[] mStringItems = {DateUtils.getCalculateTimeMonth(0), DateUtils.getCalculateTimeMonth(1),
                DateUtils.getCalculateTimeMonth(2)};
        final NormalListDialog dialog = new NormalListDialog(this, mStringItems);
        dialog.title("请选择预约评估时间")
                .layoutAnimation(null)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // position indexes mStringItems directly, so the dialog list and this array must
                // stay the same length.
                tvTime.setText(mStringItems[position]);
            }
        });
    }

    /**
     * 预约
     */
    private void getEvalBook(){

        // Checks run in the order plate, phone, time, store, and stop at the first failure with
        // one toast.
        if (!RegularUtil.isCarnumberNO(edCar.getText().toString().toUpperCase())) {
            ShowToast("请输入正确的车牌号码");
            return;
        }
        if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的手机号码");
            return;
        }

        // Only an empty string fails here; any text in tvTime passes.
        if ("".equals(tvTime.getText().toString())) {
            ShowToast("请选择预约时间");
            return;
        }

        // In-store bookings take name, SID and address from storeBean; door bookings send empty
        // shop_name and sid and the address with its display prefix removed, e.g. "上门地址:X" becomes
        // "X".
        if (appointmentType==0){
            if (storeBean == null) {
                ShowToast("请选择门店");
                return;
            }
            address=storeBean.getAddr();
            shop_name=storeBean.getName();
            sid=storeBean.getSID()+"";
        }else {
            shop_name="";
            sid="";
            address=tvDoorAddress.getText().toString().replace("上门地址:","");
        }

        // Sends the upper-cased plate, the type as "0" or "1", the app-wide APP.lon and APP.lat as
        // strings, and a final empty string.
        apiService.getEvalBook(Utils.getJD(),Constants.uid,Constants.token,
                edPhone.getText().toString(),edCar.getText().toString().toUpperCase(),shop_name,
                tvTime.getText().toString(),sid,appointmentType+"",address,
                APP.lon+"",APP.lat+"",
                "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // The server's msg is shown whatever the code; only code 1 opens
                        // UsedCarStoreListActivity and finishes this screen, so any other code
                        // leaves the form filled in for another try.
                        ShowToast(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code")==1){
                            startActivity(new Intent(mContext,UsedCarStoreListActivity.class));
                            finish();
                        }
                    }
                });
    }
}
