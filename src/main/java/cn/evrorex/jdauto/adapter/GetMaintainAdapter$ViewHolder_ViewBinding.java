/*
 * Looks up a maintain row's title, style and money text views and its money layout by id, and
 * stores them in a GetMaintainAdapter.ViewHolder. unbind clears those four fields and forgets the
 * holder.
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

public class GetMaintainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetMaintainAdapter.ViewHolder target;

  @UiThread
  public GetMaintainAdapter$ViewHolder_ViewBinding(GetMaintainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or is not of the
    // requested type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMaintainAdapter.ViewHolder target = this.target;
    // Calling unbind a second time reaches this check with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStyle = null;
    target.tvMoney = null;
    target.layoutMoney = null;
  }
}
