/*
 * Checks the housekeeper tab against car state that the test writes into the stub backend before
 * it opens the screen. openHousekeeper starts MainActivity and waits for the home scroll view to
 * be visible. It then clicks tab child 1 and idles, so the tab opens only after the home page is
 * up. The second test saves a default plate in SPUtils and checks that the pager starts on that
 * car, then pages back to the other car.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.SPUtils;

import org.junit.Test;

/** J23: the housekeeper tab shows the condition the backend holds for the user's car. */
public class J23HousekeeperTest extends AppTest {

    private MainActivity openHousekeeper() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The tab is clicked only after the home view is visible, which keeps the order the tests
        // assume.
        waitUntil("the home page", () -> main.findViewById(R.id.scr_view).getVisibility() == View.VISIBLE);
        ((ViewGroup) main.findViewById(R.id.main_tabhost)).getChildAt(1).performClick();
        idle();
        return main;
    }

    @Test
    public void tabShowsCarConditionAndScore() throws Exception {
        Backend.Account a = signIn("13800002301", "secret1");
        Backend.Car car = backend.addCar(a, "川A23001", "1001");
        // States 2, 1 and 0 read as 差, 良 and 优 in the asserts below. Tire state is never set,
        // which leaves its label empty.
        car.state.put("内饰状况", 2);
        car.state.put("机油状况", 1);
        car.state.put("雾霾状况", 0);
        MainActivity main = openHousekeeper();
        waitUntil("the car's condition", () -> "差".equals(text(main, R.id.tv_condition)));
        assertEquals("良", text(main, R.id.tv_brake));
        assertEquals("优", text(main, R.id.tv_battery));
        assertEquals("", text(main, R.id.tv_tire));
        assertEquals("请留意黄色和红色的车况问题", text(main, R.id.tv_quan));
    }

    @Test
    public void savedDefaultCarShownFirstAndPagingSwitchesCar() throws Exception {
        Backend.Account a = signIn("13800002302", "secret1");
        backend.addCar(a, "川A23002", "1001").state.put("内饰状况", 0);
        backend.addCar(a, "川A23003", "1001").state.put("内饰状况", 2);
        // The plate saved under car/no is the second car added, so the pager is expected on item
        // 1.
        SPUtils.put("car", "no", "川A23003");
        MainActivity main = openHousekeeper();
        waitUntil("the default car's condition", () -> "差".equals(text(main, R.id.tv_condition)));
        ViewPager pager = main.findViewById(R.id.vp_view);
        assertEquals(1, pager.getCurrentItem());
        // Paging to item 0 shows the first car, whose state 0 reads 优.
        pager.setCurrentItem(0);
        idle();
        assertEquals("优", text(main, R.id.tv_condition));
    }
}
