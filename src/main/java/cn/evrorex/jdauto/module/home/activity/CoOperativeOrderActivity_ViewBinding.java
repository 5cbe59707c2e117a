/*
 * Looks up the activity's tab strip and content frame by id, and fails if either view is missing
 * or of the wrong type. unbind nulls both fields.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class CoOperativeOrderActivity_ViewBinding implements Unbinder {
  private CoOperativeOrderActivity target;

  @UiThread
  public CoOperativeOrderActivity_ViewBinding(CoOperativeOrderActivity target) {
    // When only the activity is given, views are found under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoOperativeOrderActivity_ViewBinding(CoOperativeOrderActivity target, View source) {
    this.target = target;

    target.mainTabhost = Utils.findRequiredViewAsType(source, R.id.main_tabhost, "field 'mainTabhost'", LinearLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoOperativeOrderActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabhost = null;
    target.contentFrame = null;
  }
}
