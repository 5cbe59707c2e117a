/*
 * Shows a car's position and a circular electronic fence on an AMap map, and lets the user switch
 * the fence on or off and set its radius. initData starts two paths at once: an HTTP query for the
 * fence state (getSwitchType, which then calls getCarLocation) and a socket connection that pushes
 * new car positions. Both paths end in addCircle, which redraws the map, recomputes isInFence and
 * syncs the radio buttons to isOpen. The fields mCarLocation, mCentenPoint, radius, isOpen and
 * isInFence are shared by the network callbacks, click handlers and seek bar listener. Opening the
 * fence sends the car's current position and radius to the server; that position then becomes the
 * fence centre.
 */
package cn.evrorex.jdauto.hetong.module.dynamic;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.hetong.base.BaseToolbarActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.hetong.utils.Constants;
import cn.evrorex.jdauto.hetong.view.CircleImageView;
import cn.evrorex.jdauto.utils.L;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.SocketResponsePacket;
import com.xw.repo.BubbleSeekBar;

/**
 * 电子围栏界面
 */
public class EncloseActivity extends BaseToolbarActivity {
    /**
     * Views injected by EncloseActivity_ViewBinding from the activity_enclosure layout; they are
     * null before binding and after unbind.
     */
    @BindView(R.id.message) CircleImageView mMessage;
    @BindView(R.id.mapView) MapView mMapView;
    @BindView(R.id.seekBar) BubbleSeekBar mSeekBar;
    @BindView(R.id.relative) LinearLayout mRelative;
    @BindView(R.id.close) RadioButton mClose;
    @BindView(R.id.open) RadioButton mOpen;
    @BindView(R.id.radioGroup) RadioGroup mRadioGroup;
    @BindView(R.id.controlRela) RelativeLayout mControlRela;
    @BindView(R.id.startDistance) TextView mStartDistance;
    /**
     * Taken from mMapView once in initView; addCircle calls it without a null check, so it must be
     * set before any drawing.
     */
    private AMap aMap;
    private CircleOptions circleOptions;
    /**
     * Fence centre. It is set from the server when the fence is already on, or to the car position
     * after a successful open; otherwise it stays null.
     */
    private LatLng mCentenPoint;
    /**
     * Latest car position, from the HTTP query or a socket push; while it is null, the open and
     * close actions refuse to run.
     */
    LatLng mCarLocation;
    /**
     * Fence radius in metres, the unit AMapUtils distances use; default 100, replaced by the
     * server radius or by the seek bar progress.
     */
    float radius = 100;
    private SocketClient socketClient;
    /**
     * 车辆是否在电子围栏内
     */
    private boolean isInFence = false;
    /**
     * 电子围栏开关是否打开
     */
    private boolean isOpen = false;
    /**
     * The one alarm popup; showPopwindow reuses it while it is showing, and back, the right title
     * button and onDestroy dismiss it.
     */
    PopupWindow mPopWindow;

    @Override
    protected int getContentView() {
        return R.layout.activity_enclosure;
    }

    @Override
    protected void initView() {
        initToobar("电子围栏");
        // The guard keeps a repeated initView from replacing the map already in use.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Raises the message icon above its siblings, such as the map, so it stays visible and
        // clickable.
        mMessage.bringToFront();
    }

    @Override
    protected void initData() {
        // The fence query and the socket run in parallel, so a socket push can arrive before
        // mCentenPoint is known.
        getSwitchType();
        openLongConnect();
    }

    /**
     * 打开长连接
     */
    private void openLongConnect() {
        // The times are in milliseconds: a 30 s connect timeout, a heartbeat every 10 s, and 60 s
        // allowed without a reply from the remote.
        socketClient = new SocketClient(Constants.socketIP, Constants.port);
        socketClient.setConnectionTimeout(30 * 1000);
        socketClient.setHeartBeatInterval(10 * 1000);
        socketClient.setRemoteNoReplyAliveTimeout(60 * 1000);
        socketClient.setCharsetName("UTF-8");
        socketClient.connect();
        socketClient.registerSocketDelegate(new SocketClient.SocketDelegate() {
            @Override
            public void onConnected(final SocketClient client) {
                // On each connect, sends a JSON message of type bind carrying the uid, then sets
                // the heartbeat payload.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "bind");
                // The uid comes from cn.evrorex.jdauto.utils.Constants, not from the
                // imported hetong.utils.Constants that holds the host and port.
                jsonObject.put("uid", cn.evrorex.jdauto.utils.Constants.uid);
                Log.e("message", jsonObject.toString());
                socketClient.send(jsonObject.toString());
                // From here on, each 10 s heartbeat sends {"type":"ping"}.
                JSONObject object3 = new JSONObject();
                object3.put("type", "ping");
                Log.e("send_socket_message==", object3.toString());
                //维持心跳
                socketClient.setHeartBeatMessage(object3.toJSONString());
            }

            @Override
            public void onDisconnected(SocketClient client) {
                // Only logs the event; nothing here reconnects.
                Log.e("socket error ==", client.getCharsetName());
            }

            @Override
            public void onResponse(final SocketClient client, @NonNull SocketResponsePacket responsePacket) {
                String responseMsg = responsePacket.getMessage();
                Log.e("socket message==", responseMsg);
                // Only messages ending in "--" are handled. The JSON before the first "--" is
                // parsed, with data.N used as latitude and data.E as longitude, so
                // {"data":{"N":"30.5","E":"114.3"}}-- gives LatLng(30.5, 114.3).
                if (responseMsg.endsWith("--")) {
                    JSONObject jsonObject = JSON.parseObject(responseMsg.split("--")[0]);
                    LatLng carLocaltion = new LatLng(Double.parseDouble(jsonObject.getJSONObject("data").getString("N")), Double.parseDouble(jsonObject.getJSONObject("data").getString("E")));
                    // The branch follows the radio button state, not isOpen.
                    if (mClose.isChecked()) {
                        //开关没打开的情况下，只要有车辆信息，都更新车辆位置信息
                        addCircle(null, carLocaltion, radius);
                        mCarLocation = carLocaltion;
                    } else {
                        //开关打开的情况下，更新圆心和车辆信息
                        addCircle(mCentenPoint, carLocaltion, radius);
                        // Inside the fence with the switch on, the alarm popup is dismissed; in
                        // every other case it is shown, but never stacked while one is already
                        // showing.
                        if (isInFence && mOpen.isChecked()) {
                            ShowToast("进入电子围栏");
                            showPopwindow(false);
                        } else {
                            ShowToast("离开电子围栏");
                            showPopwindow(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * 判断当前围栏是否为打开状态
     */
    private void getSwitchType() {
        // The subscription is kept in mSubscription; getCarLocation later overwrites it, and
        // onDestroy unsubscribes only the last one stored.
        mSubscription = apiService.carFencetype(cn.evrorex.jdauto.utils.Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 is handled; any other code leaves the map empty and
                        // mCarLocation null until a socket push arrives.
                        if (jsonObject.getInteger("code") == 1) {
                            // Reads lat, long and radius as strings; the radius also moves the
                            // seek bar.
                            if (jsonObject.getJSONObject("data").getString("type").equals("1")) {
                                //围栏为打开状态
                                Double latitude = Double.parseDouble(jsonObject.getJSONObject("data").getString("lat"));
                                Double longitude = Double.parseDouble(jsonObject.getJSONObject("data").getString("long"));
                                radius = Float.parseFloat(jsonObject.getJSONObject("data").getString("radius"));
                                mSeekBar.setProgress(radius);
                                mCentenPoint = new LatLng(latitude, longitude);
                                // The car position is requested only after the centre is known, so
                                // it can be drawn against that centre.
                                getCarLocation(mCentenPoint);
                                isOpen = true;
                            } else {
                                //电子围栏为关闭状态
                                getCarLocation(null);
                                isOpen = false;
                            }
                        }
                    }
                });
    }

    /**
     * 获取车辆当前位置
     */
    private void getCarLocation(final LatLng centenPoint) {
        // Overwrites the fence-state subscription in mSubscription.
        mSubscription = apiService.carLocation(cn.evrorex.jdauto.utils.Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getInteger("code") == 1) {
                            String latitude = jsonObject.getJSONObject("data").getString("lat");
                            String longitude = jsonObject.getJSONObject("data").getString("long");
                            mCarLocation = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                            // With the fence off, the circle is centred on the car, so addCircle
                            // measures a distance of 0, marks the car inside, checks "close" and
                            // enables the seek bar. With the fence on, it is centred on the saved
                            // centre and "open" gets checked.
                            if (!isOpen) {
                                //获取车辆当前位置时，电子围栏为关闭状态
                                addCircle(mCarLocation, mCarLocation, radius);
                            } else {
                                //获取车辆当前当前位置时，电子围栏为打开状态
                                addCircle(centenPoint, mCarLocation, radius);
                            }
                        }
                    }
                });
    }

    /**
     * 地图上画圆
     */
    public void addCircle(LatLng centerPoint, LatLng carLocation, float radius) {
        L.e("centerPoint" + centerPoint);
        // Clears every overlay first, so at most one circle and one marker are on the map at a
        // time.
        aMap.clear();
        // 绘制一个圆形
        circleOptions = new CircleOptions();
        // Without a centre, the circle is drawn around the car.
        if (centerPoint != null) {
            circleOptions.center(centerPoint);
        } else {
            circleOptions.center(carLocation);
        }
        circleOptions.radius(radius);
        circleOptions.strokeWidth(4);
        circleOptions.strokeColor(getResources().getColor(R.color.blue));
        // Semi-transparent fill: alpha 112 out of 255.
        circleOptions.fillColor(Color.argb(112, 192, 209, 237));
        aMap.addCircle(circleOptions);
        // The marker and the camera move (zoom 15) only when the car position is known.
        if (carLocation != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(carLocation);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dingwei2)));
            aMap.addMarker(markerOptions);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(carLocation, 15));
        }
        // Fence membership and the radio sync happen only when both points are known. A null
        // centre forces isInFence to true; a null car with a centre leaves it unchanged.
        if (centerPoint != null && carLocation != null) {
            isInFence = getDistance(centerPoint, carLocation, radius);
            L.e("IsinFence" + isInFence + "centerPoint:" + centerPoint + "carlocation:" + carLocation);
            if (isOpen) {
                //如果开关是打开的
                mOpen.setChecked(true);
                mClose.setChecked(false);
                // The radius can be changed only while the fence is off.
                mSeekBar.setEnabled(false);
            } else {
                //如果开关是关闭的
                mOpen.setChecked(false);
                mClose.setChecked(true);
                mSeekBar.setEnabled(true);
            }
        } else {
            if (centerPoint == null) {
                isInFence = true;
            }
        }
    }

    /**
     * 判断距离是否在圆内
     *
     * @param center1 圆心
     * @param center2 车的位置
     */
    public boolean getDistance(LatLng center1, LatLng center2, float radius) {
        boolean isInRegion = false;
        // calculateLineDistance returns metres. The test is strictly less-than, so with radius 100
        // a distance of 99.9 is inside and 100.0 is outside.
        float distance = AMapUtils.calculateLineDistance(center1, center2);
        if ((double) distance < radius) {
            isInRegion = true;
        }
        return isInRegion;
    }

    /**
     * Clicks arrive through the debounced listeners set up in EncloseActivity_ViewBinding.
     */
    @OnClick({R.id.message, R.id.close, R.id.open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message:
                jumpToActivity(EnclosureMessageActivity.class, false);
                break;
            case R.id.close:
                // Without a car position, the radios are reset to closed and no request is sent.
                if (mCarLocation == null) {
                    mClose.setChecked(true);
                    mOpen.setChecked(false);
                    ShowToast("无车辆信息");
                } else {
                    // Sends the close request, then updates the buttons at once without waiting
                    // for the reply. Disabling the checked button stops it from being clicked
                    // again.
                    switcEnclouse(0);
                    mSeekBar.setEnabled(true);
                    mClose.setChecked(true);
                    mClose.setEnabled(false);
                    mOpen.setChecked(false);
                    mOpen.setEnabled(true);
                }
                break;
            case R.id.open:
                if (mCarLocation == null) {
                    mClose.setChecked(true);
                    mOpen.setChecked(false);
                    ShowToast("无车辆信息");
                } else {
                    // Checking mOpen fires its change listener, which judges the alarm from the
                    // current isInFence before the server replies.
                    mSeekBar.setEnabled(false);
                    mClose.setChecked(false);
                    mClose.setEnabled(true);
                    mOpen.setChecked(true);
                    mOpen.setEnabled(false);
                    switcEnclouse(1);
                }
                break;
        }
    }


    @Override
    public void setListener() {
        // This listener also fires on programmatic setChecked calls from addCircle and onClick.
        mOpen.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reacts only when "open" becomes checked and a car position exists.
                if (isChecked && null != mCarLocation) {
                    if (isInFence && mOpen.isChecked()) {
                        ShowToast("进入电子围栏");
                        showPopwindow(false);
                    } else {
                        ShowToast("离开电子围栏");
                        showPopwindow(true);
                    }
                }
            }
        });
        mControlRela.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on this panel, so the touches do not fall
                // through to the views beneath it.
                return true;
            }
        });
        mSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress,
                                          float progressFloat) {
                // The integer progress becomes the radius. The circle is redrawn around the car,
                // not around mCentenPoint, so addCircle sets isInFence to true (distance 0) and
                // resyncs the radios to isOpen.
                radius = progress;
                addCircle(mCarLocation, mCarLocation, radius);
                // Shows the radius with its unit, e.g. "150m".
                mStartDistance.setText(progress + "m");
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress,
                                              float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress,
                                             float progressFloat) {

            }
        });
    }

    /**
     * type 0 closes the fence and 1 opens it. The request sends longitude before latitude, and
     * sends the float radius as a string, e.g. "100.0".
     */
    public void switcEnclouse(final int type) {
        // Repeats onClick's guard and also resets isOpen to false.
        if (mCarLocation == null) {
            ShowToast("无车辆信息");
            mClose.setChecked(true);
            mOpen.setChecked(false);
            isOpen = false;
            return;
        }
        mSubscription = apiService.openFence(cn.evrorex.jdauto.utils.Constants.uid, mCarLocation.longitude + "", mCarLocation.latitude + "", type, radius + "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 changes state; on any other code the radios keep what
                        // onClick set.
                        if (jsonObject.getInteger("code") == 1) {
                            // Closing restores the seek bar to the 100 m default. Opening makes
                            // the car position sent in the request the new fence centre.
                            if (type == 0) {
                                isOpen = false;
                                mSeekBar.setProgress(100);
                                mSeekBar.setEnabled(true);
                            } else {
                                isOpen = true;
                                mCentenPoint = mCarLocation;
                            }
                        }
                    }
                });
    }

    /**
     * 地图操作
     */
    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded to it; onPause, onSaveInstanceState, init
        // and onDestroy forward the other calls.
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
    public void init(Bundle savedInstanceState) {
        // Hands the saved bundle to MapView.onCreate, which must run before the map is used.
        mMapView.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing popup before the activity is destroyed, so the popup's window does
        // not outlive it.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        super.onDestroy();
        mMapView.onDestroy();
        // Only the subscription last stored in mSubscription is cancelled here.
        if (!mSubscription.isUnsubscribed()) {
            //取消订阅
            mSubscription.unsubscribe();
        }
        // Stops the heartbeat before disconnecting the socket.
        socketClient.disableHeartBeat();
        socketClient.disconnect();
    }

    /**
     * 创建报警对话框
     */
    public PopupWindow showGJPopWindows() {
        // The popup is sized to the full display. It is not focusable and ignores outside touches;
        // its delete button dismisses it. It is assigned to mPopWindow and also returned.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_gaojing, null);
        inflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopWindow = new PopupWindow(inflate, width, height, false);
        inflate.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setTouchable(true);
        mPopWindow.setFocusable(false);
        // Returning false lets each touch reach the popup's own views as usual.
        mPopWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        return mPopWindow;
    }

    /**
     * 是否弹出报警框
     */
    public void showPopwindow(boolean isShow) {
        // Showing creates a popup only when none is visible, so repeated socket pushes do not
        // stack popups; hiding dismisses it only if it is showing.
        if (isShow) {
            if (mPopWindow == null || !mPopWindow.isShowing()) {
                mPopWindow = showGJPopWindows();
            }
        } else {
            if (null != mPopWindow && mPopWindow.isShowing()) {
                mPopWindow.dismiss();
            }
        }
    }

    /**
     * 手机退出键
     */

    @Override
    public void onBackPressed() {
        // Back closes the alarm popup first and leaves the activity only when no popup is showing.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 标题栏右侧按钮
     */
    @Override
    public void RightOnClick() {
        // The right title button works like back: it closes a showing popup, otherwise it finishes
        // the activity.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        } else {
            finish();
        }
    }
}
