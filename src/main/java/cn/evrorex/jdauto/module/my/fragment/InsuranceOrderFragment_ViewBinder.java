/*
 * Routes ButterKnife's bind request for InsuranceOrderFragment to its binding class and holds no
 * state of its own.
 */
package cn.evrorex.jdauto.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 保险订单
 */
public final class InsuranceOrderFragment_ViewBinder
    implements ViewBinder<InsuranceOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, InsuranceOrderFragment target, Object source) {
    // Callers keep the returned Unbinder to undo the binding later.
    return new InsuranceOrderFragment_ViewBinding(target, finder, source);
  }
}
