/*
 * Settings screen. It shows the app name and version and opens the password, about, phone-change
 * and user-agreement screens from their rows. The logout button asks for confirmation, then calls
 * the logout API with the current uid. When the reply's code is 1 it wipes the stored credentials
 * and the shared session values in Constants, clears cookies, closes MainActivity and opens the
 * login screen. Any other code shows the server's message and keeps the session.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.login.UserAgreementActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.CookieManger;
import cn.evrorex.jdauto.utils.SPUtils;

import com.alibaba.fastjson.JSONObject;

public class SetActivity extends BaseAcitivity {


    @BindView(R.id.layout_password)
    RelativeLayout layoutPassword;
    @BindView(R.id.layout_about)
    RelativeLayout layoutAbout;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.tv_out_login)
    TextView tvOutLogin;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;

    @Override
    protected void initData() {
        initToolbar("设置", true);
        // The version string comes from Constants.getVersion and is prefixed with the app's
        // display name.
        tvVersion.setText("精典汽车 "+Constants.getVersion(mContext));
    }


    /**
     * One handler serves all five ids by switching on the clicked view's id. An id added here
     * without a matching case does nothing.
     */
    @OnClick({R.id.layout_password, R.id.layout_about, R.id.layout_phone, R.id.tv_out_login, R.id.layout_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_password:
                startActivity(new Intent(mContext, PasswordeActivity.class));
                break;
            case R.id.layout_about:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.layout_phone:
                startActivity(new Intent(mContext, ModifyPhoneActivity.class));
                break;
            case R.id.layout_user:
                startActivity(new Intent(mContext, UserAgreementActivity.class));
                break;
            case R.id.tv_out_login:

                // Logout runs only from the positive button. The null negative listener just lets
                // the dialog close.
                new AlertDialog
                        .Builder(mContext)
                        .setTitle("温馨提示")
                        .setMessage("是否注销本次登录?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getLogout();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();


                break;
        }
    }

    private void getLogout() {
        // The subscription is stored in mSubscription. The reply arrives in _onNext, where only
        // code 1 counts as success.
        mSubscription = apiService.getLogout(Constants.uid).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code")==1){
                    // Empties the saved password and openid in the "user" store.
                    SPUtils.put("user","password","");
                    SPUtils.put("user","openid","");
                    // These Constants fields are shared by other screens; getOrderDetail, for
                    // example, sends uid and token, so resetting them ends the session app-wide.
                    Constants.uid="";
                    Constants.vip="0";
                    Constants.token="";
                    // Resets the saved "index" value under "status" to 0.
                    SPUtils.put("status", "index", 0);
                    CookieManger.cookieStore.removeAll();
                    // MainActivity is finished first, then login is started, then this screen
                    // finishes, so the login screen is left on top.
                    ActivityUtil.finishActivity(MainActivity.class);
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();
                }else {
                    // A non-1 code leaves every stored value untouched and only shows the server's
                    // "msg" text.
                    ShowToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.set_activity;
    }
}
