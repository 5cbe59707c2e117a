/*
 * Plugs CouponFragment into ButterKnife's binding step; every bind call builds a fresh binding
 * object.
 */
package cn.evrorex.jdauto.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 优惠券
 */
public final class CouponFragment_ViewBinder implements ViewBinder<CouponFragment> {
  @Override
  public Unbinder bind(Finder finder, CouponFragment target, Object source) {
    // The argument order differs from bind's own, with the target passed first.
    return new CouponFragment_ViewBinding(target, finder, source);
  }
}
