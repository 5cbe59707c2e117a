/*
 * Connects an OrderFragmentAdapter.ViewHolder to the eleven views of one order row and releases
 * them again. The constructor finds each view by resource id in the source view and assigns it to
 * the matching holder field. unbind clears the stored holder before nulling those eleven fields,
 * so calling it a second time throws.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class OrderFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderFragmentAdapter.ViewHolder target;

  @UiThread
  public OrderFragmentAdapter$ViewHolder_ViewBinding(OrderFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is absent from source or the view has another class, so the
    // row layout must provide all eleven ids, including tv_line and layout_order_bg.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDetailed = Utils.findRequiredViewAsType(source, R.id.tv_detailed, "field 'tvDetailed'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.layoutOrderBg = Utils.findRequiredViewAsType(source, R.id.layout_order_bg, "field 'layoutOrderBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragmentAdapter.ViewHolder target = this.target;
    // A null target marks bindings that were already released. The check runs before any field
    // write, so a repeated call changes nothing before it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvTopTime = null;
    target.tvService = null;
    target.tvNo = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvLine = null;
    target.tvState = null;
    target.tvDetailed = null;
    target.tvCancel = null;
    target.layoutOrderBg = null;
  }
}
