/*
 * Shows one order's details for either a maintenance order (intent "type" "1") or a car-wash order
 * ("type" "2"), loaded from the API each time the screen resumes or the user pulls to refresh.
 * Each successful response fills the views and also the fields phone, lat, lng, oID, kind and sn,
 * which the click handlers read later for calling, map navigation, the package-code check,
 * cancelling and paying. The package check and cancel requests each start a new refresh when they
 * succeed, so the status and buttons follow the server. The status timeline reads hashMaps, which
 * initData fills, so initData has to run before a detail response is handled.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.MaintainOrderDetailsAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.MaintainOrderDetailsBean;
import cn.evrorex.jdauto.module.home.activity.WashCarPay;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.AMapUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.GPSUtil;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.alibaba.fastjson.JSONArray;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses mContext, apiService, mSubscription, ShowToast and initToolbar from the BaseAcitivity
 * parent, and Butter Knife binds the annotated views below.
 */
public class MaintainOrderDetailsActivity extends BaseAcitivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_car_d)
    TextView tvCard;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_accessories_money)
    TextView tvAccessoriesMoney;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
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
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_stores)
    TextView tvStores;
    @BindView(R.id.sc_view)
    ScrollView scView;
    @BindView(R.id.tv_service_code)
    TextView tvServiceCode;
    @BindView(R.id.tv_accessories_code)
    TextView tvAccessoriesCode;
    @BindView(R.id.layout_navigation)
    RelativeLayout layoutNavigation;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.layout_goods_list)
    LinearLayout layoutGoodsList;
    @BindView(R.id.layou_wash_total_bg)
    LinearLayout layouWashTotalBg;
    @BindView(R.id.tv_wash_total)
    TextView tvWashTotal;
    @BindView(R.id.tv_y_time)
    TextView tvYtime;
    @BindView(R.id.test_list_view_frame)
    PtrClassicFrameLayout testListViewFrame;


    /**
     * Holds the store address (store visit) or the visit address (home service) from the last type
     * "1" response; type "2" responses do not change it.
     */
    String address = "";

    // status codes, matched by index to statusName
    private int[] statusType = {0, 10, 15, 20, 30, 40, 45, 50, 60, 70, 80, 83, 86, 90, 100, 110};
    /**
     * Must have exactly as many entries as statusType, because initData walks both arrays with the
     * same index up to statusName.length.
     */
    private String[] statusName = {"订单创建成功", "订单已分配", "技师已致电车主", "技师已确认", "配件已打包", "配件已出库", "技师已出发",
            "服务码已验证", "已开箱", "待付款", "申请取消", "技管确认取消", "技师确认取消", "已付款", "已评价", "已取消"};
    /**
     * Shows the goods list in grView and shares maintainOrderDetailsBeenArr with this activity, so
     * changes to that list only appear after notifyDataSetChanged.
     */
    private MaintainOrderDetailsAdapter maintainOrderDetailsAdaptr;

    /**
     * One map per status, with keys "name" and "code", in statusType order; the timeline in
     * getOrderDetail finds a status by its position in this list.
     */
    private List<HashMap<String, String>> hashMaps = new ArrayList<>();
    /**
     * Number dialled by the phone dialog; for type "1" it is the order's phone, for type "2" the
     * store's phone.
     */
    private String phone = "";
    /**
     * lat and lng stay strings until showNavigation parses them, so they must hold numbers by the
     * time the user picks navigation.
     */
    private String lat = "";
    private String lng = "";
    /**
     * Order id sent to the payment screen; filled from "oID" or, if that key is missing, "oid".
     */
    private String oID = "";
    private String kind = "";
    private List<MaintainOrderDetailsBean> maintainOrderDetailsBeenArr = new ArrayList<>();
    /**
     * Order serial number from a type "1" response, sent by both the package-check and the cancel
     * requests.
     */
    private String sn = "";

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_maintain_order_details;
    }


    @Override
    protected void initData() {
        initToolbar("订单详情", true);
        // Stores each code as a string (for example 45 becomes "45") so it can be compared with
        // the string form of the response's "status".
        for (int i = 0; i < statusName.length; i++) {
            HashMap<String, String> map = new HashMap();
            map.put("name", statusName[i]);
            map.put("code", statusType[i] + "");
            hashMaps.add(map);
        }
        maintainOrderDetailsAdaptr = new MaintainOrderDetailsAdapter(maintainOrderDetailsBeenArr, mContext);
        grView.setAdapter(maintainOrderDetailsAdaptr);
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvTime.setText(getIntent().getStringExtra("time"));

    }

    @Override
    public void setListener() {
        super.setListener();
        // A pull gesture and autoRefresh both reach onRefreshBegin, so every reload goes through
        // getOrderDetail.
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
        // Starts the refresh 150 ms after resume through the view's message queue rather than at
        // once, so the details reload every time the screen comes back, for example after paying.
        testListViewFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                testListViewFrame.autoRefresh(true);
            }
        }, 150);
    }

    /**
     * Requests the order using the intent's "id" and "type", then fills the screen in _onNext; the
     * refresh indicator is stopped in both onCompleted and onError, so it also ends when the
     * request fails.
     */
    private void getOrderDetail() {
        mSubscription = apiService.getOrderDetail(Constants.uid, Constants.token, getIntent().getStringExtra("id"),
                getIntent().getStringExtra("type"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        testListViewFrame.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        testListViewFrame.refreshComplete();
                    }

                    // Overrides the subscriber's start hook with an empty body, so nothing runs
                    // when the request begins.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            JSONObject jsonObject = object.getJSONObject("data").getJSONObject("info");
                            // Hides both action buttons first so a button shown by an earlier
                            // response does not stay visible when the new status no longer needs
                            // it.
                            tvConfirmPay.setVisibility(View.GONE);
                            tvCancel.setVisibility(View.GONE);
                            if (jsonObject.getString("oID") != null) {
                                oID = jsonObject.getString("oID");
                            } else {
                                oID = jsonObject.getString("oid");
                            }
                            kind = jsonObject.getString("kind");
                            tvOrder.setText("订单号:" + oID);
                            // Only types "1" and "2" are handled; for any other type the views
                            // keep their old content, although scView is still made visible.
                            if (getIntent().getStringExtra("type").equals("1")) {
                                tvCarNo.setText("车牌:" + jsonObject.getString("car_num"));
                                tvCard.setText("车型:" + jsonObject.getString("car_name"));
                                layoutGoodsList.setVisibility(View.VISIBLE);
                                tvStatus.setText(jsonObject.getString("status_name"));
                                // date_type 0 means a store visit with store location and contact,
                                // while any other value is home service, where navigation and
                                // phone rows are hidden and only the visit address is shown.
                                if (jsonObject.getIntValue("date_type") == 0) {
                                    phone = jsonObject.getString("phone");
                                    lat = jsonObject.getJSONObject("store").getString("lat");
                                    lng = jsonObject.getJSONObject("store").getString("lon");
                                    tvYtime.setText("预约时间:" + jsonObject.getString("date_time"));
                                    tvStores.setText("预约门店:" + jsonObject.getJSONObject("store").getString("name"));
                                    tvAddress.setText("门店地址:" + jsonObject.getJSONObject("store").getString("addr"));
                                    address = jsonObject.getJSONObject("store").getString("addr");
                                } else {
                                    layoutNavigation.setVisibility(View.GONE);
                                    layoutPhone.setVisibility(View.GONE);
                                    phone = jsonObject.getString("phone");
                                    tvYtime.setText("预约时间:" + jsonObject.getString("date_time"));
                                    tvStores.setText("预约地址:" + jsonObject.getString("address"));
                                    address = jsonObject.getString("address");
                                    tvAddress.setVisibility(View.GONE);
                                }
                                // Clears the shared list before adding the parsed goods so that
                                // repeated refreshes do not stack duplicates.
                                maintainOrderDetailsBeenArr.clear();
                                maintainOrderDetailsBeenArr.addAll(JSONArray.parseArray(jsonObject.getJSONArray("goods").toJSONString(), MaintainOrderDetailsBean.class));
                                maintainOrderDetailsAdaptr.notifyDataSetChanged();
                                // Sums num times price over all goods and shows the total divided
                                // by 100; for goods (num "2", price "1500") and (num "1", price
                                // "800") this gives 3000 + 800 = 3800, shown as "￥38.0". A num or
                                // price that is not a number throws NumberFormatException.
                                double num = 0;
                                for (int i = 0; i < maintainOrderDetailsBeenArr.size(); i++) {
                                    num += Double.parseDouble(maintainOrderDetailsBeenArr.get(i).getNum()) * Double.parseDouble(maintainOrderDetailsBeenArr.get(i).getPrice());
                                }
                                tvAccessoriesMoney.setText("￥" + num / 100);
                                tvServiceMoney.setText("￥" + jsonObject.getString("service_price"));
                                if (jsonObject.getIntValue("date_type") == 0) {
                                    tvService.setText("到店服务");
                                } else {
                                    tvService.setText("上门服务");
                                }
                                // The cancel button only appears for statuses below 50, that is
                                // before the service code is verified.
                                if (jsonObject.getIntValue("status") < 50) {
                                    tvCancel.setVisibility(View.VISIBLE);
                                } else {
                                    tvCancel.setVisibility(View.GONE);
                                }
                                tvTotal.setText(jsonObject.getString("order_price"));
                                tvPhone.setText(jsonObject.getString("phone"));
                                sn = jsonObject.getString("sn");
                                // The button label set here chooses what onClick does: "验证包裹码"
                                // starts the package check, and any other label except "去评价" opens
                                // payment. Status 50 gets the check, status 70 gets "立即支付".
                                if (jsonObject.getIntValue("status") == 50) {
                                    tvConfirmPay.setVisibility(View.VISIBLE);
                                    tvConfirmPay.setText("验证包裹码");
                                } else if (jsonObject.getIntValue("status") == 70) {
                                    tvConfirmPay.setText("立即支付");
                                    tvConfirmPay.setVisibility(View.VISIBLE);
                                }
                                tvServiceCode.setText(jsonObject.getString("service_code"));
                                tvAccessoriesCode.setText(jsonObject.getString("package_code"));
                                // Finds the index of the response status in hashMaps; if no code
                                // matches, p stays 0, so the timeline falls back to the first
                                // status name.
                                int p = 0;
                                for (int i = 0; i < hashMaps.size(); i++) {
                                    if (hashMaps.get(i).get("code").equals(jsonObject.getString("status"))) {
                                        p = i;
                                        break;
                                    }
                                }
                                // Shows the phone row from status 10 onward, which also undoes the
                                // hide in the home-service branch above.
                                if (jsonObject.getIntValue("status") >= 10) {
                                    layoutPhone.setVisibility(View.VISIBLE);
                                }
                                // Statuses 80, 90, 100 and 110 get fixed timeline texts; any other
                                // status shows its own name plus up to two names before it in
                                // statusType order.
                                if (jsonObject.getString("status").equals("80")) {
                                    tvTitle1.setText(hashMaps.get(p).get("name"));
                                    tvTitle2.setVisibility(View.GONE);
                                    tvTitle3.setVisibility(View.GONE);
                                } else if (jsonObject.getString("status").equals("90")) {
                                    tvTitle1.setText("已付款");
                                    tvTitle2.setText("包裹已开箱");
                                    tvTitle3.setText("服务码已验证");
                                    tvTitle2.setVisibility(View.VISIBLE);
                                    tvTitle3.setVisibility(View.VISIBLE);
                                } else if (jsonObject.getString("status").equals("100")) {
                                    tvTitle1.setText("订单已完成");
                                    tvTitle2.setText("订单已付款");
                                    tvTitle3.setText("包裹已开箱");
                                    tvTitle2.setVisibility(View.VISIBLE);
                                    tvTitle3.setVisibility(View.VISIBLE);
                                } else if (jsonObject.getString("status").equals("110")) {
                                    tvTitle1.setText("订单已取消");
                                    tvTitle2.setText("订单取消审核成功");
                                    tvTitle3.setText("订单申请取消");
                                    tvTitle2.setVisibility(View.VISIBLE);
                                    tvTitle3.setVisibility(View.VISIBLE);
                                } else {
                                    // With status "45", p is 6, so p + 1 = 7 and the three lines
                                    // show the names at indexes 6, 5 and 4; with status "0", p is
                                    // 0 and only the first line stays visible.
                                    if ((p + 1) >= 3) {
                                        tvTitle1.setText(hashMaps.get(p).get("name"));
                                        tvTitle2.setText(hashMaps.get(p - 1).get("name"));
                                        tvTitle3.setText(hashMaps.get(p - 2).get("name"));
                                        tvTitle2.setVisibility(View.VISIBLE);
                                        tvTitle3.setVisibility(View.VISIBLE);
                                    } else if ((p + 1) >= 2) {
                                        tvTitle1.setText(hashMaps.get(p).get("name"));
                                        tvTitle2.setText(hashMaps.get(p - 1).get("name"));
                                        tvTitle2.setVisibility(View.VISIBLE);
                                        tvTitle3.setVisibility(View.GONE);
                                    } else if ((p + 1) >= 1) {
                                        tvTitle1.setText(hashMaps.get(p).get("name"));
                                        tvTitle2.setVisibility(View.GONE);
                                        tvTitle3.setVisibility(View.GONE);
                                    }
                                }
                            } else if (getIntent().getStringExtra("type").equals("2")) {
                                // Wash orders show the wash total instead of a cancel option and
                                // take phone and location from the store object.
                                layouWashTotalBg.setVisibility(View.VISIBLE);
                                tvCancel.setVisibility(View.GONE);
                                tvCarNo.setText("车牌:" + jsonObject.getString("carno"));
                                phone = jsonObject.getJSONObject("store").getString("phone");
                                lat = jsonObject.getJSONObject("store").getString("lat");
                                lng = jsonObject.getJSONObject("store").getString("lon");
                                tvYtime.setVisibility(View.GONE);
                                // A positive "time" is a booking time, formatted as "yyyy-MM-dd
                                // HH:mm"; zero or less means a queued wash, and the booking time
                                // line stays hidden.
                                if (jsonObject.getLong("time") > 0) {
                                    tvTitle.setText("预约时间");
                                    tvYtime.setText("预约时间:" + DateUtils.formatDate(jsonObject.getLong("time"), "yyyy-MM-dd HH:mm"));
                                    tvYtime.setVisibility(View.VISIBLE);
                                } else {
                                    tvTitle.setText("排队洗车");
                                }
                                tvStores.setText("预约门店:" + jsonObject.getJSONObject("store").getString("name"));
                                tvAddress.setText("门店地址:" + jsonObject.getJSONObject("store").getString("addr"));
                                // Status 110 shows as cancelled without a pay button; otherwise
                                // tPaid 0 shows the pay button and an unpaid status.
                                if (jsonObject.getIntValue("status") == 110) {
                                    tvStatus.setText("已取消");
                                } else {
                                    if (jsonObject.getIntValue("tPaid") == 0) {
                                        tvConfirmPay.setText("立即支付");
                                        tvConfirmPay.setVisibility(View.VISIBLE);
                                        tvStatus.setText("未支付");
                                    } else {
                                        tvStatus.setText("支付完成");
                                    }
                                }
                                // Only statuses 10, 100 and 110 change the first timeline line;
                                // for other statuses it keeps its earlier text, while the other
                                // two lines are always set.
                                if (jsonObject.getIntValue("status") == 10) {
                                    tvTitle1.setText("● 待结单");
                                } else if (jsonObject.getIntValue("status") == 100) {
                                    tvTitle1.setText("● 顺利结单");
                                } else if (jsonObject.getIntValue("status") == 110) {
                                    tvTitle1.setText("● 已取消");
                                }
                                tvTitle2.setText("● 开始洗车");
                                tvTitle3.setText("● 预约成功");
                                // Divides with long integers, so the fraction is dropped: money
                                // 1250 shows as "12".
                                tvWashTotal.setText(jsonObject.getLongValue("money") / 100 + "");
                            }
                            // The details only become visible after a response with code 1;
                            // otherwise the server's "msg" is shown as a toast.
                            scView.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Offers Amap, Baidu or cancel in a list dialog; the dialog is dismissed on any choice, and
     * position 2 does nothing further.
     */
    private void showNavigation() {

        String[] stringItems = {"高德地图导航", "百度地图导航", "取消"};
        final NormalListDialog dialog = new NormalListDialog(mContext, stringItems);
        dialog.title("请选择导航方式").layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (position == 0) {
                    // Checks whether the Amap package is installed before starting its navigation,
                    // since that path has no exception handling.
                    if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                        // Passes the store coordinates as strings, with "0" and "2" as the last
                        // two arguments, as AMapUtil.goToNaviActivity expects.
                        AMapUtil.goToNaviActivity(mContext, "Example Auto", null, latLng.latitude + "", latLng.longitude + "", "0", "2");
                    } else {
                        ShowToast("请安装高德地图  ");
                    }
                } else if (position == 1) {
                    try {
                        double[] ss = GPSUtil.gcj02_To_Bd09(Double.parseDouble(lat), Double.parseDouble(lng));
                        Intent intent = new Intent();
                        String latLng = "baidumap://map/navi?location=" + ss[0] + "," + ss[1];
                        intent.setData(Uri.parse(latLng));
                        startActivity(intent);
                    } catch (Exception e) {
                        ShowToast("请安装百度地图");
                    }
                }
            }
        });
    }


    /**
     * One handler for the four clickable views, dispatched by view id.
     */
    @OnClick({R.id.layout_phone, R.id.tv_cancel, R.id.tv_confirm_pay, R.id.layout_navigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_navigation:
                showNavigation();
                break;
            case R.id.layout_phone:
                // Asks for confirmation before dialling the current phone field; the first button
                // places the call and the second only closes the dialog.
                final MaterialDialog dialog = new MaterialDialog(mContext);
                dialog.content("是否拨打电话+" + phone)
                        .contentTextSize(14)
                        .titleTextSize(16)
                        .btnText("拨打电话", "取消")
                        .showAnim(new BounceTopEnter())
                        .show();
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // ACTION_CALL needs CALL_PHONE, so without the permission the user
                                // only gets a toast asking to enable it, and no call is made.
                                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    Toast.makeText(mContext, "拨打电话权限已关闭，请打开权限", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                                }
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
            case R.id.tv_cancel:
                getKeepcancelOrder();
                break;
            // Chooses the action by comparing the button text with fixed labels, so those labels
            // have to match exactly the ones set in getOrderDetail.
            case R.id.tv_confirm_pay:
                if (tvConfirmPay.getText().toString().equals("去评价")) {
                    startActivity(new Intent(mContext, EvaluateActivity.class));
                } else {
                    if (tvConfirmPay.getText().toString().equals("验证包裹码")) {
                        getKeepcheckPkg();
                    } else {
                        // Opens payment with the order type, the intent's "sn" under key "cn", the
                        // oID and kind from the last response, and the plate with its "车牌:" prefix
                        // removed.
                        String type = getIntent().getStringExtra("type");
                        startActivity(new Intent(mContext, WashCarPay.class)
                                .putExtra("type", type)
                                .putExtra("cn", getIntent().getStringExtra("sn"))
                                .putExtra("oID", oID)
                                .putExtra("car_num", tvCarNo.getText().toString().replace("车牌:", ""))
                                .putExtra("kind", kind)
                        );
                    }
                }
                break;

        }
    }

    /**
     * Asks the user to confirm the package number, then sends the check with the current sn; on
     * code 1 it shows a success toast and refreshes the details, otherwise it shows the server's
     * "msg".
     */
    private void getKeepcheckPkg() {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.content("请确认包裹号")
                .contentTextSize(14)
                .titleTextSize(16)
                .btnText("正确", "有误")
                .showAnim(new BounceTopEnter())
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Assigns the new request to the inherited mSubscription, replacing the
                        // reference to the detail request.
                        mSubscription = apiService.getKeepcheckPkg(Constants.token, sn, Constants.uid)
                                .compose(RxSchedulersHelper.io_main())
                                .subscribe(new RxSubscriber<JSONObject>() {

                                    @Override
                                    public void _onNext(JSONObject object) {
                                        if (object.getIntValue("code") == 1) {
                                            ShowToast("验证成功");
                                            testListViewFrame.autoRefresh(true);
                                        } else {
                                            ShowToast(object.getString("msg"));
                                        }
                                    }
                                });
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
     * Confirms and then asks the server to cancel the order identified by sn; on success the
     * screen refreshes, which hides the cancel button once the status is 50 or above.
     */
    public void getKeepcancelOrder() {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.content("是否取消订单")
                .contentTextSize(14)
                .titleTextSize(16)
                .btnText("确定", "取消")
                .showAnim(new BounceTopEnter())
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // The request needs a valid sn, which is only set after a type "1" detail
                        // response has loaded; the cancel button is only shown by that branch.
                        mSubscription = apiService.getKeepcancelOrder(Constants.token, sn, Constants.uid)
                                .compose(RxSchedulersHelper.io_main())
                                .subscribe(new RxSubscriber<JSONObject>() {

                                    @Override
                                    public void _onNext(JSONObject object) {
                                        if (object.getIntValue("code") == 1) {
                                            ShowToast("订单已申请取消成功");
                                            testListViewFrame.autoRefresh(true);
                                        } else {
                                            ShowToast(object.getString("msg"));
                                        }
                                    }
                                });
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
}
