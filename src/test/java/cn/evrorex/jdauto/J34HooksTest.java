/*
 * Checks app-wide hooks rather than a single feature. It covers the application object and its
 * current-activity tracking during sign-in, and the ad banner screen when no ad comes. It also
 * checks that the Weibo share screen and two push receivers neither close, navigate nor sign the
 * user out.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J34: the app's start-up hooks, the ad banner screen, the Weibo share callback screen and the push receivers. */
public class J34HooksTest extends AppTest {

    @Test
    public void startUpTracksTheScreenThatShowsTheLoadingDialog() throws Exception {
        // The account is only registered, not signed in, so the sign-in below has to go through
        // the backend.
        Backend.Account account = backend.addAccount("13800000341", "secret34");
        LoginActivity login = start(LoginActivity.class);
        assertSame(RuntimeEnvironment.getApplication(), APP.getInstance());
        // The application's current activity must be the login screen before the button is
        // pressed.
        assertSame(login, APP.getCurrentActivity());
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000341");
        ((EditText) login.findViewById(R.id.ed_passwored)).setText("secret34");
        login.findViewById(R.id.bt_login).performClick();
        // The loading dialog is open while the sign-in is pending and closed once Constants.uid is
        // set.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil("the sign-in", () -> account.uid.equals(Constants.uid));
        assertFalse(loading.isShowing());
    }

    @Test
    public void bannerScreenHidesTheBannerWhenNoAdComes() throws Exception {
        OtherActivity other = start(OtherActivity.class);
        idle();
        // With no ad, the banner is removed from layout: GONE rather than INVISIBLE.
        assertEquals(View.GONE, other.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void shareCallbackAndPushReceiversLeaveTheSessionAlone() throws Exception {
        signIn("13800000342", "secret34");
        WBShareActivity share = start(WBShareActivity.class);
        // These are explicit broadcasts with the action push, each addressed to one receiver
        // class.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("push").setClass(share, Receiver1.class));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("push").setClass(share, Receiver2.class));
        idle();
        assertFalse(share.isFinishing());
        assertNull(nextStarted(share));
        assertEquals(backend.byPhone("13800000342").uid, Constants.uid);
    }
}
