/*
 * Binds WebPayActivity's views through ButterKnife by delegating to WebPayActivity_ViewBinding on
 * each bind call.
 */
package cn.evrorex.jdauto.module.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * WebPayActivity
 */
public final class WebPayActivity_ViewBinder implements ViewBinder<WebPayActivity> {
  @Override
  public Unbinder bind(Finder finder, WebPayActivity target, Object source) {
    // The finder decides how views are looked up in the untyped source object.
    return new WebPayActivity_ViewBinding(target, finder, source);
  }
}
