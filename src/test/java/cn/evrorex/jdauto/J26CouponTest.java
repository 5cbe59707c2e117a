/*
 * Checks the coupon screens against coupons added to the stub backend. tab finds a CouponActivity
 * fragment by its index argument and returns its list, and row builds one list row through the
 * adapter to read a TextView. openCoupons waits until the unused tab holds every added coupon but
 * two, so each test adds exactly one used and one expired coupon besides its unused ones. The
 * tests cover the kind labels on unused rows, a red packet exchanged for points once, a discount
 * coupon with no exchange button, and 惠支付 vouchers showing a code or a use time.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrorex.jdauto.module.my.activity.CouponActivity;
import cn.evrorex.jdauto.module.my.activity.DiscountDetailsActivity;
import cn.evrorex.jdauto.module.my.activity.PaymentVoucherActivity;
import cn.evrorex.jdauto.stubs.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J26: my coupons by tab and kind, a red packet turned into points, and the 惠支付 vouchers. */
public class J26CouponTest extends AppTest {

    /** The coupon list of one tab: "1" unused, "2" used, "3" expired. */
    private static ListView tab(CouponActivity coupons, String index) {
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            // getArguments() is dereferenced for every fragment, so each fragment the activity
            // holds must carry arguments.
            if (index.equals(f.getArguments().getString("index"))) {
                return f.getView().findViewById(R.id.lv_view);
            }
        }
        // Failing with the index that was asked for makes a wrong tab number easy to see.
        throw new AssertionError("no tab " + index);
    }

    private static String row(ListView list, int position, int id) {
        // A null convertView makes the adapter build a fresh row, so rows that are not on screen
        // can be read too.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private CouponActivity openCoupons(Backend.Account a) throws Exception {
        CouponActivity coupons = start(CouponActivity.class);
        // The count of a.coupons.size() - 2 holds only when the test added exactly one used and
        // one expired coupon.
        waitUntil("the unused coupons", () -> tab(coupons, "1").getAdapter().getCount() == a.coupons.size() - 2);
        return coupons;
    }

    @Test
    public void couponsListedByTabAndKind() throws Exception {
        Backend.Account a = signIn("13800002601", "secret1");
        backend.addCoupon(a, 1, "新人红包", 1, 5, 30);
        backend.addCoupon(a, 3, "保养八折", 2, 20, 30);
        backend.addCoupon(a, 1, "标准洗车券", 3, 25, 30);
        // Setting a used time moves this coupon to the used tab, and the -1 on the next one moves
        // that one to the expired tab, one row each.
        backend.addCoupon(a, 2, "精洗券", 3, 50, 30).used = System.currentTimeMillis();
        backend.addCoupon(a, 2, "精洗券", 3, 50, -1);
        CouponActivity coupons = openCoupons(a);
        ListView unused = tab(coupons, "1");
        // Titles are split one character per line; here the rows follow the order the coupons were
        // added: red packet, discount, then wash.
        assertEquals("红\n包\n券", row(unused, 0, R.id.tv_title));
        assertEquals("折\n扣\n券", row(unused, 1, R.id.tv_title));
        assertEquals("体\n验\n券", row(unused, 2, R.id.tv_title));
        waitUntil("the used and expired coupons",
                () -> tab(coupons, "2").getAdapter().getCount() == 1 && tab(coupons, "3").getAdapter().getCount() == 1);
        ListView used = tab(coupons, "2");
        // A null view and id 0 are enough for performItemClick to reach the list's item listener.
        used.performItemClick(null, 0, 0);
        assertEquals("该券已使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redPacketExchangedForPointsOnce() throws Exception {
        Backend.Account a = signIn("13800002602", "secret1");
        Backend.Coupon red = backend.addCoupon(a, 1, "新人红包", 1, 5, 30);
        // A used time of 1 is enough to mark it used; openCoupons only needs the two extra coupons
        // to exist.
        backend.addCoupon(a, 1, "已用", 1, 5, 30).used = 1;
        backend.addCoupon(a, 1, "过期", 1, 5, -1);
        CouponActivity coupons = openCoupons(a);
        tab(coupons, "1").performItemClick(null, 0, 0);
        Intent details = nextStarted(coupons);
        assertEquals(DiscountDetailsActivity.class.getName(), details.getComponent().getClassName());
        // A copy of the Intent is started so that the same details can be opened a second time
        // below.
        DiscountDetailsActivity first = start(DiscountDetailsActivity.class, new Intent(details));
        ListView stores = first.findViewById(R.id.lv_view);
        // The use button is pressed only after the stores list has loaded.
        waitUntil("the coupon's stores", () -> stores.getAdapter().getCount() == 2);
        first.findViewById(R.id.tv_use).performClick();
        waitUntil("the exchange", first::isFinishing);
        assertEquals("兑换精币成功", ShadowToast.getTextOfLatestToast());
        // The red packet was added with 5, and after the exchange a.points is 5.
        assertEquals(5, a.points);
        assertTrue(red.used > 0);

        // The same details again: the coupon is now used, so the second press is refused and the
        // points stay at 5.
        DiscountDetailsActivity again = start(DiscountDetailsActivity.class, new Intent(details));
        again.findViewById(R.id.tv_use).performClick();
        waitUntil("the refusal", () -> "没有可兑换的红包券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, a.points);
    }

    @Test
    public void discountCouponCannotBeExchanged() throws Exception {
        Backend.Account a = signIn("13800002603", "secret1");
        backend.addCoupon(a, 3, "保养八折", 2, 20, 30);
        backend.addCoupon(a, 1, "已用", 1, 5, 30).used = 1;
        backend.addCoupon(a, 1, "过期", 1, 5, -1);
        CouponActivity coupons = openCoupons(a);
        tab(coupons, "1").performItemClick(null, 0, 0);
        DiscountDetailsActivity details = start(DiscountDetailsActivity.class, nextStarted(coupons));
        // For this discount coupon the use button is hidden, so it cannot be exchanged.
        assertEquals(View.GONE, details.findViewById(R.id.tv_use).getVisibility());
    }

    @Test
    public void paymentVouchersShowCodeOrUseTime() throws Exception {
        Backend.Account a = signIn("13800002604", "secret1");
        Backend.Voucher open = new Backend.Voucher();
        open.value = 3000;
        open.code = "12345678";
        // open has no use time t and its row shows the code; used has t set, so its row shows the
        // use time instead.
        Backend.Voucher used = new Backend.Voucher();
        used.value = 1250;
        used.code = "87654321";
        used.t = System.currentTimeMillis();
        a.vouchers.add(open);
        a.vouchers.add(used);
        PaymentVoucherActivity vouchers = start(PaymentVoucherActivity.class);
        ListView list = vouchers.findViewById(R.id.lv_view);
        waitUntil("the vouchers", () -> list.getAdapter().getCount() == 2);
        assertEquals("验证码:12345678", row(list, 0, R.id.tv_code));
        assertTrue(row(list, 1, R.id.tv_code).startsWith("使用于:"));
        // Voucher values are in fen: 1250 shows as ￥12.5.
        assertEquals("￥12.5", row(list, 1, R.id.tv_money));
    }
}
