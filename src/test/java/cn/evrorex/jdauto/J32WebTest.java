/*
 * Opens WebActivity on the VIP detail address and taps its share button, then checks the outcome.
 * A signed-in user gets a system chooser carrying the page address. A session whose token the
 * backend does not know ends in sign-out and LoginActivity instead.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J32: an activity page loads its address and the server holds it; sharing it asks the backend for the gift first. */
public class J32WebTest extends AppTest {

    /** Opened as the find tab opens the VIP page, then its "分享" button tapped. */
    private WebActivity openAndShare() throws Exception {
        String url = Constants.httpHost + "Vip/detail/id/1";
        WebActivity web = start(WebActivity.class, new Intent().putExtra("url", url).putExtra("title", "VIP特权详情"));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        web.findViewById(R.id.id_tool_bar).findViewById(R.id.layout_right).performClick();
        return web;
    }

    @Test
    public void shareOpensSystemShareWithPageAddress() throws Exception {
        signIn("13800003201", "secret1");
        WebActivity web = openAndShare();
        // fetch reads the page from the server: id 1 exists and shows its title, id 99 gives null.
        assertTrue(fetch(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl()).contains("<h3>VIP特权详情</h3>"));
        assertNull(fetch(Constants.httpHost + "Vip/detail/id/99"));
        // A one-slot array lets the lambda keep the intent it found.
        Intent[] share = new Intent[1];
        waitUntil("the share sheet", () -> (share[0] = nextStarted(web)) != null);
        assertEquals(Intent.ACTION_CHOOSER, share[0].getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent text = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith(Constants.httpHost + "Vip/detail/id/1"));
    }

    @Test
    public void expiredSessionSignsOutInsteadOfSharing() throws Exception {
        signIn("13800003202", "secret1");
        // Backend never issued this token, so its token-checked routes answer code 9999, the
        // signed-out reply.
        Constants.token = "stale";
        WebActivity web = openAndShare();
        waitUntil("the sign-out", () -> "".equals(Constants.uid));
        // LoginActivity is started through the application, not the web screen, which itself
        // starts nothing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, nextStarted(web));
    }
}
