/*
 * Shows the activity_pass_lost layout under a toolbar with the given title, and does nothing else.
 */
package cn.evrorex.jdauto.module.login;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class PassLostActivity extends BaseAcitivity {
    @Override
    protected int setlayoutResID() {
        return R.layout.activity_pass_lost;
    }

    @Override
    protected void initData() {
        initToolbar("商户注册", true);
    }


}
