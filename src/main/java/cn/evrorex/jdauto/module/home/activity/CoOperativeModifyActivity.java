/*
 * Bank card change screen, opened from the account screen's modify view, that only sets a toolbar
 * title and its layout resource.
 */
package cn.evrorex.jdauto.module.home.activity;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class CoOperativeModifyActivity extends BaseAcitivity {


    @Override
    protected void initData() {
        initToolbar("更改银行卡", true);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.co_operative_modify_activity;
    }
}
