/*
 * Feeds text straight into the scanner screen's result callback in place of the camera, then
 * checks what the screen starts, toasts or shows. Marked codes are "@@" plus Base64 of a JSON
 * object, and in the cases tested its type field picks the target. Unmarked text and marked text
 * that is not JSON both get the same refusal and leave the scanner open.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evrorex.jdauto.module.home.activity.ScanningActivity;
import cn.evrorex.jdauto.module.home.activity.VipPaymentActivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.utils.Constants;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** J31: a scanned "@@" code opens the screen it names; other codes are refused. */
public class J31ScanTest extends AppTest {

    /** The camera reads this text: hands it to the scanner's result callback, as lib_zxing does. */
    private ScanningActivity scan(String text) throws Exception {
        ScanningActivity scanner = start(ScanningActivity.class);
        CaptureFragment camera = (CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // The fragment's analyzeCallback field is read by reflection and made accessible first; it
        // is then called with a null bitmap and the text.
        Field callback = CaptureFragment.class.getDeclaredField("analyzeCallback");
        callback.setAccessible(true);
        ((CodeUtils.AnalyzeCallback) callback.get(camera)).onAnalyzeSuccess(null, text);
        idle();
        return scanner;
    }

    private static String code(String json) {
        // java.util.Base64's basic encoder pads and adds no line breaks, so the mark is followed
        // by one unbroken Base64 string.
        return "@@" + Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void newsCodeOpensItsPage() throws Exception {
        ScanningActivity scanner = scan(code("{\"type\":1,\"inform_id\":\"7\"}"));
        Intent next = nextStarted(scanner);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The inform_id value 7 is appended to the News/detail/id/ path under httpHost.
        assertEquals(Constants.httpHost + "News/detail/id/7", next.getStringExtra("url"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void foreignCodeRefused() throws Exception {
        // There is no "@@" mark, so the text is refused even though it is a valid address.
        ScanningActivity scanner = scan("http://example.com/x");
        assertEquals("无法识别此二维码", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(scanner));
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void markedCodeThatIsNotJsonRefused() throws Exception {
        // It carries the mark but decodes to hello, which is not JSON.
        ScanningActivity scanner = scan(code("hello"));
        assertEquals("无法识别此二维码", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(scanner));
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void vipCodeNeedsSignInThenOpensVipPayment() throws Exception {
        String vip = code("{\"type\":7,\"ch_id\":\"3\",\"re_id\":\"10009\"}");
        ScanningActivity guest = scan(vip);
        assertFalse(guest.isFinishing());
        // A guest gets a sign-in prompt dialog instead of the VIP screen; hasText searches the
        // dialog's whole view tree.
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未登录,是否立即登录?"));

        signIn("13800003101", "secret1");
        Constants.vip = "0";
        Intent next = nextStarted(scan(vip));
        assertEquals(VipPaymentActivity.class.getName(), next.getComponent().getClassName());
        // ch_id is passed on under the same key, while re_id arrives as the extra id.
        assertEquals("3", next.getStringExtra("ch_id"));
        assertEquals("10009", next.getStringExtra("id"));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof test in the loop condition makes views that are not groups loop zero
        // times; the search is depth-first and stops at the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
