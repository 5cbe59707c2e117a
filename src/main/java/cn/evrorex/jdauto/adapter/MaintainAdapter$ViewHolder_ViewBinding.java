/*
 * Binds the title, style and money TextViews and the money LinearLayout of a
 * MaintainAdapter.ViewHolder by view id, and clears them again. Each lookup throws, naming the
 * field, when the id is missing or of another type. unbind nulls target first, so a second call
 * throws.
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

public class MaintainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaintainAdapter.ViewHolder target;

  @UiThread
  public MaintainAdapter$ViewHolder_ViewBinding(MaintainAdapter.ViewHolder target, View source) {
    this.target = target;

    // tv_title must resolve to a TextView here even though other row layouts use the same id name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the four fields still be cleared
    // after the binding is marked released.
    MaintainAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStyle = null;
    target.tvMoney = null;
    target.layoutMoney = null;
  }
}
