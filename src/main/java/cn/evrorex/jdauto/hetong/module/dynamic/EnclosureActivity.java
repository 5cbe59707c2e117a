/*
 * Shows the car and its geofence on a map and switches the fence on or off through the server.
 * initData chains two requests: the fence status comes first, then the car position, so isOpen and
 * the saved center are known before the first draw. drawFence is the only renderer. It reads the
 * shared fields isOpen, mCenterPoint, mCarLocation and radius. The seek bar, both responses and
 * every switch result call it to resync the radio buttons, the seek bar and the map. The MapView's
 * lifecycle is forwarded from the activity's own callbacks.
 */
package cn.evrorex.jdauto.hetong.module.dynamic;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.hetong.base.BaseToolbarActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.hetong.view.CircleImageView;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.xw.repo.BubbleSeekBar;

/**
 * 电子围栏: shows the car and the fence circle, and turns the fence on or off around the car.
 */
public class EnclosureActivity extends BaseToolbarActivity {
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.close)
    RadioButton mClose;
    @BindView(R.id.open)
    RadioButton mOpen;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.seekBar)
    BubbleSeekBar mSeekBar;
    @BindView(R.id.controlRela)
    RelativeLayout mControlRela;
    @BindView(R.id.message)
    CircleImageView mMessage;

    /**
     * Taken from the MapView in initView and used by drawFence for all drawing.
     */
    private AMap aMap;
    /**
     * The saved fence center. It is set only while the fence is on and cleared to null when a
     * switch-off succeeds.
     */
    private LatLng mCenterPoint;
    /**
     * The last position reported by the server. It stays null until carLocation succeeds, and
     * while null, switchFence refuses to send anything.
     */
    private LatLng mCarLocation;
    /**
     * Radius in metres. It starts at 100 until the saved fence value or the seek bar replaces it.
     */
    private float radius = 100;
    /**
     * Mirrors the server's fence state. It changes only on a successful status or switch response.
     */
    private boolean isOpen = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_enclosure_fence;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The MapView needs its onCreate call, with the saved state, before the map is used.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initToobar("电子围栏");
        aMap = mMapView.getMap();
        // Raises the message button above its siblings so the map does not cover it.
        mMessage.bringToFront();
    }

    @Override
    protected void initData() {
        getFenceType();
    }

    @Override
    public void setListener() {
        mSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Each move redraws the circle at once. The seek bar is disabled while the fence
                // is on, so this only applies when it is off.
                radius = progress;
                drawFence();
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });
    }

    /**
     * 围栏开关状态; type "1" means on, with the saved center and radius.
     */
    private void getFenceType() {
        mSubscription = apiService.carFencetype(Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getInteger("code") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Only the string "1" means on. Any other value, or a missing one,
                            // means off.
                            isOpen = "1".equals(data.getString("type"));
                            if (isOpen) {
                                // The server sends lat and long as strings. LatLng takes latitude
                                // first.
                                mCenterPoint = new LatLng(Double.parseDouble(data.getString("lat")), Double.parseDouble(data.getString("long")));
                                radius = Float.parseFloat(data.getString("radius"));
                                // Moves the seek bar to the saved radius. A listener call
                                // triggered by this is harmless, because drawFence returns early
                                // while no center is known.
                                mSeekBar.setProgress(radius);
                            }
                        }
                        // Runs whatever the status code is, so the car position is still fetched
                        // when the status request reports a failure.
                        getCarLocation();
                    }
                });
    }

    /**
     * 车辆当前位置
     */
    private void getCarLocation() {
        mSubscription = apiService.carLocation(Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getInteger("code") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            mCarLocation = new LatLng(Double.parseDouble(data.getString("lat")), Double.parseDouble(data.getString("long")));
                        }
                        // Called even when the position request fails, so the radio buttons still
                        // reflect isOpen. With no position and the fence off, only the controls
                        // are updated.
                        drawFence();
                    }
                });
    }

    /**
     * Draws the circle (around the saved center when the fence is on, else around the car) and the
     * car marker, and syncs the switch and the seek bar.
     */
    private void drawFence() {
        // A tapped radio button is already checked before the server answers, so resetting both
        // from isOpen here undoes any switch that did not succeed.
        mOpen.setChecked(isOpen);
        mClose.setChecked(!isOpen);
        // The radius is fixed while the fence is on.
        mSeekBar.setEnabled(!isOpen);
        // When the fence is on with a saved center, the circle stays there while the marker
        // follows the car, so the car can appear outside the circle. When the fence is off, or no
        // center is saved, the circle follows the car.
        LatLng center = isOpen && mCenterPoint != null ? mCenterPoint : mCarLocation;
        if (center == null) {
            return;
        }
        // Removes the previous circle and marker so that redraws do not stack on the map.
        aMap.clear();
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(center);
        circleOptions.radius(radius);
        circleOptions.strokeWidth(4);
        circleOptions.strokeColor(getResources().getColor(R.color.blue));
        // A translucent fill at alpha 112 of 255, so the map stays visible under the circle.
        circleOptions.fillColor(Color.argb(112, 192, 209, 237));
        aMap.addCircle(circleOptions);
        if (mCarLocation != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(mCarLocation);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dingwei2)));
            aMap.addMarker(markerOptions);
        }
        // Re-centres at zoom 15 on every redraw, including each seek bar change.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
    }

    @OnClick({R.id.message, R.id.close, R.id.open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message:
                jumpToActivity(EnclosureMessageActivity.class, false);
                break;
            case R.id.close:
                switchFence(0);
                break;
            case R.id.open:
                switchFence(1);
                break;
        }
    }

    /**
     * type 1 turns the fence on around the car's current position, 0 turns it off.
     */
    private void switchFence(final int type) {
        // Turning the fence on needs a center to send. The redraw unchecks the button the user
        // just tapped.
        if (mCarLocation == null) {
            ShowToast("无车辆信息");
            drawFence();
            return;
        }
        // Sends nothing when the fence is already in the requested state. For example, tapping
        // open while isOpen is true does nothing.
        if ((type == 1) == isOpen) {
            return;
        }
        // Longitude is passed before latitude, matching the parameter order. A float radius of 100
        // goes out as "100.0".
        mSubscription = apiService.openFence(Constants.uid, mCarLocation.longitude + "", mCarLocation.latitude + "", type, radius + "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        ShowToast(jsonObject.getString("msg"));
                        if (jsonObject.getInteger("code") == 1) {
                            isOpen = type == 1;
                            // The center becomes the car position that was just sent. Turning the
                            // fence off drops the center.
                            mCenterPoint = isOpen ? mCarLocation : null;
                        }
                        // Redraws on failure too, which puts the radio buttons back to the
                        // unchanged state.
                        drawFence();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The remaining lifecycle callbacks pass through to the MapView in the same way, as the
        // map SDK expects.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
