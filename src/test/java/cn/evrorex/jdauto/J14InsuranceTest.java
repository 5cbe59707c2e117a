/*
 * Robolectric tests of the car insurance journey against the stub backend. query types a plate and
 * the last six ID digits on the entry screen and taps next, optionally waiting for a refusal
 * toast. toKinds opens the insurance kinds tabs from the model list, and toOffer picks the first
 * tab and opens the first insurer's quote. insure, notice and submit carry that quote through the
 * holder screen, the engine/frame check dialog, the notice and the confirmation. Each helper
 * continues from the screen the previous one launched, so they must be called in that order.
 * Results are read from screen texts and from the account's stub insurances and their status.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.evrorex.jdauto.module.home.activity.AutomobileInsuranceActivity;
import cn.evrorex.jdauto.module.home.activity.ChoiceOfInsuranceActivity;
import cn.evrorex.jdauto.module.home.activity.ExplanatoryTextActivity;
import cn.evrorex.jdauto.module.home.activity.GetQuotationActivity;
import cn.evrorex.jdauto.module.home.activity.InformationConfirmActivity;
import cn.evrorex.jdauto.module.home.activity.InsurancePaySuccessActivity;
import cn.evrorex.jdauto.module.home.activity.InsureActivity;
import cn.evrorex.jdauto.module.home.activity.InsureChoiceFirstActivity;
import cn.evrorex.jdauto.module.home.activity.InsureNoticeActivity;
import cn.evrorex.jdauto.module.home.activity.OfferDetailsActivity;
import cn.evrorex.jdauto.module.home.activity.OnlineInsuranceActivity;
import cn.evrorex.jdauto.module.home.activity.SelectVehicleActvitiy;
import cn.evrorex.jdauto.module.my.activity.InsuranceDetailsOrderActivity;
import cn.evrorex.jdauto.module.my.activity.MyOrderActivity;
import cn.evrorex.jdauto.stubs.Backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J14: car insurance from plate and ID to a quote, underwriting, and a payment left unpaid. */
public class J14InsuranceTest extends AppTest {

    @Test
    public void registeredCarGetsAQuote() throws Exception {
        signIn("13800001401", "secret1");
        OnlineInsuranceActivity entry = start(OnlineInsuranceActivity.class);
        tap(entry, R.id.layout_car);
        item(follow(InsureChoiceFirstActivity.class).findViewById(R.id.gv_view), 28); // 川
        tap(entry, R.id.layout_word);
        item(follow(InsureChoiceFirstActivity.class).findViewById(R.id.gv_view), 0); // A
        // Plate "川A12345" and ID ending "061234" match a car the stub knows, so next leads to the
        // model list.
        type(entry, R.id.ed_car, "12345");
        type(entry, R.id.ed_id_card, "061234");
        tap(entry, R.id.tv_next);
        OfferDetailsActivity offer = toOffer();
        assertEquals("￥950.00", text(offer, R.id.tv_money_jq));
        assertEquals("￥420.00", text(offer, R.id.tv_sumPaytax));
        // The total adds the two amounts above, 950.00 + 420.00 = 1370.00, and has no "￥" prefix.
        assertEquals("1370.00", text(offer, R.id.tv_total));
    }

    @Test
    public void malformedPlateOrIdIsRefused() throws Exception {
        signIn("13800001402", "secret1");
        OnlineInsuranceActivity entry = start(OnlineInsuranceActivity.class);
        // Checked in turn: a plate that is too short, an ID suffix of only four digits, and six
        // digits that do not match the owner.
        query(entry, "川A123", "061234", "请输入正确的车牌号");
        query(entry, "川A12345", "1234", "请输入身份证后6位");
        query(entry, "川A12345", "999999", "身份证后6位与车主信息不符");
        // An unknown plate with a valid suffix gets no refusal and opens the new-car form instead.
        query(entry, "川A99999", "061234", null);
        AutomobileInsuranceActivity newCar = follow(AutomobileInsuranceActivity.class);
        type(newCar, R.id.ed_licenseNo, "川A99999");
        type(newCar, R.id.ed_carOwnerName, "赵六");
        // A 17-character ID number is refused by the app's own check, while the 15-digit one in
        // insurerRefusesAFifteenDigitOwnerId passes it.
        type(newCar, R.id.ed_credentialNo, "51010419880606123");
        tap(newCar, R.id.tv_next);
        assertEquals("请输入正确的身份证号码", toast());
    }

    @Test
    public void insurerRefusesAFifteenDigitOwnerId() throws Exception {
        Backend.Account a = signIn("13800001403", "secret1");
        AutomobileInsuranceActivity newCar = start(AutomobileInsuranceActivity.class);
        type(newCar, R.id.ed_licenseNo, "川A99999");
        type(newCar, R.id.ed_carOwnerName, "赵六");
        type(newCar, R.id.ed_credentialNo, "510104880606123");
        type(newCar, R.id.ed_modelCode, "svw71514sd");
        type(newCar, R.id.ed_frameNo, "LSVNV2187K2000009");
        type(newCar, R.id.ed_engineNo, "DJN099999");
        tap(newCar, R.id.layout_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is January.
        picker.updateDate(2020, 0, 11);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(newCar, R.id.tv_next);
        insure(toOffer());
        // The check dialog takes the last six characters of the engine "DJN099999" and frame
        // "LSVNV2187K2000009" typed above, which are "099999" and "000009".
        submit(notice("099999", "000009"));
        // The 15-digit ID gets through the app but is refused at underwriting, and the stub stores
        // status 9.
        waitUntil("the refusal", () -> containsText(dialog(), "核保未通过:车主证件号码有误"));
        assertEquals(9, a.insurances.get(0).status);
    }

    @Test
    public void unpaidPolicyStaysUnpaidAndIsListed() throws Exception {
        Backend.Account a = signIn("13800001404", "secret1");
        OnlineInsuranceActivity entry = start(OnlineInsuranceActivity.class);
        query(entry, "川A12345", "061234", null);
        insure(toOffer());
        type(dialog(), R.id.ed_engine, "000000");
        type(dialog(), R.id.ed_frame, "000001");
        tap(dialog(), R.id.tv_next);
        // "000000" does not match the registered engine, whose last six are "012345" as typed
        // next, so the dialog refuses it.
        assertEquals("输入的发动机号不正确!", toast());
        InsureNoticeActivity notice = notice("012345", "000001");
        tap(notice, R.id.tv_strong);
        // The compulsory-insurance link opens a text screen with its clauses.
        assertTrue(texts(follow(ExplanatoryTextActivity.class)).contains("交强险条款"));
        // The agreement box starts checked: one tap unchecks it, so next is refused, and the
        // second tap checks it again.
        tap(notice, R.id.layout_choose);
        tap(notice, R.id.tv_next);
        assertEquals("请勾选同意条款", toast());
        tap(notice, R.id.layout_choose);
        InformationConfirmActivity confirm = submit(notice);
        waitUntil("the policy numbers", () -> dialog().findViewById(R.id.tv_jq_code) != null);
        // Submitting returns policy numbers; the compulsory one starts with "JQ".
        assertTrue(text(dialog(), R.id.tv_jq_code).startsWith("JQ"));
        tap(dialog(), R.id.tv_next);
        // Paying leaves the app with an ACTION_VIEW intent, and the wait looks for that intent
        // rather than for an activity.
        waitUntil("the pay page", () -> {
            Intent i = started();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction());
        });
        // Resuming the confirmation screen stands for the return from the pay page, which brings
        // up the dialog with "已完成".
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(confirm);
        assertTrue(click(dialog(), "已完成"));
        waitUntil("the answer", () -> "未查询到支付结果,订单未支付".equals(toast()));
        // With no payment found, the toast says the order is unpaid and the stub keeps status 10.
        assertEquals(10, a.insurances.get(0).status);

        MyOrderActivity orders = follow(MyOrderActivity.class);
        ListView list = orders.findViewById(R.id.lv_view);
        waitUntil("the insurance order", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // The order is listed with the underwriting-passed status even though it is unpaid.
        assertEquals("状态:核保通过", text(row, R.id.tv_status));
        tap(row, R.id.tv_detailed);
        InsuranceDetailsOrderActivity detail = follow(InsuranceDetailsOrderActivity.class);
        // The details screen offers "立即支付" once it has loaded.
        waitUntil("the pay button", () -> "立即支付".equals(text(detail, R.id.tv_next)));
        assertEquals("川A12345", text(detail, R.id.tv_no));
    }

    @Test
    public void deliveryNeedsAValidPhone() throws Exception {
        signIn("13800001405", "secret1");
        InsurancePaySuccessActivity paid = start(InsurancePaySuccessActivity.class,
                new Intent().putExtra("money", "1370.00"));
        assertTrue(texts(paid).contains("￥1370.00"));
        type(paid, R.id.ed_addr, "成都市高新区天府大道1号");
        type(paid, R.id.ed_name, "张伟");
        // A seven-digit phone number is refused.
        type(paid, R.id.ed_phone, "1380000");
        tap(paid, R.id.tv_confirm_pay);
        assertEquals("请输入正确的手机号码", toast());
    }

    @Test
    public void kindsAreSentOnceAfterSwitchingTabs() throws Exception {
        signIn("13800001406", "secret1");
        query(start(OnlineInsuranceActivity.class), "川A12345", "061234", null);
        ChoiceOfInsuranceActivity choice = toKinds();
        // Switching tabs 1, 3 and back to 1 must not add any kind to the request twice.
        for (int tab : new int[] {1, 3, 1}) {
            tap(((ViewGroup) choice.findViewById(R.id.main_tabhost)).getChildAt(tab));
        }
        tap(choice.economicFragment.getView(), R.id.tv_next);
        JSONArray items = JSON.parseArray(follow(GetQuotationActivity.class).getIntent().getStringExtra("items"));
        Set<Object> codes = new HashSet<>();
        for (int i = 0; i < items.size(); i++) {
            codes.add(items.getJSONObject(i).get("kindCode"));
        }
        assertTrue(items.size() > 1);
        // A set of kind codes as large as the item list means no kindCode appears twice.
        assertEquals(items.size(), codes.size());
    }

    @Test
    public void customKindsSendFollowingKindsWithTheirOwnAmounts() throws Exception {
        signIn("13800001407", "secret1");
        query(start(OnlineInsuranceActivity.class), "川A12345", "061234", null);
        ChoiceOfInsuranceActivity choice = toKinds();
        tap(choice.customFragment.getView(), R.id.tv_next);
        JSONArray items = JSON.parseArray(follow(GetQuotationActivity.class).getIntent().getStringExtra("items"));
        Map<Object, Object> amounts = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            amounts.put(items.getJSONObject(i).get("kindCode"), items.getJSONObject(i).get("amount"));
        }
        // 车辆损失险 (A) brings its post kinds F1 and L in, unselected, at their first price.
        assertEquals("1", amounts.get("F1"));
        assertEquals("2000", amounts.get("L"));
        // As map keys, equal sizes again show no kind code is sent twice.
        assertEquals(items.size(), amounts.size());
    }

    /** From the model list on: the first model, then the insurance kinds' tabs once loaded. */
    private ChoiceOfInsuranceActivity toKinds() throws Exception {
        SelectVehicleActvitiy select = follow(SelectVehicleActvitiy.class);
        ListView models = select.findViewById(R.id.lv_view);
        ListAdapter adapter = models.getAdapter();
        // The tap goes to the last row of the model list.
        tap(adapter.getView(adapter.getCount() - 1, null, models), R.id.tv_next);
        ChoiceOfInsuranceActivity choice = follow(ChoiceOfInsuranceActivity.class);
        // The kinds tabs are ready once layout_planted becomes visible.
        waitUntil("the insurance kinds", () -> choice.findViewById(R.id.layout_planted).getVisibility() == View.VISIBLE);
        return choice;
    }

    /** The compulsory-only kind, then the first insurer's quote. */
    private OfferDetailsActivity toOffer() throws Exception {
        ChoiceOfInsuranceActivity choice = toKinds();
        tap(((ViewGroup) choice.findViewById(R.id.main_tabhost)).getChildAt(0));
        tap(choice.singleFragment.getView(), R.id.tv_next);
        GetQuotationActivity quotes = follow(GetQuotationActivity.class);
        GridView grid = quotes.findViewById(R.id.gr_view);
        // Quotes load asynchronously; the wait ends when the first insurer's cell shows "查看报价",
        // and that cell's details link is then tapped.
        waitUntil("a quote", () -> grid.getCount() > 0 && "查看报价".equals(text(grid.getAdapter().getView(0, null, grid), R.id.tv_money)));
        tap(grid.getAdapter().getView(0, null, grid), R.id.layout_details);
        return follow(OfferDetailsActivity.class);
    }

    /** On to the policy holder screen, the owner as insured and holder, and its engine/frame check opened. */
    private void insure(OfferDetailsActivity offer) throws Exception {
        tap(offer, R.id.tv_next);
        InsureActivity insure = follow(InsureActivity.class);
        // Both toggles name the owner, one as the insured and one as the holder.
        tap(insure, R.id.layout_by_iv);
        tap(insure, R.id.layout_cast_iv);
        tap(insure, R.id.tv_next);
    }

    /** The engine and frame numbers' last six typed into the check, which leads to the notice. */
    private InsureNoticeActivity notice(String engine, String frame) throws Exception {
        type(dialog(), R.id.ed_engine, engine);
        type(dialog(), R.id.ed_frame, frame);
        // Next in the check dialog leads to the notice screen only when both suffixes match the
        // car on file.
        tap(dialog(), R.id.tv_next);
        return follow(InsureNoticeActivity.class);
    }

    /** The notice accepted and the proposal submitted from the confirmation screen. */
    private InformationConfirmActivity submit(InsureNoticeActivity notice) throws Exception {
        tap(notice, R.id.tv_next);
        InformationConfirmActivity confirm = follow(InformationConfirmActivity.class);
        // Next on the confirmation screen submits the proposal; callers then wait on the dialog
        // that follows.
        tap(confirm, R.id.tv_next);
        return confirm;
    }

    private void query(OnlineInsuranceActivity entry, String plate, String id, String refusal) throws Exception {
        type(entry, R.id.ed_car, plate);
        type(entry, R.id.ed_id_card, id);
        tap(entry, R.id.tv_next);
        if (refusal != null) {
            // When a refusal is given, the helper waits for exactly that toast; with null it
            // returns at once, and the caller follows the next screen itself.
            waitUntil(refusal, () -> refusal.equals(toast()));
        }
    }
}
