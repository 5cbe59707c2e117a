/*
 * Fills the five TextView fields of a booking row holder, the cancel label among them, and clears
 * them on unbind. ButterKnife.bind in the holder's constructor finds it by the holder's class name
 * plus "_ViewBinding", so both names must stay in step.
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
 * Fills in and clears the view fields of a UsedCarStoreListAdapter.ViewHolder.
 */
public class UsedCarStoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsedCarStoreListAdapter.ViewHolder target;

  @UiThread
  public UsedCarStoreListAdapter$ViewHolder_ViewBinding(UsedCarStoreListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must be a TextView in the inflated layout, or IllegalStateException names the quoted
    // field.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCarStoreListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled first, a repeat unbind fails at the check above.
    this.target = null;

    target.tvNo = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvCancel = null;
  }
}
