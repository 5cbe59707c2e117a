/*
 * Sets and clears the title and price TextViews of a MaintainStyleAdapter holder. The constructor
 * looks each id up in source and throws if one is absent or is not a TextView.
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
 * Fills in and clears the view fields of a MaintainStyleAdapter.ViewHolder.
 */
public class MaintainStyleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaintainStyleAdapter.ViewHolder target;

  @UiThread
  public MaintainStyleAdapter$ViewHolder_ViewBinding(MaintainStyleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainStyleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
  }
}
