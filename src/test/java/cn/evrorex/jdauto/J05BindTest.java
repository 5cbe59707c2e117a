/*
 * Tests linking a WeChat sign-in to a phone. weChatSignIn installs a minimal package under the
 * WeChat name so the app goes on, then returns the screen that sign-in starts. bind expects that
 * screen to be BinDingActivity, answers the captcha, requests an SMS code for the phone and
 * submits either the right code or a wrong one. Whether the phone already has an account decides
 * whether a password screen follows or MainActivity opens at once.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import cn.evrorex.jdauto.module.login.BinDingActivity;
import cn.evrorex.jdauto.module.login.BindingSetPasswordActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J5: binding a WeChat sign-in from the sign-in screen to a phone; a new phone gets a password, a registered one is bound at once. */
public class J05BindTest extends AppTest {

    private static final String PHONE = "13800000051";

    /** Signs in with WeChat, installed on this device, from the sign-in screen. */
    private Intent weChatSignIn() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        // Registers the package with Robolectric's package manager; without it the sign-in screen
        // only shows its install toast, as J02SignInTest checks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.layout_wx);
        return waitForStart(login);
    }

    /** Opens binding as sign-in does for an unbound openid, gets an SMS code and sends it (or a wrong one). */
    private BinDingActivity bind(boolean rightCode) throws Exception {
        Intent binding = weChatSignIn();
        // Sign-in opens binding only while the WeChat identity is unbound, and each test starts
        // with a reset backend, so that holds here.
        assertEquals(BinDingActivity.class.getName(), binding.getComponent().getClassName());
        BinDingActivity screen = start(BinDingActivity.class, binding);
        waitUntil("the captcha", () -> !backend.lastCaptcha().isEmpty());
        type(screen, R.id.ed_phone, PHONE);
        type(screen, R.id.ed_pass_code, backend.lastCaptcha());
        click(screen, R.id.tv_get_code);
        waitUntil("the SMS code", () -> backend.lastCode(PHONE) != null);
        String code = backend.lastCode(PHONE);
        // With rightCode false this sends 111111 or 000000, whichever differs from the issued
        // code.
        type(screen, R.id.ed_code, rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        click(screen, R.id.bt_registered);
        return screen;
    }

    @Test
    public void newPhoneSetsAPasswordAndSignsIn() throws Exception {
        Intent next = waitForStart(bind(true));
        assertEquals(BindingSetPasswordActivity.class.getName(), next.getComponent().getClassName());
        BindingSetPasswordActivity password = start(BindingSetPasswordActivity.class, next);
        type(password, R.id.ed_passwored, "secret51");
        type(password, R.id.ed_confirm_passwored, "secret51");
        click(password, R.id.bt_registered);
        assertEquals(MainActivity.class.getName(), waitForStart(password).getComponent().getClassName());
        // byPhone now finds an account that holds the chosen password, and the app is signed in as
        // that account.
        Backend.Account account = backend.byPhone(PHONE);
        assertEquals("secret51", account.password);
        assertEquals(account.uid, Constants.uid);
    }

    @Test
    public void registeredPhoneIsBoundAndSignedInAtOnce() throws Exception {
        Backend.Account account = backend.addAccount(PHONE, "secret52");
        Intent next = waitForStart(bind(true));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(account.uid, Constants.uid);
        assertEquals(account.token, Constants.token);

        // Clearing uid and signing in with WeChat again checks that the binding persisted:
        // MainActivity opens straight away and uid is set from the bound account.
        Constants.uid = "";
        assertEquals(MainActivity.class.getName(), weChatSignIn().getComponent().getClassName());
        assertEquals(account.uid, Constants.uid);
    }

    @Test
    public void wrongSmsCodeBindsNothing() throws Exception {
        BinDingActivity screen = bind(false);
        waitUntil("the refusal", () -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the binding screen open and starts nothing.
        assertNull(nextStarted(screen));
        assertEquals("", Constants.uid);
    }
}
