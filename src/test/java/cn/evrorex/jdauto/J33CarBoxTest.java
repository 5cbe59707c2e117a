/*
 * Exercises the 和车宝 screens against Backend's Box routes and the CarBox server. Each case is set
 * up, and its result checked, by reading and writing box state directly on servers.carBox. owner
 * signs in with two cars and fills Constants.carBeenArr with them as the home page would. The
 * fence tests raise alarms by moving the box and waiting for the toast. The last tests check the
 * refusals given without a bound box, and the trip reminder, which needs no sign-in.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.evrorex.jdauto.bean.CarBean;
import cn.evrorex.jdauto.hetong.mine.AddKmActivity;
import cn.evrorex.jdauto.hetong.mine.BindCageActivity;
import cn.evrorex.jdauto.hetong.mine.UnBindBoxActivity;
import cn.evrorex.jdauto.hetong.module.dynamic.EncloseActivity;
import cn.evrorex.jdauto.hetong.module.dynamic.EnclosureMessageActivity;
import cn.evrorex.jdauto.hetong.module.dynamic.GuiJiActivty;
import cn.evrorex.jdauto.hetong.module.secretary.TripConditionRemind;
import cn.evrorex.jdauto.stubs.Backend;
import cn.evrorex.jdauto.stubs.CarBox;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.maps.MapView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J33: the car box (和车宝): bind and unbind it, its mileage, and the fence fed by its socket. */
public class J33CarBoxTest extends AppTest {

    /** Signs in with two cars, loaded as the home page loads them. */
    private Backend.Account owner(String phone) {
        Backend.Account a = signIn(phone, "secret1");
        backend.addCar(a, "川A33001", "1001");
        backend.addCar(a, "川A33002", "1001");
        // Parsed from the backend's own info() JSON into CarBean; both cars use catalogue model
        // 1001.
        Constants.carBeenArr.addAll(JSONArray.parseArray(a.info().getJSONArray("cars").toJSONString(), CarBean.class));
        return a;
    }

    private void toast(String text) throws Exception {
        waitUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void boxBoundToChosenCar() throws Exception {
        Backend.Account a = owner("13800003301");
        BindCageActivity bind = start(BindCageActivity.class);
        // Tapping next moves the choice to the second car, which is why 川A33002 ends up bound.
        tap(bind, R.id.next);
        ((EditText) bind.findViewById(R.id.cageNumber)).setText("HCB0001");
        tap(bind, R.id.commit);
        assertEquals(MainActivity.class.getName(), waitForStart(bind).getComponent().getClassName());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("川A33002", servers.carBox.box(a.uid).carcard);
    }

    @Test
    public void boxHeldByAnotherUserOrNoNumberRefused() throws Exception {
        // The box is first taken by uid 99, which Backend never issues because its uids start at
        // 10001.
        servers.carBox.bind("99", "HCB0001", "川A00000", "大众");
        Backend.Account a = owner("13800003302");
        BindCageActivity bind = start(BindCageActivity.class);
        // With no number typed, the refusal is expected at once, without waiting.
        tap(bind, R.id.commit);
        assertEquals("请输入和车宝编号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.cageNumber)).setText("hcb0001");
        // The number was typed in lower case; the lookup is still expected to match HCB0001.
        tap(bind, R.id.commit);
        toast("该和车宝已被绑定");
        assertNull(servers.carBox.box(a.uid));
        assertNull(nextStarted(bind));
    }

    @Test
    public void shownBoxUnbound() throws Exception {
        Backend.Account a = owner("13800003303");
        servers.carBox.bind(a.uid, "HCB0003", "川A33001", "大众");
        UnBindBoxActivity unbind = start(UnBindBoxActivity.class);
        waitUntil("the bound box", () -> "HCB0003".equals(text(unbind, R.id.cageNumber)));
        assertEquals("川A33001", text(unbind, R.id.carNumber));
        // Box/bindUserCar type 3 only unbinds when the shown number matches the bound one,
        // ignoring case.
        tap(unbind, R.id.confirmUnBind);
        assertEquals(MainActivity.class.getName(), waitForStart(unbind).getComponent().getClassName());
        assertNull(servers.carBox.box(a.uid));
    }

    @Test
    public void mileageShownAndSaved() throws Exception {
        Backend.Account a = owner("13800003304");
        CarBox.Box box = servers.carBox.bind(a.uid, "HCB0004", "川A33001", "大众");
        // This is set on the server box so the screen has a value to load; number() prints 500.0
        // as 500.
        box.milage = 500;
        AddKmActivity km = start(AddKmActivity.class);
        waitUntil("the saved mileage", () -> "500".equals(text(km, R.id.alreadyKm)));
        ((EditText) km.findViewById(R.id.alreadyKm)).setText("12345.5");
        // 12345.5 passes the backend's check for digits with optional decimals and is stored as a
        // double.
        tap(km, R.id.comfirm);
        toast("保存成功");
        assertEquals(12345.5, box.milage, 0);
    }

    @Test
    public void fenceOpenedAroundCarAndCarLeavingOverSocketAlarms() throws Exception {
        Backend.Account a = owner("13800003305");
        CarBox.Box box = servers.carBox.bind(a.uid, "HCB0005", "川A33001", "大众");
        EncloseActivity fence = start(EncloseActivity.class);
        MapView map = fence.findViewById(R.id.mapView);
        waitUntil("the car on the map", () -> !map.getMap().getMapScreenMarkers().isEmpty());
        assertNull("no alarm while the fence is off", ShadowToast.getTextOfLatestToast());
        tap(fence, R.id.open);
        waitUntil("the fence on the server", () -> box.fenceOn);
        // Opening centres the fence on the box's current position with a 100 m radius;
        // Box/openFence refuses a 0,0 centre or a radius of 0 or less.
        assertEquals(box.lat, box.fenceLat, 1e-9);
        assertEquals(box.lng, box.fenceLng, 1e-9);
        assertEquals(100, box.radius, 0);
        // The car drives off; the box pushes its position over the socket.
        waitUntil("the leaving alarm", () -> {
            // Moving the box inside the polled condition sends the position again on every poll
            // until the alarm toast shows.
            servers.carBox.moveTo(a.uid, 39.95, 116.45);
            return "离开电子围栏".equals(ShadowToast.getTextOfLatestToast());
        });

        EnclosureMessageActivity info = start(EnclosureMessageActivity.class);
        waitUntil("the car's position", () -> "116.45，39.95".equals(text(info, R.id.carLocation)));
        assertEquals("已开启", text(info, R.id.fenceState));
        assertEquals("100m", text(info, R.id.fenceRadius));
    }

    @Test
    public void fenceOnAtOpeningKeepsItsSavedCentre() throws Exception {
        Backend.Account a = owner("13800003307");
        CarBox.Box box = servers.carBox.bind(a.uid, "HCB0007", "川A33001", "大众");
        // The fence is saved as on, with a centre away from the car; Box/carFencetype then reports
        // this centre instead of the car's position.
        box.fenceOn = true;
        box.fenceLat = 39.95;
        box.fenceLng = 116.45;
        EncloseActivity fence = start(EncloseActivity.class);
        android.widget.RadioButton open = fence.findViewById(R.id.open);
        waitUntil("the fence shown on", open::isChecked);
        // Cleared so that any toast after this point comes from the pushes below.
        ShadowToast.reset();
        // The box reports the car where it stood at opening, far from the saved centre.
        waitUntil("an alarm", () -> {
            // The car stays where it is, so only a fence kept on the saved centre makes this
            // position an exit.
            servers.carBox.moveTo(a.uid, box.lat, box.lng);
            return ShadowToast.getTextOfLatestToast() != null;
        });
        assertEquals("离开电子围栏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unboundBoxRefused() throws Exception {
        owner("13800003306");
        tap(start(AddKmActivity.class), R.id.comfirm);
        assertEquals("请填写行驶里程", ShadowToast.getTextOfLatestToast());
        AddKmActivity km = start(AddKmActivity.class);
        ((EditText) km.findViewById(R.id.alreadyKm)).setText("100");
        // Box/addmilage checks for a box before it checks the number's format, so the missing box
        // is what gets reported.
        tap(km, R.id.comfirm);
        toast("请先绑定和车宝");
        UnBindBoxActivity unbind = start(UnBindBoxActivity.class);
        tap(unbind, R.id.confirmUnBind);
        toast("未绑定该和车宝");
        assertNull(nextStarted(unbind));
        EncloseActivity fence = start(EncloseActivity.class);
        tap(fence, R.id.open);
        // Without a bound box, the fence screen has no car to put the fence around.
        assertEquals("无车辆信息", ShadowToast.getTextOfLatestToast());
        start(GuiJiActivty.class);
        EnclosureMessageActivity info = start(EnclosureMessageActivity.class);
        waitUntil("no car", () -> "无车辆信息".equals(text(info, R.id.carLocation)));
    }

    @Test
    public void tripReminderNeedsRouteThenIsKept() throws Exception {
        TripConditionRemind trip = start(TripConditionRemind.class);
        tap(trip, R.id.open);
        assertEquals("请填写出发地和目的地", ShadowToast.getTextOfLatestToast());
        assertTrue(((android.widget.RadioButton) trip.findViewById(R.id.close)).isChecked());
        ((EditText) trip.findViewById(R.id.startLocation)).setText("春熙路");
        ((EditText) trip.findViewById(R.id.endLocation)).setText("天府三街");
        tap(trip, R.id.open);
        assertEquals("每天 08:00 提醒路况", text(trip, R.id.textView));
        // A new instance restores the route and the reminder text, so both are kept across
        // screens.
        TripConditionRemind again = start(TripConditionRemind.class);
        assertEquals("春熙路", text(again, R.id.startLocation));
        assertEquals("每天 08:00 提醒路况", text(again, R.id.textView));
    }
}
