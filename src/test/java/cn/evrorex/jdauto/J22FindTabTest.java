/*
 * Opens the main screen's fourth tab and picks the FindFragment out of the attached fragments,
 * waiting until its VIP grid has three items. The signed-in test checks the moment grid count and
 * the savings text. It then taps the second VIP cell and checks the id and type extras on the
 * CommodityDetailsActivity Intent. The guest test taps the third cell of gr_view and confirms the
 * dialog, which leads to LoginActivity.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.evrorex.jdauto.module.find.fragment.FindFragment;
import cn.evrorex.jdauto.module.home.activity.CommodityDetailsActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;

import org.junit.Test;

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
        // Child index 3 of the tab host is the find tab; a different tab order would land on
        // another fragment.
        tap(((ViewGroup) main.findViewById(R.id.main_tabhost)).getChildAt(3));
        View[] find = new View[1];
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last FindFragment seen. If none is attached, find[0] stays
            // null and the lambda below throws NullPointerException.
            find[0] = f instanceof FindFragment ? f.getView() : find[0];
        }
        // Three VIP items is the loaded state both tests rely on; gr_moment is counted only after
        // this.
        waitUntil("the find tab", () -> ((GridView) find[0].findViewById(R.id.gr_vip)).getCount() == 3);
        return find[0];
    }
}
