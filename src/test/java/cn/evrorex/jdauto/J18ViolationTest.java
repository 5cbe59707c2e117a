/*
 * Tests the violation pages. The check is reached the way a signed-in user reaches it: from the
 * fifth tab of the main screen and the fifth cell of the My fragment's grid. The recorded intent
 * is then started, and its web view loads a URL carrying the session token and steps back through
 * its history before the screen closes. The agency buttons each open the web screen with a name
 * and URL in its extras.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import cn.evrorex.jdauto.module.home.activity.ViolationQueryActivity;
import cn.evrorex.jdauto.module.my.fragment.MyFragment;
import cn.evrorex.jdauto.module.web.WZCheckActivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.stubs.Backend;

import org.junit.Test;

/** J18: traffic violations: the agency pages, and the violation check opened from the My tab. */
public class J18ViolationTest extends AppTest {

    @Test
    public void violationCheckOpensWithTheSession() throws Exception {
        Backend.Account a = signIn("13800001801", "secret1");
        WZCheckActivity check = openCheck();
        // The page URL ends with the account's current token.
        assertEquals("https://www.carservice.example/wap/co_cards.htm?key=fbza&token=" + a.token,
                shadowOf((WebView) check.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(texts(check).contains("违章查询"));
    }

    @Test
    public void backStepsThroughThePagesBeforeLeaving() throws Exception {
        signIn("13800001802", "secret1");
        WZCheckActivity check = openCheck();
        WebView web = check.findViewById(R.id.web_view);
        String first = shadowOf(web).getLastLoadedUrl();
        String link = "https://www.carservice.example/wap/detail.htm";
        // The web view client handles the link itself, returning true and loading it in the same
        // view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        // the page engine records both pages as they load
        shadowOf(web).pushEntryToHistory(first);
        shadowOf(web).pushEntryToHistory(link);
        // The first back returns to the earlier page and keeps the screen open; with no page left
        // behind, the second back finishes it.
        check.onBackPressed();
        assertEquals(first, web.getUrl());
        assertFalse(check.isFinishing());
        check.onBackPressed();
        assertTrue(check.isFinishing());
    }

    @Test
    public void agencyPagesOpen() throws Exception {
        ViolationQueryActivity query = start(ViolationQueryActivity.class);
        tap(query, R.id.tv_proxy);
        Intent web = web();
        assertEquals("违章代办", web.getStringExtra("name"));
        assertEquals("http://violation.example/admit/page/YOUR_COMPANY_ID", web.getStringExtra("url"));
        tap(query, R.id.tv_proxy_money);
        assertEquals("违章缴费", web().getStringExtra("name"));
    }

    private Intent web() throws Exception {
        Intent[] found = new Intent[1];
        // startedAs stores the intent in the one-element array, since a lambda cannot assign to a
        // local variable.
        waitUntil("the web page", () -> startedAs(WebActivity.class, found));
        return found[0];
    }

    /** The My tab's fifth function, as a signed-in user taps it. */
    private WZCheckActivity openCheck() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(((ViewGroup) main.findViewById(R.id.main_tabhost)).getChildAt(4));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                // Clicks the fifth function on each MyFragment found; if none is attached, nothing
                // is clicked.
                item((GridView) f.getView().findViewById(R.id.grid_view_tow), 4);
            }
        }
        Intent[] found = new Intent[1];
        waitUntil("the violation check", () -> startedAs(WZCheckActivity.class, found));
        // The recorded intent is started for real, so the check screen runs with exactly the
        // extras the My tab put in it.
        return start(WZCheckActivity.class, found[0]);
    }
}
