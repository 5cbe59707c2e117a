/*
 * Binds SharActivity's three views to its fields and sends clicks on both share tiles to its
 * onClick. Each clickable view is also kept here so unbind can remove its listener after the
 * activity's fields are nulled. unbind may run only once; a second call throws because target is
 * already null.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class SharActivity_ViewBinding implements Unbinder {
  private SharActivity target;

  /**
   * Holds the layout_week_share view for listener cleanup in unbind.
   */
  private View view2131296720;

  /**
   * Holds the layout_invitation_share view for listener cleanup in unbind.
   */
  private View view2131296642;

  @UiThread
  public SharActivity_ViewBinding(SharActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharActivity_ViewBinding(final SharActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_week_share, "field 'layoutWeekShare' and method 'onClick'");
    target.layoutWeekShare = Utils.castView(view, R.id.layout_week_share, "field 'layoutWeekShare'", RelativeLayout.class);
    view2131296720 = view;
    // Both tiles use debounced listeners that call the same onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBrought has no listener, so only the lookup and cast are needed.
    target.tvBrought = Utils.findRequiredViewAsType(source, R.id.tv_brought, "field 'tvBrought'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_invitation_share, "field 'layoutInvitationShare' and method 'onClick'");
    target.layoutInvitationShare = Utils.castView(view, R.id.layout_invitation_share, "field 'layoutInvitationShare'", RelativeLayout.class);
    view2131296642 = view;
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
    SharActivity target = this.target;
    // Fails fast when bindings were already cleared, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWeekShare = null;
    target.tvBrought = null;
    target.layoutInvitationShare = null;

    // Detaching listeners drops each view's reference to the listener, which holds the activity.
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
  }
}
