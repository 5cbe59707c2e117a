/*
 * Binds the AddCar activity's tab row and two buttons to its fields, and routes clicks on both
 * buttons to AddCar.onClick. unbind reverses this once and throws if called again.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class AddCar_ViewBinding implements Unbinder {
  private AddCar target;

  private View view2131296591;

  private View view2131296625;

  @UiThread
  public AddCar_ViewBinding(AddCar target) {
    // Without an explicit root, the views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCar_ViewBinding(final AddCar target, View source) {
    this.target = target;

    View view;
    target.mainTabhost = Utils.findRequiredViewAsType(source, R.id.main_tabhost, "field 'mainTabhost'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    // The view is kept so that unbind can detach its listener.
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detailed, "field 'layoutDetailed' and method 'onClick'");
    target.layoutDetailed = Utils.castView(view, R.id.layout_detailed, "field 'layoutDetailed'", LinearLayout.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCar target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabhost = null;
    target.layoutBack = null;
    target.layoutDetailed = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
