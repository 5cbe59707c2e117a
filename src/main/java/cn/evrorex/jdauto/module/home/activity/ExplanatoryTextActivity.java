/*
 * Picks one of three fixed texts once in initData, shows it in tvContent and sets the toolbar
 * title to match; nothing changes after that.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

/**
 * Insurance terms opened from the notice screen. The "type" extra picks the text: "1" commercial
 * insurance, "2" compulsory insurance, "3" vehicle and vessel tax.
 */
public class ExplanatoryTextActivity extends BaseAcitivity {
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Paragraphs are split by blank lines, written as \n\n inside each constant.
     */
    private static final String BUSINESS = "商业险是车主自愿投保的险种，主要包括车辆损失险、第三者责任险、车上人员责任险、全车盗抢险等。\n\n"
            + "保险期间内，被保险人或其允许的驾驶人在使用被保险车辆过程中发生意外事故，造成的损失由保险公司在保险金额或责任限额内按合同约定赔偿。\n\n"
            + "具体保险责任、责任免除及赔偿处理以保险公司出具的保险条款为准。";
    private static final String STRONG = "机动车交通事故责任强制保险（交强险）是国家法律规定实行的强制保险，所有上路行驶的机动车均须投保。\n\n"
            + "被保险机动车发生交通事故，造成本车人员、被保险人以外的受害人人身伤亡、财产损失的，由保险公司在责任限额内予以赔偿。\n\n"
            + "具体责任限额及赔偿处理以交强险条款为准。";
    private static final String VEHICLE = "车船税是对在中国境内的车辆、船舶依法征收的一种税，由保险公司在办理交强险业务时依法代收。\n\n"
            + "车船税按年申报缴纳，税额依据车辆类型及排量确定，具体以当地税务机关规定为准。\n\n"
            + "已完税或依法减免税的车辆，请提供相关证明。";

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_explanatory_text;
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        // Calling equals on the literal keeps a missing extra from throwing; null simply fails
        // both checks.
        if ("2".equals(type)) {
            initToolbar("交强险条款", true);
            tvContent.setText(STRONG);
        } else if ("3".equals(type)) {
            initToolbar("车船税说明", true);
            tvContent.setText(VEHICLE);
        } else {
            // Any type besides "2" or "3", including no extra at all, shows the commercial text.
            initToolbar("商业险条款", true);
            tvContent.setText(BUSINESS);
        }
    }
}
