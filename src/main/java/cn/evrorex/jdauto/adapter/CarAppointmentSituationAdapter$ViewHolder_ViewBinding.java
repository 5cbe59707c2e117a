/*
 * Looks up the three views of a CarAppointmentSituationAdapter.ViewHolder by id and assigns them
 * to its fields, and unbind clears them again. A missing id or wrong view type in the item layout
 * makes the lookup throw with the named field.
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
 * Fills in and clears the view fields of a CarAppointmentSituationAdapter.ViewHolder.
 */
public class CarAppointmentSituationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarAppointmentSituationAdapter.ViewHolder target;

  @UiThread
  public CarAppointmentSituationAdapter$ViewHolder_ViewBinding(CarAppointmentSituationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAppointmentSituationAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; the target is nulled right after, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvTime = null;
    target.tvLine = null;
  }
}
