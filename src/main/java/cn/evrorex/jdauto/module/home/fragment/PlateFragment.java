/*
 * Collects a plate number built from a chosen prefix, a chosen letter and a typed remainder,
 * together with a typed VIN. It validates them and asks the server for car info before opening
 * AddDetailsActivity. The two chosen parts are picked on InsureChoiceFirstActivity and arrive back
 * as EventBus CurrencyEvents. For that reason the fragment registers with EventBus in initData and
 * unregisters in onDestroyView. Both edit fields display their text through A2bigA, so the raw
 * text is upper-cased again before it is validated and sent.
 */
package cn.evrorex.jdauto.module.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseFragment;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.module.home.activity.AddDetailsActivity;
import cn.evrorex.jdauto.module.home.activity.InsureChoiceFirstActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.A2bigA;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.RegularUtil;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlateFragment extends BaseFragment {

    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.layout_car)
    LinearLayout layoutCar;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.iv_word)
    ImageView ivWord;
    @BindView(R.id.layout_word)
    LinearLayout layoutWord;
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
    @BindView(R.id.iv_id_card)
    ImageView ivIdCard;
    @BindView(R.id.layout_id_card)
    RelativeLayout layoutIdCard;
    @BindView(R.id.tv_next)
    TextView tvNext;


    @Override
    protected int setlayoutResID() {
        return R.layout.plate_fragment;
    }

    private String srString;
    private int changeCase;

    @Override
    protected void initData() {
        // Must stay paired with the unregister in onDestroyView. EventBus rejects registering a
        // subscriber that is already registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void Event(CurrencyEvent<String> event) {
        if (event.getWhat() == Constants.AssessmentShopNameCode) {
            tvCar.setText(event.getMsg());
        } else if (event.getWhat() == Constants.AssessmentLetterCode) {
            tvWord.setText(event.getMsg());
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // A transformation method changes only what is displayed, so getText() still returns the
        // typed characters. This is why onClick calls toUpperCase itself.
        edCar.setTransformationMethod(new A2bigA());
        edIdCard.setTransformationMethod(new A2bigA());
    }

    @Override
    public void initView() {
        super.initView();
        // All text sizes and layout sizes are set through sizeUtils rather than taken from the
        // layout.
        sizeUtils.setTextSize(tvPlate, 25);
        sizeUtils.setTextSize(tvCar, 20);
        sizeUtils.setTextSize(tvWord, 20);
        sizeUtils.setTextSize(edCar, 25);
        sizeUtils.setLayoutSize(ivCar, 15, 15);
        sizeUtils.setLayoutSize(ivWord, 15, 15);
        sizeUtils.setTextSize(tvIdCard, 25);
        sizeUtils.setTextSize(edIdCard, 25);
        sizeUtils.setLayoutSizeHeight(tvNext, 80);
        sizeUtils.setTextSize(tvNext, 25);
    }

    @OnClick({R.id.layout_car, R.id.layout_word, R.id.layout_car_delete, R.id.layout_id_card, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_car:
                // The type extra tells InsureChoiceFirstActivity which list to offer: "1" for the
                // value shown in tvCar and "2" for the letter in tvWord. The selection returns
                // through the Event subscriber.
                startActivity(new Intent(getActivity(), InsureChoiceFirstActivity.class).putExtra("type", "1"));
                break;
            case R.id.layout_word:
                startActivity(new Intent(getActivity(), InsureChoiceFirstActivity.class).putExtra("type", "2"));
                break;
            case R.id.layout_car_delete:
                edCar.setText("");
                break;
            case R.id.layout_id_card:
                edIdCard.setText("");
                break;
            case R.id.tv_next:
                // The three parts are joined in order, prefix, then letter, then typed text; for
                // example "X" + "A" + "12345" gives "XA12345". The result is upper-cased before
                // validation, because typed lowercase letters only look uppercase on screen.
                String no = tvCar.getText().toString() + tvWord.getText().toString() + edCar.getText().toString();
                if (!RegularUtil.isCarnumberNO(no.toUpperCase())) {
                    ShowToast("请输入正确的车牌号");
                    return;
                }
                // The VIN is only checked for being non-empty; its format is not validated here.
                if (edIdCard.getText().toString().equals("")) {
                    ShowToast("请输入车架号");
                    return;
                }
                getCarCarInfo(no.toUpperCase(), edIdCard.getText().toString().toUpperCase());

                break;
        }
    }

    /**
     * Server code 1 opens AddDetailsActivity with data.info values B, S, N, Y and bsyID as type,
     * model, car, date and bsyID, plus the plate number and VIN as given. Any other code shows the
     * server's msg.
     */
    private void getCarCarInfo(String no, String vin) {
        mSubscription = apiService.getCarCarInfo(Constants.uid, Constants.token, no, vin)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            JSONObject jsonObject = object.getJSONObject("data").getJSONObject("info");
                            startActivity(new Intent(getActivity(), AddDetailsActivity.class)
                                    .putExtra("type", jsonObject.getString("B"))
                                    .putExtra("no", no)
                                    .putExtra("model", jsonObject.getString("S"))
                                    .putExtra("car", jsonObject.getString("N"))
                                    .putExtra("date", jsonObject.getString("Y"))
                                    .putExtra("bsyID", jsonObject.getString("bsyID"))
                                    .putExtra("vin", vin));
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }
                });
    }
}
