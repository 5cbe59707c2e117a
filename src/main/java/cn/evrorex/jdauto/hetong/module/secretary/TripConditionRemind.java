/*
 * Form for a daily traffic reminder: start, end, optional road name, an hour and minute, and an
 * on/off switch. initData restores every value from the "trip" preference file. Switching on
 * checks and saves all fields, while switching off writes only the flag. Tapping the map row swaps
 * the form for a map panel and fetches the car's position. Back closes that panel before leaving
 * the screen. The map view is looked up in init, and its lifecycle is forwarded from the activity.
 */
package cn.evrorex.jdauto.hetong.module.secretary;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.hetong.base.BaseToolbarActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.SPUtils;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

/**
 * 出行路况提醒: route, road and a daily time, kept on the device under "trip". The map panel
 * shows where the car is.
 */
public class TripConditionRemind extends BaseToolbarActivity {
    /**
     * The preference file that holds every saved value of this screen.
     */
    private static final String SP_FILE = "trip";

    @BindView(R.id.hour)
    WheelView mHour;
    @BindView(R.id.Minute)
    WheelView mMinute;
    /**
     * Despite its name, this is the row whose click toggles the map panel, not the map itself.
     */
    @BindView(R.id.mapView)
    RelativeLayout mMapView;
    @BindView(R.id.startLocation)
    EditText mStartLocation;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.endLocation)
    EditText mEndLocation;
    @BindView(R.id.roadName)
    EditText mRoadName;
    @BindView(R.id.close)
    RadioButton mClose;
    @BindView(R.id.open)
    RadioButton mOpen;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.scroolView)
    ScrollView mScroolView;
    /**
     * The panel that contains the map. Whether it is visible is the only record of whether the
     * panel is open.
     */
    @BindView(R.id.fragment)
    View fragment;

    private MapView tripMap;

    @Override
    protected int getContentView() {
        return R.layout.activity_trip_condition_remind;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Looked up by id rather than bound, and it must exist here because onCreate is forwarded
        // to it straight away.
        tripMap = (MapView) findViewById(R.id.tripMap);
        tripMap.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initToobar("路况提醒");
        // Both wheels start at 0, so the selected index equals the hour or minute value and can be
        // saved and shown directly. Cyclic lets the wheels wrap, for example from 23 back to 0.
        mHour.setAdapter(new NumericWheelAdapter(0, 23));
        mHour.setCyclic(true);
        mMinute.setAdapter(new NumericWheelAdapter(0, 59));
        mMinute.setCyclic(true);
    }

    @Override
    protected void initData() {
        // Nothing saved yet gives empty fields.
        mStartLocation.setText(SPUtils.get(SP_FILE, "start", "").toString());
        mEndLocation.setText(SPUtils.get(SP_FILE, "end", "").toString());
        mRoadName.setText(SPUtils.get(SP_FILE, "road", "").toString());
        // The casts expect Integers, which is what save stores from getCurrentItem. On first run
        // the default time is 08:00.
        mHour.setCurrentItem((Integer) SPUtils.get(SP_FILE, "hour", 8));
        mMinute.setCurrentItem((Integer) SPUtils.get(SP_FILE, "minute", 0));
        boolean open = (Boolean) SPUtils.get(SP_FILE, "open", false);
        mOpen.setChecked(open);
        mClose.setChecked(!open);
        // Runs after the wheels are set, because showState reads the time from them.
        showState(open);
    }

    @OnClick({R.id.mapView, R.id.close, R.id.open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mapView:
                // Opens the panel when it is hidden and closes it otherwise.
                showMap(fragment.getVisibility() != View.VISIBLE);
                break;
            case R.id.close:
                // Only the flag is cleared. The route and time stay saved and fill the form next
                // time.
                SPUtils.put(SP_FILE, "open", false);
                showState(false);
                break;
            case R.id.open:
                save();
                break;
        }
    }

    /**
     * Turning the reminder on needs both ends of the route.
     */
    private void save() {
        String start = mStartLocation.getText().toString().trim();
        String end = mEndLocation.getText().toString().trim();
        // Trimmed, so spaces alone do not count. The road name is optional.
        if (start.isEmpty() || end.isEmpty()) {
            ShowToast("请填写出发地和目的地");
            // The tap has already checked "open", so the radio buttons are flipped back to show
            // off.
            mOpen.setChecked(false);
            mClose.setChecked(true);
            return;
        }
        SPUtils.put(SP_FILE, "start", start);
        SPUtils.put(SP_FILE, "end", end);
        SPUtils.put(SP_FILE, "road", mRoadName.getText().toString().trim());
        // Stores wheel indexes, which equal the hour and minute values.
        SPUtils.put(SP_FILE, "hour", mHour.getCurrentItem());
        SPUtils.put(SP_FILE, "minute", mMinute.getCurrentItem());
        SPUtils.put(SP_FILE, "open", true);
        showState(true);
    }

    private void showState(boolean open) {
        if (open) {
            // The time is read from the wheels, not from storage. Hour 8 and minute 5 give "每天
            // 08:05 提醒路况".
            mTextView.setText(String.format("每天 %02d:%02d 提醒路况", mHour.getCurrentItem(), mMinute.getCurrentItem()));
        } else {
            mTextView.setText("提醒已关闭");
        }
    }

    private void showMap(boolean show) {
        // The panel and the form swap, so only one of them is visible at a time.
        fragment.setVisibility(show ? View.VISIBLE : View.GONE);
        mScroolView.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            // A fresh position is fetched each time the panel opens.
            getCarLocation();
        }
    }

    private void getCarLocation() {
        mSubscription = apiService.carLocation(Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getInteger("code") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            LatLng carLocation = new LatLng(Double.parseDouble(data.getString("lat")), Double.parseDouble(data.getString("long")));
                            // Clears the previous marker so that reopening the panel shows only
                            // one.
                            tripMap.getMap().clear();
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(carLocation);
                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dingwei2)));
                            tripMap.getMap().addMarker(markerOptions);
                            // Centres on the car at zoom 15.
                            tripMap.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(carLocation, 15));
                        } else {
                            ShowToast("无车辆信息");
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back closes the map panel first.
        if (fragment.getVisibility() == View.VISIBLE) {
            showMap(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The remaining lifecycle callbacks pass through to tripMap, as the map SDK expects.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tripMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tripMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        tripMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tripMap.onDestroy();
    }
}
