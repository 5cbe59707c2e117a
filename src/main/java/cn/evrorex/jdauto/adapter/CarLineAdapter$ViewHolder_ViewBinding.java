/*
 * Looks up the two text views of a CarLineAdapter.ViewHolder by id and assigns them to its fields,
 * and unbind clears them. A missing id or wrong type in the item layout makes the lookup throw.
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
 * Fills in and clears the view fields of a CarLineAdapter.ViewHolder.
 */
public class CarLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarLineAdapter.ViewHolder target;

  @UiThread
  public CarLineAdapter$ViewHolder_ViewBinding(CarLineAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLineAdapter.ViewHolder target = this.target;
    // Unbind may run only once, because the target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvTime = null;
  }
}
