/*
 * Tests password reset, reached from the sign-in screen's lost-password link. askCode opens
 * SetPassWorldActivity, answers the backend's captcha and requests an SMS code for a phone. reset
 * then submits a code with the new password typed twice. Outcomes are checked on the backend
 * account, on the saved password and on the screen started next.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.login.SetPassWorldActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J4: resetting the login password with the captcha and an SMS code sent to a registered phone. */
public class J04ResetPasswordTest extends AppTest {

    private static final String PHONE = "13800000041";

    /** Opens the reset screen from sign-in and asks for an SMS code for the phone. */
    private SetPassWorldActivity askCode(String phone) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_pass_lost);
        SetPassWorldActivity screen = start(SetPassWorldActivity.class, nextStarted(login));
        waitUntil("the captcha", () -> !backend.lastCaptcha().isEmpty());
        type(screen, R.id.ed_phone, phone);
        type(screen, R.id.ed_pass_code, backend.lastCaptcha());
        click(screen, R.id.tv_get_code);
        return screen;
    }

    private void reset(SetPassWorldActivity screen, String code) {
        type(screen, R.id.ed_code, code);
        type(screen, R.id.ed_passwored, "newpass41");
        type(screen, R.id.ed_confirm_passwored, "newpass41");
        click(screen, R.id.bt_registered);
    }

    @Test
    public void smsCodeResetsThePasswordAndReturnsToSignIn() throws Exception {
        // signIn registers the account and gives it a token, so the test can see the reset clear
        // that token.
        Backend.Account account = signIn(PHONE, "oldpass41");
        SetPassWorldActivity screen = askCode(PHONE);
        waitUntil("the SMS code", () -> backend.lastCode(PHONE) != null);
        reset(screen, backend.lastCode(PHONE));
        Intent next = waitForStart(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("newpass41", account.password);
        // After a reset the account's token is gone and the saved password is emptied; the default
        // "x" tells an empty stored value apart from a missing one.
        assertNull(account.token);
        assertEquals("", SPUtils.get("user", "password", "x"));
    }

    @Test
    public void unregisteredPhoneGetsNoCode() throws Exception {
        // No account is added here, so the phone is unknown to the backend.
        askCode(PHONE);
        waitUntil("the refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.lastCode(PHONE));
    }

    @Test
    public void wrongSmsCodeKeepsTheOldPassword() throws Exception {
        Backend.Account account = backend.addAccount(PHONE, "oldpass41");
        SetPassWorldActivity screen = askCode(PHONE);
        waitUntil("the SMS code", () -> backend.lastCode(PHONE) != null);
        // Chooses a code that cannot equal the issued one.
        reset(screen, "000000".equals(backend.lastCode(PHONE)) ? "111111" : "000000");
        waitUntil("the refusal", () -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("oldpass41", account.password);
    }
}
