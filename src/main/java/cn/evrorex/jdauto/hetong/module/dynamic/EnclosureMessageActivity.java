/*
 * Shows the fence status and the car's position as text. Two requests run one after the other. The
 * status response fills the state view, and, only when the fence is on, the center and radius
 * views. It then always starts the position request, whose result or a placeholder goes into the
 * location view.
 */
package cn.evrorex.jdauto.hetong.module.dynamic;

import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.hetong.base.BaseToolbarActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONObject;

/**
 * 围栏信息: the fence switch state, its center and radius, and the car's current position.
 */
public class EnclosureMessageActivity extends BaseToolbarActivity {
    @BindView(R.id.fenceState)
    TextView mFenceState;
    @BindView(R.id.fenceCenter)
    TextView mFenceCenter;
    @BindView(R.id.fenceRadius)
    TextView mFenceRadius;
    @BindView(R.id.carLocation)
    TextView mCarLocation;

    @Override
    protected int getContentView() {
        return R.layout.activity_enclosure_message;
    }

    @Override
    protected void initView() {
        initToobar("围栏信息");
    }

    @Override
    protected void initData() {
        getFenceType();
    }

    /**
     * A non-success code shows the server message and leaves all three fence views unchanged.
     */
    private void getFenceType() {
        mSubscription = apiService.carFencetype(Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getInteger("code") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Center and radius are only kept while the fence is on.
                            if ("1".equals(data.getString("type"))) {
                                mFenceState.setText("已开启");
                                // Longitude comes first, separated by a full-width comma. The car
                                // location view uses the same layout.
                                mFenceCenter.setText(data.getString("long") + "，" + data.getString("lat"));
                                // The radius is shown as the server sends it, with a metre suffix
                                // added.
                                mFenceRadius.setText(data.getString("radius") + "m");
                            } else {
                                // When the fence is off, the center and radius views keep whatever
                                // text they already had.
                                mFenceState.setText("已关闭");
                            }
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                        // Chained here so the two requests run in order. It runs on both branches.
                        getCarLocation();
                    }
                });
    }

    private void getCarLocation() {
        mSubscription = apiService.carLocation(Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getInteger("code") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            mCarLocation.setText(data.getString("long") + "，" + data.getString("lat"));
                        } else {
                            // Any non-success code replaces the location with a placeholder
                            // instead of showing the server message.
                            mCarLocation.setText("无车辆信息");
                        }
                    }
                });
    }
}
