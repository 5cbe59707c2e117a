/*
 * Tests registration reached from the sign-in screen. askCode opens RegisterActivity with the
 * intent sign-in started, waits until the backend has issued a captcha, and asks for an SMS code
 * with that captcha or a given text. register then fills in the code, the password twice and the
 * agreement box, and submits. The backend records the captcha and the codes it issues, which the
 * tests read both to act as the user and to check what was stored.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.login.RegisterActivity;
import cn.evrorex.jdauto.module.login.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J3: registering with the captcha image, an SMS code and a password; bad codes are refused by the server. */
public class J03RegisterTest extends AppTest {

    private static final String PHONE = "13800000031";

    /** Opens registration from sign-in, reads the captcha it shows and asks for an SMS code with the given captcha text. */
    private RegisterActivity askCode(String captcha) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity screen = start(RegisterActivity.class, nextStarted(login));
        // The captcha is fetched in the background; the wait ends once the backend reports a
        // non-empty one.
        waitUntil("the captcha", () -> !backend.lastCaptcha().isEmpty());
        type(screen, R.id.ed_phone, PHONE);
        // null means answering with the captcha the backend issued; any other text is sent as
        // typed.
        type(screen, R.id.ed_pass_code, captcha == null ? backend.lastCaptcha() : captcha);
        click(screen, R.id.tv_get_code);
        return screen;
    }

    private void register(RegisterActivity screen, String code, boolean agreed) {
        type(screen, R.id.ed_code, code);
        type(screen, R.id.ed_passwored, "secret31");
        type(screen, R.id.ed_confirm_passwored, "secret31");
        ((CheckBox) screen.findViewById(R.id.cb_box)).setChecked(agreed);
        click(screen, R.id.bt_registered);
    }

    @Test
    public void captchaThenSmsCodeRegistersTheAccount() throws Exception {
        RegisterActivity screen = askCode(null);
        waitUntil("the SMS code", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a code is sent, the button text ends with "s", unlike the initial label checked in
        // wrongCaptchaGetsNoSmsCode.
        assertTrue(((TextView) screen.findViewById(R.id.tv_get_code)).getText().toString().endsWith("s"));
        register(screen, backend.lastCode(PHONE), true);
        waitUntil("the account", () -> backend.byPhone(PHONE) != null);
        waitUntil("the screen to close", screen::isFinishing);
        assertEquals("secret31", backend.byPhone(PHONE).password);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // The agreement link still works on the finishing screen, and a tap starts
        // UserAgreementActivity.
        click(screen, R.id.user);
        assertEquals(UserAgreementActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void wrongCaptchaGetsNoSmsCode() throws Exception {
        RegisterActivity screen = askCode("abcd");
        waitUntil("the refusal", () -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.lastCode(PHONE));
        assertEquals("获取验证码", ((TextView) screen.findViewById(R.id.tv_get_code)).getText().toString());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndNothingIsRegistered() throws Exception {
        RegisterActivity screen = askCode(null);
        waitUntil("the SMS code", () -> backend.lastCode(PHONE) != null);
        // Picks a six-digit code that surely differs from the issued one: 111111 when the issued
        // code is 000000, else 000000.
        register(screen, backend.lastCode(PHONE).equals("000000") ? "111111" : "000000", true);
        waitUntil("the refusal", () -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.byPhone(PHONE));
    }

    @Test
    public void uncheckedAgreementSendsNothing() throws Exception {
        RegisterActivity screen = askCode(null);
        waitUntil("the SMS code", () -> backend.lastCode(PHONE) != null);
        register(screen, backend.lastCode(PHONE), false);
        // With the box unchecked, the toast is there without any idling, and after idling the
        // backend still holds no account.
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(backend.byPhone(PHONE));
    }
}
