/*
 * Supplies ButterKnife with the binder for OrderFragment, building a new OrderFragment_ViewBinding
 * on each call.
 */
package cn.evrorex.jdauto.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFragment_ViewBinder implements ViewBinder<OrderFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderFragment target, Object source) {
    return new OrderFragment_ViewBinding(target, finder, source);
  }
}
