/*
 * Binds CarModelsActivity's list view and A–Z side bar from a view tree and nulls them on unbind,
 * which may run only once.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.SideBar;

public class CarModelsActivity_ViewBinding implements Unbinder {
  private CarModelsActivity target;

  @UiThread
  public CarModelsActivity_ViewBinding(CarModelsActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarModelsActivity_ViewBinding(CarModelsActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong type fails at bind time.
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.sbSinde = Utils.findRequiredViewAsType(source, R.id.sb_sinde, "field 'sbSinde'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelsActivity target = this.target;
    // Throws on a repeated unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.sbSinde = null;
  }
}
