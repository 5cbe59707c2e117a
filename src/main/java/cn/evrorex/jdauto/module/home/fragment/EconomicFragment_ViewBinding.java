/*
 * Binds EconomicFragment's annotated view fields to views in its layout and routes clicks on
 * tv_next and layout_warning to its onClick, then undoes all of it in unbind. The constructor must
 * run with the fragment's inflated view before those fields are used, and unbind may run only
 * once.
 */
package cn.evrorex.jdauto.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.NoScrollGridView;

public class EconomicFragment_ViewBinding implements Unbinder {
  private EconomicFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View tvNextView;
  private View layoutWarningView;

  @UiThread
  public EconomicFragment_ViewBinding(final EconomicFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the layout lacks the id, and typed ones also throw when the view
    // has another class.
    target.grTop = Utils.findRequiredViewAsType(source, R.id.gr_top, "field 'grTop'", NoScrollGridView.class);
    target.grBottom = Utils.findRequiredViewAsType(source, R.id.gr_bottom, "field 'grBottom'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onClick, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutJq = Utils.findRequiredViewAsType(source, R.id.layout_jq, "field 'layoutJq'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_warning, "field 'layoutWarning' and method 'onClick'");
    target.layoutWarning = Utils.castView(view, R.id.layout_warning, "field 'layoutWarning'", RelativeLayout.class);
    layoutWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'ivWarning'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconomicFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grTop = null;
    target.grBottom = null;
    target.tvNext = null;
    target.layoutJq = null;
    target.layoutWarning = null;
    target.ivWarning = null;

    // Removing the listeners stops later taps from calling into the unbound fragment.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutWarningView.setOnClickListener(null);
    layoutWarningView = null;
  }
}
