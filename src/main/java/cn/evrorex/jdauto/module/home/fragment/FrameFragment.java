/*
 * Collects a vehicle plate number from two chooser-filled text views plus a typed remainder,
 * validates it, and opens ChoiceModelsActivity with it. Taps on layout_car and layout_word open
 * InsureChoiceFirstActivity with type "1" or "2". The chosen text comes back as a CurrencyEvent
 * over EventBus, which Event writes into tvCar or tvWord. The fragment registers in initData and
 * unregisters in onDestroyView, so events arrive only while its view exists.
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
import cn.evrorex.jdauto.module.home.activity.ChoiceModelsActivity;
import cn.evrorex.jdauto.module.home.activity.InsureChoiceFirstActivity;
import cn.evrorex.jdauto.module.home.activity.SpecialCarActivity;
import cn.evrorex.jdauto.utils.A2bigA;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.RegularUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FrameFragment extends BaseFragment {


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
    @BindView(R.id.tv_car_special)
    TextView tvCarSpecial;


    private int changeCase;
    private String srString;

    @Override
    protected void initData() {
        // Must stay paired with the unregister in onDestroyView, since EventBus throws when an
        // already registered subscriber registers again.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int setlayoutResID() {
        return R.layout.frame_fragment;
    }

    /**
     * With the default thread mode this runs on the posting thread, so posts must come from the
     * main thread because it sets view text; events with other what codes are ignored.
     */
    @Subscribe
    public void Event(CurrencyEvent<String> stringCurrencyEvent) {
        if (stringCurrencyEvent.getWhat() == Constants.AssessmentShopNameCode) {
            tvCar.setText(stringCurrencyEvent.getMsg());
        } else if (stringCurrencyEvent.getWhat() == Constants.AssessmentLetterCode) {
            tvWord.setText(stringCurrencyEvent.getMsg());
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Text and icon sizes are set through the inherited sizeUtils after the base class's own
        // initView has run.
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

    @Override
    public void setListener() {
        super.setListener();
        // A TransformationMethod only changes how edCar's text is shown, not the stored text,
        // which is why tv_next uppercases the plate itself.
        edCar.setTransformationMethod(new A2bigA());
    }

    @OnClick({R.id.layout_car, R.id.layout_word, R.id.layout_car_delete, R.id.layout_id_card,
            R.id.tv_next, R.id.tv_car_special})
    public void onClick(View view) {
        // layout_id_card is bound to this method but has no case, so taps on it do nothing.
        switch (view.getId()) {
            case R.id.layout_car:
                startActivity(new Intent(getActivity(), InsureChoiceFirstActivity.class).putExtra("type", "1"));
                break;
            case R.id.layout_word:
                startActivity(new Intent(getActivity(), InsureChoiceFirstActivity.class).putExtra("type", "2"));
                break;
            case R.id.layout_car_delete:
                edCar.setText("");
                break;
            case R.id.tv_next:
                // Joins the texts in order, so "A", "B" and "c123" give "ABc123", which is
                // uppercased to "ABC123" for both the check and the extra.
                String plateNumber = tvCar.getText().toString() + tvWord.getText().toString() + edCar.getText().toString();
                if (!RegularUtil.isCarnumberNO(plateNumber.toUpperCase())) {
                    // An invalid plate shows a toast and returns without leaving the screen.
                    ShowToast("请输入正确的车牌号");
                    return;
                }

                startActivity(new Intent(getActivity(), ChoiceModelsActivity.class).putExtra("no", plateNumber.toUpperCase()));
                break;
            case R.id.tv_car_special:
                startActivity(new Intent(getActivity(), SpecialCarActivity.class));
                break;
        }
    }

}
