/*
 * Binds the seven TextView fields of an InsuranceOrderAdapter.ViewHolder to views in an inflated
 * row, and later clears them. The constructor looks up each id in source and writes the results
 * straight into the holder. unbind hands the holder back by nulling the same seven fields. It may
 * run only once per binding.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class InsuranceOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InsuranceOrderAdapter.ViewHolder target;

  /**
   * Each lookup casts to TextView. It throws, naming the quoted field, if source lacks the id or
   * holds another view type, so the row layout must contain all seven ids.
   */
  @UiThread
  public InsuranceOrderAdapter$ViewHolder_ViewBinding(InsuranceOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.tvExpname = Utils.findRequiredViewAsType(source, R.id.tv_expname, "field 'tvExpname'", TextView.class);
    target.tvCarno = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarno'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvDetailed = Utils.findRequiredViewAsType(source, R.id.tv_detailed, "field 'tvDetailed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceOrderAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvTitle = null;
    target.tvTopTime = null;
    target.tvExpname = null;
    target.tvCarno = null;
    target.tvStatus = null;
    target.tvTotalPrice = null;
    target.tvDetailed = null;
  }
}
