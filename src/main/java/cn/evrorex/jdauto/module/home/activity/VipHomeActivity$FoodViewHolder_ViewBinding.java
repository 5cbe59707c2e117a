/*
 * Binds the footer views of `VipHomeActivity.FoodViewHolder` from a source view into the holder's
 * four fields, and `unbind` nulls those fields again. The holder has to be bound before its fields
 * are read and unbound at most once.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class VipHomeActivity$FoodViewHolder_ViewBinding implements Unbinder {
  private VipHomeActivity.FoodViewHolder target;

  @UiThread
  public VipHomeActivity$FoodViewHolder_ViewBinding(VipHomeActivity.FoodViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's `findRequiredViewAsType` throws if `source` has no view with this id or the
    // view is not a `TextView`, so a layout missing `tv_money` fails here rather than later.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutVipTime = Utils.findRequiredViewAsType(source, R.id.layout_vip_time, "field 'layoutVipTime'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipHomeActivity.FoodViewHolder target = this.target;
    // A second `unbind` call throws, because the first one nulled `this.target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTime = null;
    target.layoutVipTime = null;
    target.tvNext = null;
  }
}
