/*
 * Entry screen for used cars: four tiles open the customize, online-assessment and home-appraisal
 * screens, plus a web page for buying a car. Each time the screen starts, it sets the page name
 * property on the Alibaba MAN page-hit helper.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.UsedCarAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.alibaba.sdk.android.man.MANServiceProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * 二手车
 */

public class UsedCarActivity extends BaseAcitivity {

    /**
     * Grid made non-focusable in initData so it does not take focus when the screen opens.
     */
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.layout_customized)
    LinearLayout layoutCustomized;
    @BindView(R.id.layout_appraisal)
    LinearLayout layoutAppraisal;
    @BindView(R.id.layout_assessment)
    LinearLayout layoutAssessment;
    @BindView(R.id.layou_buy_a_car)
    LinearLayout layouBuyACar;
    private UsedCarAdapter usedCarAdapter;

    @Override
    protected int setlayoutResID() {
        return R.layout.used_car_activity;
    }

    @Override
    protected void initData() {
        initToolbar("二手车",true);
        grView.setFocusable(false);
    }

    /**
     * One handler for all four tiles; the grid itself has no click binding here.
     */
    @OnClick({ R.id.layout_customized, R.id.layout_assessment, R.id.layout_appraisal,R.id.layou_buy_a_car})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.layout_customized://定制
                startActivity(new Intent(mContext, CustomizedActivity.class));
                break;
            case R.id.layout_assessment: //在线评估
                startActivity(new Intent(mContext, EstimateActivity.class));
                break;

            case R.id.layout_appraisal://上门评估
                startActivity(new Intent(mContext, AppraisalActivity.class));
                break;
            case R.id.layou_buy_a_car://我要买车
                // The web screen receives the page address and toolbar title as the "url" and
                // "title" extras.
                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("url","http://www.carmarket.example/")
                        .putExtra("title","二手车"));
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the page name property is set again
        // each time the screen becomes visible.
        Map<String, String> pageProperties = new HashMap<String, String>();
        pageProperties.put("name", "二手车"); // 自定义属性
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(pageProperties);
    }
}
