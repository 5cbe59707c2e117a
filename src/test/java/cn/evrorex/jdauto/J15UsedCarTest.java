/*
 * Robolectric tests drive the used-car screens against the test backend, checking both the toasts
 * shown and what the backend account recorded. A store valuation runs from the used-car home
 * through the estimate screen to the booking form. It comes back with a store picked from the
 * store list, lands on the booking list and is cancelled there. Other tests hit the form's checks
 * and cancel two bookings in quick succession. The online estimate collects city, model,
 * registration date and mileage on one screen and shows a price range, and the fill, pick and find
 * helpers fill in the form and choose rows in list dialogs.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.evrorex.jdauto.module.home.activity.CarActivity;
import cn.evrorex.jdauto.module.home.activity.CityListActivity;
import cn.evrorex.jdauto.module.home.activity.EstimateActivity;
import cn.evrorex.jdauto.module.home.activity.UsedCarActivity;
import cn.evrorex.jdauto.module.home.activity.UsedCarLineAvtivity;
import cn.evrorex.jdauto.module.home.activity.UsedCarStoreEActivity;
import cn.evrorex.jdauto.module.home.activity.UsedCarStoreListActivity;
import cn.evrorex.jdauto.module.home.activity.UsedCarStoreMapActivity;
import cn.evrorex.jdauto.module.home.activity.UsedStoreActivity;
import cn.evrorex.jdauto.module.home.activity.ValuationActivity;
import cn.evrorex.jdauto.stubs.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** J15: used cars: a store valuation booked, held by the backend and cancelled; an online estimate. */
public class J15UsedCarTest extends AppTest {

    @Test
    public void storeValuationIsBookedThenCancelled() throws Exception {
        // The returned account is the backend's own record, so its orders list shows what the
        // booking really sent.
        Backend.Account a = signIn("13800001501", "secret1");
        UsedCarActivity used = start(UsedCarActivity.class);
        tap(used, R.id.layout_assessment);
        tap(follow(EstimateActivity.class), R.id.tv_store);
        UsedCarStoreEActivity book = follow(UsedCarStoreEActivity.class);
        // The plate is typed with a lower-case letter; the order checked below holds it
        // upper-cased, so the form converts it before sending.
        fill(book, "川a12345", "13800001501");
        tap(book, R.id.layout_choose_stores);
        UsedStoreActivity stores = follow(UsedStoreActivity.class);
        ListView list = stores.findViewById(R.id.lv_view);
        // The stores arrive asynchronously, and the count must exceed one because the row at index
        // 1 is chosen next.
        waitUntil("the stores", () -> list.getAdapter().getCount() > 1);
        item(list, 1);
        // Choosing a store returns to the form with its name in tv_title, which must match the
        // shop name stored on the order.
        String store = text(book, R.id.tv_title);
        tap(book, R.id.tv_order);
        UsedCarStoreListActivity booked = follow(UsedCarStoreListActivity.class);
        assertEquals("预约成功", toast());
        // The account starts with no orders, so index 0 is the booking just made.
        Backend.Order order = a.orders.get(0);
        assertEquals("川A12345", order.carNum);
        assertEquals(store, order.shopName);

        ListView rows = booked.findViewById(R.id.lv_view);
        waitUntil("the booking list", () -> rows.getAdapter().getCount() == 1);
        // A row built on the spot by the adapter carries the same cancel handler as the row on
        // screen, so tapping it cancels the first booking.
        tap(rows.getAdapter().getView(0, null, rows), R.id.tv_cancel);
        // The list empties only after the backend has answered and the list has reloaded.
        waitUntil("the cancellation", () -> rows.getAdapter().getCount() == 0);
        assertEquals("取消成功", toast());
        // The order is the backend's object, so its status changes in place when the cancel
        // arrives.
        assertEquals(110, order.status);
    }

    @Test
    public void malformedBookingIsRefused() throws Exception {
        Backend.Account a = signIn("13800001502", "secret1");
        UsedCarStoreEActivity book = start(UsedCarStoreEActivity.class);
        // The checks run plate first: with a too-short plate and no phone, the plate message comes
        // first, and a ten-digit phone then fails the phone check.
        type(book, R.id.ed_car, "川A123");
        tap(book, R.id.tv_order);
        assertEquals("请输入正确的车牌号码", toast());
        type(book, R.id.ed_car, "川A12345");
        type(book, R.id.ed_phone, "1380000150");
        tap(book, R.id.tv_order);
        assertEquals("请输入正确的手机号码", toast());
        type(book, R.id.ed_phone, "13800001502");
        tap(book, R.id.tv_order);
        assertEquals("请选择预约时间", toast());
        // At the door, with no address chosen on the map: the backend refuses it
        fill(book, "川A12345", "13800001502");
        tap(book, R.id.layout_door);
        follow(UsedCarStoreMapActivity.class);
        tap(book, R.id.tv_order);
        // This refusal comes back from the backend, so the test waits for the toast instead of
        // reading it at once.
        waitUntil("the refusal", () -> "请输入上门地址".equals(toast()));
        assertTrue(a.orders.isEmpty());
    }

    @Test
    public void storeBookingWithoutStoreAsksForOne() throws Exception {
        Backend.Account a = signIn("13800001504", "secret1");
        UsedCarStoreEActivity book = start(UsedCarStoreEActivity.class);
        fill(book, "川A12345", "13800001504");
        tap(book, R.id.tv_order);
        // The missing store is caught on the form itself, so the toast is there at once and no
        // order exists.
        assertEquals("请选择门店", toast());
        assertTrue(a.orders.isEmpty());
    }

    @Test
    public void twoQuickCancelsEmptyTheList() throws Exception {
        Backend.Account a = signIn("13800001505", "secret1");
        // Both bookings are seeded straight into the backend, so the list shows two rows when it
        // loads.
        Backend.Order first = backend.addOrder(a, 4, 10, "川A12345");
        Backend.Order second = backend.addOrder(a, 4, 10, "川A54321");
        UsedCarStoreListActivity booked = start(UsedCarStoreListActivity.class);
        ListView rows = booked.findViewById(R.id.lv_view);
        waitUntil("the booking list", () -> rows.getAdapter().getCount() == 2);
        // Both rows are built before either click, so the second cancel acts on a row made from
        // the list as it stood before the first cancel.
        View row0 = rows.getAdapter().getView(0, null, rows);
        View row1 = rows.getAdapter().getView(1, null, rows);
        // Each request is answered during its tap, so both answers wait on the main looper in tap order
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            row0.findViewById(R.id.tv_cancel).performClick();
            row1.findViewById(R.id.tv_cancel).performClick();
        } finally {
            // Restored in finally so the immediate scheduler never leaks into later tests, even if
            // a click throws.
            RxJavaHooks.setOnIOScheduler(null);
        }
        waitUntil("both cancellations", () -> rows.getAdapter().getCount() == 0);
        assertEquals(110, first.status);
        assertEquals(110, second.status);
    }

    @Test
    public void onlineEstimateIsShown() throws Exception {
        signIn("13800001503", "secret1");
        // The estimate screen is started first and the city and model screens separately; the
        // valuation at the end shows that the choices made there reach this screen.
        UsedCarLineAvtivity line = start(UsedCarLineAvtivity.class);
        CityListActivity cities = start(CityListActivity.class, new Intent().putExtra("id", "1").putExtra("province", "四川"));
        ListView cityList = cities.findViewById(R.id.lv_view);
        // Province id 1 yields three cities, and choosing the first gives the city part of the
        // caption checked below.
        waitUntil("the cities", () -> cityList.getAdapter().getCount() == 3);
        item(cityList, 0);
        CarActivity models = start(CarActivity.class, new Intent().putExtra("id", "101"));
        ListView modelList = models.findViewById(R.id.lv_view);
        waitUntil("the models", () -> modelList.getAdapter().getCount() == 4);
        tap(modelList.getAdapter().getView(1, null, modelList), R.id.layout_car);
        tap(line, R.id.tv_valuation);
        // Without a registration date, the valuation is refused at once with this toast.
        assertEquals("请选择上牌日期", toast());
        tap(line, R.id.layout_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is the sixth month.
        picker.updateDate(2020, 5, 1);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The mileage is shown in units of ten thousand km: 30000 / 10000 gives "3.0万公里".
        type(line, R.id.ed_mileage, "30000");
        tap(line, R.id.tv_valuation);
        ValuationActivity value = follow(ValuationActivity.class);
        assertEquals("2020款 1.5L 自动风尚版", text(value, R.id.tv_car_name));
        assertEquals("四川 成都", text(value, R.id.tv_city));
        assertEquals("3.0万公里", text(value, R.id.tv_mileage));
        double low = Double.parseDouble(text(value, R.id.tv_money1));
        double mid = Double.parseDouble(text(value, R.id.tv_money2));
        // The three prices must rise from low to high, with the middle one below 12.99.
        assertTrue(low < mid && mid < Double.parseDouble(text(value, R.id.tv_money3)) && mid < 12.99);
    }

    /** Plate, phone and tomorrow as the time. */
    private void fill(UsedCarStoreEActivity book, String plate, String phone) {
        type(book, R.id.ed_car, plate);
        type(book, R.id.ed_phone, phone);
        tap(book, R.id.layout_time);
        // Tapping layout_time shows a list dialog, and pick(1) chooses its second row.
        pick(1);
    }

    // ---- helpers

    /** Chooses a row of the list dialog shown last. */
    private static void pick(int position) {
        // dialog() gives the view of the dialog shown last; the first ListView found in it
        // receives the item click.
        item(find(dialog(), ListView.class), position);
    }

    /**
     * Depth-first search that returns the first view of the given type in child order, or null;
     * the loop stops descending as soon as the view itself matches or is not a ViewGroup.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        for (int i = 0; !type.isInstance(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? type.cast(view) : null;
    }
}
