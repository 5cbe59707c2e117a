/*
 * Binds `VipHomeActivity`'s own views and routes taps on `layout_back` and `layout_detailed` to
 * its `onClick`. The one-argument constructor binds from the activity's window decor view, and the
 * two-argument one from any given root. `unbind` nulls the activity's fields and detaches both
 * click listeners, and may be called only once.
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
import cn.evrorex.jdauto.view.MyGridViewHeadFoot;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class VipHomeActivity_ViewBinding implements Unbinder {
  private VipHomeActivity target;

  /**
   * The clickable views are kept here, separate from the activity's fields, so `unbind` can remove
   * their listeners after the fields are nulled.
   */
  private View layoutBackView;

  private View layoutDetailedView;

  @UiThread
  public VipHomeActivity_ViewBinding(VipHomeActivity target) {
    // Uses the decor view as the root, so every id must be present in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipHomeActivity_ViewBinding(final VipHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // ButterKnife's `DebouncingOnClickListener` drops further clicks until the current one has
    // been handled, so a double tap triggers `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detailed, "field 'layoutDetailed' and method 'onClick'");
    target.layoutDetailed = Utils.castView(view, R.id.layout_detailed, "field 'layoutDetailed'", LinearLayout.class);
    layoutDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two views have no click binding, so only their fields are set.
    target.grMoment = Utils.findRequiredViewAsType(source, R.id.gr_moment, "field 'grMoment'", MyGridViewHeadFoot.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.layoutDetailed = null;
    target.grMoment = null;
    target.layoutRefreshLayout = null;

    // Listeners are removed so the views no longer reference the activity through these binding
    // objects.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutDetailedView.setOnClickListener(null);
    layoutDetailedView = null;
  }
}
