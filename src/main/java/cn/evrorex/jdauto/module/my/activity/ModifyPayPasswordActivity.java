/*
 * Shows the payment-password settings screen and opens either the forgot-pay-password screen or
 * the remember-pay-password screen, depending on which row was clicked. initData sets the toolbar
 * and puts the saved phone number into the title text.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.utils.SPUtils;

/**
 * 支付密码设置
 */
public class ModifyPayPasswordActivity extends BaseAcitivity {
   @Override
   protected int setlayoutResID() {
      return R.layout.modify_pay_password_activity;
   }


   @Override
   protected void initData() {
      initToolbar("支付密码设置",true);

      // String concatenation converts the SPUtils result with String.valueOf, so no explicit
      // toString is needed here.
      tvTitle.setText("你正在为"+ SPUtils.get("user","phone","") +"重置密码" );
   }

   @OnClick({R.id.layout_pay_password_forget, R.id.layout_pay_password_remember})
   public void onClick(View view) {
      // Only the two ids registered in @OnClick reach this switch, so there is no default branch.
      switch (view.getId()) {
         case R.id.layout_pay_password_forget:
            startActivity(new Intent(mContext, ForgetPayPasswordActivity.class));
            break;
         case R.id.layout_pay_password_remember:
            startActivity(new Intent(mContext, RememberPayPasswordActivity.class));

            break;
      }
   }
   @BindView(R.id.layout_pay_password_remember)
   RelativeLayout layoutPayPasswordRemember;
   @BindView(R.id.layout_pay_password_forget)
   RelativeLayout layoutPayPasswordForget;
   @BindView(R.id.tv_title)
   TextView tvTitle;
}
