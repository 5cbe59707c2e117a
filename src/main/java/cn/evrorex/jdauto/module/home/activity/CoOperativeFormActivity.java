/*
 * Form screen, opened from the account screen's form view, that only sets a toolbar title and its
 * layout resource.
 */
package cn.evrorex.jdauto.module.home.activity;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class CoOperativeFormActivity extends BaseAcitivity {


    @Override
    protected void initData() {
        initToolbar("我的报表", true);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.co_operative_form_activity;
    }
}
