/*
 * Binds the views of a WorryTypeFragment from its root view. Two NoScrollGridView fields, the next
 * button, two RelativeLayouts and an ImageView are each found by id and written into the
 * fragment's fields. Clicks on the next button go to the fragment's no-argument onClick().
 * unbind() undoes this exactly once, nulling the fields and detaching the listener.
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

public class WorryTypeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); being null is how a second unbind() call is
   * detected.
   */
  private WorryTypeFragment target;

  /**
   * Kept apart from target.tvNext so unbind() can still remove the listener after the fragment's
   * fields have been nulled.
   */
  private View tvNextView;

  @UiThread
  public WorryTypeFragment_ViewBinding(final WorryTypeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a layout that drops one of these ids fails at bind time.
    target.grTop = Utils.findRequiredViewAsType(source, R.id.gr_top, "field 'grTop'", NoScrollGridView.class);
    target.grBottom = Utils.findRequiredViewAsType(source, R.id.gr_bottom, "field 'grBottom'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, so this fragment's handler serves only tv_next.
        target.onClick();
      }
    });
    target.layoutJq = Utils.findRequiredViewAsType(source, R.id.layout_jq, "field 'layoutJq'", RelativeLayout.class);
    target.layoutWarning = Utils.findRequiredViewAsType(source, R.id.layout_warning, "field 'layoutWarning'", RelativeLayout.class);
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'ivWarning'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorryTypeFragment target = this.target;
    // A repeated unbind() fails here instead of touching views that were already released.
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
  }
}
