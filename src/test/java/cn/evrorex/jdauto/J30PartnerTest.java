/*
 * Checks navigation between the partner screens by tapping through them and reading the intent
 * each tap starts. follow asserts the class of that intent and then starts it, so each step
 * carries on from the screen the app opened. A second test switches the order screen's tabs and
 * checks which fragment is shown.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.evrorex.jdauto.module.home.activity.CoOperativeFormActivity;
import cn.evrorex.jdauto.module.home.activity.CoOperativeHomeActivity;
import cn.evrorex.jdauto.module.home.activity.CoOperativeModifyActivity;
import cn.evrorex.jdauto.module.home.activity.CoOperativeMyAccountActivity;
import cn.evrorex.jdauto.module.home.activity.CoOperativeOrderActivity;
import cn.evrorex.jdauto.module.home.activity.CoOperativeQueryActivity;
import cn.evrorex.jdauto.module.home.activity.CoOperativeWithdrawalsActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J30: the sign-in screen's partner link, the partner home grid and account page lead to their screens; the order page switches tabs. */
public class J30PartnerTest extends AppTest {

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.bar_title)).getText().toString();
    }

    /** Starts the screen the given one just started, as the system would. */
    private Activity follow(Activity from, Class<? extends Activity> expected) {
        Intent next = nextStarted(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    @Test
    public void homeGridAndAccountLeadToPartnerScreens() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_rartner);
        CoOperativeHomeActivity home = (CoOperativeHomeActivity) follow(login, CoOperativeHomeActivity.class);
        GridView grid = home.findViewById(R.id.gr_view);
        // Position 0 only toasts and position 3 starts nothing; the other three open partner
        // screens.
        assertEquals(5, grid.getAdapter().getCount());
        // A null view is passed, so the listener has to go by position alone.
        grid.performItemClick(null, 0, 0);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 3, 3);
        assertNull(nextStarted(home));
        grid.performItemClick(null, 1, 1);
        assertEquals("我的订单", title(follow(home, CoOperativeOrderActivity.class)));
        grid.performItemClick(null, 2, 2);
        assertEquals("保单查询", title(follow(home, CoOperativeQueryActivity.class)));
        grid.performItemClick(null, 4, 4);
        Activity account = follow(home, CoOperativeMyAccountActivity.class);
        // The three links of the account page, paired by index with the screens they must open.
        int[] links = {R.id.layout_form, R.id.tv_modify, R.id.tv_next};
        Class<?>[] screens = {CoOperativeFormActivity.class, CoOperativeModifyActivity.class, CoOperativeWithdrawalsActivity.class};
        for (int i = 0; i < links.length; i++) {
            account.findViewById(links[i]).performClick();
            idle();
            // asSubclass turns the Class<?> into the Class<? extends Activity> that follow takes,
            // and fails at once if an entry is not an Activity.
            follow(account, screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void orderTabsShowOnePageAtATime() throws Exception {
        CoOperativeOrderActivity orders = start(CoOperativeOrderActivity.class);
        ViewGroup tabs = orders.findViewById(R.id.main_tabhost);
        // Tab index and fragmentList index are expected to match: tapping child 2 must show
        // fragment 2 and hide fragment 0.
        tabs.getChildAt(2).performClick();
        idle();
        Fragment shown = orders.fragmentList.get(2);
        // isAdded and !isHidden together mean the fragment is attached and visible, not just
        // created.
        assertTrue(shown.isAdded() && !shown.isHidden());
        assertTrue(orders.fragmentList.get(0).isHidden());
        assertTrue(tabs.getChildAt(2).isSelected() && !tabs.getChildAt(0).isSelected());
        assertTrue(texts(orders).contains("暂无订单"));
    }
}
