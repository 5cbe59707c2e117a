/*
 * Lets the user pick an evaluation address on a map. The camera starts on APP.lat/APP.lon with an
 * origin marker, and once the map loads a second marker is pinned to the screen centre. Every
 * finished camera move makes that marker jump and reverse-geocodes the point under it into tvArea.
 * Typing an address and pressing the editor action forward-geocodes it and moves the camera there.
 * tv_order posts tvArea's text as an event with code 3 and closes, while the lifecycle overrides
 * forward each callback to the MapView.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.StoreBean;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 评估地址
 */
public class UsedCarStoreMapActivity extends BaseAcitivity {

    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.ed_address)
    EditText edAddress;
    /**
     * Forward geocoder for typed addresses, kept apart from geocoderSearch so each has its own
     * listener and address matches never reach the reverse-lookup handler.
     */
    private GeocodeSearch geocoderSearchAddress;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;


    /**
     * Stays null until onMapLoaded runs; until then startJumpAnimation only logs.
     */
    Marker screenMarker = null;
    private GeocodeSearch geocoderSearch;
    private List<StoreBean> storeBeen = new ArrayList<>();
    private int i = 0;
    private int index = 0;//统计一次请求 两次回调 点击输入法消失触发一次  点击右下角搜寻触发一次
    /**
     * Centre coordinates kept as strings, rewritten on map load and again on each jump.
     */
    private String lng="";
    private String lat="";

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_used_car_store_map;
    }
    @Override
    protected void initData() {
        initMap();
    }

    @Override
    public void initMap(@Nullable Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // The MapView must receive the activity's creation state before its map is used, just as
        // the lifecycle overrides below forward resume, pause, save and destroy.
        mvMap.onCreate(savedInstanceState);
    }

    @Override
    public void setListener() {
        super.setListener();
        edAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text returns false, so the action is not consumed and index stays
                // unchanged.
                if (!edAddress.getText().toString().equals("")) {
                    // Trace: the first action with text sets index to 1 and searches. The second
                    // sets it to 2, resets it to 0 and is consumed without searching. The third
                    // searches again, so only every other action starts a query.
                    index++;
                    if (index == 2) {
                        index = 0;
                        return true;
                    }
                    // The keyboard is hidden before the query so the map is visible when the
                    // camera moves.
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(edAddress.getWindowToken(), 0);//强制隐藏当前的虚拟键盘
                    //第一个参数描述的是地址信息，第二个参数描述的是城市信息
                    GeocodeQuery query = new GeocodeQuery(edAddress.getText().toString(), "");
                    //地址和经纬度之间进行转换查询
                    geocoderSearchAddress.getFromLocationNameAsyn(query);
                    return true;
                }
                return false;
            }
        });
    }

    private void initMap() {
        mvMap.getMap().getUiSettings().setZoomControlsEnabled(false);
        // Zoom level 19 is used here and again after every address search.
        mvMap.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(APP.lat,APP.lon), 19));//设置缩放比例
        //原点
        MarkerOptions orginOptions = new MarkerOptions();
        orginOptions.position(new LatLng(APP.lat, APP.lon));
        orginOptions.title("当前位置");
        orginOptions.visible(true);
        orginOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.amap_start)));
        mvMap.getMap().addMarker(orginOptions);
        // Projecting to screen pixels only gives a usable point after the map has loaded, so the
        // centre marker is created in this callback rather than directly in initMap.
        mvMap.getMap().setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                LatLng latLng = mvMap.getMap().getCameraPosition().target;
                lng=""+latLng.longitude;
                lat=""+latLng.latitude;
                Point screenPosition = mvMap.getMap().getProjection().toScreenLocation(latLng);
                screenMarker = mvMap.getMap().addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_end)));
                //设置Marker在屏幕上,不跟随地图移动
                screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            }
        });
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearchAddress = new GeocodeSearch(this);
        geocoderSearchAddress.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int requestCode) {
                Log.e("====",requestCode+"==="+result.getRegeocodeAddress().getFormatAddress());
                //这里回调之后返回的是一个地址信息对象，可以通过对象的.获取想要的数据
                if(result==null||result.getRegeocodeAddress()==null){
                    return;
                }
                tvArea.setText(result.getRegeocodeAddress().getFormatAddress());
            }
            /**
             *    第一个参数表示地址信息查询结果
             *    第二个参数表示查询结果返回码，1000为查询成功
             */
            @Override
            public void onGeocodeSearched(GeocodeResult result, int requestCode) {
                // Any other result code falls through silently, with no toast.
                if (requestCode == 1000) {
                    // Only the first match is used; a null or empty match list shows the toast
                    // instead.
                    if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress geocodeAddress = result.getGeocodeAddressList().get(0);

                        LatLng latLng = new LatLng(geocodeAddress.getLatLonPoint().getLatitude(),geocodeAddress.getLatLonPoint().getLongitude());

                        // The camera move is followed by startJumpAnimation, which makes the
                        // marker jump and reverse-geocodes the new centre.
                        mvMap.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
                        startJumpAnimation();
                    } else {
                        ShowToast("没有搜索到你输入的地址,请输入详细地址");
                    }
                }
            }
        });
        //这里设置请求的监听事件
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Non-1000 codes and empty results are only logged, so tvArea keeps its previous
                // text.
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                        String address = result.getRegeocodeAddress().getFormatAddress() + "附近";
                        Log.e("====!!!",address);
                        tvArea.setText(""+address);
                    } else {
                        Log.e("====!!!","gg");
                    }
                } else {
                    Log.e("====!!!","=="+rCode);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        mvMap.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs when a pan or zoom settles, so tvArea follows the map centre.
                startJumpAnimation();//让Marker 从屏上掉下的动画
            }
        });
    }

    public void startJumpAnimation() {

        // Null only before the map has loaded.
        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            Log.e("====","lat:"+latLng.latitude+"log:"+latLng.longitude);
            // The position is read before the animation starts, so the coordinates and the lookup
            // use the resting point rather than a point mid-jump.
            lng=""+latLng.longitude;
            lat=""+latLng.latitude;
            //参数：一个Latlng、搜索范围（米）、GPS原始坐标系或国测局坐标系
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200,GeocodeSearch.AMAP);
            //逆向地理编码查询
            geocoderSearch.getFromLocationAsyn(query);
            // The jump target is built in screen space 125dp above the marker, then converted back
            // to a LatLng because TranslateAnimation takes a geographic point.
            Point point = mvMap.getMap().getProjection().toScreenLocation(latLng);
            point.y -= dip2px(this, 125);
            LatLng target = mvMap.getMap().getProjection().fromScreenLocation(point);

            TranslateAnimation animation = new TranslateAnimation(target);
            // Traced values: input 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5, 0.75 gives about
            // 0.067, and 1 gives 0. The marker therefore rises halfway toward the target, about
            // 62.5dp, and falls back to its start.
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
     * Converts dp to pixels. For example, density 2.0 and 125dp give 250.5, which truncates to
     * 250; the added 0.5 rounds positive values to the nearest pixel.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }







    @OnClick({R.id.layout_back, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_order:
                // tvArea holds the latest reverse-geocoded address, or the layout's own text if no
                // lookup has succeeded yet.
                EventBus.getDefault().post(new CurrencyEvent<String>(tvArea.getText().toString(), 3));
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView's native resources are released along with the activity.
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
        // Lets the MapView store its own state alongside the activity's.
        mvMap.onSaveInstanceState(outState);
    }

}
