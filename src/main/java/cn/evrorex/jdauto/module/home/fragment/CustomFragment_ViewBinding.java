/*
 * Connects CustomFragment's annotated fields to views in the given layout and routes clicks on
 * tv_next and layout_jq to the fragment's onClick through debouncing listeners. The constructor
 * fills every field at once; unbind then clears those fields and both click listeners, and may be
 * called only once.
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

public class CustomFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private CustomFragment target;

  /**
   * Kept so unbind can detach the click listeners from exactly these views.
   */
  private View tvNextView;
  private View layoutJqView;

  @UiThread
  public CustomFragment_ViewBinding(final CustomFragment target, View source) {
    this.target = target;

    View view;
    target.grTop = Utils.findRequiredViewAsType(source, R.id.gr_top, "field 'grTop'", NoScrollGridView.class);
    target.grBottom = Utils.findRequiredViewAsType(source, R.id.gr_bottom, "field 'grBottom'", NoScrollGridView.class);
    // The id is required in the layout; the description string names the field and method for the
    // error raised if it is missing.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jq, "field 'layoutJq' and method 'onClick'");
    target.layoutJq = Utils.castView(view, R.id.layout_jq, "field 'layoutJq'", RelativeLayout.class);
    layoutJqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutWarning = Utils.findRequiredViewAsType(source, R.id.layout_warning, "field 'layoutWarning'", RelativeLayout.class);
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'ivWarning'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grTop = null;
    target.grBottom = null;
    target.tvNext = null;
    target.layoutJq = null;
    target.layoutWarning = null;
    target.ivWarning = null;

    // Removing the listeners drops their reference to the fragment held through target.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutJqView.setOnClickListener(null);
    layoutJqView = null;
  }
}
