/*
 * Screen where the user enters a special plate number. Next upper-cases the text and checks it
 * with RegularUtil.isCarNum; a passing value is sent to ChoiceModelsActivity under the extra key
 * "no" and this screen closes, while a failing value shows a toast. The delete area empties the
 * field.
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
import cn.evrorex.jdauto.utils.A2bigA;
import cn.evrorex.jdauto.utils.RegularUtil;

/**
 * 特殊车辆
 */
public class SpecialCarActivity extends BaseAcitivity {


    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ed_label)
    EditText edLabel;
    @BindView(R.id.layout_delete)
    RelativeLayout layoutDelete;
    private String srString;
    private int changeCase;


    @Override
    protected int setlayoutResID() {
        return R.layout.activity_special_car;
    }

    @Override
    protected void initData() {
        initToolbar("特殊车辆", true);
    }


    @Override
    public void setListener() {
        super.setListener();
        // A transformation method only changes how the text is displayed, not what getText
        // returns, so the click handler still upper-cases the input itself.
        edLabel.setTransformationMethod(new A2bigA());
    }

    @OnClick({R.id.tv_next, R.id.layout_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next://下一步
                String s = edLabel.getText().toString();
                // The same upper-cased string is both checked and forwarded, so input typed in
                // lower case is judged and passed on in upper case.
                boolean carNum = RegularUtil.isCarNum(s.toUpperCase());
                if(carNum){
                    startActivity(new Intent(mContext, ChoiceModelsActivity.class).putExtra("no",s.toUpperCase()));
                    // Finishing removes this screen from the back stack, so going back from the
                    // next screen does not return here.
                    finish();
                }else{
                    ShowToast("请输入正确的特殊车牌号");
                }
                break;
            case R.id.layout_delete://删除
                edLabel.setText("");
                break;
        }
    }

}
