/*
 * Shows nearby stores on a map around the device position, lets the user pick one and plans a
 * driving route to it, then offers a phone call or a handoff to an external navigation app.
 * onCreate draws the own-position marker, loads stores from the server into the static
 * storeBeenArr and registers for EventBus events. Each store marker is tagged with its list index
 * as text, and the static count holds the selected index. Route planning is asynchronous:
 * searchRouteResult starts a query, and onDriveRouteSearched draws the route and fills the store
 * panel. City and store choices made on other screens arrive through callbackData.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.AMapUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DrivingRouteOverlay;
import cn.evrorex.jdauto.utils.GPSUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Of the route-search callbacks, only the driving one does any work; the bus, ride and walk
 * callbacks are empty.
 */
public class StoreActivity extends BaseAcitivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.tv_stores)
    TextView tvStores;
    @BindView(R.id.iv_stores)
    ImageView ivStores;
    @BindView(R.id.layout_stores)
    LinearLayout layoutStores;
    @BindView(R.id.tv_recently)
    TextView tvRecently;
    @BindView(R.id.iv_recently)
    ImageView ivRecently;
    @BindView(R.id.layout_recently)
    LinearLayout layoutRecently;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.layout_navigation)
    LinearLayout layoutNavigation;
    @BindView(R.id.tv_store_title)
    TextView tvStoreTitle;
    @BindView(R.id.layout_store_phone)
    RelativeLayout layoutStorePhone;
    @BindView(R.id.tv_store_details)
    TextView tvStoreDetails;
    @BindView(R.id.tv_store_distance)
    TextView tvStoreDistance;
    @BindView(R.id.layout_store_distance)
    LinearLayout layoutStoreDistance;
    @BindView(R.id.layout_store_down)
    RelativeLayout layoutStoreDown;
    @BindView(R.id.layout_store_bg)
    RelativeLayout layoutStoreBg;
    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;
    /**
     * Turns a city name into coordinates. It is created in setListener and queried from
     * callbackData.
     */
    private GeocodeSearch geocoderSearch;

    /**
     * Stores for this screen, static so it outlives the instance; onCreate clears it. Store marker
     * tags are indices into this list.
     */
    public static List<StoreBean> storeBeenArr = new ArrayList<>();
    /**
     * Index into storeBeenArr of the selected store, or -1 when none is selected. Marker clicks,
     * the recent button, navigation and the route callback all read it.
     */
    public static int count = -1;
    /**
     * Every marker added by setCoordinates is appended here, and map clears never empty it.
     */
    private List<Marker> markers = new ArrayList<Marker>();
    /**
     * Set once in initMap from the app-wide position. searchRouteResult refuses to run while it is
     * null.
     */
    private LatLonPoint mStartPoint = null;//起点，
    private LatLonPoint mEndPoint = null;//终点，
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * The only route type searchRouteResult builds a query for, and the value every call in this
     * class passes.
     */
    private final int ROUTE_TYPE_DRIVE = 2;

    /**
     * Own position copied from APP in onCreate. Every marker redraw uses it; it is 0 until then.
     */
    private double myLat = 0, myLon = 0;

    private ProgressDialog progDialog = null;// 搜索时进度条

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        // Views must be bound before initMap and initView touch mvMap and the layouts.
        ButterKnife.bind(this);
        myLat = APP.lat;
        myLon = APP.lon;
        // initMap runs before storeBeenArr is cleared, so at this point only the own-position
        // marker exists.
        initMap(savedInstanceState);
        // The static list and selection survive earlier instances, so they are reset here to drop
        // stale stores and a stale selection.
        storeBeenArr.clear();
        count = -1;
        initView();

        // The request is asynchronous, so store markers appear only when the response arrives.
        getBusinessStore();
        // Creates mRouteSearch and geocoderSearch. Route planning and geocoding depend on this
        // call.
        setListener();
        // Registration comes after geocoderSearch exists, because callbackData uses it. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        tvCity.setText(APP.city);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_store;
    }

    @Override
    public void initView() {
        super.initView();
        sizeUtils.setLayoutSizeHeight(layoutBg, 100);
        sizeUtils.setLayoutSize(ivStores, 40, 40);
        sizeUtils.setLayoutSize(ivRecently, 40, 40);
        sizeUtils.setLayoutSize(ivNavigation, 40, 40);
        sizeUtils.setTextSize(tvStores, 20);
        sizeUtils.setTextSize(tvRecently, 20);
        sizeUtils.setTextSize(tvNavigation, 20);
    }

    @Override
    public void setListener() {
        super.setListener();
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        // Tapping a store marker selects it: the map is cleared, all markers are redrawn, the tag
        // is parsed back into an index, the panel is filled and a driving route is requested.
        // Tapping the own-position marker does nothing here.
        mvMap.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!marker.getObject().toString().equals("当前位置")) {
                    mvMap.getMap().clear();
                    setCoordinates(myLat, myLon, "当前位置");
                    for (int i = 0; i < storeBeenArr.size(); i++) {
                        setCoordinates(Double.parseDouble(storeBeenArr.get(i).getLat()), Double.parseDouble(storeBeenArr.get(i).getLng()), i + "");
                    }
                    // Store tags are the decimal list index; for example, tag "3" selects
                    // storeBeenArr.get(3).
                    count = Integer.parseInt(marker.getObject().toString());
                    layoutStoreBg.setVisibility(View.VISIBLE);
                    tvStoreTitle.setText(storeBeenArr.get(count).getName());
                    tvStoreDetails.setText(storeBeenArr.get(count).getAddr());
                    tvStoreDistance.setText(storeBeenArr.get(count).getDistance());
                    phone = storeBeenArr.get(count).getPhone();
                    mEndPoint = new LatLonPoint(Double.parseDouble(storeBeenArr.get(count).getLat()), Double.parseDouble(storeBeenArr.get(count).getLng()));
                    // The result arrives in onDriveRouteSearched, which refills the panel from
                    // count.
                    searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DrivingDefault);


                }

                // Returning false leaves the SDK's default marker-click handling in place.
                return false;
            }
        });
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Nothing in this class requests reverse geocoding, so this callback only logs.
                Log.e("====", rCode + "===" + result.getRegeocodeAddress().getFormatAddress());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // Handles the geocode of a city picked elsewhere. The camera moves to the first
                // match at zoom 13, the own-position marker goes there and all stores are redrawn.
                // Results with a non-success code are ignored without a message.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        List<GeocodeAddress> addressList = result.getGeocodeAddressList();
                        GeocodeAddress address = addressList.get(0);
                        // The selection falls back to the first store, or to -1 when the list is
                        // empty.
                        count = storeBeenArr.isEmpty() ? -1 : 0;
                        mvMap.getMap().clear();
                        // The own-position marker goes to the city centre here, but myLat/myLon
                        // keep the device position, so later redraws put it back there.
                        setCoordinates(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude(), "当前位置");
                        CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude()), 13);
                        mvMap.getMap().moveCamera(mUpdate);
                        for (int i = 0; i < storeBeenArr.size(); i++) {
                            setCoordinates(Double.parseDouble(storeBeenArr.get(i).getLat()), Double.parseDouble(storeBeenArr.get(i).getLng()), i + "");
                        }
                    } else {
                        ShowToast("没有搜索到地址,、请检查网络状况");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initMap(Bundle bundle) {
        // MapView needs onCreate with the saved bundle before getMap is used. onResume, onPause,
        // onSaveInstanceState and onDestroy pass the other lifecycle calls on to it.
        mvMap.onCreate(bundle);
        mvMap.getMap().getUiSettings().setZoomControlsEnabled(false);
        // Zoom 13 around the app-wide position; geocoding and route results use the same level.
        CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(APP.lat, APP.lon), 13);
        mvMap.getMap().moveCamera(mUpdate);
        mStartPoint = new LatLonPoint(APP.lat, APP.lon);
        setCoordinates(myLat, myLon, "当前位置");
    }

    /**
     * Adds one marker tagged with i. The 当前位置 tag gets the own-position icon; any other tag gets
     * the store icon and must be a list index, because the click code parses it as an int.
     */
    private void setCoordinates(double lat1, double lon1, String i) {
        MarkerOptions options = new MarkerOptions();
        LatLng lating = new LatLng(lat1, lon1);
        options.position(lating);
        if (i.equals("当前位置")) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.dtwodeweizhi);
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.dtshangjiaweizhi);
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

        }
        Marker mMarkerA = mvMap.getMap().addMarker(options);
        mMarkerA.setObject(i);

        markers.add(mMarkerA);


    }

    /**
     * One handler for the bottom bar, the store panel and the header. ButterKnife sends each
     * listed id here.
     */
    @OnClick({R.id.layout_stores, R.id.layout_recently, R.id.layout_navigation, R.id.layout_store_down
            , R.id.layout_store_phone, R.id.layout_back, R.id.layout_detailed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_stores:
                //门店
                startActivity(new Intent(mContext, MapStoreChoiceActvity.class));
                break;
            case R.id.layout_recently:
                //最近
                if (storeBeenArr.size() > 0) {
                    count = 0;
                    mvMap.getMap().clear();
                    setCoordinates(myLat, myLon, "当前位置");
                    for (int j = 0; j < storeBeenArr.size(); j++) {
                        setCoordinates(Double.parseDouble(storeBeenArr.get(j).getLat()), Double.parseDouble(storeBeenArr.get(j).getLng()), j + "");
                    }
                    mEndPoint = new LatLonPoint(Double.parseDouble(storeBeenArr.get(0).getLat()), Double.parseDouble(storeBeenArr.get(0).getLng()));
                    searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DrivingDefault);
                }
                break;
            case R.id.layout_navigation:
                //导航
                if (count >= 0) {
                    showNavigation();
                }

                break;
            case R.id.layout_store_down:
                // Closing the panel sets the selection to index 0, not -1, so navigation stays
                // available. The clear also removes the drawn route.
                layoutStoreBg.setVisibility(View.GONE);
                count = 0;
                mvMap.getMap().clear();
                setCoordinates(myLat, myLon, "当前位置");
                for (int j = 0; j < storeBeenArr.size(); j++) {
                    setCoordinates(Double.parseDouble(storeBeenArr.get(j).getLat()), Double.parseDouble(storeBeenArr.get(j).getLng()), j + "");
                }

                break;
            case R.id.layout_store_phone:
                //电话
                final MaterialDialog dialog = new MaterialDialog(mContext);
                // phone is set when a store is selected and stays an empty string until then.
                dialog.content("是否拨打门店电话+" + phone)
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
                                // CALL_PHONE is only checked, never requested. Without it the user
                                // sees a hint and no call starts.
                                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    Toast.makeText(mContext, "拨打电话权限已关闭，请打开权限", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    Intent intent = new Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    mContext.startActivity(intent);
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
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_detailed:
                startActivity(new Intent(mContext, Location1Activity.class));
                break;
        }
    }

    /**
     * 显示导航
     */
    private void showNavigation() {
        // Positions 0 and 1 match the two switch cases. Position 2 only dismisses the dialog.
        final String[] stringItems = new String[]{"高德地图导航", "百度地图导航", "取消"};
        final NormalListDialog dialog = new NormalListDialog(this, stringItems);
        dialog.title("请选择导航方式")
                .layoutAnimation(null)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        //高德导航
                        if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                            LatLng latLng = new LatLng(Double.parseDouble(storeBeenArr.get(count).getLat()), Double.parseDouble(storeBeenArr.get(count).getLng()));
                            AMapUtil.goToNaviActivity(mContext, "示例应用", null, latLng.latitude + "", latLng.longitude + "", "0", "2");

                        } else {
                            ShowToast("请安装高德地图  ");
                        }
                        break;
                    case 1:
                        //百度导航
                        try {
                            // The store's coordinates go through gcj02_To_Bd09, and the two
                            // results fill the location parameter in that order.
                            double[] bdLl = GPSUtil.gcj02_To_Bd09(Double.parseDouble(storeBeenArr.get(count).getLat()), Double.parseDouble(storeBeenArr.get(count).getLng()));
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("baidumap://map/navi?location=" + bdLl[0] + "," + bdLl[1]));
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
     * 商户门店列表
     */

    private void getBusinessStore() {
        // Requests stores near the app-wide position and keeps the subscription in the base
        // class's mSubscription.
        mSubscription = apiService.getBusinessStore(Constants.uid, APP.lon, APP.lat, Constants.token, "", "")
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject o) {

                        // A code of 1 means success. The stores under data.list are appended, not
                        // replaced, and each gets a marker. Any other code leaves the list
                        // unchanged.
                        if (o.getIntValue("code") == 1) {
                            storeBeenArr.addAll(JSONArray.parseArray(o.getJSONObject("data").getJSONArray("list").toJSONString(), StoreBean.class));

                            for (int i = 0; i < storeBeenArr.size(); i++) {
                                setCoordinates(Double.parseDouble(storeBeenArr.get(i).getLat()), Double.parseDouble(storeBeenArr.get(i).getLng()), i + "");
                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("====", "====" + e.toString());
                    }
                });

    }

    @Override
    protected void onStart() {
        super.onStart();
        Map<String, String> map = new HashMap<>();
        map.put("name", "门店");
        // Sends the page name through the MANServiceProvider page-hit helper each time the
        // activity starts.
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvMap.onResume();
        // Only a store-navigation event sets index. When it is set, the markers are redrawn and a
        // route is requested to the store at count, which callbackData set to the same index.
        // index is never reset, so every later resume routes again.
        if (index > -1) {
            mvMap.getMap().clear();
            setCoordinates(myLat, myLon, "当前位置");
            for (int j = 0; j < storeBeenArr.size(); j++) {
                setCoordinates(Double.parseDouble(storeBeenArr.get(j).getLat()), Double.parseDouble(storeBeenArr.get(j).getLng()), j + "");
            }
            mEndPoint = new LatLonPoint(Double.parseDouble(storeBeenArr.get(count).getLat()), Double.parseDouble(storeBeenArr.get(count).getLng()));
            searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DrivingDefault);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvMap.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvMap.onSaveInstanceState(outState);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // mStartPoint comes from initMap. Without it no query is made.
        if (mStartPoint == null) {
            ShowToast("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            ShowToast("终点未设置");
        }
        // onDriveRouteSearched dismisses this dialog.
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Dismissing first closes the spinner whatever the outcome. Non-success codes end here
        // without a message.
        dissmissProgressDialog();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first of the returned paths is drawn.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mContext, mvMap.getMap(), drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // After zoomToSpan fits the route, the camera moves again to centre the
                    // selected store at zoom 13, which overrides the fit.
                    CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(storeBeenArr.get(count).getLat()), Double.parseDouble(storeBeenArr.get(count).getLng())), 13);
                    mvMap.getMap().moveCamera(mUpdate);
                    // The panel is filled from count, so count must still point at the store the
                    // route was requested for.
                    layoutStoreBg.setVisibility(View.VISIBLE);
                    tvStoreTitle.setText(storeBeenArr.get(count).getName());
                    tvStoreDetails.setText(storeBeenArr.get(count).getAddr());
                    tvStoreDistance.setText(storeBeenArr.get(count).getDistance());
                    phone = storeBeenArr.get(count).getPhone();
                } else {
                    ShowToast("对不起，没有搜索到相关数据！");
                }

            } else {
                ShowToast("对不起，没有搜索到相关数据！");
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Reuses one dialog across searches and reapplies its settings on each show.
     */
    private void showProgressDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    /**
     * 隐藏进度条
     */
    private void dissmissProgressDialog() {
        // Does nothing if no search has created the dialog yet.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 接受传递信息回调函数(eventBus)
     */
    @Subscribe
    public void callbackData(CurrencyEvent<String> event) {
        // A city-change event updates the label and starts a geocode, which onGeocodeSearched
        // handles.
        if (event.getWhat() == Constants.AssessmentHomeCityCode) {
            tvCity.setText(event.getMsg());
            GeocodeQuery query = new GeocodeQuery(event.getMsg(), "");
            geocoderSearch.getFromLocationNameAsyn(query);
        } else if (event.getWhat() == Constants.AssessmentStoreNavigationCode) {
            // A store-navigation event carries a store id as text. The matching store's index
            // becomes both count and index, and onResume then routes to it. An unknown id changes
            // nothing; a non-numeric message throws NumberFormatException.
            int id = Integer.parseInt(event.getMsg());
            for (int i = 0; i < storeBeenArr.size(); i++) {
                if (storeBeenArr.get(i).getSID() == id) {

                    count = i;
                    index = i;

                    break;
                }
            }

        }

    }

    /**
     * Phone number of the selected store, set whenever the panel is filled and dialled from the
     * call dialog.
     */
    private String phone = "";
    /**
     * Index of the store chosen through a navigation event, -1 until one arrives. It decides
     * whether onResume redraws and routes.
     */
    private int index = -1;


    /**
     * Row holder whose views StoreActivity$ViewHolder_ViewBinding binds. Nothing in this activity
     * creates it.
     */
    static
    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_distance)
        ImageView ivDistance;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
