/*
 * The value and title views of an account cell are bound to the holder, and unbind clears them.
 * ButterKnife locates this class by the holder's binary name plus _ViewBinding and calls this
 * constructor by reflection.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Fills in and clears the view fields of a FunctionAdapter.ViewHolder.
 */
public class FunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionAdapter.ViewHolder target;

  @UiThread
  public FunctionAdapter$ViewHolder_ViewBinding(FunctionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the function_item layout lacks the id or if the view is not a
    // TextView.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTitle = null;
  }
}
