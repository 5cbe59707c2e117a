/*
 * Robolectric tests of booking a one-key wash and paying for it, against the stub backend, with
 * money counted in hundredths. Before each test an account is signed in with one car, pay password
 * 123456 and 10000 of balance, and MainActivity is started so that Constants.carBeenArr holds the
 * car. bookWash drives the wash screens to a new order. payScreen opens that order's detail page
 * and then WashCarPay. The tests then choose balance, a coupon or a third-party method and check
 * the toast, order.tPaid, coupon.used and account.balance.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrorex.jdauto.module.home.activity.CarAppointmentSituationActivity;
import cn.evrorex.jdauto.module.home.activity.CarWashActivity;
import cn.evrorex.jdauto.module.home.activity.ChoiceCouponActivity;
import cn.evrorex.jdauto.module.home.activity.ChoiceStoreActvity;
import cn.evrorex.jdauto.module.home.activity.OnekeyAcitvity;
import cn.evrorex.jdauto.module.home.activity.WashCarPay;
import cn.evrorex.jdauto.module.my.activity.MaintainOrderDetailsActivity;
import cn.evrorex.jdauto.module.web.WebPayActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J9: a one-key wash booked at a store and paid: balance with the pay password, a coupon, or a third party. */
public class J09WashPayTest extends AppTest {

    private Backend.Account account;

    @Before
    public void signedInWithCarAndWallet() throws Exception {
        account = signIn("13800000901", "secret1");
        backend.addCar(account, "川A12345", "1001");
        account.payPassword = "123456";
        Constants.payPassword = 1;
        // The balance is in hundredths: 10000 is 100.00, so paying 25 from it leaves 7500, as the
        // first test asserts.
        backend.credit(account, 10000);
        start(MainActivity.class);
        // The booking screens read the car from Constants.carBeenArr, so the home page must have
        // filled it first.
        waitUntil("the cars", () -> Constants.carBeenArr.size() == 1);
    }

    @Test
    public void oneKeyWashIsBookedThenPaidFromBalance() throws Exception {
        Backend.Order order = bookWash();
        WashCarPay pay = payScreen(order);
        ((EditText) pay.findViewById(R.id.ed_balance)).setText("25");
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        // Paying from the balance opens a keypad dialog; each digit is tapped on it.
        enterPassword("123456");
        waitUntil("the payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(order.tPaid > 0);
        assertEquals(7500, account.balance);
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        Backend.Order order = bookWash();
        WashCarPay pay = payScreen(order);
        ((EditText) pay.findViewById(R.id.ed_balance)).setText("25");
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        enterPassword("654321");
        waitUntil("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused password must leave both the balance and the order's paid time untouched.
        assertEquals(10000, account.balance);
        assertEquals(0, order.tPaid);
    }

    @Test
    public void balanceTooSmallLeavesTheRestToPay() throws Exception {
        // With 1000 (10.00) of balance, typing 25 is capped to "10.0", and 15.00 remains due.
        // Since no other method is chosen, confirming is refused and nothing is deducted.
        account.balance = 1000;
        Backend.Order order = bookWash();
        WashCarPay pay = payScreen(order);
        EditText balance = pay.findViewById(R.id.ed_balance);
        balance.setText("25");
        assertEquals("10.0", balance.getText().toString());
        assertEquals("15.00", ((TextView) pay.findViewById(R.id.tv_total_money)).getText().toString());
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, account.balance);
    }

    @Test
    public void washCouponPaysTheWholeWash() throws Exception {
        // The coupon is expected to cover the full 25.00, so the order is paid with no balance
        // taken and the coupon is marked used.
        Backend.Coupon coupon = backend.addCoupon(account, 1, "标准洗车券", 3, 25, 30);
        Backend.Order order = bookWash();
        WashCarPay pay = payScreen(order);
        chooseTheOnlyCoupon(pay);
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        waitUntil("the payment", () -> order.tPaid > 0);
        assertTrue(coupon.used > 0);
        assertEquals(10000, account.balance);
    }

    @Test
    public void zeroValueCouponLeavesTheFullPriceDue() throws Exception {
        // This coupon differs from the one in the previous test only in its fifth argument, 0
        // instead of 25, so choosing it leaves 25.0 due.
        backend.addCoupon(account, 1, "标准洗车券", 3, 0, 30);
        Backend.Order order = bookWash();
        WashCarPay pay = payScreen(order);
        chooseTheOnlyCoupon(pay);
        // After a coupon is chosen the total is shown with one decimal ("25.0"), not the "25.00"
        // of the untouched screen.
        assertEquals("25.0", text(pay, R.id.tv_total_money));
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order.tPaid);
    }

    @Test
    public void webAndWeChatPayStayUnpaid() throws Exception {
        Backend.Order order = bookWash();
        WashCarPay pay = payScreen(order);
        // layout_yl chooses the web payment, whose confirm opens WebPayActivity at a Pay/page/
        // url; neither that nor the WeChat attempt below pays the order.
        pay.findViewById(R.id.layout_yl).performClick();
        idle();
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        Intent page = waitForStart(pay);
        assertEquals(WebPayActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("Pay/page/"));
        idle();
        pay.findViewById(R.id.layout_wx).performClick();
        idle();
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        // Robolectric has no WeChat installed, so the app answers with a toast instead of opening
        // it.
        waitUntil("the WeChat order", () -> "没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.tPaid);
        assertEquals(10000, account.balance);
    }

    @Test
    public void washNeedsAStoreAndOneBookingPerCar() throws Exception {
        // A first booking for the car already exists, so the second attempt below must be refused.
        bookWash();
        OnekeyAcitvity onekey = start(OnekeyAcitvity.class, new Intent().putExtra("type", "1"));
        onekey.findViewById(R.id.tv_wash_the_car).performClick();
        // Confirming before a store is chosen is refused with a toast, with no request made.
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        idle();
        chooseStore(onekey);
        onekey.findViewById(R.id.tv_wash_the_car).performClick();
        waitUntil("the refusal", () -> "该车辆已有洗车预约".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second booking must add no order to the account.
        assertEquals(1, account.orders.size());
    }

    /** Books a standard one-key wash at the nearest store, as the wash page leads the user. */
    private Backend.Order bookWash() throws Exception {
        CarWashActivity wash = start(CarWashActivity.class);
        wash.findViewById(R.id.tv_onekey).performClick();
        OnekeyAcitvity onekey = start(OnekeyAcitvity.class, waitForStart(wash));
        chooseStore(onekey);
        onekey.findViewById(R.id.tv_wash_the_car).performClick();
        assertEquals(CarAppointmentSituationActivity.class.getName(), waitForStart(onekey).getComponent().getClassName());
        // The newest order is the last one in the stub account's list.
        Backend.Order order = account.orders.get(account.orders.size() - 1);
        // 2500 is 25.00, the price the pay screen must then show.
        assertEquals(2500, order.money);
        return order;
    }

    private void chooseStore(OnekeyAcitvity onekey) throws Exception {
        onekey.findViewById(R.id.tv_choose_stores).performClick();
        ChoiceStoreActvity stores = start(ChoiceStoreActvity.class, waitForStart(onekey));
        ListView list = stores.findViewById(R.id.lv_view);
        waitUntil("the stores", () -> list.getCount() > 1);
        // The second row is clicked, so the wait needs at least two rows loaded.
        list.performItemClick(null, 1, 1);
        idle();
    }

    /** The order's detail page, then its pay button. */
    private WashCarPay payScreen(Backend.Order order) throws Exception {
        MaintainOrderDetailsActivity details = start(MaintainOrderDetailsActivity.class, new Intent()
                .putExtra("id", String.valueOf(order.oID)).putExtra("type", "2").putExtra("sn", order.sn));
        TextView payButton = details.findViewById(R.id.tv_confirm_pay);
        // The plate text appears only once the order details have loaded, and only then is the pay
        // button's label checked.
        waitUntil("the order", () -> texts(details).contains("车牌:川A12345"));
        assertEquals("立即支付", payButton.getText().toString());
        payButton.performClick();
        WashCarPay pay = start(WashCarPay.class, waitForStart(details));
        // The pay screen is ready once the amount due reads 25.00; the tests build their balance
        // and coupon cases on that value.
        waitUntil("the amount due", () -> "25.00".equals(((TextView) pay.findViewById(R.id.tv_total_money)).getText().toString()));
        return pay;
    }

    /** Opens the coupon screen from the pay screen and picks its one coupon. */
    private void chooseTheOnlyCoupon(WashCarPay pay) throws Exception {
        pay.findViewById(R.id.layout_discount_bg).performClick();
        ChoiceCouponActivity coupons = start(ChoiceCouponActivity.class, waitForStart(pay));
        ListView list = coupons.findViewById(R.id.lv_view);
        waitUntil("the coupons", () -> list.getCount() == 1);
        // Clicking the only coupon returns to WashCarPay; idle lets the pay screen apply it before
        // the caller reads the total.
        list.performItemClick(null, 0, 0);
        idle();
    }

    private void enterPassword(String digits) {
        // The keypad is the latest dialog. Each digit must be found as a text view on it, or the
        // assertion fails at that digit.
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : digits.toCharArray()) {
            assertTrue(performClick(pad, String.valueOf(c)));
        }
    }
}
