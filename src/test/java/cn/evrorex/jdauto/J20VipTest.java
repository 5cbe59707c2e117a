/*
 * Tests buying VIP on the payment screen. The balance is held on the backend in fen and shown in
 * yuan. The amount typed against it is capped at the lower of price and balance, and the rest must
 * be paid another way. Paying from the balance asks for the pay password on a number pad, after
 * which the backend marks the account VIP and debits it. A wrong password, a card payment, an
 * unset pay password and a guest each stop short of that.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import cn.evrorex.jdauto.module.home.activity.VipHomeActivity;
import cn.evrorex.jdauto.module.home.activity.VipPaymentActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.my.activity.RememberPayPasswordActivity;
import cn.evrorex.jdauto.module.web.WebPayActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;

import org.junit.Test;

/** J20: VIP bought from the wallet balance with the pay password; what keeps it from being bought. */
public class J20VipTest extends AppTest {

    @Test
    public void vipIsBoughtFromTheBalance() throws Exception {
        Backend.Account a = account("13800002001", 50000);
        VipPaymentActivity pay = fromVipHome();
        // 50000 fen is shown as 500.0.
        assertEquals("使用余额 (现有500.0):", text(pay, R.id.tv_balance));
        type(pay, R.id.ed_balance, "300");
        // 300 is capped to 298.0, the price, since the balance covers it.
        assertEquals("298.0", text(pay, R.id.ed_balance));
        tap(pay, R.id.tv_confirm_pay);
        password("123456");
        waitUntil("the purchase", () -> "支付成功".equals(toast()));
        assertEquals(1, a.vip());
        // The balance drops by 298.0 yuan, or 29800 fen: 50000 - 29800 = 20200.
        assertEquals(20200, a.balance);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void wrongPayPasswordBuysNothing() throws Exception {
        Backend.Account a = account("13800002002", 50000);
        VipPaymentActivity pay = payment();
        type(pay, R.id.ed_balance, "298");
        tap(pay, R.id.tv_confirm_pay);
        password("654321");
        waitUntil("the refusal", () -> "支付密码错误".equals(toast()));
        assertEquals(0, a.vip());
        assertEquals(50000, a.balance);
    }

    @Test
    public void tooSmallABalanceLeavesTheRestToPay() throws Exception {
        Backend.Account a = account("13800002003", 10000);
        VipPaymentActivity pay = payment();
        type(pay, R.id.ed_balance, "298");
        // A balance of 10000 fen caps the amount at 100.0, leaving 298 - 100 = 198.0 to pay
        // another way.
        assertEquals("100.0", text(pay, R.id.ed_balance));
        assertEquals(198.0, Double.parseDouble(text(pay, R.id.tv_total_money)), 0.001);
        tap(pay, R.id.tv_confirm_pay);
        // With money still owed and no payment method chosen, the payment is refused.
        assertEquals("请选择支付方式", toast());
        assertEquals(0, a.vip());
    }

    @Test
    public void cardPaymentStaysUnpaid() throws Exception {
        Backend.Account a = account("13800002004", 0);
        VipPaymentActivity pay = payment();
        tap(pay, R.id.layout_yl);
        tap(pay, R.id.tv_confirm_pay);
        // The card choice only opens the web payment page; nothing completes it here, so the
        // account stays non-VIP.
        assertTrue(follow(WebPayActivity.class).getIntent().getStringExtra("url").contains("Pay/page/"));
        assertEquals(0, a.vip());
    }

    @Test
    public void payPasswordMustBeSetFirst() throws Exception {
        account("13800002005", 50000);
        // Overrides the flag that account() set, so the app treats the pay password as unset.
        Constants.payPassword = 0;
        VipPaymentActivity pay = payment();
        type(pay, R.id.ed_balance, "298");
        tap(pay, R.id.tv_confirm_pay);
        assertTrue(click(dialog(), "确定"));
        assertEquals("1", follow(RememberPayPasswordActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void guestIsAskedToSignIn() throws Exception {
        // There is no sign-in here: the guest reaches the footer button and is sent to the login
        // screen.
        VipHomeActivity home = start(VipHomeActivity.class);
        View next = waitForFooter(home);
        tap(next);
        assertTrue(click(dialog(), "确定"));
        follow(LoginActivity.class);
    }

    @Test
    public void detailButtonDoesNothingBeforeThePageHasLoaded() throws Exception {
        // the first page is asked for 200 ms after the screen starts
        VipHomeActivity home = start(VipHomeActivity.class);
        tap(home, R.id.layout_detailed);
        // nextScreen gives null, so the tap started nothing.
        assertNull(nextScreen(home));
        assertFalse(home.isFinishing());
    }

    /** A signed-in user with this balance (fen) and pay password 123456, as the sign-in leaves the app. */
    private Backend.Account account(String phone, long balance) {
        Backend.Account a = signIn(phone, "secret1");
        a.balance = balance;
        // The password is checked on the backend, while the app-side flag below tells the payment
        // screen that one is set.
        a.payPassword = "123456";
        Constants.payPassword = 1;
        Constants.vip = "0";
        return a;
    }

    private VipPaymentActivity fromVipHome() throws Exception {
        tap(waitForFooter(start(VipHomeActivity.class)));
        VipPaymentActivity pay = follow(VipPaymentActivity.class);
        waitUntil("the balance", () -> pay.findViewById(R.id.scr_view).getVisibility() == View.VISIBLE);
        return pay;
    }

    private VipPaymentActivity payment() throws Exception {
        VipPaymentActivity pay = start(VipPaymentActivity.class);
        waitUntil("the balance", () -> pay.findViewById(R.id.scr_view).getVisibility() == View.VISIBLE);
        return pay;
    }

    /** The VIP page's "buy" button in its footer, once the page has loaded. */
    private View waitForFooter(VipHomeActivity home) throws Exception {
        GridView grid = home.findViewById(R.id.gr_moment);
        View[] next = new View[1];
        // Waits for more than four cells and a visible tv_next in the cell at count minus columns;
        // with eight cells in four columns, that is position 4.
        waitUntil("the VIP page", () -> grid.getCount() > 4 && (next[0] = grid.getAdapter()
                .getView(grid.getCount() - grid.getNumColumns(), null, grid).findViewById(R.id.tv_next)) != null
                && next[0].getVisibility() == View.VISIBLE);
        return next[0];
    }

    /** Types the pay password on the number pad shown last. */
    private static void password(String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit must be a clickable key in the dialog, and a missing key fails the test.
            assertTrue(click(dialog(), String.valueOf(c)));
        }
    }
}
