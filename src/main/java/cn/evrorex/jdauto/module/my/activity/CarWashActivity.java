/*
 * Self-service car wash screen: it sets its layout and toolbar title, then fills the grid with an
 * adapter built from the context and the fixed argument 8.
 */
package cn.evrorex.jdauto.module.my.activity;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.CarWashAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.view.NoScrollGridView;

public class CarWashActivity extends BaseAcitivity {
    private CarWashAdapter carWashAdapter;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;

    @Override
    protected int setlayoutResID() {
        return R.layout.car_wash_activity;
    }

    @Override
    protected void initData() {
        initToolbar("自助洗车", true);
        carWashAdapter = new CarWashAdapter(mContext, 8);
        grView.setAdapter(carWashAdapter);

    }
}
