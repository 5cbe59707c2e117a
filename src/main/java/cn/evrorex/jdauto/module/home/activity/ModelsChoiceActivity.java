/*
 * Asks the user to type a brand and model for an imported vehicle, then looks up matching
 * vehicles. The vehicle and owner details come from the OnlineInsuranceBean passed as the "data"
 * extra. Tapping next sends those details with the typed text to the server. On success it opens
 * SelectVehicleActvitiy with the candidate vehicles, the original vehicle and several extras
 * forwarded from this screen's own intent. The delete button only clears the field.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.OnlineInsuranceBean;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * 进口车型号填写
 */
public class ModelsChoiceActivity extends BaseAcitivity {


    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ed_label)
    EditText edLabel;
    @BindView(R.id.layout_delete)
    RelativeLayout layoutDelete;

    /**
     * Read from the "data" extra in initData. getqueryNewCar calls its getters without a null
     * check, so the launching intent must carry it.
     */
    OnlineInsuranceBean onlineInsuranceBeen;
    private String srString;
    private int changeCase;
    @Override
    protected int setlayoutResID() {
        return R.layout.models_choice_activity;
    }

    @Override
    protected void initData() {
        initToolbar("进口车车型填写", true);
        // Replaces the inherited apiService with a client built by
        // HttpsRequest.provideClientApi(600L). getqueryNewCar uses this client.
        apiService = HttpsRequest.provideClientApi(600L);
        onlineInsuranceBeen = (OnlineInsuranceBean) this.getIntent().getSerializableExtra("data");
    }

    @Override
    public void setListener() {
        super.setListener();

    }

    /**
     * The generated binding calls this for both views. Any other id falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.layout_delete, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_delete:
                edLabel.setText("");
                break;
            case R.id.tv_next:
                getqueryNewCar();
                break;
        }
    }

    //查询车信息
    private void getqueryNewCar() {
        // Only an empty field is rejected. Text made of spaces passes and is sent to the server.
        if(edLabel.getText().toString().equals("")){
            ShowToast("请输入厂牌型号");
            return;
        }

        // The arguments are licence number, engine number, frame number and enroll date, then an
        // empty string, then owner name, credential number and the typed model. They go in that
        // order after the uid and token.
        mSubscription = apiService.getqueryNewCar(Constants.uid, Constants.token,
                onlineInsuranceBeen.getLicenseNo(), onlineInsuranceBeen.getEngineNo(), onlineInsuranceBeen.getFrameNo(),
                onlineInsuranceBeen.getEnrollDate(), "", onlineInsuranceBeen.getCarOwnerName(),
                onlineInsuranceBeen.getCredentialNo(), edLabel.getText().toString())
                .compose(RxSchedulersHelper.io_main()).
                subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject t) {
                        // Code 1 means success. Any other code shows the server's msg as a toast
                        // and stays on this screen.
                        if (t.getIntValue("code") == 1) {
                            ArrayList<OnlineInsuranceBean> arr = new ArrayList<>();
                            // Declared as ArrayList, which is Serializable. The "data" extra
                            // therefore goes into the intent as a Serializable list of the parsed
                            // data.lists entries.
                            arr.addAll(JSONArray.parseArray(t.getJSONObject("data").getJSONArray("lists").toJSONString(),
                                    OnlineInsuranceBean.class));
                            // This screen is not finished, so back returns here with the typed
                            // text kept. Extras missing from this intent are forwarded as null.
                            // "imported" is always "1" from this screen.
                            startActivity(new Intent(mContext, SelectVehicleActvitiy.class)
                                    .putExtra("car", onlineInsuranceBeen)
                                    .putExtra("data", arr)
                                    .putExtra("riskCode", t.getJSONObject("data").getString("riskCode"))
                                    .putExtra("name", getIntent().getStringExtra("name"))
                                    .putExtra("sfz", getIntent().getStringExtra("sfz"))
                                    .putExtra("lastPolicyNo", getIntent().getStringExtra("lastPolicyNo"))
                                    .putExtra("changeOwnerFlag", getIntent().getStringExtra("changeOwnerFlag"))
                                    .putExtra("transferDate", getIntent().getStringExtra("transferDate"))
                                    .putExtra("imported", "1")
                                    );
                        } else {
                            ShowToast(t.getString("msg"));
                        }
                    }
                });
    }
}
