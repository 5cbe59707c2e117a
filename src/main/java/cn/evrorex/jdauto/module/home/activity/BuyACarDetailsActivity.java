/*
 * Details screen that only sets its titled back-enabled toolbar and its layout.
 */
package cn.evrorex.jdauto.module.home.activity;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class BuyACarDetailsActivity extends BaseAcitivity {


  @Override
  protected void initData() {
    initToolbar("车辆详情", true);
  }

  @Override
  protected int setlayoutResID() {
    return R.layout.buy_a_car_details_activity;
  }
}
