package cn.evrorex.jdauto;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.stubs.StubServers;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric against the stand-in servers of stubs/server, which start once
 * on free loopback ports; each test begins with a fresh server state and a signed-out app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServers servers;
    protected Backend backend;

    @Before
    public void pointAppAtStubs() throws Exception {
        if (servers == null) {
            servers = StubServers.start();
        }
        servers.reset();
        // ButterKnife blocks clicks until a looper task re-enables them; Robolectric drops that
        // task between tests, so a click at the end of one test must not block the next.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        backend = servers.backend;
        Constants.httpHost = servers.backendUrl();
        Constants.ImageHost = servers.backendUrl();
        Constants.carHost = servers.carDataUrl();
        Constants.ocrHost = servers.licenceUrl();
        cn.evrorex.jdauto.hetong.utils.Constants.httpHost = servers.backendUrl();
        cn.evrorex.jdauto.hetong.utils.Constants.socketIP = "localhost";
        cn.evrorex.jdauto.hetong.utils.Constants.port = servers.boxPort();
        Constants.uid = "";
        Constants.token = "";
        Constants.vip = "0";
        Constants.payPassword = 0;
        Constants.carBeenArr.clear();
        Constants.evaluateBeen.clear();
        Constants.isBindBox = false;
        APP.lat = 0;
        APP.lon = 0;
    }

    /** The stand-ins' handler of this call, so a test can answer it otherwise, then put it back. */
    @SuppressWarnings("unchecked")
    protected static StubServers.Route routeOf(String path) throws Exception {
        Field routes = StubServers.class.getDeclaredField("routes");
        routes.setAccessible(true);
        return ((Map<String, StubServers.Route>) routes.get(servers)).get(path.toLowerCase());
    }

    /** Registers an account on the backend and signs the app in with it, as LoginActivity does. */
    protected Backend.Account signIn(String phone, String password) {
        Backend.Account account = backend.addAccount(phone, password);
        account.token = "token-" + account.uid;
        Constants.uid = account.uid;
        Constants.token = account.token;
        SPUtils.put("user", "phone", phone);
        SPUtils.put("user", "password", password);
        return account;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * Lets the main looper run while the background network calls come back; the app's clock
     * moves on 100 ms a turn, so its timers fire too.
     */
    protected void waitUntil(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // answers to requests the screen sent beside the awaited one land before the test goes on
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(25);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given screen started, or null. */
    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next screen the given screen started (intents with no screen, such as a permission request, passed over), or null. */
    protected Intent nextScreen(Activity from) {
        for (Intent i; (i = nextStarted(from)) != null; ) {
            if (i.getComponent() != null) {
                return i;
            }
        }
        return null;
    }

    /** The same, waited for. */
    protected Intent waitForStart(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil("a screen to start", () -> (started[0] = nextScreen(activity)) != null);
        return started[0];
    }

    /** The next screen any activity started (they share one record), or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Skips started intents until one for this screen; true when found (kept in found[0]). */
    protected static boolean startedAs(Class<?> type, Intent[] found) {
        for (Intent i; found[0] == null && (i = started()) != null; ) {
            found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()) ? i : null;
        }
        return found[0] != null;
    }

    /** Opens the next screen of this kind that was started, with the intent it was started by. */
    protected <T extends Activity> T follow(Class<T> type) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName(), () -> startedAs(type, found));
        return start(type, found[0]);
    }

    /** Clicks, then lets the main looper run (ButterKnife takes no click until its re-enable post has run). */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Lets the main looper run first, then taps the view with this id. */
    protected static void click(Activity screen, int id) {
        idle();
        tap(screen, id);
    }

    /** Taps the shown view with exactly this text; false if there is none. */
    protected static boolean click(View view, String text) {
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

    /** Clicks a view (shown or not) with exactly this text, without idling; false if none took the click. */
    protected static boolean performClick(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (performClick(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks a list row, then lets the main looper run. */
    protected static void item(AdapterView<?> list, int position) {
        list.performItemClick(null, position, position);
        idle();
    }

    /** Types into the EditText with this id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The text of the TextView with this id. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, or null. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The content of the dialog shown last. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Whether a text view under view (shown or not) contains this text. */
    protected static boolean containsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The page at this address as a browser gets it, or null when the server holds none (not 200). */
    protected static String fetch(String url) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = http.getResponseCode() == 200 ? http.getInputStream() : null) {
            return in == null ? null : new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            http.disconnect();
        }
    }

    /** Every text the screen shows, joined by newlines. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
