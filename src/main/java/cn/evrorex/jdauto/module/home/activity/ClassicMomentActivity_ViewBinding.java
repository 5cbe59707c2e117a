/*
 * Connects ClassicMomentActivity's view fields to views found by id under a root view and forwards
 * taps on the back and detail views to the activity's onClick. The one-argument constructor uses
 * the window's decor view as that root. unbind nulls the four view fields, removes both click
 * listeners and may run only once.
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
import cn.evrorex.jdauto.view.HeaderGridView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ClassicMomentActivity_ViewBinding implements Unbinder {
  private ClassicMomentActivity target;

  /**
   * Kept so unbind can detach the listener set on the back view; layoutDetailedClickView does the
   * same for the detail view.
   */
  private View layoutBackClickView;

  private View layoutDetailedClickView;

  @UiThread
  public ClassicMomentActivity_ViewBinding(ClassicMomentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicMomentActivity_ViewBinding(final ClassicMomentActivity target, View source) {
    this.target = target;

    View view;
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", HeaderGridView.class);
    // The view is looked up once, cast for the field and the same instance receives the listener,
    // which hands clicks to target.onClick through DebouncingOnClickListener.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detailed, "field 'layoutDetailed' and method 'onClick'");
    target.layoutDetailed = Utils.castView(view, R.id.layout_detailed, "field 'layoutDetailed'", LinearLayout.class);
    layoutDetailedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicMomentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grView = null;
    target.layoutBack = null;
    target.layoutDetailed = null;
    target.layoutRefreshLayout = null;

    // Removing both listeners keeps later taps on these views from calling into the released
    // activity.
    layoutBackClickView.setOnClickListener(null);
    layoutBackClickView = null;
    layoutDetailedClickView.setOnClickListener(null);
    layoutDetailedClickView = null;
  }
}
