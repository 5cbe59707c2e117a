/*
 * Shows the order-details layout with a titled toolbar. initData does nothing else, so this screen
 * loads no data.
 */
package cn.evrorex.jdauto.module.my.activity;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class OrderDetailsActivity extends BaseAcitivity {
    @Override
    protected int setlayoutResID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        initToolbar("订单详情",true);
    }
}
