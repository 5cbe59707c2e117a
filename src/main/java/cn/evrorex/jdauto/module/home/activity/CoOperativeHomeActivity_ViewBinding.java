/*
 * Binds CoOperativeHomeActivity's grid field to the view found by id under a root view, by default
 * the window's decor view, and clears that field on unbind.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.NoScrollGridView;

public class CoOperativeHomeActivity_ViewBinding implements Unbinder {
  private CoOperativeHomeActivity target;

  @UiThread
  public CoOperativeHomeActivity_ViewBinding(CoOperativeHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoOperativeHomeActivity_ViewBinding(CoOperativeHomeActivity target, View source) {
    this.target = target;

    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoOperativeHomeActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grView = null;
  }
}
