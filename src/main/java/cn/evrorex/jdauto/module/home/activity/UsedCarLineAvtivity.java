/*
 * Online valuation form. The city comes back from ProvinceListActivity and the car model is chosen
 * through CarModelsActivity; both arrive as EventBus events in callbackData. Usage and condition
 * are picked from list dialogs and stored as 1-based codes. The registration year and month come
 * from a date picker and the mileage is typed in. getAssess checks the required fields and calls
 * the valuation API. When error_code is 0 it opens ValuationActivity with the form values and the
 * raw response. EventBus registration spans initData to onDestroy.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.view.SinglePickerDialog;

import com.alibaba.fastjson.JSONObject;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述 在线评估
 */

public class UsedCarLineAvtivity extends BaseAcitivity {


    @BindView(R.id.tv_valuation)
    TextView tvValuation;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_models)
    TextView tvModels;
    @BindView(R.id.tv_purpose)
    TextView tvPurpose;
    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;
    @BindView(R.id.layout_city)
    LinearLayout layoutCity;
    @BindView(R.id.layout_models)
    LinearLayout layoutModels;
    @BindView(R.id.layout_purpose)
    LinearLayout layoutPurpose;
    @BindView(R.id.layout_vehicle)
    LinearLayout layoutVehicle;

    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.ed_mileage)
    EditText edMileage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Codes sent as carstatus and purpose; they default to 1, the first dialog option, if the user
     * never opens the dialogs.
     */
    private int vehicleCount = 1;
    private int purposeCount = 1;
    /**
     * An empty string means not chosen yet; getAssess tests cityID, modelsID and year against ""
     * to spot missing input.
     */
    private String provinceID = "";
    private String cityID = "";
    private String modelsID = "";
    private String year = "";
    private String month = "";
    private String price = "";

    @Override
    protected void initData() {
        initToolbar("在线评估",true);
        // Registration is needed so callbackData receives the city and model events; it is undone
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.used_car_line_avtivity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles events by their what code: AssessmentCityCode fills the city fields and
     * AssessmentCarCode fills the model fields. Events with other codes change nothing.
     */
    @Subscribe
    public void callbackData(CurrencyEvent<HashMap<String,String>> event){


        HashMap<String,String> hashMap = event.getMsg();
        if (event.getWhat() == Constants.AssessmentCityCode){
            // The city row shows province and city joined by a space; the ids are kept separately
            // for the request.
            tvCity.setText(hashMap.get("province")+" "+hashMap.get("city"));
            provinceID = hashMap.get("provinceID");
            cityID = hashMap.get("cityID");
        }else if (event.getWhat() == Constants.AssessmentCarCode){
            tvModels.setText(hashMap.get("name"));
            // The model id and price come from the same event; price is sent to the API and also
            // forwarded to ValuationActivity.
            modelsID = hashMap.get("nameid");
            price = hashMap.get("price");
        }



    }


    @OnClick({R.id.layout_city, R.id.layout_models, R.id.layout_purpose, R.id.layout_vehicle, R.id.layout_time,R.id.tv_valuation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_city:    //  所在城市
                startActivity(new Intent(mContext, ProvinceListActivity.class));
                break;
            case R.id.layout_models: //车型
                showModels();
                break;
            case R.id.layout_purpose: //车辆用途
                showPurpose();
                break;
            case R.id.layout_vehicle: //车况
                showVehicle();
                break;

            case R.id.layout_time: //上牌时间
                // The picker opens at today's date.
                Calendar c = Calendar.getInstance();
                SinglePickerDialog pickerDialog = new SinglePickerDialog(mContext , 0,
                        new SinglePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                //处理选择事件
                                UsedCarLineAvtivity.this.year = year + "";
                                // The DatePicker month is 0-based, so 1 is added before padding:
                                // month 0 becomes "01" and month 11 becomes "12".
                                UsedCarLineAvtivity.this.month = from(month + 1);
                                tvTime.setText(year + "年" + UsedCarLineAvtivity.this.month + "月");
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) , false);
                pickerDialog.show();


                break;

            case  R.id.tv_valuation://评估
                getAssess();
                break;

        }
    }

    /**
     * Left-pads one-digit values with a zero, e.g. 7 gives "07" and 12 stays "12"; longer strings
     * are returned unchanged.
     */
    private String from(int i){
        String string = i+"";
        if (string.length() == 1){
            string = "0"+string;
        }
        return string;
    }

    /**
     * The chosen row's position plus one becomes the condition code, so the first option is 1 and
     * the third is 3.
     */
    private void showVehicle() {
        final String mStringItems[] = {"优秀", "一般", "较差"};
        final NormalListDialog dialog = new NormalListDialog(this, mStringItems);
        dialog.title("请选择车况")
                .layoutAnimation(null)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                dialog.dismiss();
                vehicleCount = position + 1;
                tvVehicle.setText(mStringItems[position]);


            }
        });

    }

    /**
     * Same mapping as showVehicle: position plus one becomes the purpose code, from 1 to 3.
     */
    private void showPurpose() {
        final String mStringItems[] = {"自用", "公务商用", "营运"};
        final NormalListDialog dialog = new NormalListDialog(this, mStringItems);
        dialog.title("请选择车辆用途")
                .layoutAnimation(null)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                dialog.dismiss();
                purposeCount = position + 1;

                tvPurpose.setText(mStringItems[position]);

            }
        });

    }

    /**
     * Only sends the vehicle category, "passenger" for the first row and "commercial" otherwise.
     * modelsID and price are set later by callbackData when an AssessmentCarCode event arrives.
     */
    private void showModels() {

        final String mStringItems[] = {"乘用车", "商用车"};
        final NormalListDialog dialog = new NormalListDialog(this, mStringItems);
        dialog.title("请选择车辆类型")
                .layoutAnimation(null)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                dialog.dismiss();
                String vehicle;
                if (position == 0) {
                    vehicle = "passenger";
                } else {
                    vehicle = "commercial";
                }
                startActivity(new Intent(mContext, CarModelsActivity.class)
                        .putExtra("vehicle", vehicle));


            }
        });

    }

    /**
     * 获取估值
     */
    private void getAssess() {


        // Checks run in a fixed order and stop at the first missing field; provinceID is not
        // checked separately because callbackData sets it together with cityID.
        if ("".equals(cityID)) {
            ShowToast("请选择所在地区");
            return;
        }

        if ("".equals(modelsID)) {
            ShowToast("请选择车型");
            return;
        }

        if ("".equals(year)) {
            ShowToast("请选择上牌日期");
            return;
        }

        if ("".equals(edMileage.getText().toString())){
            ShowToast("请输入里程数");
            return;
        }

        // The text must parse as a long, or parseLong throws NumberFormatException. The value is
        // divided by 10000, so "35000" is sent as 3.5.
        double mileage = (Long.parseLong(edMileage.getText().toString())/10000.0);
        // Replaces the activity's apiService with the car client, so later calls on this screen
        // use it.
        apiService = HttpsRequest.CarprovideClientApi();
        // Logs the full query parameters at error level before sending.
        Log.e("==========",
                "http://v.juhe.cn/usedcar/assess?key=***"+
                        "&carstatus="+vehicleCount+
                        "&purpose="+purposeCount+
                        "&city="+cityID+
                        "&province="+provinceID+
                        "&car="+modelsID+
                        "&useddate="+year+
                        "&useddateMonth="+month+
                        "&mileage="+mileage+
                        "&price="+price);
        // Every value goes as a string, in the parameter order of getAssess; month may still be
        // empty if only the year check passed.
        mSubscription = apiService.getAssess(
                Constants.carAppKey,
                vehicleCount+"",
                purposeCount+"",
                cityID,
                provinceID,
                modelsID,
                year,
                month,
                mileage+"",
                price)
                 .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(final JSONObject jsonObject) {
                        // The server's reason text is shown as a toast whether or not the call
                        // succeeded.
                        ShowToast(jsonObject.getString("reason"));
                       // Only error_code 0 opens the result screen. It passes the displayed model,
                       // city and date texts, the price, the mileage as "lc" and the whole
                       // response as "jg".
                       if (jsonObject.getIntValue("error_code") == 0){
                           startActivity(new Intent(mContext,ValuationActivity.class)
                                .putExtra("name",tvModels.getText().toString())
                                .putExtra("money",price)
                                .putExtra("city",tvCity.getText().toString())
                                .putExtra("time",tvTime.getText().toString())
                                .putExtra("lc",mileage+"")
                                .putExtra("jg",jsonObject.toJSONString()));
                       }else{

                       }

                    }
                });


    }

}
