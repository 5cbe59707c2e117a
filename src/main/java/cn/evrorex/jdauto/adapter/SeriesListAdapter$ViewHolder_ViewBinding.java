/*
 * Fills and clears the two TextView fields of a series row holder; ButterKnife.bind finds it by
 * the holder's class name plus "_ViewBinding".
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
 * Fills in and clears the view fields of a SeriesListAdapter.ViewHolder.
 */
public class SeriesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeriesListAdapter.ViewHolder target;

  @UiThread
  public SeriesListAdapter$ViewHolder_ViewBinding(SeriesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both views exist in every row; the adapter shows one and hides the other.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
  }
}
