/*
 * Binds RememberPasswordActivity's three password fields and its next button from a root view.
 * Clicks on tv_next go through a DebouncingOnClickListener to target.onClick(), which takes no
 * view argument. unbind clears the fields and the listener, and calling it twice throws.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class RememberPasswordActivity_ViewBinding implements Unbinder {
  private RememberPasswordActivity target;

  private View view2131297074;

  @UiThread
  public RememberPasswordActivity_ViewBinding(RememberPasswordActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RememberPasswordActivity_ViewBinding(final RememberPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.edLoginPassword = Utils.findRequiredViewAsType(source, R.id.ed_login_password, "field 'edLoginPassword'", EditText.class);
    target.edLoginNewPassword = Utils.findRequiredViewAsType(source, R.id.ed_login_new_password, "field 'edLoginNewPassword'", EditText.class);
    target.edLoginConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.ed_login_confirm_new_password, "field 'edLoginConfirmNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The button is kept in a field only so that unbind can remove its listener.
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped, because this onClick has no parameter.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RememberPasswordActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of at a null
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edLoginPassword = null;
    target.edLoginNewPassword = null;
    target.edLoginConfirmNewPassword = null;
    target.tvNext = null;

    view2131297074.setOnClickListener(null);
    view2131297074 = null;
  }
}
