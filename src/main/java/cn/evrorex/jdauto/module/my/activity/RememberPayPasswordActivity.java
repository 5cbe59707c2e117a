/*
 * Sets or changes the six-digit payment password. The mode comes from the launching Intent: any
 * "type" extra gives type 1, which hides layoutPayBg and does not require the old password. No
 * extra gives type 2, which requires it. Both modes send the type, old and new password with
 * Constants.uid and Constants.token. Success sets Constants.payPassword to 1 and closes the
 * screen.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONObject;

public class RememberPayPasswordActivity extends BaseAcitivity {


    @BindView(R.id.layout_pay_bg)
    RelativeLayout layoutPayBg;
    @BindView(R.id.ed_old_password)
    EditText edOldPassword;
    @BindView(R.id.ed_new_password)
    EditText edNewPassword;
    @BindView(R.id.ed_confirm_password)
    EditText edConfirmPassword;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Only values 1 and 2 are used. The value is sent as the string "1" or "2".
     */
    int type = 2;

    @Override
    protected int setlayoutResID() {
        return R.layout.remember_pay_password_activity;
    }

    @Override
    protected void initData() {
        initToolbar("支付密码设置", true);
        // Only the presence of the extra matters, not its value. An empty string still selects
        // type 1.
        if (getIntent().getStringExtra("type") != null) {
            layoutPayBg.setVisibility(View.GONE);
            type = 1;
        } else {
            type = 2;
        }
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        getCostPass();
    }

    /**
     * 修改支付密码
     */
    private void getCostPass() {
        // The old-password check applies only in type 2. In type 1 the field's current text is
        // still sent, usually "".
        if (type == 2 && "".equals(edOldPassword.getText().toString())) {
            ShowToast("请输入旧密码");
            return;
        }
        if ("".equals(edNewPassword.getText().toString())) {
            ShowToast("请输入新密码");
            return;
        }
        // The length must be exactly 6. The content is not checked, so "abcdef" passes.
        if (edNewPassword.getText().toString().length() != 6) {
            ShowToast("请输入六位新密码");
            return;
        }
        if (!edNewPassword.getText().toString().equals(edConfirmPassword.getText().toString())) {
            ShowToast("两次设置的支付密码不一致");
            return;
        }
        mSubscription = apiService.getCostPass(Constants.uid, Constants.token,
                type + "", edOldPassword.getText().toString(), edNewPassword.getText().toString())
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            // This sets the static flag in Constants to 1. Other code that reads
                            // it sees the new value without another request.
                            Constants.payPassword = 1;
                            ShowToast("设置成功");
                            finish();
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }
                });
    }

}
