/*
 * Tests the sign-in screen against accounts registered on the test backend. A helper starts
 * LoginActivity, fills in phone and password and clicks the sign-in button without running the
 * looper. Each test then checks toasts, the next started screen and the session values in
 * Constants.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J2: signing in with phone and password; the phone is checked before anything is sent. */
public class J02SignInTest extends AppTest {

    private LoginActivity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_passwored)).setText(password);
        // There is no idle after the click, so callers decide when the looper runs; the
        // phone-check toast is already there, as the next test asserts straight after calling
        // this.
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    @Test
    public void phoneAndPasswordSignInOpensMainTabs() throws Exception {
        Backend.Account account = backend.addAccount("13800000011", "secret11");
        Intent next = waitForStart(login("13800000011", "secret11"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(account.uid, Constants.uid);
        assertEquals(account.token, Constants.token);
        // The password is kept in the "user" preferences, where the splash reads it on the next
        // start.
        assertEquals("secret11", SPUtils.get("user", "password", ""));
    }

    @Test
    public void emptyOrMalformedPhoneIsRefusedBeforeSending() throws Exception {
        backend.addAccount("13800000012", "secret12");
        LoginActivity login = login("", "secret12");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.ed_phone)).setText("1380000001");
        idle();
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(nextStarted(login));
        // A null token shows that no sign-in for this account reached the backend.
        assertNull(backend.byPhone("13800000012").token);
    }

    @Test
    public void weChatSignInWithoutWeChatAsksToInstallIt() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // No WeChat package is installed in this test, unlike in J05BindTest, so the app stops at
        // a toast.
        login.findViewById(R.id.layout_wx).performClick();
        idle();
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));
    }

    @Test
    public void wrongPasswordIsRefusedByTheServer() throws Exception {
        backend.addAccount("13800000013", "secret13");
        LoginActivity login = login("13800000013", "wrong13");
        waitUntil("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(login));
        assertEquals("", Constants.uid);
    }
}
