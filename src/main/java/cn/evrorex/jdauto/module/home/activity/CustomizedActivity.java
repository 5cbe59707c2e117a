/*
 * Shows the customized_activity layout and sets the toolbar title through initToolbar; it loads no
 * data.
 */
package cn.evrorex.jdauto.module.home.activity;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class CustomizedActivity extends BaseAcitivity {
    @Override
    protected void initData() {
        initToolbar("私人订制",true);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.customized_activity;
    }
}
