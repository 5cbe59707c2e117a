/*
 * Wires the three views of a CarFragments instance to its fields from a given root view and later
 * clears them; the constructor must run before those fields are read, and unbind undoes it once.
 */
package cn.evrorex.jdauto.hetong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class CarFragments_ViewBinding implements Unbinder {
  private CarFragments target;

  @UiThread
  public CarFragments_ViewBinding(CarFragments target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // so a layout lacking any of the three fails here rather than on first use.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mCarNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'mCarNumber'", TextView.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'mCarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFragments target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mCarNumber = null;
    target.mCarName = null;
  }
}
