/*
 * Robolectric tests of the maintenance flow. Before each test the account signs in with a car of
 * model "1001" and the home page is loaded until Constants.carBeenArr holds it. planLoaded waits
 * for the small plan's 487.00 total, checks the large plan's 610.00, and switches back to the
 * small plan. bookAtStore continues through the store list and the tomorrow-09:00 slot, confirms,
 * and returns the stub order. The order tests then change that stub order's status directly before
 * opening its details, so the details screen loads the state under test.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrorex.jdauto.module.home.activity.MaintainActivity;
import cn.evrorex.jdauto.module.home.activity.MapChoiceActivity;
import cn.evrorex.jdauto.module.home.activity.RecordActivity;
import cn.evrorex.jdauto.module.home.activity.TimingChoiceStoreActvity;
import cn.evrorex.jdauto.module.my.activity.MaintainOrderDetailsActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J12: maintenance booked at a store from the car's plan, its record, cancelling it and checking its package. */
public class J12MaintainTest extends AppTest {

    private Backend.Account account;

    @Before
    public void signedInWithCar() throws Exception {
        account = signIn("13800001201", "secret1");
        // The model code decides the plan: "1001" gives 487.00 or 610.00, and the "2001" car in
        // eachCarGetsThePlanOfItsOwnModel gives 585.00 or 708.00.
        backend.addCar(account, "川A12345", "1001");
        start(MainActivity.class);
        waitUntil("the cars", () -> Constants.carBeenArr.size() == 1);
    }

    @Test
    public void maintenanceIsBookedAtAStoreAndRecorded() throws Exception {
        Backend.Order order = bookAtStore();
        // The booked small plan costs 487.00 and has two goods.
        assertEquals(487.0, order.orderPrice, 0.001);
        assertEquals(2, order.goods.size());
        RecordActivity record = start(RecordActivity.class);
        ListView list = record.findViewById(R.id.lv_view);
        waitUntil("the record", () -> list.getAdapter().getCount() == 1);
        // find searches every view of the record row for a TextView showing exactly "￥487.00".
        assertTrue(find(list.getAdapter().getView(0, null, list), "￥487.00"));
    }

    @Test
    public void eachCarGetsThePlanOfItsOwnModel() throws Exception {
        // Loading the first car's plan first shows the second account's totals are not left over
        // from it.
        planLoaded();
        Backend.Account other = signIn("13800001202", "secret1");
        backend.addCar(other, "川A8K88B", "2001");
        // carBeenArr is static, so it is cleared and the wait below sees only the other account's
        // car.
        Constants.carBeenArr.clear();
        start(MainActivity.class);
        waitUntil("the other car", () -> Constants.carBeenArr.size() == 1);
        MaintainActivity maintain = start(MaintainActivity.class);
        TextView total = maintain.findViewById(R.id.tv_total);
        waitUntil("the plan with five litres of oil", () -> "总计585.00元".equals(total.getText().toString()));
        maintain.findViewById(R.id.layout_max).performClick();
        // The large plan's total is read straight after the click, with no wait.
        assertEquals("总计708.00元", total.getText().toString());
    }

    @Test
    public void newOrderIsCancelledAtOnce() throws Exception {
        Backend.Order order = bookAtStore();
        MaintainOrderDetailsActivity details = details(order);
        details.findViewById(R.id.tv_cancel).performClick();
        // click returns true only if a view with the text "确定" was found in the confirmation
        // dialog and clicked.
        assertTrue(click(ShadowDialog.getLatestDialog(), "确定"));
        waitUntil("the cancel", () -> "已取消".equals(((TextView) details.findViewById(R.id.tv_status)).getText().toString()));
        // The cancel reaches the stub backend, which must now hold status 110 on the order.
        assertEquals(110, order.status);
    }

    @Test
    public void packedOrderCannotBeCancelledButItsPackageIsChecked() throws Exception {
        Backend.Order order = bookAtStore();
        // The status is changed on the stub order before details opens, so the screen loads the
        // order in that state.
        order.status = 50;
        MaintainOrderDetailsActivity details = details(order);
        TextView action = details.findViewById(R.id.tv_confirm_pay);
        // In this state the cancel button is gone, and the main action becomes the package-code
        // check.
        assertEquals(View.GONE, details.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals("验证包裹码", action.getText().toString());
        action.performClick();
        assertTrue(click(ShadowDialog.getLatestDialog(), "正确"));
        waitUntil("the check", () -> "验证成功".equals(ShadowToast.getTextOfLatestToast()));
        // Answering "正确" moves the stub order to status 60.
        assertEquals(60, order.status);
    }

    @Test
    public void secondBookingForTheSameCarIsRefused() throws Exception {
        bookAtStore();
        MaintainActivity maintain = planLoaded();
        maintain.findViewById(R.id.tv_next).performClick();
        chooseStoreAndSlot(maintain);
        maintain.findViewById(R.id.tv_confirm_order).performClick();
        // Refused because the car still has an unfinished maintenance order; the count below shows
        // no second order was created.
        waitUntil("the refusal", () -> "该车辆有未完成的保养订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, account.orders.size());
    }

    @Test
    public void homeVisitNeedsATimeAndAFoundAddress() throws Exception {
        MaintainActivity maintain = planLoaded();
        maintain.findViewById(R.id.layout_door).performClick();
        // Home visit adds 30.00 to the small plan's 487.00, giving 517.00.
        assertEquals("总计517.00元", ((TextView) maintain.findViewById(R.id.tv_total)).getText().toString());
        idle();
        maintain.findViewById(R.id.tv_next).performClick();
        // With home visit chosen, next opens the map choice screen instead of the store list.
        MapChoiceActivity map = start(MapChoiceActivity.class, waitForStart(maintain));
        map.findViewById(R.id.tv_order).performClick();
        // Ordering without a time is refused at once, before the store panel has loaded.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        idle();
        waitUntil("the stores", () -> map.findViewById(R.id.layout_bg).getVisibility() == View.VISIBLE);
        map.findViewById(R.id.layout_time).performClick();
        // The time dialog opened from layout_time is given tomorrow's first slot through the same
        // helper as the store booking.
        tomorrowNine(ShadowDialog.getLatestDialog());
        map.findViewById(R.id.tv_order).performClick();
        // The address lookup gives a failure toast, and no order reaches the backend.
        assertEquals("地址查询失败", ShadowToast.getTextOfLatestToast());
        assertTrue(account.orders.isEmpty());
    }

    private MaintainActivity planLoaded() throws Exception {
        MaintainActivity maintain = start(MaintainActivity.class);
        TextView total = maintain.findViewById(R.id.tv_total);
        waitUntil("the plan", () -> "总计487.00元".equals(total.getText().toString()));
        maintain.findViewById(R.id.layout_max).performClick();
        // Read straight after the click, so the large plan's total must update synchronously.
        assertEquals("总计610.00元", total.getText().toString());
        // Idling between the plan clicks lets each selection's work settle; switching back to the
        // small plan means every booking uses 487.00.
        idle();
        maintain.findViewById(R.id.layout_min).performClick();
        idle();
        return maintain;
    }

    /** The small plan at the nearest store, tomorrow at nine. */
    private Backend.Order bookAtStore() throws Exception {
        MaintainActivity maintain = planLoaded();
        maintain.findViewById(R.id.tv_next).performClick();
        chooseStoreAndSlot(maintain);
        // The slot chosen in the dialog must reach the maintenance screen's time label as "
        // 09:00".
        assertTrue(((TextView) maintain.findViewById(R.id.tv_time)).getText().toString().endsWith(" 09:00"));
        maintain.findViewById(R.id.tv_confirm_order).performClick();
        waitUntil("the order", () -> account.orders.size() == 1);
        return account.orders.get(0);
    }

    private void chooseStoreAndSlot(MaintainActivity maintain) throws Exception {
        TimingChoiceStoreActvity stores = start(TimingChoiceStoreActvity.class, waitForStart(maintain));
        ListView list = stores.findViewById(R.id.lv_view);
        waitUntil("the stores", () -> list.getCount() > 1);
        // Row 0 is not a store, so row 1 is the first store; its time button opens that store's
        // slot dialog.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_time).performClick();
        tomorrowNine(ShadowDialog.getLatestDialog());
    }

    private void tomorrowNine(Dialog slots) {
        View root = slots.getWindow().getDecorView();
        // Moving the dialog on a day makes grid item 0 tomorrow's 09:00 slot; idle lets the choice
        // reach the screen that opened the dialog.
        root.findViewById(R.id.layout_right).performClick();
        GridView grid = root.findViewById(R.id.gr_view);
        grid.performItemClick(null, 0, 0);
        idle();
    }

    private MaintainOrderDetailsActivity details(Backend.Order order) throws Exception {
        MaintainOrderDetailsActivity details = start(MaintainOrderDetailsActivity.class, new Intent()
                .putExtra("id", String.valueOf(order.oID)).putExtra("type", "1").putExtra("sn", order.sn));
        // The order number appears only after the details have loaded from the backend.
        waitUntil("the order", () -> texts(details).contains("订单号:" + order.oID));
        return details;
    }

    private static boolean click(Dialog dialog, String text) {
        return performClick(dialog.getWindow().getDecorView(), text);
    }

    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // A depth-first walk over ViewGroup children that stops at the first matching TextView; a
        // plain View without children is simply a non-match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (find(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
