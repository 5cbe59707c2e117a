/*
 * Order detail screen for one inspection or evaluation order, chosen by the "type" extra ("3"
 * means inspection). Pull-to-refresh and an automatic refresh on every resume both call
 * getOrderDetail. It fills the screen from the reply and stores phone, lat, lng and address in
 * fields. The call dialog and the map chooser read those fields later, so dialing and navigation
 * use whatever the last successful load stored. The numeric status picks which progress lines are
 * shown and whether the car-condition button appears.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.home.activity.DetailsCarConditionActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.AMapUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.GPSUtil;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;

public class TestingDetailsActivity extends BaseAcitivity {

    @BindView(R.id.iv_tubiao)
    ImageView ivTubiao;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_y_time)
    TextView tvYTime;
    @BindView(R.id.tv_stores)
    TextView tvStores;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_car_d)
    TextView tvCarD;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.test_list_view_frame)
    PtrClassicFrameLayout testListViewFrame;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.layout_xz)
    LinearLayout layoutXz;
    @BindView(R.id.sc_view)
    ScrollView scView;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.layout_navigation)
    RelativeLayout layoutNavigation;
    /**
     * Number used by the call dialog. For type "3" it is the store's phone, for other types the
     * order's phone. It stays empty until a load succeeds.
     */
    private String phone = "";
    /**
     * Store coordinates as text, set only when date_type is 0. showNavigation parses them with
     * Double.parseDouble, so they must hold numeric strings by then.
     */
    private String lat = "";
    private String lng = "";
    /**
     * Shown as the order number; read from "oID", or from "oid" when the reply lacks that key.
     */
    private String oID = "";
    private String kind = "";
    String address = "";

    @Override
    protected void initData() {
        initToolbar("订单详情", true);
        // Because "3".equals is used, a missing type extra (null) falls into the evaluation branch
        // rather than throwing.
        if ("3".equals(getIntent().getStringExtra("type"))) {
            ivTubiao.setImageResource(R.mipmap.sousuo);
            tvTitle.setText("车辆检测订单");
            tvName.setText("检测技师");
        } else {
            ivTubiao.setImageResource(R.mipmap.chaxun);
            tvTitle.setText("评估");
            tvName.setText("评估技师");
        }
        tvTime.setText(getIntent().getStringExtra("time"));
        // A pull-down starts getOrderDetail. The refresh indicator is stopped in the subscriber's
        // onCompleted or onError.
        testListViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getOrderDetail();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the dialer or a map app, so the order is
        // reloaded each time. autoRefresh triggers onRefreshBegin and therefore the request.
        testListViewFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                testListViewFrame.autoRefresh(true);
            }
        }, 150);
    }

    private void getOrderDetail() {
        // Sends the session uid and token together with the id and type extras that started this
        // screen.
        mSubscription = apiService.getOrderDetail(Constants.uid, Constants.token, getIntent().getStringExtra("id"), getIntent().getStringExtra("type")).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("info");
                    // The confirm button is hidden at the start of each successful load. It
                    // reappears only if the type/status check below passes, so a refresh after a
                    // status change can hide it again.
                    tvConfirm.setVisibility(View.GONE);
                    if (jsonObject1.getString("oID") != null) {
                        oID = jsonObject1.getString("oID");
                    } else {
                        oID = jsonObject1.getString("oid");
                    }
                    kind = jsonObject1.getString("kind");
                    tvOrder.setText("订单号:" + oID);
                    tvCarNo.setText("车牌:" + jsonObject1.getString("car_num"));
                    tvCarD.setText("车型:" + jsonObject1.getString("car_name"));
                    tvStatus.setText(jsonObject1.getString("status_name"));

                    // date_type 0 is a store appointment: the store object supplies the
                    // coordinates, name and address. Any other value is an on-site address, so the
                    // navigation row and the separate store-address line are hidden.
                    if (jsonObject1.getIntValue("date_type")==0){
                            phone = jsonObject1.getString("phone");
                            lat=jsonObject1.getJSONObject("store").getString("lat");
                            lng=jsonObject1.getJSONObject("store").getString("lon");
                            tvYTime.setText("预约时间:" + jsonObject1.getString("date_time"));
                            tvStores.setText("预约门店:" + jsonObject1.getJSONObject("store").getString("name"));
                            tvAddress.setText("门店地址:" + jsonObject1.getJSONObject("store").getString("addr"));
                             address = jsonObject1.getJSONObject("store").getString("addr");
                    }else {
                        layoutNavigation.setVisibility(View.GONE);
                        tvYTime.setText("预约时间:" + jsonObject1.getString("date_time"));
                        tvStores.setText("预约地址:" + jsonObject1.getString("address"));
                        address = jsonObject1.getString("address");
                        tvAddress.setVisibility(View.GONE);
                    }
                    // This overwrites the phone set in the date_type 0 branch. For type "3" the
                    // dialed number is the store's, while tvPhone below always shows the order's
                    // "phone".
                    if ("3".equals(getIntent().getStringExtra("type"))) {
                        phone = jsonObject1.getJSONObject("store").getString("phone");
                    } else {
                        phone = jsonObject1.getString("phone");
                    }
                    tvPhone.setText(jsonObject1.getString("phone"));
                    if ("3".equals(getIntent().getStringExtra("type"))) {
                        // Inclusive range: status 70, 85 or 100 shows the button; 69 or 110 does
                        // not. It applies only to type "3".
                        if (jsonObject1.getIntValue("status") >= 70 && jsonObject1.getIntValue("status") <= 100) {
                            tvConfirm.setVisibility(View.VISIBLE);
                        }
                    }
                    // Three progress lines, newest first. Status 20, 100 and 110 are matched as
                    // strings, and 70 to 99 as integers. For example, 100 fails "< 100" and
                    // reaches the "100" branch. Any other status, such as 30, leaves the lines as
                    // they already were.
                    if (jsonObject1.getString("status").equals("20")) {
                        tvTitle1.setText("订单已确认");
                        tvTitle2.setText("订单已分派");
                        tvTitle3.setText("订单已创建");
                        tvTitle2.setVisibility(View.VISIBLE);
                        tvTitle3.setVisibility(View.VISIBLE);
                    } else if (jsonObject1.getIntValue("status") >= 70 && jsonObject1.getIntValue("status") < 100) {

                        if ("3".equals(getIntent().getStringExtra("type"))) {
                            // Only inspection orders point the user to the inspection sheet, which
                            // tv_confirm opens.
                            tvTitle1.setText("检测完成，可查看检测表");
                        } else {
                            tvTitle1.setText("订单已完成");
                        }

                        tvTitle2.setText("订单已确认");
                        tvTitle3.setText("订单已分派");
                        tvTitle2.setVisibility(View.VISIBLE);
                        tvTitle3.setVisibility(View.VISIBLE);
                    } else if (jsonObject1.getString("status").equals("100")) {
                        tvTitle1.setText("订单已评价");
                        tvTitle2.setText("订单已完成");
                        tvTitle3.setText("订单已确认");
                        tvTitle2.setVisibility(View.VISIBLE);
                        tvTitle3.setVisibility(View.VISIBLE);
                    } else if (jsonObject1.getString("status").equals("110")) {
                        // A cancelled order shows a single line.
                        tvTitle1.setText("订单已取消");
                        tvTitle2.setVisibility(View.GONE);
                        tvTitle3.setVisibility(View.GONE);
                    }
                    // The content appears only after a successful load. A failed reply leaves the
                    // scroll view's visibility unchanged.
                    scView.setVisibility(View.VISIBLE);

                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // A stream ends with either onCompleted or onError, so stopping the indicator in
                // both means it stops once per request.
                testListViewFrame.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                testListViewFrame.refreshComplete();
            }

            // Overridden without calling super: skips the default start handling
            @Override
            public void onStart() {
            }
        });
    }

    @OnClick({R.id.layout_phone, R.id.layout_navigation, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_phone:
                // Only the label in the prompt changes with type: store for "3", evaluator
                // otherwise.
                String s = "";
                if ("3".equals(getIntent().getStringExtra("type"))) {
                    s = "门店";
                } else {
                    s = "评估师";
                }
                final MaterialDialog dialog = new MaterialDialog(mContext);
                dialog.content("是否拨打" + s + "电话+" + phone)
                        .contentTextSize(14F).titleTextSize(16f).btnText("拨打电话", "取消")
                        .showAnim(new BounceTopEnter())
                        .show();
                // The first listener handles the call button and the second handles cancel. Both
                // dismiss the dialog first.
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // ACTION_CALL needs CALL_PHONE. When it is not granted, the code shows a
                        // toast and returns instead of requesting the permission, so the call
                        // intent is never started without it.
                        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(mContext, "拨打电话权限已关闭，请打开权限", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_confirm:
                // The car number is recovered by stripping the "车牌:" prefix from the displayed
                // text, so "车牌:X" becomes "X".
                startActivity(new Intent(mContext, DetailsCarConditionActivity.class).putExtra("car_num", tvCarNo.getText().toString().replace("车牌:", "")));
                break;
            case R.id.layout_navigation:
                showNavigation();
                break;
        }
    }

    private void showNavigation() {
        // List positions 0 and 1 map to the two map apps. Position 2, cancel, reaches the default
        // case and only dismisses.
        final String[] stringItems = {"高德地图导航", "百度地图导航",
                "取消"};
        final NormalListDialog dialog = new NormalListDialog(mContext, stringItems);
        dialog.title("请选择导航方式")
                .layoutAnimation(null)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        // The stored coordinates are passed to the AMap app unchanged; the LatLng
                        // round trip only turns the parsed doubles back into strings.
                        if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                            AMapUtil.goToNaviActivity(mContext, "精典汽车", null, latLng.latitude + "", latLng.longitude + "", "0", "2");
                        } else {
                            ShowToast("请安装高德地图  ");
                        }
                        break;
                    case 1:
                        // One catch covers both a coordinate parse failure and startActivity
                        // finding no handler for the baidumap scheme, and shows the same install
                        // message for either.
                        try {
                            // The stored coordinates are treated as GCJ-02 and converted to BD-09
                            // for the Baidu app. dou[0] and dou[1] go into the URI as latitude,
                            // then longitude.
                            double[] dou = GPSUtil.gcj02_To_Bd09(Double.parseDouble(lat), Double.parseDouble(lng));
                            Intent i1 = new Intent();
                            i1.setData(Uri.parse("baidumap://map/navi?location=" + dou[0] + "," + dou[1]));
                            startActivity(i1);
                        } catch (Exception e) {
                            ShowToast("请安装百度地图");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_testing_details;
    }
}
