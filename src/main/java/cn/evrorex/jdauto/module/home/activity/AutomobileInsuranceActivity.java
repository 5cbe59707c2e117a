/*
 * Collects vehicle and owner details for an insurance quote, checks them, and then either hands
 * them back or asks the server for candidate vehicles. When the activity is started with a "name"
 * extra, initData pre-fills the owner name and ID number, and on submit the filled
 * ModelsChoiceBean is posted as JSON through EventBus before the screen closes. Without that
 * extra, the same bean goes to apiService.getqueryNewCar, and a successful reply opens
 * SelectVehicleActvitiy. The transfer toggle, the validation and the extras passed on all share
 * transferCount, and two date pickers fill the registration and transfer dates.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.ModelsChoiceBean;
import cn.evrorex.jdauto.bean.OnlineInsuranceBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.A2bigA;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.RegularUtil;
import cn.evrorex.jdauto.view.SinglePickerDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class AutomobileInsuranceActivity extends BaseAcitivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;
    @BindView(R.id.layout_transfer)
    RelativeLayout layoutTransfer;
    @BindView(R.id.layout_transfer_bg)
    RelativeLayout layoutTransferBg;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ed_licenseNo)
    EditText edLicenseNo;
    @BindView(R.id.ed_carOwnerName)
    EditText edCarOwnerName;
    @BindView(R.id.ed_credentialNo)
    EditText edCredentialNo;
    @BindView(R.id.ed_modelCode)
    EditText edModelCode;
    @BindView(R.id.ed_frameNo)
    EditText edFrameNo;
    @BindView(R.id.ed_engineNo)
    EditText edEngineNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.iv_transfer)
    ImageView ivTransfer;
    @BindView(R.id.tv_gf_time)
    TextView tvGfTime;

    /**
     * A 0 or 1 flag for the ownership transfer switch; 1 shows the transfer date row, makes that
     * date required and is sent on as changeOwnerFlag "1".
     */
    private int transferCount = 0;
    private AlertDialog picDialog;
    private String srString;
    private int changeCase;

    @Override
    protected int setlayoutResID() {
        return R.layout.automobile_insurancea_ctivity;
    }

    @Override
    protected void initData() {
        // The same "name" extra also decides in getqueryNewCar whether the result is posted back
        // or sent to the server, so both methods test the same key.
        if (getIntent().getStringExtra("name") != null) {
            edCarOwnerName.setText(getIntent().getStringExtra("name"));
            edCredentialNo.setText(getIntent().getStringExtra("sfz"));
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // A TransformationMethod only changes how text is drawn, and getText still returns what
        // was typed, which is why getqueryNewCar calls toUpperCase on these three values itself.
        edModelCode.setTransformationMethod(new A2bigA());
        edFrameNo.setTransformationMethod(new A2bigA());
        edCredentialNo.setTransformationMethod(new A2bigA());
    }

    @OnClick({R.id.layout_back, R.id.layout_transfer, R.id.layout_transfer_bg, R.id.layout_detailed, R.id.tv_next, R.id.layout_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_transfer:
                // Each tap flips the flag and swaps the switch image, showing or hiding the
                // transfer date row to match.
                if (transferCount == 0) {
                    transferCount = 1;
                    ivTransfer.setImageResource(R.mipmap.huadongkaiqi);
                    layoutTransferBg.setVisibility(View.VISIBLE);
                } else {
                    transferCount = 0;
                    layoutTransferBg.setVisibility(View.GONE);
                    ivTransfer.setImageResource(R.mipmap.huadongguanbi);
                }
                break;
            case R.id.layout_detailed:
                showDialog();
                break;
            case R.id.layout_time:
                // The picker opens on today's date. Calendar.MONTH is zero-based, as is the month
                // the listener receives, hence the month + 1 below.
                Calendar now = Calendar.getInstance();
                new SinglePickerDialog(mContext, 0, new SinglePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        String time = from(month + 1);
                        String dayString = from(day);
                        String yearString = year + "";
                        // Both the picked date and today are written as yyyy年MM月dd日 and passed
                        // through DateUtils.getTimeday; a later pick is rejected with a toast, and
                        // the field keeps its previous value.
                        if (DateUtils.getTimeday(yearString + "年" + time + "月" + dayString + "日") > DateUtils.getTimeday(DateUtils.formatDate(System.currentTimeMillis(), "yyyy年MM月dd日"))) {
                            ShowToast("选择日期不能大于" + "今天");
                        } else {
                            // Stored as year-MM-dd; for example, listener values month 2 and day 5
                            // give the suffix -03-05.
                            tvTime.setText(year + "-" + time + "-" + dayString);
                        }
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH), true).show();
                break;
            case R.id.tv_next:
                getqueryNewCar();
                break;

            case R.id.layout_transfer_bg:
                // Same picker and future-date check as the registration date, but the result goes
                // to the transfer date. This is the last case, so falling off the end needs no
                // break.
                Calendar nows = Calendar.getInstance();
                new SinglePickerDialog(mContext, 0, new SinglePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        String time = from(month + 1);
                        String dayString = from(day);
                        String yearString = year + "";
                        if (DateUtils.getTimeday(yearString + "年" + time + "月" + dayString + "日") > DateUtils.getTimeday(DateUtils.formatDate(System.currentTimeMillis(), "yyyy年MM月dd日"))) {
                            ShowToast("选择日期不能大于" + "今天");
                        } else {
                            tvGfTime.setText(year + "-" + time + "-" + dayString);
                        }
                    }
                }, nows.get(Calendar.YEAR), nows.get(Calendar.MONTH),
                        nows.get(Calendar.DAY_OF_MONTH), true).show();
        }
    }

    /**
     * Pads to two digits: 3 gives "03", while 10 and above come back unchanged, so 12 gives "12".
     */
    private String from(int month) {
        return month < 10 ? "0" + month : month + "";
    }

    private void getqueryNewCar() {
        // Checks run in screen order, and only the first failing one shows a toast; the ID number
        // must be non-empty before RegularUtil.isIDCard is tried on it.
        if ("".equals(edLicenseNo.getText().toString())) {
            ShowToast("请输入车牌号码");
        } else if ("".equals(edCarOwnerName.getText().toString())) {
            ShowToast("请输入车主姓名");
        } else if ("".equals(edCredentialNo.getText().toString())) {
            ShowToast("请输入身份证号码");
        } else if (!RegularUtil.isIDCard(edCredentialNo.getText().toString())) {
            ShowToast("请输入正确的身份证号码");
        } else if ("".equals(edModelCode.getText().toString())) {
            ShowToast("请输入厂牌型号");
        } else if ("".equals(edFrameNo.getText().toString())) {
            ShowToast("请输入车架号");
        } else if ("".equals(edEngineNo.getText().toString())) {
            ShowToast("请输入发动机号");
        } else if ("".equals(tvTime.getText().toString())) {
            ShowToast("请输日期");
        } else if (transferCount == 1 && tvGfTime.getText().toString().equals("")) {
            ShowToast("请选择过户日期");
        } else {
            ModelsChoiceBean modelsChoiceBean = new ModelsChoiceBean();
            modelsChoiceBean.setLicenseNo(edLicenseNo.getText().toString());
            modelsChoiceBean.setEngineNo(edEngineNo.getText().toString());
            // Frame number, model code and ID number are upper-cased here; the licence number,
            // engine number and owner name are sent as typed.
            modelsChoiceBean.setFrameNo(edFrameNo.getText().toString().toUpperCase());
            modelsChoiceBean.setEnrollDate(tvTime.getText().toString());
            modelsChoiceBean.setModelCode(edModelCode.getText().toString().toUpperCase());
            modelsChoiceBean.setCarOwnerName(edCarOwnerName.getText().toString());
            modelsChoiceBean.setCredentialNo(edCredentialNo.getText().toString().toUpperCase());
            if (getIntent().getStringExtra("name") != null) {
                String s = JSONObject.toJSONString(modelsChoiceBean);
                // The bean travels as a JSON string tagged with Constants.AssessmentTimeCode, so a
                // subscriber can pick out this event by that code and parse the string back.
                EventBus.getDefault().post(new CurrencyEvent<String>(s, Constants.AssessmentTimeCode));
                finish();
            } else {
                mSubscription = apiService.getqueryNewCar(Constants.uid, Constants.token,
                        modelsChoiceBean.getLicenseNo(), modelsChoiceBean.getEngineNo(), modelsChoiceBean.getFrameNo(),
                        modelsChoiceBean.getEnrollDate(), modelsChoiceBean.getModelCode(), modelsChoiceBean.getCarOwnerName(),
                        modelsChoiceBean.getCredentialNo(), modelsChoiceBean.getBrandName())
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new RxSubscriber<JSONObject>() {
                            @Override
                            public void _onNext(JSONObject s) {
                                // Code 1 counts as success: the reply's data object supplies a
                                // lists array parsed into OnlineInsuranceBean items, a car object
                                // parsed into one bean, and main.riskCode. Any other code shows
                                // the reply's msg.
                                if (s.getIntValue("code") == 1) {
                                    ArrayList<OnlineInsuranceBean> arrayList = new ArrayList<>();
                                    arrayList.addAll(JSONArray.parseArray(s.getJSONObject("data").getJSONArray("lists").toJSONString(), OnlineInsuranceBean.class));
                                    OnlineInsuranceBean savingCar = JSONObject.parseObject(s.getJSONObject("data").getJSONObject("car").toJSONString(), OnlineInsuranceBean.class);
                                    // Besides the parsed results, the next screen receives the
                                    // owner name and ID as typed, an empty lastPolicyNo, the
                                    // transfer flag as "0" or "1", and the transfer date text.
                                    startActivity(new Intent(mContext, SelectVehicleActvitiy.class)
                                            .putExtra("car", savingCar)
                                            .putExtra("data", arrayList)
                                            .putExtra("riskCode", s.getJSONObject("data").getJSONObject("main").getString("riskCode"))
                                            .putExtra("name", edCarOwnerName.getText().toString())
                                            .putExtra("sfz", edCredentialNo.getText().toString())
                                            .putExtra("lastPolicyNo", "")
                                            .putExtra("changeOwnerFlag", "" + transferCount)
                                            .putExtra("transferDate", tvGfTime.getText().toString()));
                                } else {
                                    ShowToast(s.getString("msg"));
                                }
                            }
                        });
            }
        }
    }

    /**
     * Builds a new dialog on every call and replaces picDialog with it.
     */
    public void showDialog() {
        picDialog = new AlertDialog.Builder(this).create();
        // The window is adjusted after show, and then the assistant layout is set as the whole
        // window content.
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View view = View.inflate(this, R.layout.automobile_insurance_assistant, null);
        picDialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets an input method attach to editable views in the
        // inflated content.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the display width less 100 pixels; for example, 1080 becomes 980, which
        // leaves 50 on each side once the window is centred.
        lp.width = display.getWidth() - 100;
        window.setAttributes(lp);
        window.setContentView(view);
    }
}
