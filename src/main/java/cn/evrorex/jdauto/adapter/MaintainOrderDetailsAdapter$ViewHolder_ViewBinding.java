/*
 * Binds the title, quantity and price TextViews of a MaintainOrderDetailsAdapter row holder to
 * views in source, then nulls them in unbind. ButterKnife.bind reaches this class through the
 * holder's binary name plus _ViewBinding.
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
 * Fills in and clears the view fields of a MaintainOrderDetailsAdapter.ViewHolder.
 */
public class MaintainOrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaintainOrderDetailsAdapter.ViewHolder target;

  @UiThread
  public MaintainOrderDetailsAdapter$ViewHolder_ViewBinding(MaintainOrderDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // This throws if any of the three ids is missing from maintain_order_details_item or is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainOrderDetailsAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNum = null;
    target.tvMoney = null;
  }
}
