/*
 * Home-appraisal screen whose address row opens the map picker with type "1"; its layout is
 * used_car_door_activity.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

/**
 * 描述  上门评估
 */

public class UsedCarDoorActivity extends BaseAcitivity {


    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;

    @Override
    protected void initData() {
        initToolbar("上门评估",true);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.used_car_door_activity;
    }



    /**
     * All three views are bound to one handler, but only the address row starts another screen.
     */
    @OnClick({R.id.layout_time, R.id.layout_address, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            // Type "1" is passed to the map picker as its only extra.
            case R.id.layout_address://选择地址
            startActivity(new Intent(mContext,MapChoiceActivity.class)
                    .putExtra("type","1"));
                break;
            case R.id.tv_order://预约
                break;
        }
    }
}
