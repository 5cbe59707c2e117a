/*
 * Payment screen that only sets a toolbar title and supplies its layout resource.
 */
package cn.evrorex.jdauto.module.home.activity;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class ClassicWashCarPay extends BaseAcitivity {


    @Override
    protected void initData() {
        initToolbar("支付",true);

    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_classic_wash_car_pay;
    }
}
