package cn.evrorex.jdauto.module.login;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

/**
 * Fixed user agreement screen; the text lives in the layout.
 */
public class UserAgreementActivity extends BaseAcitivity {

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initData() {
        initToolbar("用户协议", true);
    }
}
