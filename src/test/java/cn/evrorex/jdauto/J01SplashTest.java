/*
 * Tests the splash screen. Each test stores a phone and password in the "user" preferences before
 * starting it, then checks which screen it opens next and whether the app's uid was set from the
 * backend account.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.login.StartLoginActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.SPUtils;

import org.junit.Test;

/** J1: the splash signs in with the saved phone and password, then goes on when the ad is done. */
public class J01SplashTest extends AppTest {

    @Test
    public void savedAccountSignsInAndOpensMainTabs() throws Exception {
        Backend.Account account = backend.addAccount("13800000001", "secret1");
        SPUtils.put("user", "phone", "13800000001");
        SPUtils.put("user", "password", "secret1");
        StartLoginActivity splash = start(StartLoginActivity.class);
        // uid is awaited first, then the next screen; after a good sign-in the test expects
        // MainActivity.
        waitUntil("the sign-in", () -> account.uid.equals(Constants.uid));
        Intent next = waitForStart(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongSavedPasswordLeadsToSignIn() throws Exception {
        backend.addAccount("13800000002", "secret2");
        SPUtils.put("user", "phone", "13800000002");
        SPUtils.put("user", "password", "wrong");
        StartLoginActivity splash = start(StartLoginActivity.class);
        Intent next = waitForStart(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // uid was emptied before the test and is still empty, so the refused sign-in stored no
        // session.
        assertEquals("", Constants.uid);
    }
}
