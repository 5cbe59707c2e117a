/*
 * Tests the points mall against the test servers. A purchase runs from the goods grid to the
 * details, then to the pay screen and its confirm dialog; afterwards the backend has taken the
 * price in points and added the coupon. Other tests cover a failed second page, the web banner,
 * too few points, and sold-out and VIP-only goods. The invitation share builds a link from the
 * user's id, while an expired session signs the user out instead.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import cn.evrorex.jdauto.bean.FineMoneyHomeBean;
import cn.evrorex.jdauto.module.home.activity.CommodityDetailsActivity;
import cn.evrorex.jdauto.module.home.activity.CommodityPayActivity;
import cn.evrorex.jdauto.module.home.activity.FineMoneyHomeAcitvvity;
import cn.evrorex.jdauto.module.home.activity.SharActivity;
import cn.evrorex.jdauto.module.home.activity.VipPaymentActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.stubs.StubServers;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loonggg.rvbanner.lib.RecyclerViewBanner;

import org.junit.Test;

/** J19: the points mall: its web banner's page, goods bought with points, and what stops a purchase; sharing for gifts. */
public class J19MallTest extends AppTest {

    @Test
    public void goodsAreBoughtWithPoints() throws Exception {
        Backend.Account a = signIn("13800001901", "secret1");
        // Points are set on the backend before the mall opens, and the mall shows them in
        // tv_currency.
        a.points = 300;
        FineMoneyHomeAcitvvity mall = start(FineMoneyHomeAcitvvity.class);
        GridView grid = mall.findViewById(R.id.gr_view);
        // The goods' grid position is not fixed, so the cell is looked up by id once the grid has
        // loaded.
        waitUntil("the goods", () -> cellOf(grid, "302") >= 0);
        assertEquals("300", text(mall, R.id.tv_currency));
        item(grid, cellOf(grid, "302"));
        CommodityDetailsActivity details = follow(CommodityDetailsActivity.class);
        waitUntil("the details", () -> "150精币".equals(text(details, R.id.tv_money)));
        tap(details, R.id.tv_pay);
        CommodityPayActivity pay = follow(CommodityPayActivity.class);
        assertEquals("标准洗车券", text(pay, R.id.tv_title));
        tap(pay, R.id.tv_confirm);
        // The confirm dialog must be accepted, and the success toast then arrives asynchronously.
        assertTrue(click(dialog(), "确定"));
        waitUntil("the purchase", () -> "购买成功".equals(toast()));
        // 300 points less the 150 price leaves 150.
        assertEquals(150, a.points);
        assertEquals("标准洗车券", a.coupons.get(0).name);
    }

    @Test
    public void failedSecondPageClosesTheLoadMoreFooter() throws Exception {
        // The original handler is kept so the override can delegate to it and the finally block
        // can put it back.
        StubServers.Route mallIndex = routeOf("Mall/index");
        servers.route("Mall/index", r -> {
            // Page 2, sent as parameter p, gets a null answer, so the load-more request fails.
            if ("2".equals(r.get("p"))) {
                return null;
            }
            JSONObject answer = (JSONObject) mallIndex.handle(r);
            JSONArray goods = answer.getJSONObject("data").getJSONArray("goods");
            // The first page is padded with copies of its first goods to at least nine, the count
            // the wait below needs.
            while (goods.size() < 9) {
                goods.add(goods.get(0));
            }
            return answer;
        });
        try {
            FineMoneyHomeAcitvvity mall = start(FineMoneyHomeAcitvvity.class);
            GridView grid = mall.findViewById(R.id.gr_view);
            waitUntil("a full first page", () -> grid.getCount() >= 9);
            // Scrolls to the last cell and lets the layout settle before the gesture.
            grid.setSelection(grid.getCount() - 1);
            idle();
            View refresh = mall.findViewById(R.id.layout_refreshLayout);
            long now = SystemClock.uptimeMillis();
            int x = refresh.getWidth() / 2;
            int y = refresh.getHeight() - 10;
            // A synthetic drag from 10 px above the bottom edge moves up 30 px, then to 330 px
            // above the start, and is released there, pulling up the refresh layout.
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y - 30, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y - 330, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y - 330, 0));
            // The footer shows as a negative grid translation, and after the failed page it must
            // return to zero.
            waitUntil("the load-more footer to show", () -> grid.getTranslationY() < 0);
            waitUntil("the load-more footer to close", () -> grid.getTranslationY() == 0);
        } finally {
            servers.route("Mall/index", mallIndex);
        }
    }

    @Test
    public void webBannerOpensItsPage() throws Exception {
        FineMoneyHomeAcitvvity mall = start(FineMoneyHomeAcitvvity.class);
        // The banner's child 0 is its RecyclerView.
        RecyclerView pages = (RecyclerView) ((RecyclerViewBanner) mall.findViewById(R.id.convenientBanner)).getChildAt(0);
        waitUntil("the banners", () -> pages.getAdapter().getItemCount() > 0);
        // A holder is created and bound to position 2 directly, so the third banner can be tapped
        // without scrolling.
        RecyclerView.ViewHolder third = pages.getAdapter().createViewHolder(pages, 0);
        pages.getAdapter().bindViewHolder(third, 2);
        tap(third.itemView);
        String url = follow(WebActivity.class).getIntent().getStringExtra("url");
        assertTrue(url.endsWith("Banner/detail/id/13"));
        // The URL is fetched from the test servers to check the page's content.
        assertTrue(fetch(url).contains("<h3>精币兑换规则</h3>"));
    }

    @Test
    public void tooFewPointsBuyNothing() throws Exception {
        Backend.Account a = signIn("13800001902", "secret1");
        a.points = 100;
        // The pay screen is started directly with extras giving a price of 150, against the
        // account's 100 points.
        CommodityPayActivity pay = start(CommodityPayActivity.class, new Intent().putExtra("money", "150")
                .putExtra("goods", "302").putExtra("content", "标准洗车券").putExtra("pic", "").putExtra("Tps", "100"));
        tap(pay, R.id.tv_confirm);
        click(dialog(), "确定");
        // The shortfall shows on screen with the current points, the confirm button is hidden and
        // no points are taken.
        assertEquals("现有精币100,精币不足不能购买", text(pay, R.id.tv_money_insufficient));
        assertEquals(View.GONE, pay.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals(100, a.points);
    }

    @Test
    public void soldOutAndVipOnlyGoodsGoNoFurther() throws Exception {
        signIn("13800001903", "secret1");
        // Constants.vip is static app state, set here so the user counts as non-VIP.
        Constants.vip = "0";
        CommodityDetailsActivity soldOut = details("303");
        tap(soldOut, R.id.tv_pay);
        // Goods 303 are refused by the backend, so the toast is awaited; goods 101 ask for VIP at
        // once in a dialog.
        waitUntil("the refusal", () -> "商品库存不足".equals(toast()));
        CommodityDetailsActivity vipOnly = details("101");
        tap(vipOnly, R.id.tv_pay);
        assertTrue(containsText(dialog(), "您还不是VIP,是否前往购买?"));
        assertTrue(click(dialog(), "购买"));
        follow(VipPaymentActivity.class);
    }

    @Test
    public void invitationIsSharedWithTheUsersLink() throws Exception {
        Backend.Account a = signIn("13800001904", "secret1");
        SharActivity share = start(SharActivity.class);
        tap(share, R.id.layout_week_share);
        assertTrue(containsText(dialog(), "邀请有礼"));
        tap(share, R.id.layout_invitation_share);
        Intent[] sheet = new Intent[1];
        // started() is polled until it returns an intent, which is kept in the array because the
        // lambda cannot assign to a local.
        waitUntil("the share sheet", () -> (sheet[0] = started()) != null);
        // The started intent wraps the text intent under EXTRA_INTENT, as a chooser does.
        Intent text = sheet[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("Share/reg/id/" + a.uid));
    }

    @Test
    public void expiredSessionSharesNothingAndSignsOut() throws Exception {
        Backend.Account a = signIn("13800001905", "secret1");
        // Changing the token on the backend leaves the app holding a stale one.
        a.token = "other-device";
        tap(start(SharActivity.class), R.id.layout_invitation_share);
        follow(LoginActivity.class);
        // Being signed out also clears the app's stored token.
        assertEquals("", Constants.token);
    }

    @Test
    public void plainShareScreenShows() throws Exception {
        // The fully qualified name picks the find module's SharActivity, which shares its simple
        // name with the import above.
        assertTrue(texts(start(cn.evrorex.jdauto.module.find.activity.SharActivity.class)).contains("分享"));
    }

    /** The goods details as the mall opens them. */
    private CommodityDetailsActivity details(String id) throws Exception {
        CommodityDetailsActivity details = start(CommodityDetailsActivity.class,
                new Intent().putExtra("style", "1").putExtra("id", id).putExtra("Tps", "0"));
        // scr_view turning visible marks the details as loaded.
        waitUntil("the details", () -> details.findViewById(R.id.scr_view).getVisibility() == View.VISIBLE);
        return details;
    }

    /** The grid cell that shows the goods with this id, or -1. */
    private static int cellOf(GridView grid, String id) {
        for (int p = 0; p < grid.getCount(); p++) {
            Object goods = grid.getItemAtPosition(p);
            // Only goods beans are compared, and returning -1 while none matches lets the callers'
            // waits keep polling.
            if (goods instanceof FineMoneyHomeBean.GoodsBean && id.equals(((FineMoneyHomeBean.GoodsBean) goods).getId())) {
                return p;
            }
        }
        return -1;
    }
}
