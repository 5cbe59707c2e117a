/*
 * Binds the name TextView of a ProvinceListAdapter holder to its view in source and clears it in
 * unbind. A missing tv_name, a view other than a TextView there, or a second unbind each throw.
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
 * Fills in and clears the view fields of a ProvinceListAdapter.ViewHolder.
 */
public class ProvinceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProvinceListAdapter.ViewHolder target;

  @UiThread
  public ProvinceListAdapter$ViewHolder_ViewBinding(ProvinceListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
