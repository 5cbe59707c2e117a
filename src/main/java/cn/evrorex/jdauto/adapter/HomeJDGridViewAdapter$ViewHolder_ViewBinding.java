/*
 * The one icon ImageView of a HomeJDGridViewAdapter holder is bound here, and unbind clears it.
 * ButterKnife finds this class by the holder's binary name plus _ViewBinding and calls this
 * constructor reflectively.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Fills in and clears the view fields of a HomeJDGridViewAdapter.ViewHolder.
 */
public class HomeJDGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeJDGridViewAdapter.ViewHolder target;

  @UiThread
  public HomeJDGridViewAdapter$ViewHolder_ViewBinding(HomeJDGridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // This throws at bind time if the layout has no iv_icon or if that view is not an ImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeJDGridViewAdapter.ViewHolder target = this.target;
    // target is cleared before the field, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
  }
}
