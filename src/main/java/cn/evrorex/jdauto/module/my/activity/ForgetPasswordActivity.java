/*
 * Screen for setting the login password; it only sets a toolbar title with back navigation and
 * supplies its layout.
 */
package cn.evrorex.jdauto.module.my.activity;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class ForgetPasswordActivity extends BaseAcitivity {
    @Override
    protected void initData() {
        initToolbar("登录密码设置", true);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.forget_password_activity;
    }
}
