/*
 * Lets the user pick a service location on an AMap view and submit a maintenance order for it. A
 * marker pinned to a fixed screen pixel marks the chosen point. Each time the camera settles,
 * startJumpAnimation reads the map point under that marker into lng and lat, asks geocoderSearch
 * for its address and shows the answer in tvArea. Typing an address runs a forward lookup on
 * geocoderSearchAddress, whose result moves the camera and so starts that cycle again. A store
 * list fetched at start supplies the time slots shown by showTimeDialog, and getMaintainConfirm
 * sends the time, address, coordinates and intent extras to the server.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.TimeAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.module.my.activity.MyOrderActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.SPUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.List;

public class MapChoiceActivity extends BaseAcitivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.mv_map)
    MapView mvMap;
    /**
     * Centre marker, created only in onMapLoaded; until then it is null and startJumpAnimation
     * just logs.
     */
    Marker screenMarker = null;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_area)
    TextView tvArea;
    private AlertDialog picDialog;
    /**
     * Filled by getBusinessStore; the time row reads only its first entry and does nothing while
     * the list is empty.
     */
    private List<StoreBean> storeBeen = new ArrayList<>();
    /**
     * Two searchers keep their listeners apart: this one answers reverse lookups of the marker
     * point and writes tvArea with a 'nearby' suffix.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Answers forward lookups of typed text; a successful match moves the camera.
     */
    private GeocodeSearch geocoderSearchAddress;
    /**
     * Current page of the time dialog, as an index into the store's slice list. The arrow and item
     * listeners share it, and it is reset to 0 each time the dialog opens.
     */
    private int i = 0;
    /**
     * Counts non-empty editor actions so that only the first of each pair runs a search.
     */
    private int index = 0;
    /**
     * Order coordinates as decimal strings; empty until onMapLoaded or startJumpAnimation records
     * a point.
     */
    private String lng = "", lat = "";

    @Override
    protected void initData() {
        initMap();
        // A non-null type extra hides the time row, and that row is the only way showTimeDialog is
        // opened.
        if (getIntent().getStringExtra("type") != null){
            layoutTime.setVisibility(View.GONE);
        }

    }




    @Override
    public void initMap(@Nullable Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // MapView needs onCreate with the saved state before its map is used; the lifecycle
        // overrides below forward the other calls in the same way.
        mvMap.onCreate(savedInstanceState);

    }

    @Override
    public void setListener() {
        super.setListener();
        edAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text returns false, so the event is not consumed and no search runs.
                if (!edAddress.getText().toString().equals("")) {
                    // Worked: the first submit makes index 1 and searches. The next call makes it
                    // 2, resets it to 0 and returns true without searching. The third call
                    // searches again.
                    index += 1;
                    if (index == 2) {
                        index = 0;
                        return true;
                    }

                    InputMethodManager imm = (InputMethodManager)getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edAddress.getWindowToken(), 0);
                    // 第一个参数表示搜索字符串，第二个参数表示城市的中文或者中文全拼，citycode、adcode，
                    GeocodeQuery query = new GeocodeQuery(edAddress.getText().toString(), "");
                    // The result arrives in geocoderSearchAddress's onGeocodeSearched.
                    geocoderSearchAddress.getFromLocationNameAsyn(query);// 设置异步地理编码请求
                    return true;
                }
                else {
                    return false;
                }

            }
        });
    }

    private void initMap() {
        // Starts centred on APP.lat/APP.lon at zoom 19, with a start-icon marker there. That
        // marker keeps its map position while the centre marker follows the camera.
        mvMap.getMap().getUiSettings().setZoomControlsEnabled(false);
        mvMap.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(APP.lat, APP.lon), 19));

        MarkerOptions markerOptions = new MarkerOptions();//在定义Marker前需要先配置Markeroptions，MarkOptions用于配置Marker的各种参数，比如图标，标题，摘要，位置等。
        markerOptions.position(new LatLng(APP.lat, APP.lon));//设置position，position是必须参数。
        markerOptions.title("当前位置");//设置标题，显示在infowindow上
        markerOptions.visible(true);//设置是否可见，默认为true
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.amap_start)));//设置图标，没有设置的话，使用默认图标。
        mvMap.getMap().addMarker(markerOptions);
        mvMap.getMap().setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Records the first camera target as the order coordinates and converts it to a
                // screen pixel, so the centre marker can be pinned there.
                LatLng latLng = mvMap.getMap().getCameraPosition().target;
                lng = latLng.longitude + "";
                lat = latLng.latitude + "";
                Point screenPosition = mvMap.getMap().getProjection().toScreenLocation(latLng);
                screenMarker = mvMap.getMap().addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_end)));
                // Pinning by pixels keeps the marker at the same screen spot while the map pans,
                // so its getPosition later gives the map point under it.
                screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
                startJumpAnimation();
            }
        });
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearchAddress = new GeocodeSearch(this);
        geocoderSearchAddress.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            /**
             * 逆地理编码查询回调
             */
            @Override//其中地址搜索无论成功与否都会调用onRegeocodeSearched方法，我们只需要在其获取到R集成对象后将地址显示即可。
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                Log.e("====", rCode + "===" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
                // Writes the formatted address without a suffix, whatever rCode is, whenever an
                // address is present.
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                    tvArea.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                }

            }

            /**
             * 地理编码查询回调
             */
            @Override//其中坐标搜索无论成功与否都会调用onGeocodeSearched方法，我们只需要在其获取到GeocodeAddress集成对象后将地址显示即可。
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Only code 1000 is handled; any other code leaves the map and the text unchanged
                // and shows no message.
                if (rCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        // Only the first match is used.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);

                        LatLng desLatLng = new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
                        // Moving the camera also fires onCameraChangeFinish, which calls
                        // startJumpAnimation a second time.
                        mvMap.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(desLatLng, 19));

                        startJumpAnimation();

                    } else {
                        ShowToast("没有搜索到你输入的地址,请输入详细地址");
                    }
                }
            }
        });
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override//其中地址搜索无论成功与否都会调用onRegeocodeSearched方法，我们只需要在其获取到R集成对象后将地址显示即可。
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // On code 1000 with an address, the 'nearby' suffix is added. Other codes and
                // empty results only log, and tvArea keeps its previous text.
                if (rCode == 1000) {
                    //有些地址可能逆地址无法得到地址，这里做个双重判断
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                            && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                        String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress() + "附近"; // 逆转地里编码不是每次都可以得到对应地图上的opi

                        Log.e("====!!!", addressName);
                        tvArea.setText("" + addressName);
                    } else {
                        Log.e("====!!!", "gg");
                    }
                } else {
                    Log.e("====!!!", "==" + rCode);
                }

            }

            @Override//其中坐标搜索无论成功与否都会调用onGeocodeSearched方法，我们只需要在其获取到GeocodeAddress集成对象后将地址显示即可。
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });

        mvMap.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each time panning or zooming ends, the point under the centre marker is read
                // again and reverse-geocoded.
                startJumpAnimation();
            }
        });
        // The store fetch uses the app's stored location, not the map centre.
        getBusinessStore();
    }

    /**
     * 动画
     */
    public void startJumpAnimation() {

        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            Log.e("====", "lat:" + latLng.latitude + "log:" + latLng.longitude);
            // These become the order coordinates, so an order carries the last point recorded here
            // or in onMapLoaded.
            lng = latLng.longitude + "";
            lat = latLng.latitude + "";

            // Reverse lookup within 200 m of the point, with the coordinate type given as the map's
            // own system. The answer arrives in geocoderSearch's listener.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是gps原生坐标系
            geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
            // The jump target is found in screen space. The marker's pixel is moved 125 dp up and
            // converted back to a map point, so the jump looks the same height at any zoom; at
            // density 3.0 that is 375 px.
            Point point = mvMap.getMap().getProjection().toScreenLocation(latLng);
            point.y -= dip2px(this, 125);
            LatLng target = mvMap.getMap().getProjection().fromScreenLocation(point);
//使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // Maps time to the fraction of the way to the target, so the marker rises and falls
            // back. Worked: input 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5, 0.75 gives about
            // 0.067, and 1 gives 0, ending where it started.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
//整个移动所需要的时间
            animation.setDuration(600);
//设置动画
            screenMarker.setAnimation(animation);
//开始动画

            screenMarker.startAnimation();

        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    /**
     * dip转为PX
     */
    private static int dip2px(Context context, float dipValue) {
        // density is pixels per dp. Adding 0.5 before the int cast rounds a positive result to the
        // nearest pixel: 125 dp at 2.0 is 250.5, giving 250; at 2.75 it is 344.25, giving 344.
        float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * fontScale + 0.5f);
    }


    @OnClick({R.id.layout_back, R.id.layout_time, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back: //返回
                finish();
                break;
            case R.id.layout_time: //时间
                // Nothing happens until getBusinessStore has added a store, and only the first
                // store's slots are offered.
                if (storeBeen.size() > 0) {
                    showTimeDialog(storeBeen.get(0));

                }
                break;
            case R.id.tv_order: //下单
                getMaintainConfirm();
                break;
        }
    }

    public void showTimeDialog(final StoreBean storeBean) {

        // show() runs before the setContentView call at the end because AlertDialog sets up its
        // own content when first shown, which would replace a custom layout set earlier.
        picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View inflate = View.inflate(this, R.layout.time_dialog, null);
        GridView grView = inflate.findViewById(R.id.gr_view);
        RelativeLayout layoutClose = inflate.findViewById(R.id.layout_close);
        final RelativeLayout layoutLeft = inflate.findViewById(R.id.layout_left);
        final RelativeLayout layoutRight = inflate.findViewById(R.id.layout_right);
        final TextView tvTitle = inflate.findViewById(R.id.tv_title);
        // Each opening starts on the first slice with the left arrow hidden; the store must have
        // at least one slice, or get(0) fails.
        i = 0;
        layoutLeft.setVisibility(View.GONE);
        // The adapter holds this same list. The arrow listeners clear and refill it in place, then
        // notify the adapter, so the grid changes page without a new adapter.
        final List<StoreBean.SliceBean.ItemBean> itemBeen = new ArrayList<>();
        itemBeen.addAll(storeBean.getSlice().get(i).getItem());
        tvTitle.setText(storeBean.getSlice().get(i).getYear());
        final TimeAdapter timeAdapter = new TimeAdapter(itemBeen, this);
        grView.setAdapter(timeAdapter);

        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // The dialog closes on any tap, but only a slot whose available value is 1 is
                // written to tvTime, as the current page's year, a space, then the slot time.
                picDialog.dismiss();
                if (storeBean.getSlice().get(i).getItem().get(position).getAvailable() == 1) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            tvTime.setText(storeBean.getSlice().get(i).getYear() + " " + storeBean.getSlice().get(i).getItem().get(position).getTime());

                        }
                    });
                }
            }
        });
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows move i one page at a time and hide themselves at the ends. With three
                // slices, right from page 0 shows page 1 with both arrows visible; right again
                // shows page 2 and hides the right arrow.
                if (i > 0) {
                    i--;
                    layoutRight.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        layoutLeft.setVisibility(View.GONE);
                    } else {
                        layoutLeft.setVisibility(View.VISIBLE);
                    }
                    tvTitle.setText(storeBean.getSlice().get(i).getYear());
                    itemBeen.clear();
                    itemBeen.addAll(storeBean.getSlice().get(i).getItem());
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });
        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (i < storeBean.getSlice().size() - 1) {
                    i++;
                    layoutLeft.setVisibility(View.VISIBLE);
                    if (i == storeBean.getSlice().size() - 1) {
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
        // Clearing this flag lets the dialog's window take the soft keyboard.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog width is the screen width minus 100 pixels.
        attributes.width = defaultDisplay.getWidth() - 100;
        window.setAttributes(attributes);
        window.setContentView(inflate);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.map_choice_activity;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Lets MapView keep its state across recreation; this pairs with the onCreate call in
        // initMap.
        mvMap.onSaveInstanceState(outState);
    }

    //商圈支持
    private void getBusinessStore() {
        // On code 1, the store background is shown and the returned list is appended to storeBeen;
        // otherwise the server's msg is shown.
        mSubscription = apiService.getBusinessStore(Constants.uid, APP.lon, APP.lat, Constants.token, "16", "4")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            layoutBg.setVisibility(View.VISIBLE);
                            storeBeen.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("list").toJSONString(), StoreBean.class));

                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });

    }

    //提交订单
    private void getMaintainConfirm() {
        // The checks run in order: a time must be picked first, then tvArea must hold text.
        if ("".equals(tvTime.getText().toString())) {
            ShowToast("请选择时间");
            return;
        }
        if (tvArea.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.address_failed));
            return;
        }
        // lng and lat are the last recorded point, and most other fields pass through this
        // activity's intent extras unchanged; getStringExtra gives null for any missing extra.
        mSubscription = apiService.getMaintainConfirm(SPUtils.get("user", "phone", "").toString(),
                Constants.token, lng, lat, Constants.uid, "", "", "1", getIntent().getStringExtra("maintenanceType"),
                getIntent().getStringExtra("service_price"), getIntent().getStringExtra("order_price"),
                tvTime.getText().toString(), getIntent().getStringExtra("car_num"), "",
                tvArea.getText().toString(), getIntent().getStringExtra("product"),getIntent().getStringExtra("car_name"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 counts as success; any other code just shows the server's
                        // msg.
                        if (jsonObject.getIntValue("code") == 1) {
                            getSuccessful();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });

    }

    private void getSuccessful() {
        // Both buttons close MaintainActivity and this screen; the 'go to orders' button also
        // opens MyOrderActivity with index "0".
        new android.support.v7.app.AlertDialog.Builder(mContext).setTitle("提示")
                .setMessage("下单成功")
                .setPositiveButton("回首页", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityUtil.finishActivity(MaintainActivity.class);
                        finish();

                    }
                }).setNegativeButton("去订单", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityUtil.finishActivity(MaintainActivity.class);
                startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("index", "0"));
                finish();
            }
        }).show();
    }
}
