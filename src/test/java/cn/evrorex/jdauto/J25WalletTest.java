/*
 * Covers the wallet, recharge and points screens. The wallet test credits two top-ups and starts
 * MyMoneyActivity with a money extra. It waits for two records and checks the balance and one
 * top-up line, then checks that the top-up button starts RechargeActivity. The recharge tests
 * check that an empty or cleared amount is refused with a toast, and that after a cleared amount
 * no subscription exists. They also check that the Alipay and web ways leave the balance and
 * records empty. The points test uses MyMoneyAcitvity, first as a guest and then signed in with
 * points set to 88.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.evrorex.jdauto.module.home.activity.DetailedActivity;
import cn.evrorex.jdauto.module.home.activity.MyMoneyAcitvity;
import cn.evrorex.jdauto.module.my.activity.MyMoneyActivity;
import cn.evrorex.jdauto.module.my.activity.RechargeActivity;
import cn.evrorex.jdauto.module.web.WebPayActivity;
import cn.evrorex.jdauto.stubs.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J25: the wallet lists the top-ups the backend holds; topping up through a third party stays unpaid. */
public class J25WalletTest extends AppTest {

    @Test
    public void walletListsTopUpsAndOpensRecharge() throws Exception {
        Backend.Account a = signIn("13800002501", "secret1");
        // Two credits, of 10000 and 5000 fen; the 5000 one shows as +50.0元 in the list.
        backend.credit(a, 10000);
        backend.credit(a, 5000);
        // The money extra 150.0 equals the two credits, 100 + 50 yuan, and the wallet text is
        // checked for it.
        MyMoneyActivity wallet = start(MyMoneyActivity.class, new Intent().putExtra("money", "150.0"));
        GridView records = wallet.findViewById(R.id.gr_view);
        waitUntil("the top-ups", () -> records.getAdapter().getCount() == 2);
        assertTrue(texts(wallet).contains("150.0\n"));
        assertTrue(texts(wallet).contains("+50.0元"));
        tap(wallet, R.id.layout_top_up);
        assertEquals(RechargeActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
    }

    @Test
    public void rechargeRefusesNoAmountAndThirdPartyStaysUnpaid() throws Exception {
        Backend.Account a = signIn("13800002502", "secret1");
        RechargeActivity recharge = start(RechargeActivity.class);
        // With no amount typed, the first tap is refused before any payment way is tried.
        tap(recharge, R.id.tv_confirm_pay);
        assertEquals("请输入大于0的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.ed_total)).setText("50");
        // No way is tapped, yet the Alipay result comes back, so that is the way selected when the
        // screen opens.
        tap(recharge, R.id.tv_confirm_pay);
        waitUntil("the Alipay result", () -> "付款失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(recharge, R.id.layout_yl);
        tap(recharge, R.id.tv_confirm_pay);
        assertEquals(WebPayActivity.class.getName(), waitForStart(recharge).getComponent().getClassName());
        assertEquals(0, a.balance);
        assertTrue(a.records.isEmpty());
    }

    @Test
    public void clearedAmountIsRefusedAndNothingIsPaid() throws Exception {
        signIn("13800002504", "secret1");
        RechargeActivity recharge = start(RechargeActivity.class);
        // Typing 50 and then clearing it checks that the refusal reads the current text and not
        // the earlier value.
        type(recharge, R.id.ed_total, "50");
        type(recharge, R.id.ed_total, "");
        tap(recharge, R.id.tv_confirm_pay);
        assertEquals("请输入大于0的金额", toast());
        // A null mSubscription shows that no request was started for the cleared amount.
        assertNull(recharge.mSubscription);
    }

    @Test
    public void pointsPageShowsPointsAndDetailsNeedSignIn() throws Exception {
        MyMoneyAcitvity guest = start(MyMoneyAcitvity.class);
        assertEquals("请先登录", ((TextView) guest.findViewById(R.id.tv_currency)).getText().toString());
        tap(guest, R.id.layout_detailed);
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());

        // The points are set on the account after sign-in and before the screen starts, so its
        // load picks up 88.
        Backend.Account a = signIn("13800002503", "secret1");
        a.points = 88;
        MyMoneyAcitvity points = start(MyMoneyAcitvity.class);
        waitUntil("the points", () -> "88".equals(((TextView) points.findViewById(R.id.tv_currency)).getText().toString()));
        tap(points, R.id.layout_detailed);
        assertEquals(DetailedActivity.class.getName(), nextStarted(points).getComponent().getClassName());
    }
}
