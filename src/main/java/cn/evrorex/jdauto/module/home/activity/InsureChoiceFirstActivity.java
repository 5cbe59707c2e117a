/*
 * Shows a grid of licence-plate choices, either province entries or the letters A to Z, depending
 * on the "type" extra, and on a tap posts the chosen value through EventBus and closes. initData
 * picks the array that feeds the adapter. The click listener then reads the same extra again, so
 * each tapped position indexes the array the grid is showing. The receiver tells a province pick
 * from a letter pick by the event code sent with the value.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.InsureChoiceFirstAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.utils.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * 名称: InsureChoiceFirstActivity.java
 * 描述: 选择车牌
 */
public class InsureChoiceFirstActivity extends BaseAcitivity{

    @BindView(R.id.gv_view)
    GridView gvView;
    private InsureChoiceFirstAdapter insureChoiceFirstAdapter;
    /**
     * Twenty-six entries, used whenever "type" is anything other than "1".
     */
    private String[] letter={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    /**
     * Each entry is a one-character short form followed by its full name in parentheses; the grid
     * shows the whole string.
     */
    private String[] provinceShort={"京(北京)","津(天津)","沪(上海)","渝(重庆)","冀(河北)","豫(河南)","云(云南)","辽(辽宁)","黑(黑龙江)"
            ,"湘(湖南)","皖(安微)","鲁(山东)","新(新疆)","苏(江苏)","浙(浙江)","赣(江西)","鄂(湖北)","桂(广西)","甘(甘肃)"
            ,"晋(山西)","蒙(内蒙古)","陕(陕西)","吉(吉林)","闽(福建)","贵(贵州)","粤(广东)","青(青海)","藏(西藏)"
            ,"川(四川)","宁(宁夏)","琼(海南)"};
    @Override
    protected int setlayoutResID() {
        return R.layout.activity_insure_choice_first;
    }

    @Override
    protected void initData() {
        initToolbar("选择车牌", true);
        // Only the exact string "1" selects provinces; every other value falls through to letters.
        if(getIntent().getStringExtra("type").equals("1")){
            insureChoiceFirstAdapter=new InsureChoiceFirstAdapter(this,provinceShort);
            gvView.setAdapter(insureChoiceFirstAdapter);
        }else{
            insureChoiceFirstAdapter=new InsureChoiceFirstAdapter(this,letter);
            gvView.setAdapter(insureChoiceFirstAdapter);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        gvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This must test the same condition as initData, or the position would index the
                // wrong array; for example, in letter mode position 2 posts "C".
                if(getIntent().getStringExtra("type").equals("1")){
                    // only the short province character before "(" is posted
                    EventBus.getDefault().post(new CurrencyEvent<>(provinceShort[position].split("\\(")[0], Constants.AssessmentShopNameCode));
                }else{
                    // A separate event code lets the receiver store a letter apart from a province
                    // character.
                    EventBus.getDefault().post(new CurrencyEvent<>(letter[position], Constants.AssessmentLetterCode));
                }
                // Closes right after posting, so the caller sees the choice when it resumes.
                finish();
            }
        });
    }
}
