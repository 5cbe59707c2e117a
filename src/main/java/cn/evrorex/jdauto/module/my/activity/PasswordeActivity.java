/*
 * Shows two rows on the password settings screen, and each row opens its own activity. The
 * layout_password row starts ModifyPasswordActivity, and the layout_pay_password row starts
 * ModifyPayPasswordActivity.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class PasswordeActivity extends BaseAcitivity{
    @BindView(R.id.layout_password)
    RelativeLayout layoutPassword;
    @BindView(R.id.layout_pay_password)
    RelativeLayout layoutPayPassword;

    @Override
    protected int setlayoutResID() {
        return R.layout.passworde_activity;
    }

    @Override
    protected void initData() {
        initToolbar("密码设置",true);

    }

    @OnClick({R.id.layout_password, R.id.layout_pay_password})
    public void onClick(View view) {
        // Both rows share this handler and are told apart by view ID. Any other ID falls through
        // and does nothing.
        switch (view.getId()){
            case R.id.layout_password:
                startActivity(new Intent(mContext,ModifyPasswordActivity.class));
                break;
            case R.id.layout_pay_password:
                startActivity(new Intent(mContext,ModifyPayPasswordActivity.class));
                break;
        }
    }
}
