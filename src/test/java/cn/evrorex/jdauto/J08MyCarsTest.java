/*
 * Robolectric tests of the car-management screens, driven against the stub backend. Each flow is a
 * chain: a click records an Intent, waitForStart returns it, and start launches the next activity
 * with that Intent so its extras carry over, because Robolectric does not run started activities
 * itself. tab, enterPlate and pick drive AddCar and its plate pickers. rowOf and the two find
 * overloads walk adapter rows and view trees by depth-first search, and tapRow combines them to
 * click a view inside a list row. Assertions read toasts, the stub account's cars and static
 * Constants state.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrorex.jdauto.module.home.activity.AddCar;
import cn.evrorex.jdauto.module.home.activity.AddDetailsActivity;
import cn.evrorex.jdauto.module.home.activity.CarActivity;
import cn.evrorex.jdauto.module.home.activity.CarModelsActivity;
import cn.evrorex.jdauto.module.home.activity.ChoiceModelsActivity;
import cn.evrorex.jdauto.module.home.activity.CityListActivity;
import cn.evrorex.jdauto.module.home.activity.DetailsCarConditionActivity;
import cn.evrorex.jdauto.module.home.activity.InsureChoiceFirstActivity;
import cn.evrorex.jdauto.module.home.activity.ModelsChoiceActivity;
import cn.evrorex.jdauto.module.home.activity.MyTheCarActivity;
import cn.evrorex.jdauto.module.home.activity.ProvinceListActivity;
import cn.evrorex.jdauto.module.home.activity.SelectVehicleActvitiy;
import cn.evrorex.jdauto.module.home.activity.SeriesActivity;
import cn.evrorex.jdauto.module.home.activity.UsedCarLineAvtivity;
import cn.evrorex.jdauto.module.home.fragment.PhotographFragment;
import cn.evrorex.jdauto.bean.OnlineInsuranceBean;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** J8: adding a car by plate and VIN or by model, its condition, unbinding it, and the model and city pickers. */
public class J08MyCarsTest extends AppTest {

    @Test
    public void carFoundByPlateAndVinIsAddedToTheAccount() throws Exception {
        Backend.Account a = signIn("13800000801", "secret1");
        AddCar add = start(AddCar.class);
        // Tab 1 of AddCar is the plate-and-VIN form; its fragment view is where the fields are
        // looked up.
        View plate = tab(add, 1);
        enterPlate(add, plate, "12345");
        ((EditText) plate.findViewById(R.id.ed_id_card)).setText("lsvnv2187k2000001");
        plate.findViewById(R.id.tv_next).performClick();
        // Passing the recorded Intent keeps the lookup result extras that AddDetailsActivity
        // reads.
        AddDetailsActivity details = start(AddDetailsActivity.class, waitForStart(add));
        assertTrue(texts(details).contains("朗逸"));
        details.findViewById(R.id.tv_add).performClick();
        waitUntil("the car added", () -> a.car("川A12345") != null);
        // The VIN was typed in lower case, and the stored value is expected upper-cased.
        assertEquals("LSVNV2187K2000001", a.car("川A12345").VIN);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void malformedPlateAndUnknownVinAreRefused() throws Exception {
        signIn("13800000802", "secret1");
        AddCar add = start(AddCar.class);
        View plate = tab(add, 1);
        // "12" gives too short a plate, so the app refuses it with a toast before any lookup.
        enterPlate(add, plate, "12");
        ((EditText) plate.findViewById(R.id.ed_id_card)).setText("LSVNV2187K2000001");
        plate.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        // idle clears the first toast's work before the plate is corrected to "99999", which the
        // stub backend does not know.
        idle();
        ((EditText) plate.findViewById(R.id.ed_car)).setText("99999");
        plate.findViewById(R.id.tv_next).performClick();
        waitUntil("the lookup refused", () -> "未查询到该车辆信息,请手动选择车型".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed lookup the app must not move on to the details screen.
        assertNull(nextScreen(add));
    }

    @Test
    public void carOfAnotherAccountChosenByModelIsRefused() throws Exception {
        // The plate is first bound to a different account, so the bind at the end must be refused.
        Backend.Account other = backend.addAccount("13800000809", "secret1");
        backend.addCar(other, "川A8K88B", "2001");
        Backend.Account a = signIn("13800000803", "secret1");
        AddCar add = start(AddCar.class);
        // Tab 2 is the model form: the plate is entered, but the car is then chosen level by level
        // instead of by VIN.
        View frame = tab(add, 2);
        enterPlate(add, frame, "8K88B");
        frame.findViewById(R.id.tv_next).performClick();
        ChoiceModelsActivity models = start(ChoiceModelsActivity.class, waitForStart(add));
        ListView list = models.findViewById(R.id.lv_view);
        // Brand, series, model and year are clicked in order, and each level loads only after the
        // previous click, so the wait sits inside the loop.
        for (String level : new String[]{"丰田", "凯美瑞", "2.0G 豪华版", "2019"}) {
            waitUntil(level, () -> list.getCount() > 0 && rowOf(list, level) >= 0);
            list.performItemClick(null, rowOf(list, level), 0);
        }
        AddDetailsActivity details = start(AddDetailsActivity.class, waitForStart(models));
        details.findViewById(R.id.tv_add).performClick();
        waitUntil("the refusal", () -> "该车辆已被其他账号绑定".equals(ShadowToast.getTextOfLatestToast()));
        // The refused bind must leave the signed-in account with no cars.
        assertTrue(a.cars.isEmpty());
    }

    @Test
    public void unreadableLicencePhotoIsReported() throws Exception {
        signIn("13800000804", "secret1");
        // Granting the storage permission up front lets the photo action go straight to the
        // chooser without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddCar add = start(AddCar.class);
        // With no photo chosen yet, the next button is refused with a toast.
        add.findViewById(R.id.tv_next).performClick();
        assertEquals("认证必须上传一张照片", ShadowToast.getTextOfLatestToast());
        idle();
        add.findViewById(R.id.iv_icon).performClick();
        ListView sheet = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The test clicks the second entry of the action sheet and then answers the Intent that
        // this starts.
        sheet.performItemClick(null, 1, 1);
        Intent album = waitForStart(add);
        File photo = File.createTempFile("licence", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The file holds 512 zero bytes, which the test expects to yield no recognisable
            // licence text.
            out.write(new byte[512]);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // receiveResult delivers the chosen file path to AddCar's result handling under the
        // "outputList" extra.
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        add.findViewById(R.id.tv_next).performClick();
        waitUntil("the licence read", () -> "未识别到任何信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recreatedAfterSwitchingTabsShowsOnlyThePhotoPage() throws Exception {
        signIn("13800000810", "secret1");
        // setup drives the activity through create, start and resume, and the controller can later
        // recreate it as after a configuration change.
        ActivityController<AddCar> controller = Robolectric.buildActivity(AddCar.class).setup();
        idle();
        tab(controller.get(), 1);
        // After tab 1 is shown, recreation restores the fragments. The filter keeps the visible
        // fragments in content_frame, and exactly one must remain, the photo page.
        controller.recreate();
        idle();
        List<Fragment> shown = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.content_frame && !f.isHidden()).collect(Collectors.toList());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof PhotographFragment);
    }

    @Test
    public void carIsUnboundFromMyCars() throws Exception {
        Backend.Account a = signIn("13800000805", "secret1");
        backend.addCar(a, "川A12345", "1001");
        MainActivity main = start(MainActivity.class);
        // Both the stub car and Constants.carBeenArr, which the home page fills, must be ready
        // before the car card is tapped.
        waitUntil("the cars", () -> a.car("川A12345") != null && Constants.carBeenArr.size() == 1);
        main.findViewById(R.id.layout_car_details_bg).performClick();
        MyTheCarActivity cars = start(MyTheCarActivity.class, waitForStart(main));
        // layout_edit is looked up inside the view pager, so the first match among its pages is
        // clicked.
        cars.findViewById(R.id.vp_view).findViewById(R.id.layout_edit).performClick();
        AddDetailsActivity details = start(AddDetailsActivity.class, waitForStart(cars));
        details.findViewById(R.id.tv_add).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The unbind runs asynchronously after the dialog's positive button, so the test polls the
        // stub account.
        waitUntil("the car unbound", () -> a.cars.isEmpty());
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void conditionListsEveryCheckBySection() throws Exception {
        Backend.Account a = signIn("13800000806", "secret1");
        backend.addCar(a, "川A12345", "1001");
        DetailsCarConditionActivity condition = start(DetailsCarConditionActivity.class,
                new Intent().putExtra("car_num", "川A12345"));
        ListView list = condition.findViewById(R.id.lv_view);
        // The condition list has 11 rows including section headers; rowOf returning more than 0
        // means the 专业检测 section is not the first row.
        waitUntil("the condition", () -> list.getAdapter().getCount() == 11);
        assertTrue(rowOf(list, "专业检测") > 0);
    }

    @Test
    public void modelAndCityPickersFillTheValuation() throws Exception {
        signIn("13800000807", "secret1");
        // The valuation screen is started first and kept. The pickers that follow are expected to
        // update it without restarting it, which the final assertion checks.
        UsedCarLineAvtivity valuation = start(UsedCarLineAvtivity.class);
        CarModelsActivity brands = start(CarModelsActivity.class, new Intent().putExtra("vehicle", "passenger"));
        // The click handlers sit on views inside each row, not on the row itself, so tapRow takes
        // the id of the view to click.
        tapRow(brands, "丰田", R.id.layout_bg);
        SeriesActivity series = start(SeriesActivity.class, waitForStart(brands));
        tapRow(series, "凯美瑞", R.id.tv_name);
        CarActivity cars = start(CarActivity.class, waitForStart(series));
        tapRow(cars, "2019款 2.0G 豪华版", R.id.layout_car);
        // Row 0 of the model list is the 2019 year header, placed before the models of that year.
        assertEquals("the year header", 0, rowOf(cars.findViewById(R.id.lv_view), "2019"));
        ProvinceListActivity provinces = start(ProvinceListActivity.class);
        ListView list = provinces.findViewById(R.id.lv_view);
        // The stub backend serves 4 provinces and, for the first province, 3 cities.
        waitUntil("the provinces", () -> list.getCount() == 4);
        list.performItemClick(null, 0, 0);
        CityListActivity cities = start(CityListActivity.class, waitForStart(provinces));
        ListView cityList = cities.findViewById(R.id.lv_view);
        waitUntil("the cities", () -> cityList.getCount() == 3);
        cityList.performItemClick(null, 0, 0);
        String shown = texts(valuation);
        assertTrue(shown, shown.contains("2019款 2.0G 豪华版") && shown.contains("四川 成都"));
    }

    @Test
    public void importedModelIsLookedUpByName() throws Exception {
        signIn("13800000808", "secret1");
        OnlineInsuranceBean car = new OnlineInsuranceBean();
        car.setLicenseNo("川A12345");
        // The screen is opened with an OnlineInsuranceBean carrying only the plate, plus
        // changeOwnerFlag "0".
        ModelsChoiceActivity choice = start(ModelsChoiceActivity.class, new Intent().putExtra("data", car)
                .putExtra("changeOwnerFlag", "0"));
        choice.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入厂牌型号", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) choice.findViewById(R.id.ed_label)).setText("朗逸");
        choice.findViewById(R.id.tv_next).performClick();
        SelectVehicleActvitiy select = start(SelectVehicleActvitiy.class, waitForStart(choice));
        // The count is the two models matching 朗逸 plus one extra row that the ListView counts
        // beside the adapter's items.
        assertEquals(2 + 1, ((ListView) select.findViewById(R.id.lv_view)).getCount());
    }

    /** Shows tab i of AddCar and returns its fragment's view. */
    private View tab(AddCar add, int i) {
        ((ViewGroup) add.findViewById(R.id.main_tabhost)).getChildAt(i).performClick();
        idle();
        // fragmentList is indexed like the tab strip, so child i of main_tabhost shows fragment i.
        return add.fragmentList.get(i).getView();
    }

    /** Picks 川 and A in the plate pickers, then types the rest. */
    private void enterPlate(AddCar add, View form, String rest) throws Exception {
        form.findViewById(R.id.layout_car).performClick();
        // Each plate picker is a separate InsureChoiceFirstActivity; positions 28 and 0 in its
        // grid give 川 and A, which the assertion below confirms.
        pick(add, 28);
        form.findViewById(R.id.layout_word).performClick();
        pick(add, 0);
        assertEquals("川A", ((TextView) form.findViewById(R.id.tv_car)).getText() + "" + ((TextView) form.findViewById(R.id.tv_word)).getText());
        ((EditText) form.findViewById(R.id.ed_car)).setText(rest);
    }

    private void pick(Activity from, int position) throws Exception {
        // The picker is started from the Intent that the tapped layout recorded, so its extras
        // decide which grid is shown.
        InsureChoiceFirstActivity picker = start(InsureChoiceFirstActivity.class, waitForStart(from));
        AbsListView grid = picker.findViewById(R.id.gv_view);
        // Position and id are passed the same value, so listeners that read either one see the
        // same row.
        grid.performItemClick(null, position, position);
    }

    /** Waits for a list row showing this text and clicks its view with the given id. */
    private void tapRow(Activity screen, String text, int id) throws Exception {
        ListView list = screen.findViewById(R.id.lv_view);
        waitUntil(text, () -> rowOf(list, text) >= 0);
        // getView with a null convertView builds a fresh row view; clicking inside it runs the
        // listeners the adapter attached to that row.
        list.getAdapter().getView(rowOf(list, text), null, list).findViewById(id).performClick();
    }

    private static int rowOf(ListView list, String text) {
        // The scan builds every row view in order and returns the first index whose tree contains
        // the text, or -1 if none does.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (find(list.getAdapter().getView(i, null, list), text)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean find(View view, String text) {
        // The whole text must match exactly; a TextView that only contains the text does not
        // count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The recursion is depth-first over children in order, so the first match in document
        // order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (find(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static <T> T find(View view, Class<T> type) {
        // This returns the first view of the type in pre-order, the root itself included, or null
        // if the tree has none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
