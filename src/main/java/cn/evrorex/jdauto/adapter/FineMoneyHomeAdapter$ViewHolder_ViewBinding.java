/*
 * Binds the icon, title, price and stock views of a FineMoneyHomeAdapter row from a source view,
 * and nulls them on unbind. It is used once per inflated row.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class FineMoneyHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FineMoneyHomeAdapter.ViewHolder target;

  @UiThread
  public FineMoneyHomeAdapter$ViewHolder_ViewBinding(FineMoneyHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type. The quoted
    // field name appears in the error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FineMoneyHomeAdapter.ViewHolder target = this.target;
    // Only the first unbind clears the fields. Any later call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvInventory = null;
  }
}
