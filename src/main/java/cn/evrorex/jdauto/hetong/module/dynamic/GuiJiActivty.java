/*
 * Shows a map under a horizontal strip of dates running from one month ago up to today. Opening
 * the screen places a marker at the car's current position. Selecting a date clears the map. Today
 * fetches the position again, and any other day only shows a toast. The MapView's lifecycle is
 * forwarded from the activity's own callbacks.
 */
package cn.evrorex.jdauto.hetong.module.dynamic;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.DateUtils;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.hetong.base.BaseToolbarActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.Calendar;
import java.util.Date;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarListener;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

/**
 * 行车轨迹: a date strip over the map. The box service only reports the car's current position, so
 * only today shows a position.
 */
public class GuiJiActivty extends BaseToolbarActivity {
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.calendarView)
    HorizontalCalendarView mCalendarView;

    /**
     * Taken from the MapView in initView and shared by the date listener and getCarLocation.
     */
    private AMap aMap;

    @Override
    protected int getContentView() {
        return R.layout.activity_gui_ji;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The MapView needs onCreate with the saved state before getMap is used in initView.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initToobar("行车轨迹");
        aMap = mMapView.getMap();
        // The last month up to today.
        Calendar startDate = Calendar.getInstance();
        // Calendar.add clamps the day of the month. Going back one month from the 31st lands on
        // the last day of a shorter previous month.
        startDate.add(Calendar.MONTH, -1);
        HorizontalCalendar horizontalCalendar = new HorizontalCalendar.Builder(this, R.id.calendarView)
                .startDate(startDate.getTime())
                .endDate(new Date())
                .datesNumberOnScreen(5)
                .build();
        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Date date, int position) {
                // Cleared before the check, so a past date never keeps the earlier marker.
                aMap.clear();
                // Compares against the device's current day, not the server's.
                if (DateUtils.isToday(date.getTime())) {
                    getCarLocation();
                } else {
                    ShowToast("暂无轨迹数据");
                }
            }
        });
    }

    @Override
    protected void initData() {
        getCarLocation();
    }

    private void getCarLocation() {
        mSubscription = apiService.carLocation(Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 draws a marker. This path does not clear the map itself and
                        // relies on the date listener to do it.
                        if (jsonObject.getInteger("code") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // lat and long arrive as strings. LatLng takes latitude first.
                            LatLng carLocation = new LatLng(Double.parseDouble(data.getString("lat")), Double.parseDouble(data.getString("long")));
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(carLocation);
                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dingwei2)));
                            aMap.addMarker(markerOptions);
                            // Centres on the car at zoom 15 each time a position arrives.
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(carLocation, 15));
                        } else {
                            ShowToast("无车辆信息");
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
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
