/*
 * Screen that loads the user's recorded mileage into a text box and sends an edited value back.
 * initData fetches the current value for Constants.uid, and the confirm click checks the box and
 * posts it, then shows the server's message. Both requests run through io_main, and each one
 * replaces mSubscription.
 */
package cn.evrorex.jdauto.hetong.mine;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.hetong.base.BaseToolbarActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONObject;

public class AddKmActivity extends BaseToolbarActivity {

    @BindView(R.id.alreadyKm)
    EditText mAlreadyKm;
    @BindView(R.id.comfirm)
    Button mComfirm;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_km;
    }

    @Override
    protected void initData() {
        mSubscription = apiService.findMilage(Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject result) {
                        // The value is read as a string from data.milage; "0" leaves the box
                        // untouched, so a user with no mileage is not shown a zero.
                        String km = result.getJSONObject("data").getString("milage");
                        if (!km.equals("0"))
                            mAlreadyKm.setText(km);
                    }
                });
    }

    @Override
    protected void initView() {
        initToobar("添加行驶里程");
    }

    @OnClick(R.id.comfirm)
    public void onClick() {
        // The input is trimmed before both the check and the request, so a box holding only spaces
        // is refused and " 120 " is sent as "120".
        if (mAlreadyKm.getText().toString().trim().isEmpty()) {
            ShowToast("请填写行驶里程");
            return;
        }
        mSubscription = apiService.addmilage(Constants.uid, mAlreadyKm.getText().toString().trim())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new cn.evrorex.jdauto.network.RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject result) {
                        // The toast shows the server's msg whatever the outcome, since no code
                        // field is checked here.
                        ShowToast(result.getString("msg"));
                    }
                });
    }
}
