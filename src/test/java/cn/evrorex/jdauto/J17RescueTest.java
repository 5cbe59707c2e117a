/*
 * Tests the roadside-rescue dialler. Once the rescue page has loaded, tapping the phone opens a
 * dialog showing the rescue number. Its call button either starts an ACTION_CALL intent for that
 * number or, without the CALL_PHONE permission, shows a toast and starts nothing.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.evrorex.jdauto.module.home.activity.EmergencyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17: roadside rescue shows the rescue line from getRescueIndex and dials it. */
public class J17RescueTest extends AppTest {

    /**
     * Shared by both tests; the permission has to be granted or denied before this is called.
     */
    private Dialog askToCall() throws Exception {
        EmergencyActivity rescue = start(EmergencyActivity.class);
        // The phone is tapped only after layout_bg turns visible, once the page has loaded.
        waitUntil("the rescue page", () -> rescue.findViewById(R.id.layout_bg).getVisibility() == View.VISIBLE);
        tap(rescue, R.id.tv_phone);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rescueLineIsDialled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Dialog dialog = askToCall();
        View root = dialog.getWindow().getDecorView();
        assertTrue(containsText(root, "是否拨打救援电话+4008801234"));
        assertTrue(click(root, "拨打电话"));
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled URI carries the same number the dialog shows.
        assertEquals("tel:4008801234", call.getDataString());
    }

    @Test
    public void withoutCallPermissionNothingIsDialled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        assertTrue(click(askToCall().getWindow().getDecorView(), "拨打电话"));
        assertEquals("拨打电话权限已关闭，请打开权限", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }
}
