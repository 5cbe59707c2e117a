/*
 * Binds the queue screen's list view and pull-to-refresh frame into a
 * CarAppointmentSituationActivity and nulls them again on unbind, which may run only once.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class CarAppointmentSituationActivity_ViewBinding implements Unbinder {
  private CarAppointmentSituationActivity target;

  @UiThread
  public CarAppointmentSituationActivity_ViewBinding(CarAppointmentSituationActivity target) {
    // Looks the views up in the window's decor view, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAppointmentSituationActivity_ViewBinding(CarAppointmentSituationActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong type fails at bind time, naming the
    // field.
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.testListViewFrame = Utils.findRequiredViewAsType(source, R.id.test_list_view_frame, "field 'testListViewFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAppointmentSituationActivity target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.testListViewFrame = null;
  }
}
