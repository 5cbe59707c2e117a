/*
 * Binds StartLoginActivity's imgLoginStart and ltGo to their layout views and clears them again.
 * The constructor looks up each id under source and throws if either view is missing. unbind nulls
 * both fields, and calling it a second time throws IllegalStateException.
 */
package cn.evrorex.jdauto.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class StartLoginActivity_ViewBinding implements Unbinder {
  private StartLoginActivity target;

  @UiThread
  public StartLoginActivity_ViewBinding(StartLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartLoginActivity_ViewBinding(StartLoginActivity target, View source) {
    this.target = target;

    target.imgLoginStart = Utils.findRequiredViewAsType(source, R.id.img_login_start, "field 'imgLoginStart'", ImageView.class);
    target.ltGo = Utils.findRequiredViewAsType(source, R.id.lt_go, "field 'ltGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartLoginActivity target = this.target;
    // Because target is cleared before the fields, any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLoginStart = null;
    target.ltGo = null;
  }
}
