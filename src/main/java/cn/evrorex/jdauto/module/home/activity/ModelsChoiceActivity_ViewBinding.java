/*
 * Connects ModelsChoiceActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view, assigns it to the target and routes clicks on the next and
 * delete views to target.onClick. unbind clears those fields and listeners. It can run only once
 * per binding.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class ModelsChoiceActivity_ViewBinding implements Unbinder {
  private ModelsChoiceActivity target;

  private View tvNextView;
  private View layoutDeleteView;

  @UiThread
  public ModelsChoiceActivity_ViewBinding(ModelsChoiceActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    // Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelsChoiceActivity_ViewBinding(final ModelsChoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // Kept so unbind can detach the click listener later.
    tvNextView = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. This prevents a double tap from sending two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The label field only needs a typed reference and gets no click listener.
    target.edLabel = Utils.findRequiredViewAsType(source, R.id.ed_label, "field 'edLabel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onClick'");
    target.layoutDelete = Utils.castView(view, R.id.layout_delete, "field 'layoutDelete'", RelativeLayout.class);
    layoutDeleteView = view;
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
    ModelsChoiceActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.edLabel = null;
    target.layoutDelete = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
  }
}
