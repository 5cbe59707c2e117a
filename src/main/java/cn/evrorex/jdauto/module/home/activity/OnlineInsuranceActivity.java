/*
 * Collects a plate number, the last six characters of an ID card and an optional transfer date,
 * checks them, then queries the server about the car and opens the next insurance screen chosen by
 * the reply. The plate is built from two texts filled in through event-bus messages plus the typed
 * remainder. transferCount is shared by the switch row, the input checks and the extras sent
 * onward. Event-bus registration begins in initData and ends in onDestroy. onClick also opens a
 * help dialog and a date picker.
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
import cn.evrorex.jdauto.bean.OnlineInsuranceBean;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.A2bigA;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.RegularUtil;
import cn.evrorex.jdauto.view.SinglePickerDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.man.MANServiceProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OnlineInsuranceActivity extends BaseAcitivity {
    private int changeCase;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.ed_car)
    EditText edCar;
    @BindView(R.id.iv_car_delete)
    ImageView ivCarDelete;
    @BindView(R.id.layout_car_delete)
    RelativeLayout layoutCarDelete;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.ed_id_card)
    EditText edIdCard;
    @BindView(R.id.layout_id_card)
    RelativeLayout layoutIdCard;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_car)
    LinearLayout layoutCar;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_word)
    ImageView ivWord;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.layout_word)
    LinearLayout layoutWord;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.layout_transfer_bg)
    LinearLayout layoutTransferBg;
    @BindView(R.id.layout_transfer)
    RelativeLayout layoutTransfer;
    @BindView(R.id.iv_detailed)
    ImageView ivDetailed;
    @BindView(R.id.iv_id_card)
    ImageView ivIdCard;
    @BindView(R.id.tv_new_car)
    TextView tvNewCar;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_break)
    TextView tvBreak;
    private OnlineInsuranceBean onlineInsuranceBean;
    /**
     * Holds the most recent help dialog so its close button can dismiss it. Each showDialog call
     * replaces it.
     */
    private AlertDialog picDialog;
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    /**
     * Transfer switch state: 0 is off, 1 is on. Besides driving the UI toggle, a value of 1 makes
     * the date mandatory in getQueryCar. The value is also sent as the changeOwnerFlag extra, as
     * the string "0" or "1".
     */
    private int transferCount = 0;
    @BindView(R.id.iv_transfer)
    ImageView ivTransfer;
    @BindView(R.id.tv_gf_time)
    TextView tvGfTime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private String srString;


    @Override
    protected void initData() {
        // Registers for the bus events handled by Event. This is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // getQueryCar calls apiService, which is assigned only here.
        apiService = HttpsRequest.provideClientApi(600);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //埋点
        Map<String, String> map = new HashMap<>();
        map.put("name", "在线投保");
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(map);
    }

    @Subscribe
    public void Event(CurrencyEvent<String> event) {
        // Fills in the two leading parts of the plate. Events with any other what code are
        // ignored. getQueryCar reads these texts back.
        if (event.getWhat() == Constants.AssessmentShopNameCode) {
            tvCar.setText(event.getMsg());
        } else if (event.getWhat() == Constants.AssessmentLetterCode) {
            tvWord.setText(event.getMsg());
        }
    }


    @Override
    public void initView() {
        super.initView();
        // Text and image sizes are applied through sizeUtils after the base class has set up the
        // views.
        sizeUtils.setTextSize(tvTitle, 35);
        sizeUtils.setTextSize(tvPlate, 25);
        sizeUtils.setTextSize(tvCar, 20);
        sizeUtils.setTextSize(tvWord, 20);

        sizeUtils.setTextSize(edCar, 25);
        sizeUtils.setLayoutSize(ivCar, 15, 15);
        sizeUtils.setLayoutSize(ivWord, 15, 15);
        sizeUtils.setTextSize(tvIdCard, 25);
        sizeUtils.setTextSize(edIdCard, 25);
        sizeUtils.setTextSize(tvTransfer, 25);
        sizeUtils.setTextSize(tvNewCar, 22);
        sizeUtils.setLayoutSizeHeight(tvNext, 80);
        sizeUtils.setTextSize(tvNext, 25);
        sizeUtils.setTextSize(tvBreak, 25);
    }

    @Override
    public void setListener() {
        super.setListener();
        // A TransformationMethod changes only what is displayed, not the stored text, so
        // getQueryCar still uppercases the raw text itself.
        edCar.setTransformationMethod(new A2bigA());
        edIdCard.setTransformationMethod(new A2bigA());
    }


    @Override
    protected int setlayoutResID() {
        return R.layout.online_insurance_activity;
    }


    @OnClick({R.id.layout_back, R.id.layout_car, R.id.layout_word, R.id.layout_car_delete, R.id.tv_new_car,
            R.id.layout_id_card, R.id.layout_transfer, R.id.layout_detailed, R.id.tv_next, R.id.layout_transfer_bg})
    public void onClick(View view) {
        // One handler serves every id in the @OnClick list. The layout_car and layout_word rows
        // open the same activity and differ only in the type extra, "1" or "2".
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_car:
                startActivity(new Intent(mContext, InsureChoiceFirstActivity.class).putExtra("type", "1"));
                break;
            case R.id.layout_word:
                startActivity(new Intent(mContext, InsureChoiceFirstActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_new_car:
                startActivity(new Intent(mContext, AutomobileInsuranceActivity.class));
                break;
            case R.id.layout_car_delete:
                edCar.setText("");
                break;
            case R.id.layout_id_card:
                edIdCard.setText("");
                break;
            case R.id.layout_transfer:
                // Each tap flips the state between 0 and 1. Turning it off hides the date row but
                // leaves any date already shown in tvGfTime, and that text is still passed on as
                // transferDate.
                if (transferCount == 0) {
                    transferCount = 1;
                    ivTransfer.setImageResource(R.mipmap.huadongkaiqi);
                    layoutTransferBg.setVisibility(View.VISIBLE);
                } else {
                    transferCount = 0;
                    ivTransfer.setImageResource(R.mipmap.huadongguanbi);
                    layoutTransferBg.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_detailed:
                showDialog("为了您的算价金额准确，请认真填写您的车牌号码和身份证后六位。如投保遇到任何问题请联系我们。 (客服工作时间：工作日9:00-20:00)");
                break;
            case R.id.tv_next:
                getQueryCar();
                break;
            case R.id.layout_transfer_bg:
                Calendar now = Calendar.getInstance();
                new SinglePickerDialog(mContext, 0, new SinglePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String year2 = year + "";
                        // The picker is seeded with Calendar.MONTH, which counts from zero, so one
                        // is added before padding; a month index of 2 becomes "03".
                        String month2 = from(monthOfYear + 1);
                        String day2 = from(dayOfMonth);
                        Long aa = System.currentTimeMillis();
                        // Both dates are formatted with the same year-month-day pattern and
                        // compared through DateUtils.getTimeday. Only a day after today is
                        // refused, so today itself is accepted.
                        if (DateUtils.getTimeday(year2 + "年" + month2 + "月" + day2 + "日") > DateUtils.getTimeday(DateUtils.formatDate(aa, "yyyy年MM月dd日"))) {
                            ShowToast("选择日期不能大于今天");
                        } else {
                            // Stored as year-MM-dd, with the month and day zero-padded by from.
                            tvGfTime.setText(year + "-" + month2 + "-" + day2);
                        }
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), true).show();
                break;
            default:
                break;
        }
    }


    /**
     * Pads a number to two digits: 7 becomes "07", and 12 stays "12". Only one-character results
     * get the leading zero.
     */
    private String from(int s) {
        String a = s + "";
        if (a.length() == 1) {
            a = "0" + s;
        }
        return a;
    }

    private void getQueryCar() {
        // The plate is the two selected texts followed by the typed part, uppercased as one string
        // before it is checked with RegularUtil.isCarnumberNO.
        String car = (tvCar.getText().toString() + tvWord.getText().toString() + edCar.getText().toString()).toUpperCase();
        String sfz = edIdCard.getText().toString().toUpperCase();
        // The checks run in order and stop at the first failure, each showing a toast. The order
        // is: plate format, then an empty ID, then fewer than six characters, then a missing date
        // when the transfer switch is on. More than six ID characters are not rejected here.
        if (!RegularUtil.isCarnumberNO(car)) {
            ShowToast("请输入正确的车牌号");
            return;
        } else if (sfz.equals("")) {
            ShowToast("请输入身份证后6位");
            return;
        } else if (sfz.length() < 6) {
            ShowToast("请输入身份证后6位");
            return;
        } else if (transferCount == 1 && tvGfTime.getText().toString().equals("")) {
            ShowToast("请选择过户日期");
            return;
        }

        // The subscription is kept in the inherited mSubscription. Every field read inside
        // _onNext, such as transferCount and tvGfTime, is read when the reply arrives, not when
        // the request is sent.
        mSubscription = apiService.getQueryCar(Constants.uid, Constants.token, car, sfz)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject onlineInsuranceListBeans) {
                        // Reply code 1 carries car data. Code 2 opens AutomobileInsuranceActivity,
                        // the same screen as the new-car link. Any other code shows the server's
                        // msg as a toast.
                        if (onlineInsuranceListBeans.getIntValue("code") == 1) {
                            // riskCode is optional. When data.main or its riskCode is missing, an
                            // empty string is passed as lastPolicyNo and, on the list branch, also
                            // as riskCode.
                            String risk = "";
                            if (onlineInsuranceListBeans.getJSONObject("data").getJSONObject("main") != null &&
                                    onlineInsuranceListBeans.getJSONObject("data").getJSONObject("main").getString("riskCode") != null) {
                                risk = onlineInsuranceListBeans.getJSONObject("data").getJSONObject("main").getString("riskCode");
                            }
                            // When entrance is 1, data.car is parsed into a single bean and sent
                            // to ModelsChoiceActivity. Otherwise the data.lists array of
                            // candidates goes to SelectVehicleActvitiy together with data.car.
                            if (onlineInsuranceListBeans.getJSONObject("data").getIntValue("entrance") == 1) {
                                OnlineInsuranceBean listBeans = JSONObject.parseObject(onlineInsuranceListBeans.getJSONObject("data").
                                        getJSONObject("car").toJSONString(), OnlineInsuranceBean.class);
                                startActivity(new Intent(mContext, ModelsChoiceActivity.class).
                                        putExtra("data", listBeans)
                                        .putExtra("name", onlineInsuranceListBeans.getJSONObject("data").
                                                getJSONObject("car").getString("carOwnerName"))
                                        .putExtra("sfz", onlineInsuranceListBeans.getJSONObject("data").
                                                getJSONObject("car").getString("credentialNo"))
                                        .putExtra("lastPolicyNo", risk)
                                        .putExtra("changeOwnerFlag", transferCount + "")
                                        .putExtra("transferDate", tvGfTime.getText().toString())
                                        .putExtra("name", onlineInsuranceListBeans.getJSONObject("data").
                                                getJSONObject("car").getString("carOwnerName"))
                                        .putExtra("sfz", onlineInsuranceListBeans.getJSONObject("data").
                                                getJSONObject("car").getString("credentialNo")));
                            } else {
                                // Copied into an ArrayList so the list can be passed through
                                // putExtra, whose overloads take concrete types rather than List.
                                ArrayList<OnlineInsuranceBean> list = new ArrayList<>();
                                list.addAll(JSONArray.parseArray(onlineInsuranceListBeans.getJSONObject("data").
                                        getJSONArray("lists").toJSONString(), OnlineInsuranceBean.class));
                                OnlineInsuranceBean listBeans = JSONObject.parseObject(onlineInsuranceListBeans.getJSONObject("data").
                                        getJSONObject("car").toJSONString(), OnlineInsuranceBean.class);
                                startActivity(new Intent(mContext, SelectVehicleActvitiy.class).putExtra("car", listBeans)
                                        .putExtra("data", list)
                                        .putExtra("riskCode", risk)
                                        .putExtra("name", onlineInsuranceListBeans.getJSONObject("data").
                                                getJSONObject("car").getString("carOwnerName"))
                                        .putExtra("sfz", onlineInsuranceListBeans.getJSONObject("data").
                                                getJSONObject("car").getString("credentialNo"))
                                        .putExtra("lastPolicyNo", risk)
                                        .putExtra("changeOwnerFlag", transferCount + "")
                                        .putExtra("transferDate", tvGfTime.getText().toString()));
                            }
                        } else if (onlineInsuranceListBeans.getIntValue("code") == 2) {
                            startActivity(new Intent(mContext, AutomobileInsuranceActivity.class));
                        } else {
                            ShowToast(onlineInsuranceListBeans.getString("msg"));
                        }
                    }
                });
    }

    public void showDialog(String text) {
        // Each call builds a new dialog and stores it in picDialog, which the close button then
        // dismisses.
        picDialog = new AlertDialog.Builder(mContext).create();
        // show() comes before the window is styled, and setContentView runs last, so the inflated
        // layout replaces the dialog's default content.
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View viewDialog = View.inflate(mContext, R.layout.insure_assistant, null);
        TextView textView = (TextView) viewDialog.findViewById(R.id.tv_title);
        textView.setText(text);
        viewDialog.findViewById(R.id.layout_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();

            }
        });
        picDialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window interact with the soft keyboard like a
        // normal focusable window.
        picDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The width is the display width minus 100 pixels, which leaves a margin around the
        // centred dialog. The height is not changed.
        p.width = display.getWidth() - 100;
        window.setAttributes(p);
        window.setContentView(viewDialog);
    }
}
