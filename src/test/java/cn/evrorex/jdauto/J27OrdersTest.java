/*
 * Checks the order list screen against orders added to the stub backend. open starts
 * MyOrderActivity with an index extra that picks the first tab. list waits for a fragment's view
 * to exist and for its list to reach the given count. cancel taps the first row's cancel button,
 * idles so the dialog shows, and clicks the confirm text it finds by walking the dialog's views.
 * The tests cancel an order, see a cancel refused once the backend status has moved on, and see
 * the unfinished and completed tabs split orders by status.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrorex.jdauto.module.my.activity.MyOrderActivity;
import cn.evrorex.jdauto.module.my.fragment.OrderFragment;
import cn.evrorex.jdauto.stubs.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J27: my orders by tab; an order not yet under way is cancelled from its row. */
public class J27OrdersTest extends AppTest {

    private MyOrderActivity open(String index) {
        // The index extra picks the tab to open on: "0" in the cancel tests and "2" for the
        // completed tab, whose tab host child is then checked as selected.
        return start(MyOrderActivity.class, new Intent().putExtra("index", index));
    }

    private ListView list(OrderFragment tab, int count) throws Exception {
        // getView() is null until the fragment has its view, so that is checked before the list is
        // read.
        waitUntil("the orders", () -> tab.getView() != null
                && ((ListView) tab.getView().findViewById(R.id.lv_view)).getAdapter().getCount() == count);
        return tab.getView().findViewById(R.id.lv_view);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the row's cancel button and confirms the dialog. */
    private void cancel(ListView list) {
        // Only row 0 is ever cancelled.
        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        // Idling lets the dialog appear before getLatestDialog is read.
        idle();
        confirm(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void confirm(View view) {
        // Every TextView reading 确定 in the tree is clicked, whether or not it is a button.
        if (view instanceof TextView && "确定".equals(((TextView) view).getText().toString())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            confirm(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void orderCancelledFromItsRow() throws Exception {
        Backend.Account a = signIn("13800002701", "secret1");
        // A status 0 order can be cancelled; after the cancel the backend holds status 110.
        Backend.Order o = backend.addOrder(a, 1, 0, "川A27001");
        MyOrderActivity orders = open("0");
        ListView all = list(orders.orderAllFragment, 1);
        assertEquals("车牌号:川A27001", ((TextView) row(all, 0).findViewById(R.id.tv_no)).getText().toString());
        cancel(all);
        waitUntil("the cancel", () -> "订单已申请取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(110, o.status);
    }

    @Test
    public void orderUnderWayCannotBeCancelled() throws Exception {
        Backend.Account a = signIn("13800002702", "secret1");
        backend.addOrder(a, 1, 60, "川A27002");
        Backend.Order o = backend.addOrder(a, 1, 40, "川A27003");
        ListView all = list(open("0").orderAllFragment, 2);
        assertEquals(View.VISIBLE, row(all, 0).findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, row(all, 1).findViewById(R.id.tv_cancel).getVisibility());
        // The status changes after the list was drawn, so the refusal must come from the backend's
        // check on cancel.
        o.status = 50;
        cancel(all);
        waitUntil("the refusal", () -> "当前订单状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, o.status);
    }

    @Test
    public void unfinishedAndCompletedTabsSplitOrders() throws Exception {
        Backend.Account a = signIn("13800002703", "secret1");
        backend.addOrder(a, 2, 10, "川A27004");
        backend.addOrder(a, 2, 100, "川A27005");
        backend.addOrder(a, 3, 70, "川A27006");
        // Index 2 opens on the third tab; both fragments are then waited on in turn.
        MyOrderActivity orders = open("2");
        ListView done = list(orders.orderCompletedFragment, 2);
        ListView open = list(orders.orderUnfinishedFragment, 1);
        // The status 10 order is the only unfinished one; both the 100 and 70 orders land in
        // completed.
        assertEquals("状态:待结单", ((TextView) row(open, 0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("状态:已完成", ((TextView) row(done, 0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("状态:顺利结单", ((TextView) row(done, 1).findViewById(R.id.tv_state)).getText().toString());
        assertTrue(((ViewGroup) orders.findViewById(R.id.main_tabhost)).getChildAt(2).isSelected());
    }
}
