/*
 * A static screen that gives the base activity its layout resource and, in initData, only sets the
 * toolbar title.
 */
package cn.evrorex.jdauto.module.home.activity;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class CoOperativeWithdrawalsActivity extends BaseAcitivity {


    @Override
    protected int setlayoutResID() {
        return R.layout.co_operative_withdrawals_activity;
    }

    @Override
    protected void initData() {
        initToolbar("佣金提现", true);
    }
}
