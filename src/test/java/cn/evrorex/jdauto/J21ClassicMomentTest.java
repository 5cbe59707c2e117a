/*
 * Drives the classic moments screen. goods() starts ClassicMomentActivity and waits until the grid
 * holds goods 203, and cellOf maps a goods id to its grid position so item() can tap that cell. A
 * signed-in tap starts CommodityDetailsActivity with an id extra; the test then starts that Intent
 * itself to check the title and price. A guest's tap brings up a dialog whose confirm leads to
 * LoginActivity.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import cn.evrorex.jdauto.bean.ClassicHomeBean;
import cn.evrorex.jdauto.module.home.activity.ClassicMomentActivity;
import cn.evrorex.jdauto.module.home.activity.CommodityDetailsActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;

import org.junit.Test;

/** J21: classic moments list their goods (getClassicIndex); a tapped goods opens its details. */
public class J21ClassicMomentTest extends AppTest {

    @Test
    public void tappedGoodsOpensItsDetails() throws Exception {
        signIn("13800002101", "secret1");
        GridView grid = goods();
        item(grid, cellOf(grid, "202"));
        // startedAs fills found[0] with the matched Intent, which the assertion then reads. A
        // one-slot array is used because a lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        waitUntil("the goods details", () -> startedAs(CommodityDetailsActivity.class, found));
        assertEquals("202", found[0].getStringExtra("id"));
        // Starting the captured Intent loads the details from the same id extra the tap sent.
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

    @Test
    public void detailButtonDoesNothingBeforeThePageHasLoaded() throws Exception {
        // the first page is asked for 200 ms after the screen starts
        ClassicMomentActivity classic = start(ClassicMomentActivity.class);
        // Tapping the detail button before the first page arrives must neither start a screen nor
        // finish this one.
        tap(classic, R.id.layout_detailed);
        assertNull(nextScreen(classic));
        assertFalse(classic.isFinishing());
    }

    /** The classic moments page once its three goods are in. */
    private GridView goods() throws Exception {
        ClassicMomentActivity classic = start(ClassicMomentActivity.class);
        GridView grid = classic.findViewById(R.id.gr_view);
        // Waits for goods 203 to have a cell, and takes that as the sign that the page's goods are
        // in; 201 and 202 are looked up only afterwards.
        waitUntil("the goods", () -> cellOf(grid, "203") >= 0);
        return grid;
    }

    /** The grid cell that shows the goods with this id, or -1. */
    static int cellOf(GridView grid, String id) {
        for (int p = 0; p < grid.getCount(); p++) {
            Object goods = grid.getItemAtPosition(p);
            // instanceof is false for null items and for other item types, so those positions are
            // skipped.
            if (goods instanceof ClassicHomeBean.GoodsBean && id.equals(((ClassicHomeBean.GoodsBean) goods).getId())) {
                return p;
            }
        }
        // -1 when no cell matches; goods() keeps polling until this turns non-negative.
        return -1;
    }
}
