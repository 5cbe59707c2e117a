/*
 * Exercises the 惠支付 screen against the stub backend. open signs in, sets the account's pay
 * password, credits the balance in fen, sets Constants.payPassword to 1 and types a total of 30;
 * the @After hook puts that static flag back to 0. payFromBalance fills the balance field, taps
 * confirm, and presses the password digits in the latest dialog through typePassword, which walks
 * the dialog's view tree. The tests check that a paid order debits the balance and adds a voucher.
 * A wrong password or a short balance changes nothing, and the Alipay, WeChat and web ways leave
 * the account untouched.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.evrorex.jdauto.module.home.activity.BenefitPaymentActivity;
import cn.evrorex.jdauto.module.web.WebPayActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

/** J24: 惠支付 pays a typed amount from the balance with the pay password; third-party ways stay unpaid. */
public class J24BenefitPaymentTest extends AppTest {

    /** Presses the pay password keys (views with a click listener showing one digit). */
    static void typePassword(View view, String digit) {
        // Only TextViews that have a click listener and whose text is exactly this digit are
        // pressed; plain labels showing the same digit are left alone.
        if (view instanceof TextView && view.hasOnClickListeners() && digit.equals(((TextView) view).getText().toString())) {
            view.performClick();
        }
        // Recurses into every child, so a key anywhere in the tree is found; if two views match,
        // both are clicked.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            typePassword(((ViewGroup) view).getChildAt(i), digit);
        }
    }

    @After
    public void forgetPayPassword() {
        // The static flag outlives the test, so it is reset here and the next test does not
        // inherit it.
        Constants.payPassword = 0;
    }

    private BenefitPaymentActivity open(long fen) throws Exception {
        Backend.Account a = signIn("13800002401", "secret1");
        a.payPassword = "123456";
        // Amounts are in fen: 10000 is 100 yuan and 1000 is 10 yuan.
        backend.credit(a, fen);
        Constants.payPassword = 1;
        BenefitPaymentActivity pay = start(BenefitPaymentActivity.class);
        // A visible scroll view is taken as the balance having loaded; the total is typed only
        // after that.
        waitUntil("the balance", () -> pay.findViewById(R.id.scr_view).getVisibility() == View.VISIBLE);
        ((EditText) pay.findViewById(R.id.ed_total)).setText("30");
        return pay;
    }

    private void payFromBalance(BenefitPaymentActivity pay, String password) {
        ((EditText) pay.findViewById(R.id.ed_balance)).setText("30");
        tap(pay, R.id.tv_confirm_pay);
        // The password keys live in the most recent dialog, the one shown by the confirm tap.
        View keys = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : password.toCharArray()) {
            typePassword(keys, String.valueOf(c));
        }
    }

    @Test
    public void balanceWithPayPasswordPaysAndIssuesVoucher() throws Exception {
        BenefitPaymentActivity pay = open(10000);
        Backend.Account a = backend.byPhone("13800002401");
        payFromBalance(pay, "123456");
        waitUntil("the payment", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 30 yuan is 3000 fen, so 10000 - 3000 = 7000 is left, and the voucher holds the 3000 that
        // was paid.
        assertEquals(7000, a.balance);
        assertEquals(3000, a.vouchers.get(0).value);
    }

    @Test
    public void wrongPayPasswordRefused() throws Exception {
        BenefitPaymentActivity pay = open(10000);
        payFromBalance(pay, "654321");
        waitUntil("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // The refused payment leaves the full 10000 fen.
        assertEquals(10000, backend.byPhone("13800002401").balance);
    }

    @Test
    public void balanceTooSmallLeavesRestForThirdParty() throws Exception {
        BenefitPaymentActivity pay = open(1000);
        ((EditText) pay.findViewById(R.id.ed_balance)).setText("30");
        // Typing 30 against a 1000 fen balance is cut down to 10.0, and the rest, 30 - 10 = 20.00,
        // is shown as the third-party amount.
        assertEquals("10.0", text(pay, R.id.ed_balance));
        assertEquals("20.00", text(pay, R.id.tv_total_money));
        tap(pay, R.id.tv_confirm_pay);
        // No third-party way is chosen for the 20 left over, so confirm stops at a toast and the
        // balance is untouched.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, backend.byPhone("13800002401").balance);
    }

    @Test
    public void alipayWeChatAndWebPayStayUnpaid() throws Exception {
        BenefitPaymentActivity pay = open(10000);
        tap(pay, R.id.layout_zfb);
        tap(pay, R.id.tv_confirm_pay);
        waitUntil("the Alipay result", () -> "付款失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(pay, R.id.layout_wx);
        tap(pay, R.id.tv_confirm_pay);
        waitUntil("the WeChat step", () -> "没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        tap(pay, R.id.layout_yl);
        tap(pay, R.id.tv_confirm_pay);
        // The web way starts WebPayActivity. Its url extra is both loaded by the WebView and
        // fetched here directly to read the page.
        Intent web = waitForStart(pay);
        assertEquals(WebPayActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        WebView view = start(WebPayActivity.class, web).findViewById(R.id.web_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The \A delimiter makes next() return the whole stream as one token.
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("未支付"));
        assertFalse(pay.isFinishing());
        Backend.Account a = backend.byPhone("13800002401");
        assertEquals(10000, a.balance);
        assertTrue(a.vouchers.isEmpty());
    }
}
