/*
 * Connects MainActivity's eight view fields to the views found by their IDs, and clears them again
 * later. The constructor looks up each ID in the source view and fails if a view is missing or of
 * the wrong type. unbind sets every field back to null.
 */
package cn.evrorex.jdauto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, the lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
    target.layoutHousekeeper = Utils.findRequiredViewAsType(source, R.id.layout_housekeeper, "field 'layoutHousekeeper'", LinearLayout.class);
    target.layoutCarwash = Utils.findRequiredViewAsType(source, R.id.layout_carwash, "field 'layoutCarwash'", LinearLayout.class);
    target.layoutFind = Utils.findRequiredViewAsType(source, R.id.layout_find, "field 'layoutFind'", RelativeLayout.class);
    target.layoutUpdate = Utils.findRequiredViewAsType(source, R.id.layout_update, "field 'layoutUpdate'", RelativeLayout.class);
    target.layoutUpdateConfirm = Utils.findRequiredViewAsType(source, R.id.layout_update_confirm, "field 'layoutUpdateConfirm'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this object no longer holds the activity after unbind.
    this.target = null;

    target.contentFrame = null;
    target.layoutHome = null;
    target.layoutHousekeeper = null;
    target.layoutCarwash = null;
    target.layoutFind = null;
    target.layoutUpdate = null;
    target.layoutUpdateConfirm = null;
    target.tvTitle = null;
  }
}
