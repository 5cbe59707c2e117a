/*
 * Hands MyFragment's binding over to MyFragment_ViewBinding, creating a new one on every bind
 * call.
 */
package cn.evrorex.jdauto.module.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 我的
 */
public final class MyFragment_ViewBinder implements ViewBinder<MyFragment> {
  @Override
  public Unbinder bind(Finder finder, MyFragment target, Object source) {
    // Nothing is cached, so each call yields a separate Unbinder.
    return new MyFragment_ViewBinding(target, finder, source);
  }
}
