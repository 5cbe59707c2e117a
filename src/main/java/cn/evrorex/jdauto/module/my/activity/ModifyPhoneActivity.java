/*
 * Lets a logged-in user replace the account phone number. On start it shows the saved number and
 * loads a captcha image, and tapping the image reloads it. Asking for an SMS code validates the
 * new number and the captcha text, starts a 60-second countdown and calls getCode; the countdown
 * field also blocks repeat requests until it is cleared on finish, failure or destroy. Submitting
 * validates every input and calls the change-phone API, and on success it restarts the app at the
 * login screen.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.evrorex.jdauto.utils.RegularUtil;
import cn.evrorex.jdauto.utils.SPUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import okhttp3.ResponseBody;

/**
 * 更改手机号
 */
public class ModifyPhoneActivity extends BaseAcitivity {
    @Override
    protected int setlayoutResID() {
        return R.layout.modify_phone_activity;
    }

    @Override
    protected void initData() {
        initToolbar("更改手机号", true);
        tvPhone.setText(SPUtils.get("user", "phone", "").toString());
        randomImag();
    }

    @OnClick({R.id.iv_code, R.id.tv_code,R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                getUserchangePhone();
                break;
            case R.id.iv_code:
                randomImag();
                //点击图片
                break;
            case R.id.tv_code:
                //获取验证码
                if (edPhone.getText().toString().equals("")) {
                    ShowToast("请输入手机号码");
                    return;
                }
                if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
                    ShowToast("请输入正确的手机号码");
                    return;
                }
                if (edImagCode.getText().toString().equals("")) {
                    ShowToast("请输入图形验证码");
                    return;
                }
                // A non-null timer means a countdown is still running, so a tap during those 60
                // seconds is ignored without any message.
                if (countDownTimer != null) {
                    return;
                }
                // The countdown starts before the request so the button locks at once; getCode
                // undoes it if the server refuses or the call fails.
                setCountdown();
                getCode();
                break;
        }
    }

    private void getCode() {
        mSubscription = apiService.getCode(edPhone.getText().toString(), "1.2",
                edImagCode.getText().toString()
        )
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void _onNext(com.alibaba.fastjson.JSONObject jsonObject) {
                        // A code of 1 means the SMS was sent. Any other value counts as a refusal,
                        // which reloads the captcha, stops the countdown and restores the button
                        // so the user can retry.
                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("发送验证码成功");

                        } else {
                            randomImag();
                            if (countDownTimer != null) countDownTimer.cancel();
                            countDownTimer=null;
                            tvCode.setBackgroundResource(R.drawable.drawoble_blue);
                            tvCode.setText("获取验证码");
                            ShowToast(jsonObject.getString("msg"));
                        }

                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error the countdown is stopped and the button restored, but unlike
                        // a refusal the captcha image is kept.
                        super.onError(e);
                        if (countDownTimer != null) countDownTimer.cancel();
                        countDownTimer=null;
                        tvCode.setBackgroundResource(R.drawable.drawoble_blue);
                        tvCode.setText("获取验证码");

                    }
                });
    }
    /**
     * Holds the running countdown and is set back to null when it finishes or is stopped early.
     */
    private CountDownTimer countDownTimer;

    private void setCountdown() {
        // Counts down 60,000 ms in 1,000 ms steps, and each tick shows whole seconds left; for
        // example, 59,987 ms remaining shows "59s" because the division truncates.
        countDownTimer = new CountDownTimer(1000 * 60, 1000){
            public void onTick(long millisUntilFinished) {
                tvCode.setBackgroundResource(R.drawable.drawoble_gary);
                tvCode.setText( (millisUntilFinished / 1000) + "s");
            }

            public void onFinish() {
                // Clearing the field here reopens the guard in onClick once the minute has passed.
                countDownTimer = null;
                tvCode.setBackgroundResource(R.drawable.drawoble_blue);
                tvCode.setText( "获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
    private void getUserchangePhone() {
        // Validation runs in this order: password, phone present, phone format, captcha, SMS code.
        // The first empty or invalid field stops the submit with its own toast.
        if(edPasswored.getText().toString().equals("") ){
            ShowToast("请输入密码");
            return;
        }

        if(edPhone.getText().toString().equals("") ){
            ShowToast("请输入手机号码");
            return;
        }
        if(!RegularUtil.isMobileNO(edPhone.getText().toString())){
            ShowToast("请输入正确的手机号码");
            return;
        }
        if(edImagCode.getText().toString().equals("") ){
            ShowToast("请输入图形验证码");
            return;
        }
        if(edCode.getText().toString().equals("") ){
            ShowToast("请输入验证码");
            return;
        }
        // Sends the user id and token from Constants, the old number read back from tvPhone, and
        // the new number, password, captcha and SMS code.
        mSubscription = apiService.getUserchangePhone(Constants.uid,
                Constants.token,
                tvPhone.getText().toString(),
                edPhone.getText().toString(),
                edPasswored.getText().toString(),
                edImagCode.getText().toString(),
                edCode.getText().toString()
                )
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void _onNext(com.alibaba.fastjson.JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                          ShowToast("修改成功");
                            // On success the saved phone becomes the new number and the saved
                            // password is blanked; then every activity is finished and the login
                            // screen is opened.
                            SPUtils.put("user","phone",edPhone.getText().toString());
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

    private void randomImag() {
        // nextInt(10000) gives a value from 0 to 9999, which is appended to the captcha path so
        // successive requests use different URLs; for example, a draw of 4821 ends the path in
        // a/4821.
        int num = new Random().nextInt(10000);
        mSubscription = apiService.getCaptcha( Constants.httpHost+ "Login/captcha/a/"+num)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<ResponseBody>() {
                    @Override
                    public void _onNext(ResponseBody responseBodys) {
                        // The body stream is decoded into the captcha bitmap and closed in
                        // finally, so it is released even when decoding throws.
                        InputStream ins = null;
                        try {
                            ins=responseBodys.byteStream();
                            ivCode.setImageBitmap(BitmapFactory.decodeStream(ins));
                        } finally {
                            if(ins!=null){
                                try {
                                    ins.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_passwored)
    EditText edPasswored;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_imag_code)
    EditText edImagCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
}
