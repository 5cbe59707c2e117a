/*
 * Binds the map view and horizontal calendar view of a GuiJiActivty layout to its fields, with no
 * click handling. unbind nulls both fields and throws if it is called again.
 */
package cn.evrorex.jdauto.hetong.module.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.amap.api.maps.MapView;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class GuiJiActivty_ViewBinding implements Unbinder {
  private GuiJiActivty target;

  @UiThread
  public GuiJiActivty_ViewBinding(GuiJiActivty target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuiJiActivty_ViewBinding(GuiJiActivty target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", HorizontalCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuiJiActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above.
    this.target = null;

    target.mMapView = null;
    target.mCalendarView = null;
  }
}
