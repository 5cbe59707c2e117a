package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import cn.evrorex.jdauto.module.home.activity.AddCar;
import cn.evrorex.jdauto.module.home.activity.BuyACarActivity;
import cn.evrorex.jdauto.module.home.activity.BuyACarDetailsActivity;
import cn.evrorex.jdauto.module.home.activity.ChoiceModelsActivity;
import cn.evrorex.jdauto.module.home.activity.CustomizedActivity;
import cn.evrorex.jdauto.module.home.activity.InsureChoiceFirstActivity;
import cn.evrorex.jdauto.module.home.activity.SpecialCarActivity;
import cn.evrorex.jdauto.module.home.activity.UsedCarActivity;
import cn.evrorex.jdauto.module.home.fragment.FrameFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J16: the plate entry by frame, special plates, and the buy-a-car and customised pages. */
public class J16BuyACarTest extends AppTest {

    @Test
    public void plateFromThePickersGoesToModelChoice() throws Exception {
        signIn("13800001601", "secret1");
        View frame = frameTab();
        tap(frame, R.id.layout_car);
        item(follow(InsureChoiceFirstActivity.class).findViewById(R.id.gv_view), 28);
        tap(frame, R.id.layout_word);
        item(follow(InsureChoiceFirstActivity.class).findViewById(R.id.gv_view), 0);
        type(frame, R.id.ed_car, "8k88b");
        tap(frame, R.id.tv_next);
        assertEquals("川A8K88B", follow(ChoiceModelsActivity.class).getIntent().getStringExtra("no"));
    }

    @Test
    public void malformedPlatesAreRefusedAndSpecialOnesAccepted() throws Exception {
        signIn("13800001602", "secret1");
        View frame = frameTab();
        type(frame, R.id.ed_car, "川A12");
        tap(frame, R.id.tv_next);
        assertEquals("请输入正确的车牌号", toast());
        tap(frame, R.id.tv_car_special);
        SpecialCarActivity special = follow(SpecialCarActivity.class);
        type(special, R.id.ed_label, "川A12");
        tap(special, R.id.tv_next);
        assertEquals("请输入正确的特殊车牌号", toast());
        type(special, R.id.ed_label, "川a1234警");
        tap(special, R.id.tv_next);
        assertEquals("川A1234警", follow(ChoiceModelsActivity.class).getIntent().getStringExtra("no"));
        assertTrue(special.isFinishing());
    }

    @Test
    public void carListOpensDetailsAndCustomisedPageOpens() throws Exception {
        BuyACarActivity buy = start(BuyACarActivity.class);
        ListView cars = buy.findViewById(R.id.lv_view);
        assertEquals(7, cars.getAdapter().getCount());
        item(cars, 3);
        assertTrue(texts(follow(BuyACarDetailsActivity.class)).contains("车辆详情"));
        tap(start(UsedCarActivity.class), R.id.layout_customized);
        assertTrue(texts(follow(CustomizedActivity.class)).contains("私人订制"));
    }

    /** The add-car screen switched to its third tab, entry by plate and frame. */
    private View frameTab() throws Exception {
        AddCar add = start(AddCar.class);
        tap(((ViewGroup) add.findViewById(R.id.main_tabhost)).getChildAt(2));
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof FrameFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no frame tab");
    }

    private <T extends Activity> T follow(Class<T> type) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName(), () -> startedAs(type, found));
        return start(type, found[0]);
    }

    // ---- helpers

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

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
