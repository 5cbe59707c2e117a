/*
 * Shows a car's details, taken from intent extras, and either adds the car to the user's account
 * or unbinds it. A non-null "status" extra switches the screen to unbind mode, and onClick chooses
 * the action from the button label. Both requests use the global uid and token. A response code of
 * 1 counts as success; otherwise the server's msg is shown. On success, the shared
 * Constants.carBeenArr list is updated, an event with AssessmentHomeCode is posted, and the
 * related screens are closed.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.CarBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.SPUtils;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class AddDetailsActivity extends BaseAcitivity {
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_finsh)
    TextView tvFinsh;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * The "" defaults are overwritten in initData by getStringExtra, which returns null for a
     * missing extra.
     */
    private String type = "";
    private String no = "";
    private String car = "";
    private String model = "";
    private String date = "";

    @Override
    protected void initData() {
        initToolbar("添加车辆", true);
        type = getIntent().getStringExtra("type");
        no = getIntent().getStringExtra("no");
        car = getIntent().getStringExtra("car");
        model = getIntent().getStringExtra("model");
        date = getIntent().getStringExtra("date");
        // The VIN view is only filled when a "vin" extra was passed.
        if (getIntent().getStringExtra("vin") != null)
            tvCarNo.setText(getIntent().getStringExtra("vin"));

        tvType.setText(type);
        tvNo.setText(no);
        tvModel.setText(model);
        tvCar.setText(car);
        tvData.setText(date);
        // Any non-null "status" selects unbind mode: the finish button is hidden and the add
        // button is relabelled.
        if (getIntent().getStringExtra("status") != null) {
            tvFinsh.setVisibility(View.GONE);
            tvAdd.setText("解绑车辆");
        }
    }

    @OnClick({R.id.tv_finsh, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finsh:
                finish();
                break;
            case R.id.tv_add:
                // The action depends on the current label, so the label set in initData decides
                // between add and unbind.
                if (tvAdd.getText().toString().equals("解绑车辆"))
                    new AlertDialog.Builder(mContext)
                            .setTitle("温馨提示")
                            .setMessage("是否解绑该车辆")
                            .setPositiveButton("解绑", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The confirmation dialog closes before the request starts,
                                    // and cancelling sends nothing.
                                    dialog.dismiss();
                                    getCarUnBind();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                else
                    getCarAdd();

                break;
        }
    }

    private void getCarAdd() {
        // The request carries the plate number and the "bsyID" extra, and the subscription is
        // stored in mSubscription.
        mSubscription = apiService.getCarAdd(Constants.uid, no, Constants.token, getIntent().getStringExtra("bsyID")).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("添加成功");
                            CarBean carBean = new CarBean();
                            carBean.setB(type);
                            // parseInt throws NumberFormatException if "bsyID" is missing or not a
                            // decimal integer.
                            carBean.setBsyID(Integer.parseInt(getIntent().getStringExtra("bsyID")));
                            carBean.setType(false);
                            carBean.setN(car);
                            carBean.setNo(no);
                            carBean.setPic("");
                            carBean.setVIN("");
                            carBean.setS(model);
                            carBean.setY(date);
                            // The new car is appended locally, so the shared list matches the
                            // server without a reload.
                            Constants.carBeenArr.add(carBean);
                            EventBus.getDefault().post(new CurrencyEvent<>("", Constants.AssessmentHomeCode));
                            // Closes the screens that lead into the add flow, and then this one.
                            ActivityUtil.finishActivity(MyTheCarActivity.class);
                            ActivityUtil.finishActivity(AddCar.class);
                            ActivityUtil.finishActivity(ChoiceModelsActivity.class);
                            finish();


                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    private void getCarUnBind() {
        mSubscription = apiService.getCarUnBind(Constants.uid, no, Constants.token).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // Only the first car with a matching plate is removed. The break also
                            // stops the loop before the shifted indexes matter.
                            for (int i = 0; i < Constants.carBeenArr.size(); i++) {
                                if (Constants.carBeenArr.get(i).getNo().equals(no)) {
                                    // If the removed car is the one stored as the current car
                                    // under "car"/"no", that stored value is reset to "".
                                    if (no.equals(SPUtils.get("car", "no", "").toString()))
                                        SPUtils.put("car", "no", "");
                                    Constants.carBeenArr.remove(i);
                                    break;
                                }
                            }

                            ShowToast("解绑成功");
                            // The event lets subscribers refresh after the list has changed.
                            EventBus.getDefault().post(new CurrencyEvent<>("", Constants.AssessmentHomeCode));
                            ActivityUtil.finishActivity(MyTheCarActivity.class);
                            finish();

                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_add_details;
    }
}
