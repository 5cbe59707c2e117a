/*
 * Shows the login-password settings screen with the saved phone number in its title and sends the
 * user to one of two flows, the forgotten-password screen or the remember-password screen.
 * initData fills the title after initToolbar, and onClick picks the destination from the clicked
 * view's id.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.login.SetPassWorldActivity;
import cn.evrorex.jdauto.utils.SPUtils;

/**
 * 登录密码设置
 */
public class ModifyPasswordActivity extends BaseAcitivity {


    @Override
    protected int setlayoutResID() {
        return R.layout.modify_password_activity;
    }


    @Override
    protected void initData() {
        initToolbar("登录密码设置",true);
        // The stored phone is read from the "user" store with an empty-string fallback and
        // converted with toString before it is spliced into the message.
        tvTitle.setText("你正在为"+ SPUtils.get("user","phone","") .toString()+"重置密码" );
    }

    @OnClick({R.id.layout_password_forget, R.id.layout_password_remember})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_password_forget:
                startActivity(new Intent(mContext,SetPassWorldActivity.class));
                break;
            case R.id.layout_password_remember:
                startActivity(new Intent(mContext,RememberPasswordActivity.class));
                break;
        }
    }
    @BindView(R.id.layout_password_remember)
    RelativeLayout layoutPasswordRemember;
    @BindView(R.id.layout_password_forget)
    RelativeLayout layoutPasswordForget;
    @BindView(R.id.tv_title)
    TextView tvTitle;
}
