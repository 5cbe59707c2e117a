/*
 * Binds SingleFragment's annotated fields and click handler to the views in its layout, and
 * releases them again. The constructor looks up each id in source and fails with a message naming
 * the field if a view is missing or of the wrong type. It sends taps on the next button and the
 * warning layout to target.onClick through DebouncingOnClickListener, which drops rapid repeat
 * taps. unbind may run once: it nulls the fields and detaches both listeners, and a second call
 * throws IllegalStateException.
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

public class SingleFragment_ViewBinding implements Unbinder {
  private SingleFragment target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View tvNextView;
  private View layoutWarningView;

  @UiThread
  public SingleFragment_ViewBinding(final SingleFragment target, View source) {
    this.target = target;

    View view;
    target.grTop = Utils.findRequiredViewAsType(source, R.id.gr_top, "field 'grTop'", NoScrollGridView.class);
    target.grBottom = Utils.findRequiredViewAsType(source, R.id.gr_bottom, "field 'grBottom'", NoScrollGridView.class);
    // Looked up as a plain View first, because the same view receives both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutJq = Utils.findRequiredViewAsType(source, R.id.layout_jq, "field 'layoutJq'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_warning, "field 'layoutWarning' and method 'onClick'");
    target.layoutWarning = Utils.castView(view, R.id.layout_warning, "field 'layoutWarning'", RelativeLayout.class);
    layoutWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'ivWarning'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grTop = null;
    target.grBottom = null;
    target.tvNext = null;
    target.layoutJq = null;
    target.layoutWarning = null;
    target.ivWarning = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutWarningView.setOnClickListener(null);
    layoutWarningView = null;
  }
}
