/*
 * Signs a user in either with phone and password or through QQ or WeChat authorization, then opens
 * MainActivity. Password login checks the fields and posts them with the push registration ID.
 * Social login asks the share SDK for platform info, and its listener passes the openid on to
 * getCheckBind. On code 1 both paths write the same session values to Constants and SPUtils and
 * finish this screen. For social login, code 2 opens BinDingActivity with the platform type and
 * openid so the account can be bound, and the field type carries the platform from the click to
 * that server check.
 */
package cn.evrorex.jdauto.module.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.home.activity.CoOperativeHomeActivity;
import cn.evrorex.jdauto.network.LoadingDialog;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.L;
import cn.evrorex.jdauto.utils.RegularUtil;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.utils.Utils;
import cn.evrorex.jdauto.view.ClearEditText;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * @ClassName: LoginActivity
 * @Description: 登陆
 */
public class LoginActivity extends BaseAcitivity {

    @BindView(R.id.ed_phone)
    ClearEditText edPhone;
    @BindView(R.id.ed_passwored)
    ClearEditText edPasswored;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_pass_lost)
    TextView tvPassLost;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.layout_wx)
    LinearLayout layoutWx;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_rartner)
    TextView tvRartner;
    @BindView(R.id.layout_qq)
    LinearLayout layoutQq;
    @BindView(R.id.layout_wb)
    LinearLayout layoutWb;
    /**
     * Assigned in initData and then used by the click handler, onActivityResult and onDestroy.
     */
    private UMShareAPI mShareAPI = null;
    /**
     * Holds the platform name of the last social login started. getCheckBind sends it to the
     * server, stores it and passes it to the binding screen, so it must be set before
     * authorization starts.
     */
    private String type = "";

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Prefills the phone field with the number saved by the last successful login or binding,
        // or an empty string if there is none.
        edPhone.setText(SPUtils.get("user", "phone", "").toString());
        mShareAPI = UMShareAPI.get(mContext);
        // The share configuration is applied once here, before any getPlatformInfo call from the
        // click handler.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);
    }

    @OnClick({R.id.tv_pass_lost, R.id.tv_register, R.id.bt_login, R.id.layout_wx, R.id.tv_next, R.id.layout_wb, R.id.layout_qq, R.id.tv_rartner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass_lost:
                startActivity(new Intent(this, SetPassWorldActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.bt_login:
                Httplogin();
                break;
            case R.id.layout_qq:
                // For QQ the type is set before the install check, but for WeChat only after it,
                // so a failed WeChat check leaves the type from any earlier attempt.
                type = "qq";
                if (!Utils.isQqOrWeixinClientAvailable(mContext, 1)) {
                    ShowToast("请安装QQ");
                    return;
                }
                // The result arrives later in umAuthListener, not here.
                mShareAPI.getPlatformInfo(mContext, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.layout_wx:
                if (!Utils.isQqOrWeixinClientAvailable(mContext, 2)) {
                    ShowToast("请安装微信");
                    return;
                }
                type = "weixin";
                mShareAPI.getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.tv_next:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_rartner:
                startActivity(new Intent(this, CoOperativeHomeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any loading dialog left over from authorization and reloads the saved phone, so a
        // number stored while this screen was hidden is shown on return.
        LoadingDialog.closeDialog();
        edPhone.setText(SPUtils.get("user", "phone", "").toString());
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    private void Httplogin() {
        // Checks stop at the first failure: an empty phone, then a number RegularUtil rejects,
        // then an empty password. The password length is not checked here.
        if (edPhone.getText().toString().equals("")) {
            ShowToast("请输入手机号码");
            return;
        }
        if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的手机号码");
            return;
        }
        if (edPasswored.getText().toString().equals("")) {
            ShowToast("请输入密码");
            return;
        }
        String id = JPushInterface.getRegistrationID(this);
        System.out.println("==============" + id);
        // An empty registration ID is read once more, and the second result is sent whether it is
        // empty or not.
        if ("".equals(id)) {
            id = JPushInterface.getRegistrationID(this);
        }
        // The soft keyboard is hidden before the request starts.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        mSubscription = apiService.getLogin(edPhone.getText().toString(), edPasswored.getText().toString(), id)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        // Code 1 is success: the token, uid, vip, pay-password flag and share
                        // count become session state and the car list is cleared. The phone and
                        // password are then saved before MainActivity replaces this screen. Any
                        // other code shows the server message.
                        if (object.getIntValue("code") == 1) {
                            Constants.payPassword = object.getJSONObject("data").getJSONObject("user").getIntValue("costPwded");
                            Constants.token = object.getJSONObject("data").getString("token");
                            Constants.uid = object.getJSONObject("data").getJSONObject("user").getString("coID");
                            Constants.vip = object.getJSONObject("data").getString("vip");
                            Constants.shareRegCnt = object.getJSONObject("data").getJSONObject("user").getIntValue("shareRegCnt");
                            Constants.carBeenArr.clear();
                            SPUtils.put("status", "index", 1);
                            SPUtils.put("user", "phone", edPhone.getText().toString());
                            SPUtils.put("user", "password", edPasswored.getText().toString());
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }
                });
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The loading dialog shown here is closed by each of the three other callbacks.
            LoadingDialog.showDialog(mContext);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LoadingDialog.closeDialog();
            if (data != null) {
                // Only the keys are logged; the values hold access tokens
                for (String key : data.keySet()) {
                    L.e("xxxxxx key = " + key);
                }
                // A missing openid key gives null, which is not equal to the empty string, so only
                // an openid that is exactly empty stops the server check.
                if (!"".equals(data.get("openid"))) {
                    getCheckBind(data.get("openid"));
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("====", "====onError" + t.toString()
            );
            LoadingDialog.closeDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e("====", "====onCancel" + platform.toString()
            );
            LoadingDialog.closeDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to the share SDK lets the platform app's authorization reach
        // umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK instance when the screen is destroyed.
        mShareAPI.release();
    }

    /**
     * Asks the server whether this openid, on the platform in type, is already bound to an
     * account. It sends the push registration ID, which is read once more if it is empty.
     */
    private void getCheckBind(final String openid) {
        String pushId = JPushInterface.getRegistrationID(this);
        if ("".equals(pushId)) {
            pushId = JPushInterface.getRegistrationID(this);
        }
        mSubscription = apiService.getCheckBind(type, openid, pushId)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        // Code 1 means an account is already bound. The session is set up as in
                        // Httplogin, but the phone comes from the response and the openid and type
                        // are saved in place of a password.
                        if (object.getIntValue("code") == 1) {
                            Constants.payPassword = object.getJSONObject("data").getJSONObject("user").getIntValue("costPwded");
                            Constants.token = object.getJSONObject("data").getString("token");
                            Constants.uid = object.getJSONObject("data").getJSONObject("user").getString("coID");
                            Constants.vip = object.getJSONObject("data").getString("vip");
                            //清空车辆信息
                            Constants.carBeenArr.clear();
                            SPUtils.put("status", "index", 1);
                            Constants.shareRegCnt = object.getJSONObject("data").getJSONObject("user").getIntValue("shareRegCnt");
                            SPUtils.put("user", "phone", object.getJSONObject("data").getJSONObject("user").getString("phone"));
                            SPUtils.put("user", "openid", openid);
                            SPUtils.put("user", "openidType", type);
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        } else if (object.getIntValue("code") == 2) {
                            startActivity(new Intent(LoginActivity.this, BinDingActivity.class).putExtra("type", type).putExtra("openid", openid));
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }
                });
    }
}
