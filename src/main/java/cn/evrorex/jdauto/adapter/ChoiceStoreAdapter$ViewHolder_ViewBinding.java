/*
 * Each view of a store row is looked up once and written into the holder's fields, and unbind
 * nulls those fields again. ButterKnife.bind finds this class by the holder's binary name plus
 * _ViewBinding, and it calls this (target, View) constructor by reflection, so the class name and
 * the signature must stay as they are.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Fills in and clears the view fields of a ChoiceStoreAdapter.ViewHolder.
 */
public class ChoiceStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceStoreAdapter.ViewHolder target;

  @UiThread
  public ChoiceStoreAdapter$ViewHolder_ViewBinding(ChoiceStoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout has no such id or the view has another type,
    // so a renamed id fails when the row is bound.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSpacing = Utils.findRequiredViewAsType(source, R.id.tv_spacing, "field 'tvSpacing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceStoreAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvSpacing = null;
  }
}
