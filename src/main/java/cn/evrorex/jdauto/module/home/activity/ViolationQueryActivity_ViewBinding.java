/*
 * Routes taps on the two proxy text views to the activity's onClick through debouncing listeners.
 * It keeps the views so unbind can detach those listeners. Both ids must exist under the root, and
 * unbind can run only once.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class ViolationQueryActivity_ViewBinding implements Unbinder {
  private ViolationQueryActivity target;

  /**
   * Held only so unbind can reach the views, since the activity has no fields for them.
   */
  private View tvProxyView;
  private View tvProxyMoneyView;

  @UiThread
  public ViolationQueryActivity_ViewBinding(ViolationQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationQueryActivity_ViewBinding(final ViolationQueryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_proxy, "method 'onClick'");
    tvProxyView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap starts one WebActivity
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_proxy_money, "method 'onClick'");
    tvProxyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops their references to the activity.
    tvProxyView.setOnClickListener(null);
    tvProxyView = null;
    tvProxyMoneyView.setOnClickListener(null);
    tvProxyMoneyView = null;
  }
}
