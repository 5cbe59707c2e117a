/*
 * Rates finished orders on EvaluateActivity. open rebuilds Constants.evaluateBeen from the
 * account's score JSON before starting the screen, and the @After hook clears that static queue
 * again. rate sends a touch down and up at the middle of one star; the tests then pick tags, type
 * a comment and tap next. They check that the backend holds the stars, comment and tag bits. A
 * rating with no stars, or on an order already rated, is refused. A double tap rates only once and
 * leaves the next order queued.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.evrorex.jdauto.bean.EvaluateBean;
import cn.evrorex.jdauto.module.my.activity.EvaluateActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J28: a finished order is rated with stars and words, and the backend holds the rating. */
public class J28EvaluateTest extends AppTest {

    @After
    public void forgetPendingRatings() {
        Constants.evaluateBeen.clear();
    }

    /** Orders waiting for a rating, as the home page loads them from the user's "score". */
    private EvaluateActivity open(Backend.Account a) {
        Constants.evaluateBeen.clear();
        // The JSON text is parsed into EvaluateBean so that the queue holds the same type as in
        // the app.
        Constants.evaluateBeen.addAll(JSONArray.parseArray(a.getScore().toJSONString(), EvaluateBean.class));
        return start(EvaluateActivity.class);
    }

    /** Taps the given star of the rating bar. */
    private static void rate(EvaluateActivity screen, int stars) {
        View bar = screen.findViewById(R.id.rb_view);
        // Each star is taken as 36 dp wide, scaled to pixels by the screen density.
        float step = 36 * bar.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // x = (stars - 0.5) * step hits the middle of the chosen star: 4 stars at density 1 gives
        // 3.5 * 36 = 126 px; y = 5 is near the bar's top edge.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (stars - 0.5f) * step, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, (stars - 0.5f) * step, 5, 0));
    }

    @Test
    public void finishedWashRatedAndHeldByBackend() throws Exception {
        Backend.Account a = signIn("13800002801", "secret1");
        Backend.Order o = backend.addOrder(a, 2, 100, "川A28001");
        EvaluateActivity rating = open(a);
        assertEquals("洗车", ((TextView) rating.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("川A28001", ((TextView) rating.findViewById(R.id.tv_no)).getText().toString());
        rate(rating, 4);
        assertTrue(click(rating.findViewById(R.id.layout_fl), "热情周到"));
        assertTrue(click(rating.findViewById(R.id.layout_fl), "效果太赞了"));
        ((EditText) rating.findViewById(R.id.ed_content)).setText("很干净");
        rating.findViewById(R.id.tv_next).performClick();
        waitUntil("the rating", rating::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(o.rated);
        assertEquals(4.0, o.star, 0);
        assertEquals("很干净", o.comment);
        // The two tags chosen give opt the bits 1 and 8, 9 in all.
        assertEquals(1 + 8, o.opt);
        // The only queued order was rated, so the queue ends up empty.
        assertTrue(Constants.evaluateBeen.isEmpty());
    }

    @Test
    public void ratingWithoutStarsRefused() throws Exception {
        Backend.Account a = signIn("13800002802", "secret1");
        Backend.Order o = backend.addOrder(a, 3, 70, "川A28002");
        EvaluateActivity rating = open(a);
        rating.findViewById(R.id.tv_next).performClick();
        // idle runs the pending work so the toast is in place before it is read.
        idle();
        assertEquals("请选择评论星级!", ShadowToast.getTextOfLatestToast());
        assertFalse(rating.isFinishing());
        assertFalse(o.rated);
    }

    @Test
    public void orderRatedElsewhereRefusedAndQueueDropped() throws Exception {
        Backend.Account a = signIn("13800002803", "secret1");
        Backend.Order o = backend.addOrder(a, 1, 90, "川A28003");
        backend.addOrder(a, 2, 100, "川A28004");
        EvaluateActivity rating = open(a);
        // Two orders are queued for rating.
        assertEquals("剩余评价数:2", ((TextView) rating.findViewById(R.id.tv_num)).getText().toString());
        // The order is marked rated after the screen has loaded, so the refusal comes on submit.
        o.rated = true;
        rate(rating, 2);
        rating.findViewById(R.id.tv_next).performClick();
        waitUntil("the refusal", rating::isFinishing);
        assertEquals("该订单不可评价", ShadowToast.getTextOfLatestToast());
        // The refusal drops the whole queue and opens no next screen, even though a second order
        // was waiting.
        assertTrue(Constants.evaluateBeen.isEmpty());
        assertEquals(null, nextStarted(rating));
    }

    @Test
    public void doubleTapRatesOnceAndKeepsTheNextOrder() throws Exception {
        Backend.Account a = signIn("13800002804", "secret1");
        Backend.Order first = backend.addOrder(a, 2, 100, "川A28005");
        backend.addOrder(a, 1, 90, "川A28006");
        EvaluateActivity rating = open(a);
        rate(rating, 5);
        rating.findViewById(R.id.tv_next).performClick();
        // The second tap must not rate again or use up the next queued order.
        rating.findViewById(R.id.tv_next).performClick();
        waitUntil("the rating", rating::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(first.rated);
        assertEquals(1, Constants.evaluateBeen.size());
        // Only the first order leaves the queue; the 川A28006 order stays queued.
        assertEquals("川A28006", Constants.evaluateBeen.get(0).getCarno());
    }
}
