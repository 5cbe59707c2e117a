/*
 * Binds a phone number to an account identified by the launching intent's type and openid extras.
 * The screen loads an image captcha and requests an SMS code for the phone and captcha text. It
 * then submits the phone, the SMS code, type, openid and the push registration id. randomImag()
 * fetches the captcha on start, on each tap of the image and after a rejected SMS request.
 * setCountdown() and getCode() share countDownTimer, whose null state means a new SMS code may be
 * requested. A successful bind stores the session and replaces the login screen with MainActivity;
 * reply code 2 forwards to BindingSetPasswordActivity.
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

import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.RegularUtil;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.view.ClearEditText;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import okhttp3.ResponseBody;

public class BinDingActivity extends BaseAcitivity {
    @BindView(R.id.ed_phone)
    ClearEditText edPhone;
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
    /**
     * Non-null while the 60-second wait runs; onFinish and getCode's failure paths reset it to
     * null, and a tv_get_code tap only sends a request while it is null.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_bingding;
    }

    @Override
    protected void initData() {
        initToolbar("绑定手机", true);
        // Loads the first captcha image as soon as the screen is set up.
        randomImag();
    }

    @OnClick({R.id.bt_registered, R.id.iv_code, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_registered:
                getCheckReg();
                break;
            case R.id.iv_code:
                randomImag();
                break;
            case R.id.tv_get_code:
                // Checks run in order and only the first failing one is shown; the captcha text is
                // required because getCode sends it with the phone number.
                if (edPhone.getText().toString().equals("")) {
                    ShowToast("请输入手机号码");
                } else if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
                    ShowToast("请输入正确的手机号码");
                } else if (edPassCode.getText().toString().equals("")) {
                    ShowToast("请输入图形验证码");
                } else if (countDownTimer == null) {
                    setCountdown();
                    getCode();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        mSubscription = apiService.getCode(edPhone.getText().toString(), "3", edPassCode.getText().toString())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject response) {
                        // Only code 1 counts as sent. Any other code reloads the captcha, stops
                        // the countdown, restores the button so the user can retry, and shows the
                        // server's msg.
                        if (response.getIntValue("code") == 1) {
                            ShowToast("发送验证码成功");
                        } else {
                            randomImag();
                            if (countDownTimer != null) countDownTimer.cancel();
                            countDownTimer = null;
                            tvGetCode.setBackgroundResource(R.drawable.drawoble_blue);
                            tvGetCode.setText("获取验证码");
                            ShowToast(response.getString("msg"));
                        }
                    }

                    // Overridden with an empty body, so RxSubscriber's own onStart does not run
                    // for this request.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the same button reset as for a rejected
                        // reply is applied, but the captcha image is left unchanged.
                        super.onError(e);
                        if (countDownTimer != null) countDownTimer.cancel();
                        countDownTimer = null;
                        tvGetCode.setBackgroundResource(R.drawable.drawoble_blue);
                        tvGetCode.setText("获取验证码");
                    }
                });
    }

    /**
     * 设置获取短信按钮时间
     */
    private void setCountdown() {
        // Runs 60000 ms in total with a tick every 1000 ms; the label shows whole seconds by
        // integer division, e.g. 42700 ms left shows "42s".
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
                // Clearing the field here is what lets the next tap on tv_get_code start a new
                // request.
                countDownTimer = null;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, so they can no longer update tvGetCode after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * 注册
     */
    private void getCheckReg() {
        // Applies the same checks as the SMS request plus a non-empty SMS code; the bind request
        // is sent only when all of them pass.
        if (edPhone.getText().toString().equals("")) {
            ShowToast("请输入手机号码");
        } else if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的手机号码");
        } else if (edPassCode.getText().toString().equals("")) {
            ShowToast("请输入图形验证码");
        } else if (edCode.getText().toString().equals("")) {
            ShowToast("请输入验证码");
        } else {
            // If the first read returns an empty string, the registration id is read a second
            // time, and the result is sent as the last argument either way.
            String aliasTag = JPushInterface.getRegistrationID(this);
            if ("".equals(aliasTag)) {
                aliasTag = JPushInterface.getRegistrationID(this);
            }

            // type and openid come from the intent that started this screen; getStringExtra yields
            // null when an extra was not supplied, and that null is passed on.
            mSubscription = apiService.getCheckReg(edPhone.getText().toString(), edCode.getText().toString(), getIntent().getStringExtra("type"), getIntent().getStringExtra("openid"), aliasTag)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new RxSubscriber<JSONObject>() {
                        @Override
                        public void _onNext(JSONObject response) {
                            // On code 1, data.user.costPwded, data.token, data.user.coID and
                            // data.vip fill the shared Constants and the cached car list is
                            // cleared. The phone, openid and type are then persisted. Finally
                            // LoginActivity and this screen are finished and MainActivity is
                            // started.
                            if (response.getIntValue("code") == 1) {
                                Constants.payPassword = response.getJSONObject("data").getJSONObject("user").getIntValue("costPwded");
                                Constants.token = response.getJSONObject("data").getString("token");
                                Constants.uid = response.getJSONObject("data").getJSONObject("user").getString("coID");
                                Constants.vip = response.getJSONObject("data").getString("vip");
                                Constants.carBeenArr.clear();
                                SPUtils.put("status", "index", 1);
                                SPUtils.put("user", "phone", edPhone.getText().toString());
                                SPUtils.put("user", "openid", getIntent().getStringExtra("openid"));
                                SPUtils.put("user", "openidType", getIntent().getStringExtra("type"));
                                ActivityUtil.finishActivity(LoginActivity.class);
                                startActivity(new Intent(mContext, MainActivity.class));
                                finish();
                            } else if (response.getIntValue("code") == 2) {
                                startActivity(new Intent(mContext, BindingSetPasswordActivity.class).putExtra("type", getIntent().getStringExtra("type")).putExtra("openid", getIntent().getStringExtra("openid")).putExtra("phone", edPhone.getText().toString()));
                            } else {
                                ShowToast(response.getString("msg"));
                            }
                        }
                    });

        }
    }

    private void randomImag() {
        Random r = new Random();
        int random = r.nextInt(10000);
        // A random number from 0 to 9999 is appended as the last path segment, e.g.
        // Login/captcha/a/4821, so successive captcha requests use different URLs.
        mSubscription = apiService.getCaptcha(Constants.httpHost + "Login/captcha/a/" + random)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<ResponseBody>() {

                    @Override
                    public void _onNext(ResponseBody response) {
                        InputStream inputStream = response.byteStream();
                        // The whole body is decoded into a bitmap before the stream is closed
                        // below.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        ivCode.setImageBitmap(bitmap);
                        if (inputStream != null) {
                            try {
                                inputStream.close();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
