/*
 * Robolectric tests of booking a car inspection. Before each test the account signs in with one
 * car and the home page loads it into Constants.carBeenArr. book() walks from the reservation
 * entry through the inspection screen, the inspection store list and its slot dialog to the
 * submit. It returns the booked list screen, and the stub order is then read from the account. The
 * other tests build on that order: cancelling while it is open, setting status 70 on the stub
 * before reopening to check the refusal and the finished report, and submitting with no store
 * chosen.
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

import cn.evrorex.jdauto.module.home.activity.DetailsCarConditionActivity;
import cn.evrorex.jdauto.module.home.activity.DetectionActivity;
import cn.evrorex.jdauto.module.home.activity.DetectionListActivity;
import cn.evrorex.jdauto.module.home.activity.DetectionStoreActivity;
import cn.evrorex.jdauto.module.home.activity.ReservationDetectionActivity;
import cn.evrorex.jdauto.module.my.activity.TestingDetailsActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J13: an inspection booked at a store and slot, listed, cancelled while open, and its finished report. */
public class J13InspectionTest extends AppTest {

    private Backend.Account account;

    @Before
    public void signedInWithCar() throws Exception {
        account = signIn("13800001301", "secret1");
        backend.addCar(account, "川A12345", "1001");
        start(MainActivity.class);
        waitUntil("the cars", () -> Constants.carBeenArr.size() == 1);
    }

    @Test
    public void inspectionIsBookedAndListed() throws Exception {
        DetectionListActivity list = book();
        Backend.Order order = account.orders.get(0);
        // The stored order has type 3, the same value later passed as the "type" extra to the
        // details screen.
        assertEquals(3, order.type);
        assertEquals("川A12345", order.carNum);
        ListView rows = list.findViewById(R.id.lv_view);
        waitUntil("the booking listed", () -> rows.getAdapter().getCount() == 1);
        TextView store = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_title);
        // The list row's title must show the store saved on the order.
        assertEquals(order.shopName, store.getText().toString());
    }

    @Test
    public void openBookingIsCancelled() throws Exception {
        DetectionListActivity list = book();
        ListView rows = list.findViewById(R.id.lv_view);
        waitUntil("the booking listed", () -> rows.getAdapter().getCount() == 1);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_cancel).performClick();
        // A cancelled booking drops out of the list, so the adapter count reaches 0.
        waitUntil("the cancel", () -> rows.getAdapter().getCount() == 0);
        assertEquals(110, account.orders.get(0).status);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedInspectionCannotBeCancelledAndShowsItsReport() throws Exception {
        book();
        Backend.Order order = account.orders.get(0);
        // The status is set on the stub order before the list is opened again, so the new list
        // loads it in that state.
        order.status = 70;
        DetectionListActivity list = start(DetectionListActivity.class);
        ListView rows = list.findViewById(R.id.lv_view);
        waitUntil("the booking listed", () -> rows.getAdapter().getCount() == 1);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_cancel).performClick();
        waitUntil("the refusal", () -> "该预约不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the row is still listed.
        assertEquals(1, rows.getAdapter().getCount());

        TestingDetailsActivity details = start(TestingDetailsActivity.class, new Intent()
                .putExtra("id", String.valueOf(order.oID)).putExtra("type", "3").putExtra("sn", order.sn));
        TextView progress = details.findViewById(R.id.tv_title1);
        // The progress title reads as finished only once the details have loaded.
        waitUntil("the report", () -> "检测完成，可查看检测表".equals(progress.getText().toString()));
        // The model text comes from the stub's data for the car added in @Before.
        assertEquals("车型:大众朗逸20191.5L 自动舒适版", ((TextView) details.findViewById(R.id.tv_car_d)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_confirm).getVisibility());
        details.findViewById(R.id.tv_confirm).performClick();
        // The report button is checked through the intent it launches, the car-condition screen
        // with the plate as "car_num", without opening that screen.
        Intent report = waitForStart(details);
        assertEquals(DetailsCarConditionActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("川A12345", report.getStringExtra("car_num"));
    }

    @Test
    public void bookingWithoutStoreAsksForOne() throws Exception {
        ReservationDetectionActivity entry = start(ReservationDetectionActivity.class);
        entry.findViewById(R.id.tv_onekey).performClick();
        DetectionActivity detection = start(DetectionActivity.class, waitForStart(entry));
        tap(detection, R.id.tv_wash_the_car);
        // Without a store the submit gives "请选择门店"; no next screen opens and no order reaches the
        // backend.
        assertEquals("请选择门店", toast());
        assertNull(nextScreen(detection));
        assertTrue(account.orders.isEmpty());
    }

    /** Books the car's inspection at the nearest inspection store, tomorrow at nine. */
    private DetectionListActivity book() throws Exception {
        ReservationDetectionActivity entry = start(ReservationDetectionActivity.class);
        entry.findViewById(R.id.tv_onekey).performClick();
        DetectionActivity detection = start(DetectionActivity.class, waitForStart(entry));
        detection.findViewById(R.id.tv_choose_stores).performClick();
        DetectionStoreActivity stores = start(DetectionStoreActivity.class, waitForStart(detection));
        ListView list = stores.findViewById(R.id.lv_view);
        // One non-store row plus three inspection stores.
        waitUntil("the stores", () -> list.getCount() == 1 + 3);
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_time).performClick();
        View slots = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Moving the dialog on a day makes grid item 0 tomorrow's 09:00 slot.
        slots.findViewById(R.id.layout_right).performClick();
        ((GridView) slots.findViewById(R.id.gr_view)).performItemClick(null, 0, 0);
        idle();
        // The chosen slot must reach the inspection screen before submitting.
        assertTrue(((TextView) detection.findViewById(R.id.tv_time)).getText().toString().endsWith(" 09:00"));
        detection.findViewById(R.id.tv_wash_the_car).performClick();
        DetectionListActivity booked = start(DetectionListActivity.class, waitForStart(detection));
        // The success toast is read after the list screen has been launched, so the booking has
        // already gone through.
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        return booked;
    }
}
