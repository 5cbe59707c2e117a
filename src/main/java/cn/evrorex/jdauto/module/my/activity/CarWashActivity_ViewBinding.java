/*
 * Binds the car wash grid from the activity's window, or from a given root view, into the
 * activity's grView field. unbind nulls that field again.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.NoScrollGridView;

public class CarWashActivity_ViewBinding implements Unbinder {
  private CarWashActivity target;

  @UiThread
  public CarWashActivity_ViewBinding(CarWashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarWashActivity_ViewBinding(CarWashActivity target, View source) {
    this.target = target;

    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarWashActivity target = this.target;
    // target doubles as a bound flag: the first unbind clears it, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grView = null;
  }
}
