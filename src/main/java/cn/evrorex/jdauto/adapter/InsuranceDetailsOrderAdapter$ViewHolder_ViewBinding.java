/*
 * Connects the title, amount and money TextViews of an InsuranceDetailsOrderAdapter row holder to
 * views in source, and clears them in unbind. ButterKnife.bind resolves this class from the
 * holder's binary name, so renaming either side breaks the lookup.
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
 * Fills in and clears the view fields of a InsuranceDetailsOrderAdapter.ViewHolder.
 */
public class InsuranceDetailsOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InsuranceDetailsOrderAdapter.ViewHolder target;

  @UiThread
  public InsuranceDetailsOrderAdapter$ViewHolder_ViewBinding(InsuranceDetailsOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Binding throws if insurance_kind_item lacks one of these ids or holds a view other than a
    // TextView under it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceDetailsOrderAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: once it is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAmount = null;
    target.tvMoney = null;
  }
}
