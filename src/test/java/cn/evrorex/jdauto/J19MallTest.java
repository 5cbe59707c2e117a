package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.evrorex.jdauto.bean.FineMoneyHomeBean;
import cn.evrorex.jdauto.module.home.activity.CommodityDetailsActivity;
import cn.evrorex.jdauto.module.home.activity.CommodityPayActivity;
import cn.evrorex.jdauto.module.home.activity.FineMoneyHomeAcitvvity;
import cn.evrorex.jdauto.module.home.activity.SharActivity;
import cn.evrorex.jdauto.module.home.activity.VipPaymentActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J19: the points mall: goods bought with points, and what stops a purchase; sharing for gifts. */
public class J19MallTest extends AppTest {

    @Test
    public void goodsAreBoughtWithPoints() throws Exception {
        Backend.Account a = signIn("13800001901", "secret1");
        a.points = 300;
        FineMoneyHomeAcitvvity mall = start(FineMoneyHomeAcitvvity.class);
        GridView grid = mall.findViewById(R.id.gr_view);
        waitUntil("the goods", () -> cellOf(grid, "302") >= 0);
        assertEquals("300", text(mall, R.id.tv_currency));
        item(grid, cellOf(grid, "302"));
        CommodityDetailsActivity details = follow(CommodityDetailsActivity.class);
        waitUntil("the details", () -> "150精币".equals(text(details, R.id.tv_money)));
        tap(details, R.id.tv_pay);
        CommodityPayActivity pay = follow(CommodityPayActivity.class);
        assertEquals("标准洗车券", text(pay, R.id.tv_title));
        tap(pay, R.id.tv_confirm);
        assertTrue(click(dialog(), "确定"));
        waitUntil("the purchase", () -> "购买成功".equals(toast()));
        assertEquals(150, a.points);
        assertEquals("标准洗车券", a.coupons.get(0).name);
    }

    @Test
    public void tooFewPointsBuyNothing() throws Exception {
        Backend.Account a = signIn("13800001902", "secret1");
        a.points = 100;
        CommodityPayActivity pay = start(CommodityPayActivity.class, new Intent().putExtra("money", "150")
                .putExtra("goods", "302").putExtra("content", "标准洗车券").putExtra("pic", "").putExtra("Tps", "100"));
        tap(pay, R.id.tv_confirm);
        click(dialog(), "确定");
        assertEquals("现有精币100,精币不足不能购买", text(pay, R.id.tv_money_insufficient));
        assertEquals(View.GONE, pay.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals(100, a.points);
    }

    @Test
    public void soldOutAndVipOnlyGoodsGoNoFurther() throws Exception {
        signIn("13800001903", "secret1");
        Constants.vip = "0";
        CommodityDetailsActivity soldOut = details("303");
        tap(soldOut, R.id.tv_pay);
        waitUntil("the refusal", () -> "商品库存不足".equals(toast()));
        CommodityDetailsActivity vipOnly = details("101");
        tap(vipOnly, R.id.tv_pay);
        assertTrue(hasText(dialog(), "您还不是VIP,是否前往购买?"));
        assertTrue(click(dialog(), "购买"));
        follow(VipPaymentActivity.class);
    }

    @Test
    public void invitationIsSharedWithTheUsersLink() throws Exception {
        Backend.Account a = signIn("13800001904", "secret1");
        SharActivity share = start(SharActivity.class);
        tap(share, R.id.layout_week_share);
        assertTrue(hasText(dialog(), "邀请有礼"));
        tap(share, R.id.layout_invitation_share);
        Intent[] sheet = new Intent[1];
        waitUntil("the share sheet", () -> (sheet[0] = started()) != null);
        Intent text = sheet[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("Share/reg/id/" + a.uid));
    }

    @Test
    public void expiredSessionSharesNothingAndSignsOut() throws Exception {
        Backend.Account a = signIn("13800001905", "secret1");
        a.token = "other-device";
        tap(start(SharActivity.class), R.id.layout_invitation_share);
        follow(LoginActivity.class);
        assertEquals("", Constants.token);
    }

    @Test
    public void plainShareScreenShows() throws Exception {
        assertTrue(texts(start(cn.evrorex.jdauto.module.find.activity.SharActivity.class)).contains("分享"));
    }

    /** The goods details as the mall opens them. */
    private CommodityDetailsActivity details(String id) throws Exception {
        CommodityDetailsActivity details = start(CommodityDetailsActivity.class,
                new Intent().putExtra("style", "1").putExtra("id", id).putExtra("Tps", "0"));
        waitUntil("the details", () -> details.findViewById(R.id.scr_view).getVisibility() == View.VISIBLE);
        return details;
    }

    /** The grid cell that shows the goods with this id, or -1. */
    private static int cellOf(GridView grid, String id) {
        for (int p = 0; p < grid.getCount(); p++) {
            Object goods = grid.getItemAtPosition(p);
            if (goods instanceof FineMoneyHomeBean.GoodsBean && id.equals(((FineMoneyHomeBean.GoodsBean) goods).getId())) {
                return p;
            }
        }
        return -1;
    }

    // ---- helpers

    /** Opens the next screen of this kind that was started, with the intent it was started by. */
    private <T extends Activity> T follow(Class<T> type) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName(), () -> startedAs(type, found));
        return start(type, found[0]);
    }

    /** Skips started intents until one for this screen; true when found (kept in found[0]). */
    private static boolean startedAs(Class<?> type, Intent[] found) {
        for (Intent i; found[0] == null && (i = started()) != null; ) {
            found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()) ? i : null;
        }
        return found[0] != null;
    }

    /** The next screen any activity started (they share one record), or null. */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks, then lets the main looper run (ButterKnife takes no click until its re-enable post has run). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    private static void item(AdapterView<?> list, int position) {
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The content of the dialog shown last. */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the shown view with exactly this text; false if there is none. */
    private static boolean click(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            tap(view);
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
