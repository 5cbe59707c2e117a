/*
 * Tests MainActivity, the screen with the bottom tab bar. tab clicks a child of the tab host by
 * index and runs the looper before and after; shown finds the visible fragment in the content
 * frame. The tests cover page switching, recreation, the My tab while signed out, the permission
 * request and its refusal, and the session being cleared both when the activity is destroyed and
 * when the backend rejects the token.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evrorex.jdauto.module.find.fragment.FindFragment;
import cn.evrorex.jdauto.module.home.activity.CarWashActivity;
import cn.evrorex.jdauto.module.home.fragment.HomeFragment;
import cn.evrorex.jdauto.module.housekeeper.fragment.HousekeeperFramgnet;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.my.fragment.MyFragment;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J6: the five bottom tabs, the permission request, and the session ending with the screen or a 9999 answer. */
public class J06MainTabsTest extends AppTest {

    /**
     * These are the permissions the screen checks; granting all of them first stops it from
     * asking, as the end of the permissions test shows.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void tab(MainActivity main, int index) {
        idle();
        ((ViewGroup) main.findViewById(R.id.main_tabhost)).getChildAt(index).performClick();
        idle();
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments switched away from are hidden rather than removed, so only the visible one
            // in content_frame counts.
            if (f.getId() == R.id.content_frame && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchPagesAndClosingEndsTheSession() throws Exception {
        signIn("13800000061", "secret61");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Built directly rather than through start, so the controller is kept for the destroy step
        // below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        tab(main, 1);
        assertTrue(shown(main) instanceof HousekeeperFramgnet);
        tab(main, 3);
        assertTrue(shown(main) instanceof FindFragment);
        tab(main, 4);
        assertTrue(shown(main) instanceof MyFragment);
        tab(main, 2);
        // Index 2 does not switch pages: it starts CarWashActivity, and the page shown before,
        // MyFragment, stays visible.
        assertEquals(CarWashActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(shown(main) instanceof MyFragment);
        // Destroying the screen signs out, and uid and token go back to empty.
        controller.pause().stop().destroy();
        assertEquals("", Constants.uid);
        assertEquals("", Constants.token);
    }

    @Test
    public void recreatedAfterSwitchingTabsShowsOnlyTheHomePage() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        tab(controller.get(), 1);
        // After recreation exactly one fragment in the frame may be visible, and it must be the
        // home page even though tab 1 was shown before.
        controller.recreate();
        idle();
        MainActivity main = controller.get();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.content_frame && !f.isHidden()).count());
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void myTabSignedOutAsksToSignIn() throws Exception {
        MainActivity main = start(MainActivity.class);
        tab(main, 4);
        // With nobody signed in, the My tab shows a dialog instead of the page; confirming it
        // starts LoginActivity and finishes main.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), "您还未登录,是否立即登录?"));
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void missingPermissionsAreRequestedAndARefusalIsToldToTheUser() throws Exception {
        MainActivity main = start(MainActivity.class);
        // No permissions are granted, so on start the screen shows this toast and requests them
        // with request code 101.
        assertEquals("没有权限,请手动开启定位权限", ShadowToast.getTextOfLatestToast());
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        // Reports a denial for the first permission only; the result array lines up with
        // PERMISSIONS.
        main.onRequestPermissionsResult(101, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0});
        assertEquals("获取位置权限失败，请手动开启", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity granted = start(MainActivity.class);
        assertEquals(null, shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void answer9999SignsOutAndOpensSignIn() throws Exception {
        Backend.Account account = signIn("13800000062", "secret62");
        // Changing the backend's token leaves the app's saved token invalid, so the screen's first
        // request is refused.
        account.token = "expired";
        MainActivity main = start(MainActivity.class);
        final Intent[] login = new Intent[1];
        // Reads the record shared by all activities rather than main's own, and loops until an
        // entry for LoginActivity turns up.
        waitUntil("sign-in to open", () -> (login[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && LoginActivity.class.getName().equals(login[0].getComponent().getClassName()));
        assertEquals("", Constants.uid);
        assertEquals("", Constants.token);
        assertEquals("", SPUtils.get("user", "password", "x"));
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    private static android.view.View findText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
