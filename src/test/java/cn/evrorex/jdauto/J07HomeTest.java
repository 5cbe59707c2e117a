/*
 * Robolectric tests of the home screen, run against the stub backend that AppTest provides. Each
 * test seeds an account, car or server record, starts MainActivity, and then polls with waitUntil
 * until asynchronous responses have filled the views. The tests check which screen the app asks to
 * open through the Intent that started reads, not by running that screen. Static fields in
 * Constants (isBindBox, token) are set or read directly, so each test resets any flag it depends
 * on before starting the activity.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.evrorex.jdauto.module.home.activity.MessageActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J7: the home page shows the user's car, its score and points; the message centre lists the news. */
public class J07HomeTest extends AppTest {

    @Test
    public void homeShowsCarScoreAndPointsThenMessagesList() throws Exception {
        Backend.Account a = signIn("13800000701", "secret1");
        backend.addCar(a, "川A12345", "1001");
        // Points are set on the stub account before MainActivity starts, so the home page's first
        // fetch already returns 120.
        a.points = 120;
        MainActivity main = start(MainActivity.class);
        // waitUntil polls because the plate arrives from an asynchronous request after start
        // returns.
        waitUntil("the car on the home page", () -> "川A12345".equals(text(main, R.id.tv_lincense_plate)));
        waitUntil("the car's score", () -> "车况良好请继续保持".equals(text(main, R.id.tv_quan)));
        assertEquals("120", text(main, R.id.tv_currency));
        main.findViewById(R.id.layout_message).performClick();
        assertEquals(MessageActivity.class.getName(), started(main));

        // Robolectric records the Intent but does not launch it, so the test starts
        // MessageActivity itself after checking which class was requested.
        MessageActivity messages = start(MessageActivity.class);
        ListView list = messages.findViewById(R.id.list);
        waitUntil("the news list", () -> list.getAdapter().getCount() == 5);
        assertTrue(texts(messages).contains("端午节门店营业时间调整通知"));
        item(list, 0);
        // Tapping row 0 fires an Intent whose "url" extra carries the detail page; the account's
        // uid and news id 1 must appear in its path.
        String page = waitForStart(messages).getStringExtra("url");
        assertTrue(page.endsWith("News/detail/uid/" + a.uid + "/id/1"));
        assertTrue(fetch(page).contains("端午节期间各门店营业时间为9:00至18:00"));
    }

    @Test
    public void poorCarConditionAsksForInspection() throws Exception {
        Backend.Account a = signIn("13800000702", "secret1");
        Backend.Car car = backend.addCar(a, "川A8K88B", "2001");
        // Three checks are set to 2 on the stub car, and the test expects the score text to change
        // from the good-condition message to the ask-for-inspection one.
        car.state.put("刹车系统状况", 2);
        car.state.put("轮胎状况", 2);
        car.state.put("蓄电池状况", 2);
        MainActivity main = start(MainActivity.class);
        waitUntil("the car's score", () -> "请尽快预约检测".equals(text(main, R.id.tv_quan)));
    }

    @Test
    public void guestSeesNoCarAndMustSignInForMessages() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The scroll view becoming visible is the sign that the home page finished loading; with
        // no signed-in user, the no-car background is then shown.
        waitUntil("the home page", () -> main.findViewById(R.id.scr_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_car_no_bg).getVisibility());
        main.findViewById(R.id.layout_message).performClick();
        // idle runs the queued click work, so the dialog exists before getLatestDialog reads it.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // performClick searches the dialog's view tree for a view showing 确定 and clicks it,
        // returning false if none is found.
        assertTrue(performClick(dialog.getWindow().getDecorView(), "确定"));
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void guestTappingShareBannerMustSignIn() throws Exception {
        MainActivity main = start(MainActivity.class);
        AdapterView<?> banners = main.findViewById(R.id.gr_jd_view);
        waitUntil("the home banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        item(banners, 1); // jd4, a type-7 (share) banner
        // A null nextScreen means the banner tap started no activity and only raised the sign-in
        // dialog.
        assertNull(nextScreen(main));
        assertTrue(containsText(dialog(), "您还未登录"));
        assertTrue(performClick(dialog(), "确定"));
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    /** The class of the next screen started (permission requests and the like skipped). */
    private String started(Activity from) throws Exception {
        return waitForStart(from).getComponent().getClassName();
    }

    @Test
    public void boundCarBoxIsKnownToTheApp() throws Exception {
        Backend.Account a = signIn("13800000703", "secret1");
        backend.addCar(a, "川A12345", "1001");
        servers.carBox.bind(a.uid, "OBD0001", "川A12345", "大众");
        // The flag is static and may be left true by an earlier test, so it is cleared first; the
        // wait then proves startup itself sets it.
        Constants.isBindBox = false;
        start(MainActivity.class);
        waitUntil("the box check", () -> Constants.isBindBox);
    }

    @Test
    public void expiredSessionSignsOut() throws Exception {
        Backend.Account a = signIn("13800000704", "secret1");
        // Changing the server-side token makes the app's stored token stale, so the next
        // authenticated call should sign the user out.
        a.token = "other-device";
        MainActivity main = start(MainActivity.class);
        // The sign-out shows up as the app clearing Constants.token, after which it asks for
        // LoginActivity.
        waitUntil("the sign-out", () -> "".equals(Constants.token));
        assertEquals(LoginActivity.class.getName(), started(main));
    }
}
