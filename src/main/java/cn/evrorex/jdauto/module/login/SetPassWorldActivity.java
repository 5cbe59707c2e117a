/*
 * Drives the forgotten-password screen: it loads a captcha image, lets the user request an SMS
 * code, and submits phone, codes and a new password. onClick sends each tap to getCode with
 * setCountdown, to randomImag or to LoginRegister, each storing its subscription in the inherited
 * mSubscription field. countDownTimer also acts as a lock on the code button: it is non-null while
 * a countdown is active and is set back to null when the countdown ends, when the server rejects
 * the request, or when the call fails. After a successful change the stored password is emptied,
 * ActivityUtil.finishAllActivity is called and the login screen is opened.
 */
package cn.evrorex.jdauto.module.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.RegularUtil;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.view.ClearEditText;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import okhttp3.ResponseBody;

public class SetPassWorldActivity extends BaseAcitivity {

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

    /**
     * Non-null only while a countdown is running. onClick uses it to refuse a second code request
     * until onFinish or a failure clears it.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected int setlayoutResID() {
        return R.layout.activity_set_pass_world;
    }

    @Override
    protected void initData() {
        initToolbar("忘记密码", true);
        randomImag();
    }


    @OnClick({R.id.bt_registered, R.id.iv_code, R.id.tv_get_code,R.id.tv_image_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Returns silently while a countdown is active, so repeated taps neither restart
                // the timer nor send another SMS request.
                if (countDownTimer != null) {
                    return;
                }
                // The checks stop at the first failure with a toast. Only a non-empty phone that
                // passes RegularUtil.isMobileNO, together with a filled image code, leads on.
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
                // setCountdown runs first and sets countDownTimer before the request goes out, so
                // the guard above already blocks taps while the reply is pending.
                setCountdown();
                getCode();
                break;
            case R.id.iv_code:
                randomImag();
                break;
            case R.id.bt_registered:
                LoginRegister();
                break;
        }
    }


    /*发送验证码*/
    private void getCode() {
        // Makes the same call as sign-up but passes the literal "2" as the second argument. A
        // reply whose integer "code" is 1 counts as sent; anything else, including a missing key
        // read as 0, counts as rejected.
        mSubscription = apiService.getCode(edPhone.getText().toString(), "2",edPassCode.getText().toString())
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {

                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("发送验证码成功");
                        } else {
                            // On rejection a fresh captcha is loaded and the timer is cancelled
                            // and nulled, which reopens the guard in onClick. The button returns
                            // to blue with its label, and the server's "msg" is shown.
                            randomImag();
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            tvGetCode.setBackgroundResource(R.drawable.drawoble_blue);
                            tvGetCode.setText("获取验证码");
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed call resets the timer and button the same way so the user can
                        // try again at once, but it keeps the current captcha.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        tvGetCode.setBackgroundResource(R.drawable.drawoble_blue);
                        tvGetCode.setText("获取验证码");
                    }
                });
    }

    /*倒计时*/
    private void setCountdown() {
        // Runs 60 s in 1 s ticks, and the label shows millisUntilFinished / 1000, e.g. 30999 ms
        // left reads "30s".
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setBackgroundResource(R.drawable.drawoble_gary);
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Clearing the field here is what lets the next tap on the code button pass the
                // guard in onClick.
                countDownTimer = null;
                tvGetCode.setBackgroundResource(R.drawable.drawoble_blue);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /*修改密码*/
    private void LoginRegister() {

        // Repeats onClick's checks first, then checks the SMS code, the new password, its length
        // and the confirmation.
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
        // Accepted lengths are 6 to 16 inclusive: 5 characters fail and 16 pass. The characters
        // themselves are not checked.
        if (edPasswored.getText().toString().length() < 6 || edPasswored.getText().toString().length() > 16) {
            ShowToast("密码为6~16位数组或者字母组成");
            return;
        }
        // This check comes before the match test, so an empty confirmation gets the same toast as
        // an empty password rather than the mismatch message.
        if (edConfirmPasswored.getText().toString().equals("")) {
            ShowToast("请输入密码");
            return;
        }
        if (!edPasswored.getText().toString().equals(edConfirmPasswored.getText().toString())) {
            ShowToast("两次输入的密码不一致");
            return;
        }

        // Submits the phone, new password, SMS code and image code to getForgetPwd. Only _onNext
        // is overridden, so failures get RxSubscriber's own handling.
        mSubscription = apiService.getForgetPwd(edPhone.getText().toString(), edPasswored.getText().toString(), edCode.getText().toString(),edPassCode.getText().toString())
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {

                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("修改成功");
                            // Empties the password saved through SPUtils under "user" and
                            // "password". It then calls ActivityUtil.finishAllActivity, starts
                            // LoginActivity and finishes this screen too.
                            SPUtils.put("user","password","");
                            ActivityUtil.finishAllActivity();
                            startActivity(new Intent(mContext, LoginActivity.class));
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
        // A random value from 0 to 9999 is appended to the captcha path, e.g.
        // ".../Login/captcha/a/17", so each request URL can differ.
        int randomNumber = random.nextInt(10000);
        mSubscription = apiService.getCaptcha("" + Constants.httpHost + "Login/captcha/a/" + randomNumber).
                compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<ResponseBody>() {
                    @Override
                    public void _onNext(ResponseBody responseBody) {
                        // The stream is decoded and closed before the bitmap is shown. A failed
                        // decode yields null, which clears the image.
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
