/*
 * Drives the sign-up screen: on start it loads a captcha image, then lets the user request an SMS
 * code and submit phone, codes and password to the server. onClick sends each tap to getCode with
 * setCountdown, to randomImag or to LoginRegister, and each network call stores its subscription
 * in the inherited mSubscription field. countDownTimer is the one piece of shared state:
 * setCountdown creates it, while getCode's failure paths and onDestroy cancel it, and whichever of
 * these runs resets the button label. A successful sign-up saves the phone number through SPUtils
 * and closes the screen.
 */
package cn.evrorex.jdauto.module.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.RegularUtil;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.view.ClearEditText;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import okhttp3.ResponseBody;

public class RegisterActivity extends BaseAcitivity {

    @BindView(R.id.ed_phone)
    ClearEditText edPhone;
    @BindView(R.id.tv_image_code)
    TextView tvImageCode;
    @BindView(R.id.ed_pass_code)
    EditText edPassCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.bt_registered)
    Button btRegistered;
    @BindView(R.id.ed_passwored)
    ClearEditText edPasswored;
    @BindView(R.id.ed_confirm_passwored)
    ClearEditText edConfirmPasswored;
    @BindView(R.id.cb_box)
    CheckBox cbBox;
    @BindView(R.id.user)
    TextView tvUser;
    /**
     * Holds the last 60-second timer for the code button, or null after a rejected or failed send.
     * onFinish does not clear it, so a non-null value does not prove a countdown is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_register_activity;
    }

    @Override
    protected void initData() {
        initToolbar("注册", true);
        // The first captcha is loaded at once because both the code request and sign-up require
        // the image code typed into edPassCode.
        randomImag();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its onTick and onFinish from updating views after the screen
        // is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.bt_registered, R.id.iv_code, R.id.tv_get_code,R.id.user,R.id.tv_image_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Each check shows one toast and returns, so only the first problem is reported.
                // The countdown and request start only when the phone is non-empty, passes
                // RegularUtil.isMobileNO and the image code is filled in.
                if (edPhone.getText().toString().equals("")) {
                    ShowToast("请输入手机号码");
                    return;
                }
                if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
                    ShowToast("请输入正确的手机号码");
                    return;
                }
                if (edPassCode.getText().toString().equals("")) {
                    ShowToast("请输入图形验证码");
                    return;
                }
                // The countdown starts before the request is sent, so the button changes at once,
                // and getCode's callbacks undo it on rejection or failure. Nothing here checks for
                // a running timer, so a second tap restarts from 60s and sends another request,
                // because setCountdown cancels the previous timer.
                setCountdown();
                getCode();
                break;
            case R.id.iv_code:
                randomImag();
                break;
            case R.id.bt_registered:
                LoginRegister();
                break;
            case R.id.user:
                startActivity(new Intent(mContext, UserAgreementActivity.class));
                break;
        }
    }


    /*发送验证码*/
    private void getCode() {
        // Sends the phone, the literal "1.1" and the typed image code. The reply counts as success
        // only when its integer "code" is 1; any other value, including a missing key that
        // getIntValue reads as 0, takes the else branch.
        mSubscription = apiService.getCode(edPhone.getText().toString(), "1.1",edPassCode.getText().toString())
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {

                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("发送验证码成功");
                        } else {
                            // On rejection a new captcha is fetched and the timer is cancelled and
                            // dropped. The button gets its blue background and label back so the
                            // user can retry, and the server's "msg" is shown.
                            randomImag();
                            if (countDownTimer != null) countDownTimer.cancel();
                            countDownTimer = null;
                            tvGetCode.setBackgroundResource(R.drawable.drawoble_blue);
                            tvGetCode.setText("获取验证码");
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After super.onError this applies the same timer and button reset as a
                        // rejection, but without a new captcha or a message of its own.
                        super.onError(e);
                        if (countDownTimer != null) countDownTimer.cancel();
                        countDownTimer = null;
                        tvGetCode.setBackgroundResource(R.drawable.drawoble_blue);
                        tvGetCode.setText("获取验证码");
                    }
                });
    }

    /*倒计时*/
    private void setCountdown() {
        if (countDownTimer != null) countDownTimer.cancel();
        // Runs 60000 ms with a tick every 1000 ms, and the label shows whole seconds by integer
        // division, e.g. 59400 ms left reads "59s". The grey background is set on every tick, and
        // onFinish restores blue and the original label.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setBackgroundResource(R.drawable.drawoble_gary);
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setBackgroundResource(R.drawable.drawoble_blue);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }


    /*注册*/
    private void LoginRegister() {

        // Repeats onClick's checks, then adds the SMS code, password, password length, match and
        // agreement checks. The first failure shows a toast and stops the submission.
        if (edPhone.getText().toString().equals("")) {
            ShowToast("请输入手机号码");
            return;
        }
        if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的手机号码");
            return;
        }
        if (edPassCode.getText().toString().equals("")) {
            ShowToast("请输入图形验证码");
            return;
        }
        if (edCode.getText().toString().equals("")) {
            ShowToast("请输入验证码");
            return;
        }
        if (edPasswored.getText().toString().equals("")) {
            ShowToast("请输入密码");
            return;
        }
        // The length must be 6 to 16 inclusive: a 5-character entry fails and "abc123" passes.
        // Only the length is checked, not which characters are used.
        if (edPasswored.getText().toString().length() < 6 || edPasswored.getText().toString().length() > 16) {
            ShowToast("密码为6~16位数组或者字母组成");
            return;
        }
        // The comparison is exact, so an empty confirmation fails here because the password is
        // already known to be non-empty.
        if (!edPasswored.getText().toString().equals(edConfirmPasswored.getText().toString())) {
            ShowToast("两次输入的密码不一致");
            return;
        }
        if (!cbBox.isChecked()) {
            ShowToast("请勾选用户协议");
            return;
        }
        // Submits the phone, password, SMS code and image code. No onError is overridden, so
        // failures get only RxSubscriber's own handling.
        mSubscription = apiService.getLoginRegister(edPhone.getText().toString(), edPasswored.getText().toString(), edCode.getText().toString(),edPassCode.getText().toString())
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {

                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("注册成功");
                            // The phone number is stored through SPUtils under "user" and "phone"
                            // before the screen finishes.
                            SPUtils.put("user","phone",edPhone.getText().toString());
                            finish();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });

    }

    /*获取随机验证码*/
    private void randomImag() {
        Random random = new Random();//创建一个Random类对象实例
        // nextInt(10000) yields 0 to 9999, which is appended to the captcha path, e.g.
        // Constants.httpHost + "Login/captcha/a/4821", so successive requests use different URLs.
        int randomNumber = random.nextInt(10000);
        mSubscription = apiService.getCaptcha("" + Constants.httpHost + "Login/captcha/a/" + randomNumber).
                compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<ResponseBody>() {
                    @Override
                    public void _onNext(ResponseBody responseBody) {
                        // The body stream is decoded into a Bitmap and closed before the image is
                        // shown. If decoding fails, decodeStream returns null and setImageBitmap
                        // clears the ImageView.
                        InputStream inputStream = responseBody.byteStream();
                        Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        ivCode.setImageBitmap(bmp);
                    }
                });
    }

}
