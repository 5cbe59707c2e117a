/*
 * Tests plate entry and the buy-a-car pages. On the add-car screen's third tab, the province and
 * letter come from two grid pickers and the rest is typed, and a valid plate opens the model
 * choice with the plate upper-cased in the "no" extra. Short plates are refused there and on the
 * special-plate screen, which accepts a plate ending in 警. The buy-a-car list and the customised
 * page are checked for their rows and captions.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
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

/** J16: the plate entry by frame, special plates, and the buy-a-car and customised pages. */
public class J16BuyACarTest extends AppTest {

    @Test
    public void plateFromThePickersGoesToModelChoice() throws Exception {
        signIn("13800001601", "secret1");
        View frame = frameTab();
        tap(frame, R.id.layout_car);
        // The expected plate below shows that grid position 28 of the first picker gives 川 and
        // position 0 of the second gives A.
        item(follow(InsureChoiceFirstActivity.class).findViewById(R.id.gv_view), 28);
        tap(frame, R.id.layout_word);
        item(follow(InsureChoiceFirstActivity.class).findViewById(R.id.gv_view), 0);
        // The rest is typed in lower case and comes out upper-cased after the picked prefix.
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
        // After handing the plate on, the special-plate screen finishes itself.
        assertTrue(special.isFinishing());
    }

    @Test
    public void carListOpensDetailsAndCustomisedPageOpens() throws Exception {
        BuyACarActivity buy = start(BuyACarActivity.class);
        ListView cars = buy.findViewById(R.id.lv_view);
        // There is no sign-in and no wait: the seven cars are in the list as soon as the screen
        // starts.
        assertEquals(7, cars.getAdapter().getCount());
        item(cars, 3);
        assertTrue(texts(follow(BuyACarDetailsActivity.class)).contains("车辆详情"));
        tap(start(UsedCarActivity.class), R.id.layout_customized);
        assertTrue(texts(follow(CustomizedActivity.class)).contains("私人订制"));
    }

    /** The add-car screen switched to its third tab, entry by plate and frame. */
    private View frameTab() throws Exception {
        AddCar add = start(AddCar.class);
        // Child 2 of the tab host is the third tab. It must be tapped before the fragments are
        // searched, and the FrameFragment's view is what the tests type into.
        tap(((ViewGroup) add.findViewById(R.id.main_tabhost)).getChildAt(2));
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof FrameFragment) {
                return f.getView();
            }
        }
        // Fails the test when no FrameFragment is attached.
        throw new AssertionError("no frame tab");
    }
}
