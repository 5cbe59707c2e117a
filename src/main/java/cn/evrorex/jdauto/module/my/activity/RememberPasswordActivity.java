/*
 * Changes the login password. Clicking tv_next checks the three fields and sends the old and new
 * passwords with Constants.uid and Constants.token. On success it blanks the stored password,
 * closes the tracked activities and opens LoginActivity. Any failed check shows a toast and sends
 * no request.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.SPUtils;

import com.alibaba.fastjson.JSONObject;

public class RememberPasswordActivity extends BaseAcitivity {


    @BindView(R.id.ed_login_password)
    EditText edLoginPassword;
    @BindView(R.id.ed_login_new_password)
    EditText edLoginNewPassword;
    @BindView(R.id.ed_login_confirm_new_password)
    EditText edLoginConfirmNewPassword;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int setlayoutResID() {
        return R.layout.remember_password_activity;
    }

    @Override
    protected void initData() {
        initToolbar("登录密码设置", true);
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Every validation is inside getreRass, so the click handler just calls it.
        getreRass();
    }

    /**
     * 修改登录密码
     */
    private void getreRass() {
        // The checks run in order and stop at the first failure, so only one toast appears per
        // click.
        if ("".equals(edLoginPassword.getText().toString())) {
            ShowToast("请输入原密码");
            return;
        }
        if ("".equals(edLoginNewPassword.getText().toString())) {
            ShowToast("请输入新密码");
            return;
        }
        // Only the length is checked here: 6 to 16 characters inclusive. A 5-character password is
        // rejected, and a 16-character one passes.
        if (edLoginNewPassword.getText().toString().length() < 6 || edLoginNewPassword.getText().toString().length() > 16) {
            ShowToast("密码为6~16位数组或者字母组成");
            return;
        }
        // The check is an exact string comparison. A confirmation that differs only in case or by
        // a trailing space is rejected.
        if (!edLoginNewPassword.getText().toString().equals(edLoginConfirmNewPassword.getText().toString())) {
            ShowToast("两次输入的密码不一致");
            return;
        }
        mSubscription = apiService.getreRass(Constants.uid, edLoginPassword.getText().toString(),
                edLoginNewPassword.getText().toString(), Constants.token)
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        // Only code 1 counts as success. Any other code shows the server's msg,
                        // and the user stays on the screen with the fields unchanged.
                        if (object.getIntValue("code") == 1) {
                            ShowToast("修改成功");
                            // Blanks the "password" entry in the "user" preferences, so the old
                            // value is not kept after the change.
                            SPUtils.put("user","password","");
                            // The tracked activities are closed first, and then the login screen
                            // is started. The user ends up on LoginActivity rather than back in
                            // the account screens.
                            ActivityUtil.finishAllActivity();
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }
                });
    }
}
