/*
 * Gives ButterKnife the binder for WebActivity, where bind simply wraps its arguments in a new
 * WebActivity_ViewBinding.
 */
package cn.evrorex.jdauto.module.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * WebActivity
 */
public final class WebActivity_ViewBinder implements ViewBinder<WebActivity> {
  @Override
  public Unbinder bind(Finder finder, WebActivity target, Object source) {
    return new WebActivity_ViewBinding(target, finder, source);
  }
}
