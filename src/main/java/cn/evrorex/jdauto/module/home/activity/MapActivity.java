/*
 * Shows a map centred on the device position held in APP.lat and APP.lon, loads nearby stores from
 * the API and places one marker per store, with the store's index in storeBeenArr stored as a
 * string on the marker while the user's own marker carries "当前位置". Tapping a store marker redraws
 * every marker, stores that index in count, fills the store panel and starts an asynchronous
 * driving-route search from mStartPoint to the store, whose callback draws the first path and
 * refreshes the panel again. The choose button then either posts the selected store on the
 * EventBus with tag 2 and closes (intent type "2") or opens a time dialog that pages through the
 * store's slices and posts the store with the picked time. count stays -1 until a store marker is
 * tapped or a geocode result sets it to 0.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.TimeAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DrivingRouteOverlay;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @名称 MapActivity
 * @描述 门店地图
 */
public class MapActivity extends BaseAcitivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.tv_store_title)
    TextView tvStoreTitle;
    @BindView(R.id.tv_store_details)
    TextView tvStoreDetails;
    @BindView(R.id.tv_store_distance)
    TextView tvStoreDistance;
    @BindView(R.id.layout_store_distance)
    LinearLayout layoutStoreDistance;
    @BindView(R.id.layout_store_phone)
    RelativeLayout layoutStorePhone;
    @BindView(R.id.layout_store_down)
    RelativeLayout layoutStoreDown;
    @BindView(R.id.layout_store_bg)
    RelativeLayout layoutStoreBg;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;

    /**
     * Created on the first showProgressDialog call and reused afterwards; dissmissProgressDialog
     * hides it when the route result arrives.
     */
    private ProgressDialog progDialog;
    /**
     * Route origin, set once in initMap from the device position; searchRouteResult stops early
     * while it is null.
     */
    private LatLonPoint mStartPoint = null;
    /**
     * Route destination, replaced on each store-marker tap with that store's coordinates.
     */
    private LatLonPoint mEndPoint = null;
    /**
     * Stores returned by the API; each entry's list index is the text stored on its marker, so the
     * order here must match the markers on the map.
     */
    private List<StoreBean> storeBeenArr = new ArrayList<>();
    private AlertDialog picDialog;
    private double myLat = 0;
    private double myLon = 0;
    /**
     * Index into storeBeenArr of the selected store, read by the choose button, the time dialog
     * and the route callback.
     */
    private int count = -1;
    /**
     * Phone number copied from the selected store whenever the panel is filled.
     */
    private String phone = "";
    private DriveRouteResult mDriveRouteResult;
    /**
     * Passed to searchRouteResult and compared there; only this route type builds a query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private GeocodeSearch geocoderSearch;
    private RouteSearch mRouteSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // The location is copied before initMap because the camera, the start point and the own
        // marker all read myLat and myLon.
        myLat = APP.lat;
        myLon = APP.lon;
        initMap(savedInstanceState);
        // Intent type "2" labels the button for immediate selection, any other value for picking a
        // time first; setListener branches on the same extra.
        if ("2".equals(getIntent().getStringExtra("type"))) {
            tvChoose.setText("立即选择");
        } else {
            tvChoose.setText("选择时间");
        }
        // Called after initMap so the store markers are added to a map that already exists.
        getBusinessStore();
    }

    @Override
    public void initMap(Bundle savedInstanceState) {
        // MapView needs its onCreate before getMap() is used; the other lifecycle calls are
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mvMap.onCreate(savedInstanceState);
        mvMap.getMap().getUiSettings().setZoomControlsEnabled(false);
        // Centres the camera on the device position at zoom level 13.
        mvMap.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLat, myLon), 13));
        mStartPoint = new LatLonPoint(myLat, myLon);
        setCoordinates(myLat, myLon, "当前位置");
    }

    // 自定义一个图钉，设置图标后添加到地图上，标题存为图钉的附加对象
    private void setCoordinates(double lat, double lng, String title) {
        MarkerOptions mp = new MarkerOptions();
        mp.position(new LatLng(lat, lng));
        // Only the own-position title gets the first icon; store markers are titled "0", "1", ...
        // and get the store icon.
        if (title.equals("当前位置")) {
            mp.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.dtwodeweizhi)));
        } else {
            mp.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.dtshangjiaweizhi)));
        }
        Marker marker = mvMap.getMap().addMarker(mp);
        // The title becomes the marker's object so the click listener can tell the own marker from
        // stores and parse a store's index back out.
        marker.setObject(title);
    }

    //调节时间start
    private int sliceIndex = 0;

    /**
     * Builds a dialog for the store at the given index, showing its first slice's items in a grid,
     * with arrows to page through slices and an item click that completes the selection.
     */
    public void showTimeDialog(final int count) {
        picDialog = new AlertDialog.Builder(MapActivity.this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(MapActivity.this, R.layout.time_dialog, null);
        GridView gr_view = view.findViewById(R.id.gr_view);
        RelativeLayout layout_close = view.findViewById(R.id.layout_close);
        final RelativeLayout layout_left = view.findViewById(R.id.layout_left);
        final RelativeLayout layout_right = view.findViewById(R.id.layout_right);
        final TextView tv_title = view.findViewById(R.id.tv_title);

        sliceIndex = 0;
        layout_left.setVisibility(View.GONE);
        // Backing list of the adapter; the arrow handlers clear and refill it from the new slice
        // and then notify the adapter, so the adapter keeps one list object.
        final List<StoreBean.SliceBean.ItemBean> itemBeen = new ArrayList<>();
        itemBeen.addAll(storeBeenArr.get(count).getSlice().get(sliceIndex).getItem());
        tv_title.setText(storeBeenArr.get(count).getSlice().get(sliceIndex).getYear());
        final TimeAdapter adapter = new TimeAdapter(itemBeen, MapActivity.this);
        gr_view.setAdapter(adapter);
        gr_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only items whose available value is 1 react to a tap; other items do nothing.
                if (storeBeenArr.get(count).getSlice().get(sliceIndex).getItem().get(position).getAvailable() == 1) {
                    StoreBean bean = storeBeenArr.get(count);
                    // The stored time is the slice's getYear() text and the item's getTime() text
                    // joined by one space.
                    bean.setTime(storeBeenArr.get(count).getSlice().get(sliceIndex).getYear() + " " + storeBeenArr.get(count).getSlice().get(sliceIndex).getItem().get(position).getTime());
                    // Posts the store with tag 2, closes the timed store list activity, then this
                    // dialog and this activity.
                    EventBus.getDefault().post(new CurrencyEvent<StoreBean>(bean, 2));
                    ActivityUtil.finishActivity(TimingChoiceStoreActvity.class);
                    picDialog.dismiss();
                    finish();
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
                // Already on the first slice, the tap only shows a toast and the page stays where
                // it is.
                if (sliceIndex > 0) {
                    sliceIndex--;
                    layout_right.setVisibility(View.VISIBLE);
                    // The left arrow is hidden on slice 0, which is also why it starts hidden.
                    if (sliceIndex == 0) {
                        layout_left.setVisibility(View.GONE);
                    } else {
                        layout_right.setVisibility(View.VISIBLE);
                    }
                    tv_title.setText(storeBeenArr.get(count).getSlice().get(sliceIndex).getYear());
                    itemBeen.clear();
                    itemBeen.addAll(storeBeenArr.get(count).getSlice().get(sliceIndex).getItem());
                    adapter.notifyDataSetChanged();
                } else {
                    ShowToast("预约时间不能小于当前时间");
                }
            }
        });
        layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 3 slices the upper bound is 2: a tap on page 1 moves to page 2 and hides
                // the right arrow, and a further tap only shows a toast.
                if (sliceIndex < storeBeenArr.get(count).getSlice().size() - 1) {
                    sliceIndex++;
                    layout_left.setVisibility(View.VISIBLE);
                    if (sliceIndex == storeBeenArr.get(count).getSlice().size() - 1) {
                        layout_right.setVisibility(View.GONE);
                    } else {
                        layout_right.setVisibility(View.VISIBLE);
                    }
                    tv_title.setText(storeBeenArr.get(count).getSlice().get(sliceIndex).getYear());
                    itemBeen.clear();
                    itemBeen.addAll(storeBeenArr.get(count).getSlice().get(sliceIndex).getItem());
                    adapter.notifyDataSetChanged();
                } else {
                    ShowToast("超出预约时间");
                }
            }
        });
        picDialog.setCanceledOnTouchOutside(true);
        // Clearing this flag lets views inside the dialog bring up the soft keyboard.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display mDisplay = getWindowManager().getDefaultDisplay();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams pa = window.getAttributes();
        // Dialog width is the display width minus 100 pixels.
        pa.width = mDisplay.getWidth() - 100;
        window.setAttributes(pa);
        // Setting the window's content after show() replaces the AlertDialog's default layout with
        // the inflated time_dialog view.
        window.setContentView(view);
    }
    //调节时间end

    @Override
    public void setListener() {
        super.setListener();
        //选择门店
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With type "2" the store at count is posted at once with tag 2, the store list
                // activity is closed and this one finishes; otherwise the time dialog opens for
                // that store.
                if ("2".equals(getIntent().getStringExtra("type"))) {
                    EventBus.getDefault().post(new CurrencyEvent<StoreBean>(storeBeenArr.get(count), 2));
                    ActivityUtil.finishActivity(ChoiceStoreActvity.class);
                    finish();
                } else {
                    showTimeDialog(count);
                }
            }
        });
        //返回
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //路线规划
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

        //点击门店图钉
        mvMap.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Taps on the own-position marker are ignored; only store markers, whose object is
                // an index string, go through this path.
                if (!marker.getObject().toString().equals("当前位置")) {
                    // clear() also removes the previous route overlay, so every marker is redrawn
                    // before the new route is searched.
                    mvMap.getMap().clear();
                    setCoordinates(myLat, myLon, "当前位置");
                    for (int i = 0; i < storeBeenArr.size(); i++) {
                        setCoordinates(Double.parseDouble(storeBeenArr.get(i).getLat()), Double.parseDouble(storeBeenArr.get(i).getLng()), i + "");
                    }
                    // Example: tapping the marker titled "3" selects storeBeenArr.get(3).
                    count = Integer.parseInt(marker.getObject().toString());
                    layoutStoreBg.setVisibility(View.VISIBLE);
                    tvStoreTitle.setText(storeBeenArr.get(count).getName());
                    tvStoreDetails.setText(storeBeenArr.get(count).getAddr());
                    tvStoreDistance.setText(storeBeenArr.get(count).getDistance());
                    phone = storeBeenArr.get(count).getPhone();
                    //规划路线
                    mEndPoint = new LatLonPoint(Double.parseDouble(storeBeenArr.get(count).getLat()), Double.parseDouble(storeBeenArr.get(count).getLng()));
                    // Drive mode 0 is passed through unchanged as the DriveRouteQuery mode.
                    searchRouteResult(ROUTE_TYPE_DRIVE, 0);
                }

                // Returning false lets the map also run its default handling of the marker click.
                return false;
            }
        });
        geocoderSearch = new GeocodeSearch(this);
        /**
         * 地理编码回调接口
         */
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            //通过经纬度获取地址
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                Log.e("====", rCode + "===" + result.getRegeocodeAddress().getFormatAddress());
            }

            //通过地址获取经纬度
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // 1000 is the AMap success code; any other code is ignored without a message.
                if (rCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                        List<GeocodeAddress> address = result.getGeocodeAddressList();
                        GeocodeAddress myport = address.get(0);
                        // Only the own marker and camera move to the first geocoded address;
                        // mStartPoint, myLat and myLon keep their values, and count is reset to 0.
                        count = 0;
                        mvMap.getMap().clear();
                        setCoordinates(myport.getLatLonPoint().getLatitude(), myport.getLatLonPoint().getLongitude(), "当前位置");
                        mvMap.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myport.getLatLonPoint().getLatitude(), myport.getLatLonPoint().getLongitude()), 13));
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

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // Without an origin no query is built and no progress dialog appears.
        if (mStartPoint == null) {
            ShowToast("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            ShowToast("终点未设置");
        }
        // The dialog stays up until onDriveRouteSearched dismisses it, which happens before any
        // result check.
        showProgressDialog();
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划

            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dissmissProgressDialog();
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first path returned is drawn.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mContext, mvMap.getMap(), drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                    // Clears any earlier drawing of this overlay before adding its lines to the
                    // map.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // This camera move comes after zoomToSpan, so the final view is centred on the
                    // selected store at zoom 13, not fitted to the whole route.
                    mvMap.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(storeBeenArr.get(count).getLat()), Double.parseDouble(storeBeenArr.get(count).getLng())), 13));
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

    /**
     * Left empty: searchRouteResult only sends driving queries, so the bus, ride and walk
     * callbacks have nothing to handle.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_map;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the MapView, which the AMap MapView requires to
        // manage its rendering.
        mvMap.onResume();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvMap.onDestroy();
    }

    /**
     * 显示进度条对话框
     */
    private void showProgressDialog() {
        // The dialog is built once and reconfigured and shown on every call.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    private void dissmissProgressDialog() {
        // Guards against a route callback arriving when no dialog was ever created.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    //获取附近门店
    private void getBusinessStore() {
        // The service filter defaults to an empty string when the intent has no "service" extra.
        String service = "";
        if (getIntent().getStringExtra("service") != null)
            service = getIntent().getStringExtra("service");
        // Longitude is passed before latitude, both read from APP rather than myLat and myLon; the
        // intent's type extra goes as the last argument.
        mSubscription = apiService.getBusinessStore(Constants.uid, APP.lon, APP.lat, Constants.token, service, getIntent().getStringExtra("type"))
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject response) {
                        // Only code 1 adds stores; entries are appended to the existing list and
                        // each gets a marker titled with its index in storeBeenArr.
                        if (response.getIntValue("code") == 1) {
                            storeBeenArr.addAll(JSONArray.parseArray(response.getJSONObject("data").getJSONArray("list").toJSONString(), StoreBean.class));
                            for (int i = 0; i < storeBeenArr.size(); i++) {
                                setCoordinates(Double.parseDouble(storeBeenArr.get(i).getLat()), Double.parseDouble(storeBeenArr.get(i).getLng()), i + "");
                            }
                        }
                    }
                });
    }


}
