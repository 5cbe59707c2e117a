/*
 * Lets ButterKnife bind WZCheckActivity's views by creating a WZCheckActivity_ViewBinding each
 * time bind is called.
 */
package cn.evrorex.jdauto.module.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * WZCheckActivity
 */
public final class WZCheckActivity_ViewBinder implements ViewBinder<WZCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, WZCheckActivity target, Object source) {
    return new WZCheckActivity_ViewBinding(target, finder, source);
  }
}
