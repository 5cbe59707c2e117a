/*
 * Finishes a third-party sign-in for a user who has no account yet. The user picks a password, and
 * it is sent to create and bind the account together with the phone, platform type and openid
 * taken from the launching intent. The click handler checks the two password fields in order and
 * only then calls getBindReg. On a success code the response fills the shared session values in
 * Constants and SPUtils, the bind and login screens are closed and MainActivity opens. Any other
 * code only shows the server message and leaves this screen open.
 */
package cn.evrorex.jdauto.module.login;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.view.ClearEditText;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;

/**
 * @ClassName: BindingSetPasswordActivity
 * @Description: 用第三方登陆 如果没有帐号，则设置密码绑定手机号
 */
public class BindingSetPasswordActivity extends BaseAcitivity {
    @BindView(R.id.ed_passwored)
    ClearEditText edPasswored;
    @BindView(R.id.ed_confirm_passwored)
    ClearEditText edConfirmPasswored;
    @BindView(R.id.bt_registered)
    Button btRegistered;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_binding_set_password;
    }

    @Override
    protected void initData() {
        initToolbar("设置登陆密码", true);
    }

    /**
     * Checks stop at the first failure: an empty password, then a length outside 6 to 16 inclusive
     * (5 characters fails, 16 passes), then a mismatch with the confirm field. That last check
     * also catches an empty confirm field.
     */
    @OnClick(R.id.bt_registered)
    public void onClick() {
        if (edPasswored.getText().toString().equals("")) {
            ShowToast("请输入密码");
            return;
        }
        if (edPasswored.getText().toString().length() < 6 || edPasswored.getText().toString().length() > 16) {
            ShowToast("密码为6~16位数组或者字母组成");
            return;
        }
        if (!edPasswored.getText().toString().equals(edConfirmPasswored.getText().toString())) {
            ShowToast("两次输入的密码不一致");
            return;
        }
        getBindReg();
    }

    private void getBindReg() {
        // If the push registration ID is an empty string it is read once more, and whatever that
        // second read returns, empty or not, is sent as is.
        String pushId = JPushInterface.getRegistrationID(this);
        if ("".equals(pushId)) {
            pushId = JPushInterface.getRegistrationID(this);
        }
        mSubscription = apiService.getBindReg(
                getIntent().getStringExtra("phone"),
                edPasswored.getText().toString(),
                getIntent().getStringExtra("type"),
                getIntent().getStringExtra("openid"),
                pushId)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        // Code 1 means the account was bound, so the token, uid, vip and
                        // pay-password flag from the response become the session state held in
                        // Constants.
                        if (object.getIntValue("code") == 1) {
                            Constants.payPassword = object.getJSONObject("data").getJSONObject("user").getIntValue("costPwded");
                            Constants.token = object.getJSONObject("data").getString("token");
                            Constants.uid = object.getJSONObject("data").getJSONObject("user").getString("coID");
                            Constants.vip = object.getJSONObject("data").getString("vip");
                            // The cached car list is cleared so that entries from an earlier
                            // session do not remain.
                            Constants.carBeenArr.clear();
                            SPUtils.put("status", "index", 1);
                            SPUtils.put("user", "phone", getIntent().getStringExtra("phone"));
                            SPUtils.put("user", "password", edPasswored.getText().toString());
                            SPUtils.put("user", "openid", getIntent().getStringExtra("openid"));
                            SPUtils.put("user", "openidType", getIntent().getStringExtra("type"));
                            // Both earlier screens of this flow are finished before MainActivity
                            // starts, so going back does not return to them.
                            ActivityUtil.finishActivity(BinDingActivity.class);
                            ActivityUtil.finishActivity(LoginActivity.class);
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }
                });

    }
}
