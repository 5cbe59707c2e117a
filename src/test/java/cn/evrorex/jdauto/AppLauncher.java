/*
 * Drives the app as a start from the home screen would. It optionally signs in with a phone taken
 * from system properties and resolves the launcher activity of the app's own package. It then
 * opens up to three screens in a row, printing each screen's class and visible texts and following
 * the next screen each one starts.
 */
package cn.evrorex.jdauto;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start command (README): starts the activity that the manifest's launcher intent names
 * against the stand-in servers, follows the screens it reaches and prints each one's name and
 * texts. Left out of the default test run.
 */
public class AppLauncher extends AppTest {

    @Test
    public void launch() throws Exception {
        String phone = System.getProperty("jdauto.phone", "");
        if (!phone.isEmpty()) {
            signIn(phone, System.getProperty("jdauto.password", "123456"));
            // signIn registers the account and saves phone and password; clearing uid and token
            // leaves the splash to sign in by itself from the saved values.
            cn.evrorex.jdauto.utils.Constants.uid = "";
            cn.evrorex.jdauto.utils.Constants.token = "";
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first activity that answers the launcher intent; an empty result throws here.
        Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Intent intent = main;
        for (int screen = 0; screen < 3 && type != null; screen++) {
            Activity activity = start(type, intent);
            Thread.sleep(1500);
            idle();
            show(activity);
            // Cleared so the wait below runs until this screen starts another one, for at most 15
            // seconds; if none starts, type becomes null and the loop ends.
            intent = null;
            long end = System.currentTimeMillis() + 15000;
            while (intent == null && System.currentTimeMillis() < end) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                intent = nextScreen(activity);
                Thread.sleep(20);
            }
            type = intent == null ? null : Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        }
    }

    private static void show(Activity activity) {
        System.out.println("=== " + activity.getClass().getName());
        System.out.print(texts(activity));
    }
}
