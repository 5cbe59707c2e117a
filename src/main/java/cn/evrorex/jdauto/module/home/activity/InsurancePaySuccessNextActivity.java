/*
 * Shows a fixed confirmation message with the "24" and "我的订单" phrases recoloured. Its single
 * button calls ActivityUtil.AppointActivity with MainActivity and this class, then closes the
 * screen.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.utils.ActivityUtil;

public class InsurancePaySuccessNextActivity extends BaseAcitivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String content = "本次购保成功后,我们会在24小时内将保单记到你预留的地址。本次下单记录可在我的订单中查询。";

    @Override
    protected int setlayoutResID() {
        return R.layout.insurance_pay_success_next_activity;
    }

    @Override
    protected void initData() {
        initToolbar("填写完成", true);
        tvContent.setText(getTextStyleString());
    }

    /**
     * Each span starts at the first indexOf position of its phrase, and the end index is
     * exclusive. "24" starts at index 12, so characters 12 and 13 turn black. Both phrases must
     * stay in content, because indexOf returning -1 would give an invalid span range.
     */
    private SpannableString getTextStyleString() {
        SpannableString spannableString = new SpannableString(content);
        //将“24”字样设置成黑色，“我的订单”字样设置成红色
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), content.indexOf("24"), content.indexOf("24") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), content.indexOf("我的订单"), content.indexOf("我的订单") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // finish() runs after the ActivityUtil call, so this screen closes whatever that call
        // does.
        ActivityUtil.AppointActivity(MainActivity.class, InsurancePaySuccessNextActivity.class);
        finish();
    }
}
