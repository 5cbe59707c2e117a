/*
 * Attaches the single title TextView of an InsureChoiceFirstAdapter holder to the view found in
 * source and detaches it in unbind. A missing id or a view of the wrong type throws during
 * binding.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Fills in and clears the view fields of a InsureChoiceFirstAdapter.ViewHolder.
 */
public class InsureChoiceFirstAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InsureChoiceFirstAdapter.ViewHolder target;

  @UiThread
  public InsureChoiceFirstAdapter$ViewHolder_ViewBinding(InsureChoiceFirstAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsureChoiceFirstAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running again.
    this.target = null;

    target.tvTitle = null;
  }
}
