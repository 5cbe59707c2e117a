package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.evrorex.jdauto.module.find.fragment.FindFragment;
import cn.evrorex.jdauto.module.home.activity.CommodityDetailsActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J22: the find tab shows the VIP and classic goods and the savings (getFindIndex), and opens them. */
public class J22FindTabTest extends AppTest {

    @Test
    public void findTabShowsGoodsAndOpensThem() throws Exception {
        signIn("13800002201", "secret1");
        View find = findTab();
        assertEquals(3, ((GridView) find.findViewById(R.id.gr_moment)).getCount());
        assertEquals("你在精典汽车可节省230元", text(find, R.id.tv_money_fx));
        item(find.findViewById(R.id.gr_vip), 1);
        Intent[] found = new Intent[1];
        waitUntil("the goods details", () -> startedAs(CommodityDetailsActivity.class, found));
        assertEquals("102", found[0].getStringExtra("id"));
        assertEquals("2", found[0].getStringExtra("type"));
    }

    @Test
    public void guestMustSignInToShare() throws Exception {
        View find = findTab();
        item(find.findViewById(R.id.gr_view), 2);
        assertTrue(click(dialog(), "确定"));
        Intent[] found = new Intent[1];
        waitUntil("the sign-in", () -> startedAs(LoginActivity.class, found));
    }

    /** The main screen switched to its find tab, once the tab's goods are in. */
    private View findTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(((ViewGroup) main.findViewById(R.id.main_tabhost)).getChildAt(3));
        View[] find = new View[1];
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            find[0] = f instanceof FindFragment ? f.getView() : find[0];
        }
        waitUntil("the find tab", () -> ((GridView) find[0].findViewById(R.id.gr_vip)).getCount() == 3);
        return find[0];
    }

    // ---- helpers

    /** Skips started intents until one for this screen; true when found (kept in found[0]). */
    private static boolean startedAs(Class<?> type, Intent[] found) {
        for (Intent i; found[0] == null && (i = started()) != null; ) {
            found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()) ? i : null;
        }
        return found[0] != null;
    }

    /** The next screen any activity started (they share one record), or null. */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks, then lets the main looper run (ButterKnife takes no click until its re-enable post has run). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    private static void item(AdapterView<?> list, int position) {
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content of the dialog shown last. */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the shown view with exactly this text; false if there is none. */
    private static boolean click(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            tap(view);
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
