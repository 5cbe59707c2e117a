/*
 * Connects a PaymentVoucherAdapter.ViewHolder to the five views of a voucher row and releases
 * them. The constructor looks up each view by resource id in source and stores it on the holder.
 * unbind drops the holder reference, nulls the five fields, and throws if it is called again.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class PaymentVoucherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentVoucherAdapter.ViewHolder target;

  @UiThread
  public PaymentVoucherAdapter$ViewHolder_ViewBinding(PaymentVoucherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // layout_bg is requested as a RelativeLayout, so the lookup throws if the row layout declares
    // that id on another view class.
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentVoucherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvCode = null;
    target.tvTime = null;
    target.layoutBg = null;
    target.ivIcon = null;
  }
}
