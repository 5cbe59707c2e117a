package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.evrorex.jdauto.bean.ClassicHomeBean;
import cn.evrorex.jdauto.module.home.activity.ClassicMomentActivity;
import cn.evrorex.jdauto.module.home.activity.CommodityDetailsActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J21: classic moments list their goods (getClassicIndex); a tapped goods opens its details. */
public class J21ClassicMomentTest extends AppTest {

    @Test
    public void tappedGoodsOpensItsDetails() throws Exception {
        signIn("13800002101", "secret1");
        GridView grid = goods();
        item(grid, cellOf(grid, "202"));
        Intent[] found = new Intent[1];
        waitUntil("the goods details", () -> startedAs(CommodityDetailsActivity.class, found));
        assertEquals("202", found[0].getStringExtra("id"));
        CommodityDetailsActivity details = start(CommodityDetailsActivity.class, found[0]);
        waitUntil("the details", () -> "精典时刻·四轮定位".equals(text(details, R.id.tv_title)));
        assertEquals("88元", text(details, R.id.tv_money));
    }

    @Test
    public void guestIsAskedToSignInFirst() throws Exception {
        GridView grid = goods();
        item(grid, cellOf(grid, "201"));
        assertTrue(click(dialog(), "确定"));
        Intent[] found = new Intent[1];
        waitUntil("the sign-in", () -> startedAs(LoginActivity.class, found));
    }

    /** The classic moments page once its three goods are in. */
    private GridView goods() throws Exception {
        ClassicMomentActivity classic = start(ClassicMomentActivity.class);
        GridView grid = classic.findViewById(R.id.gr_view);
        waitUntil("the goods", () -> cellOf(grid, "203") >= 0);
        return grid;
    }

    /** The grid cell that shows the goods with this id, or -1. */
    static int cellOf(GridView grid, String id) {
        for (int p = 0; p < grid.getCount(); p++) {
            Object goods = grid.getItemAtPosition(p);
            if (goods instanceof ClassicHomeBean.GoodsBean && id.equals(((ClassicHomeBean.GoodsBean) goods).getId())) {
                return p;
            }
        }
        return -1;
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
