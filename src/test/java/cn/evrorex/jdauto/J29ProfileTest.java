/*
 * Drives the profile screens against the in-memory Backend and checks both what the screens show
 * and what changed on the server account. Each test signs in with the same phone, starts the
 * screen under test, types, taps and then waits for the asynchronous answer with waitUntil or
 * waitForStart. Signing out, changing the login password and changing the phone all end with the
 * server token dropped and LoginActivity opened, while a changed pay password only closes its
 * screen. Failed attempts are checked for leaving the account's stored value unchanged.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.my.activity.ModifyPhoneActivity;
import cn.evrorex.jdauto.module.my.activity.RememberPasswordActivity;
import cn.evrorex.jdauto.module.my.activity.RememberPayPasswordActivity;
import cn.evrorex.jdauto.module.my.activity.SetActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J29: the "my" page, signing out from settings, and changing the login password, the phone and the pay password. */
public class J29ProfileTest extends AppTest {

    private static final String PHONE = "13800000291";

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void myPageShowsTheAccountAndSettingsSignOut() throws Exception {
        Backend.Account account = signIn(PHONE, "secret29");
        backend.credit(account, 1250);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class);
        idle();
        ((ViewGroup) main.findViewById(R.id.main_tabhost)).getChildAt(4).performClick();
        // The tab clicked above, index 4, is the my page; the 1250 fen credited earlier shows as
        // 12.5.
        waitUntil("the account", () -> texts(main).contains("12.5"));
        assertTrue(texts(main).contains(PHONE));

        click(main, R.id.layout_setup);
        SetActivity set = start(SetActivity.class, nextStarted(main));
        assertTrue(texts(set).contains("精典汽车 1.0"));
        click(set, R.id.tv_out_login);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming signs out; the server token is then expected to be cleared, as Backend's
        // Login/logout does.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), className(waitForStart(set)));
        assertNull(account.token);
        assertEquals("", Constants.uid);
        // The default "x" separates an emptied saved password from a removed key.
        assertEquals("", SPUtils.get("user", "password", "x"));
    }

    @Test
    public void loginPasswordChangesOnlyWithTheRightOldOne() throws Exception {
        Backend.Account account = signIn(PHONE, "secret29");
        RememberPasswordActivity screen = start(RememberPasswordActivity.class);
        type(screen, R.id.ed_login_password, "wrong29");
        type(screen, R.id.ed_login_new_password, "newpass29");
        type(screen, R.id.ed_login_confirm_new_password, "newpass29");
        click(screen, R.id.tv_next);
        // Login/rePass refuses a wrong old_password and keeps the stored one.
        waitUntil("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret29", account.password);

        // The new and confirm fields still hold newpass29 from the first try.
        type(screen, R.id.ed_login_password, "secret29");
        click(screen, R.id.tv_next);
        assertEquals(LoginActivity.class.getName(), className(waitForStart(screen)));
        assertEquals("newpass29", account.password);
    }

    @Test
    public void phoneMovesToANewNumberAfterItsSmsCode() throws Exception {
        Backend.Account account = signIn(PHONE, "secret29");
        String newPhone = "13900000292";
        ModifyPhoneActivity screen = start(ModifyPhoneActivity.class);
        // The screen is expected to fetch Login/captcha on its own as it starts; its digits are
        // then typed from the backend.
        waitUntil("the captcha", () -> !backend.lastCaptcha().isEmpty());
        type(screen, R.id.ed_passwored, "secret29");
        type(screen, R.id.ed_phone, newPhone);
        type(screen, R.id.ed_imag_code, backend.lastCaptcha());
        // The SMS code is tied to the status it was requested with, and User/changePhone only
        // accepts status 1.2.
        click(screen, R.id.tv_code);
        waitUntil("the SMS code", () -> backend.lastCode(newPhone) != null);
        type(screen, R.id.ed_code, backend.lastCode(newPhone));
        click(screen, R.id.tv_next);
        // Backend drops the token after a phone change, so the app returns to sign-in.
        assertEquals(LoginActivity.class.getName(), className(waitForStart(screen)));
        assertEquals(newPhone, account.phone);
        assertEquals(newPhone, SPUtils.get("user", "phone", ""));
    }

    @Test
    public void payPasswordChangesOnlyWithTheRightOldOne() throws Exception {
        Backend.Account account = signIn(PHONE, "secret29");
        // An existing pay password sends the change through the old-password check of
        // Pay/setCostPass.
        account.payPassword = "123456";
        RememberPayPasswordActivity screen = start(RememberPayPasswordActivity.class);
        type(screen, R.id.ed_old_password, "654321");
        type(screen, R.id.ed_new_password, "112233");
        type(screen, R.id.ed_confirm_password, "112233");
        click(screen, R.id.tv_next);
        waitUntil("the refusal", () -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", account.payPassword);

        type(screen, R.id.ed_old_password, "123456");
        click(screen, R.id.tv_next);
        waitUntil("the change", screen::isFinishing);
        assertEquals("112233", account.payPassword);
    }
}
