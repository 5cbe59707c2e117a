/*
 * Robolectric tests that drive the timed-wash and one-key wash screens against the stub backend.
 * They check three things: a timed booking spends a voucher and lands on tomorrow at 09:00, timed
 * washing is refused without a voucher of the right kind, and the queue screen shows the cars
 * ahead with masked plates. Every test first calls withCar, which signs in, adds one car and
 * reloads the home page so the static Constants.carBeenArr holds that car before any wash screen
 * reads it. The timed flow then goes through timingScreen and chooseTomorrowNine, and the queue
 * test books twice through oneKeyWash.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrorex.jdauto.module.home.activity.CarAppointmentSituationActivity;
import cn.evrorex.jdauto.module.home.activity.CarWashActivity;
import cn.evrorex.jdauto.module.home.activity.ChoiceStoreActvity;
import cn.evrorex.jdauto.module.home.activity.OnekeyAcitvity;
import cn.evrorex.jdauto.module.home.activity.TimingCarWashActivity;
import cn.evrorex.jdauto.module.home.activity.TimingChoiceStoreActvity;
import cn.evrorex.jdauto.module.my.activity.CarLineActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** J10: a timed wash booked with a wash voucher at a store and slot; the queue of booked washes. */
public class J10TimedWashTest extends AppTest {

    @Test
    public void timedWashIsBookedWithAVoucher() throws Exception {
        // Each test signs in with its own phone number, so the orders and coupons it checks belong
        // only to that test.
        Backend.Account a = withCar("13800001001", "川A12345");
        // The second argument is 1, unlike the 2 used in voucherOfTheOtherWashKindIsRefused; the
        // timed booking accepts this voucher.
        Backend.Coupon voucher = backend.addCoupon(a, 1, "标准洗车券", 3, 25, 30);
        TimingCarWashActivity timing = timingScreen();
        chooseTomorrowNine(timing);
        timing.findViewById(R.id.tv_wash_the_car).performClick();
        CarAppointmentSituationActivity situation = start(CarAppointmentSituationActivity.class, waitForStart(timing));
        Backend.Order order = a.orders.get(0);
        // A positive used count on the stub coupon shows the booking spent the voucher.
        assertTrue(voucher.used > 0);
        // Tomorrow is now plus 86,400,000 ms (24 h), formatted in the same default time zone as
        // order.time below. The check therefore expects, for example, the day after today followed
        // by " 09:00".
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(tomorrow + " 09:00", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(order.time)));
        ListView list = situation.findViewById(R.id.lv_view);
        // The adapter count is one higher than the number of bookings, so 1 + 1 means exactly one
        // booking is listed.
        waitUntil("the booking listed", () -> list.getAdapter().getCount() == 1 + 1);
        assertTrue(texts(situation).contains("预约时间:" + tomorrow + " 09:00"));
    }

    @Test
    public void timedWashNeedsAVoucher() throws Exception {
        withCar("13800001002", "川A12345");
        CarWashActivity wash = start(CarWashActivity.class);
        wash.findViewById(R.id.tv_timing).performClick();
        // The voucher check happens on the wash screen itself: the toast appears and nextScreen
        // stays null, so the timing screen is never opened.
        waitUntil("the refusal", () -> "您没有定时洗车券".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextScreen(wash));
    }

    @Test
    public void voucherOfTheOtherWashKindIsRefused() throws Exception {
        Backend.Account a = withCar("13800001003", "川A12345");
        // The account's only voucher has kind 2. Submitting must fail with the "no standard-wash
        // timed voucher" toast.
        backend.addCoupon(a, 2, "精洗券", 3, 50, 30);
        TimingCarWashActivity timing = timingScreen();
        chooseTomorrowNine(timing);
        timing.findViewById(R.id.tv_wash_the_car).performClick();
        waitUntil("the refusal", () -> "没有可用的标准洗定时洗车券".equals(ShadowToast.getTextOfLatestToast()));
        // An empty order list shows the refusal came before any order reached the backend.
        assertTrue(a.orders.isEmpty());
    }

    @Test
    public void queueShowsTheCarsAheadAtTheStore() throws Exception {
        // The first account books first, so the second account's booking has one car ahead of it
        // at the same store.
        withCar("13800001004", "川A8K88B");
        oneKeyWash();
        withCar("13800001005", "川A12345");
        CarAppointmentSituationActivity situation = oneKeyWash();
        ListView list = situation.findViewById(R.id.lv_view);
        waitUntil("the booking listed", () -> list.getAdapter().getCount() == 1 + 1);
        // Building row 0's view through the adapter and clicking its line button fires the row's
        // listener without any scrolling or layout.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_line).performClick();
        CarLineActivity line = start(CarLineActivity.class, waitForStart(situation));
        GridView queue = line.findViewById(R.id.gr_view_up);
        // Both booked cars are in the queue grid: the earlier one and the user's own.
        waitUntil("the queue", () -> queue.getCount() == 2);
        // The car ahead is "川A8K88B"; its last three characters are replaced, giving "川A8K***".
        assertEquals("川A8K***", ((TextView) line.findViewById(R.id.tv_no)).getText().toString());
    }

    /** Signs in with one car and lets the home page load it, as the app does after sign-in. */
    private Backend.Account withCar(String phone, String no) throws Exception {
        Backend.Account a = signIn(phone, "secret1");
        backend.addCar(a, no, "1001");
        // carBeenArr is static and still holds the previous test's cars. Clearing it lets the wait
        // below see only this account's car.
        Constants.carBeenArr.clear();
        start(MainActivity.class);
        // The wait checks the plate as well as the size, so a single stale entry from another
        // account is not accepted.
        waitUntil("the cars", () -> Constants.carBeenArr.size() == 1 && no.equals(Constants.carBeenArr.get(0).getNo()));
        return a;
    }

    private TimingCarWashActivity timingScreen() throws Exception {
        CarWashActivity wash = start(CarWashActivity.class);
        // The timing button opens the timed-wash screen only because withCar gave the account a
        // car; the returned activity is started from the intent the wash screen launched.
        wash.findViewById(R.id.tv_timing).performClick();
        return start(TimingCarWashActivity.class, waitForStart(wash));
    }

    /** Picks the nearest store, then tomorrow's first slot in its time dialog. */
    private void chooseTomorrowNine(TimingCarWashActivity timing) throws Exception {
        timing.findViewById(R.id.tv_choose_stores).performClick();
        TimingChoiceStoreActvity stores = start(TimingChoiceStoreActvity.class, waitForStart(timing));
        ListView list = stores.findViewById(R.id.lv_view);
        // Position 0 of the store list is not a store row, so the list has to hold more than one
        // row before index 1 can be used.
        waitUntil("the stores", () -> list.getCount() > 1);
        // Clicking the time button on the first store's row opens that store's slot dialog, which
        // ShadowDialog then returns as the latest dialog.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_time).performClick();
        View slots = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Moving the dialog on one day makes slot 0 of its grid tomorrow at 09:00, which is what
        // timedWashIsBookedWithAVoucher asserts.
        slots.findViewById(R.id.layout_right).performClick();
        GridView grid = slots.findViewById(R.id.gr_view);
        grid.performItemClick(null, 0, 0);
        // Idling lets the chosen store and slot reach the timing screen before the caller submits.
        idle();
    }

    private CarAppointmentSituationActivity oneKeyWash() throws Exception {
        OnekeyAcitvity onekey = start(OnekeyAcitvity.class, new Intent().putExtra("type", "1"));
        onekey.findViewById(R.id.tv_choose_stores).performClick();
        ChoiceStoreActvity stores = start(ChoiceStoreActvity.class, waitForStart(onekey));
        ListView list = stores.findViewById(R.id.lv_view);
        waitUntil("the stores", () -> list.getCount() > 1);
        // Unlike the timed list, the one-key store list takes a plain item click at position 1,
        // the first store, and returns it to the one-key screen.
        list.performItemClick(null, 1, 1);
        idle();
        onekey.findViewById(R.id.tv_wash_the_car).performClick();
        // The returned situation screen is the one launched by the wash button, so callers can
        // wait on its booking list.
        return start(CarAppointmentSituationActivity.class, waitForStart(onekey));
    }
}
