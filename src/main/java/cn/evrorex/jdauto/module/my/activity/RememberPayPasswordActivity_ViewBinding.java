/*
 * Binds the password screen's views from a root view into the activity's fields and routes taps on
 * the next button to the activity's onClick. unbind reverses this: it nulls those fields and
 * detaches the listener.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class RememberPayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and nulled there, so a second unbind call can be detected and rejected.
   */
  private RememberPayPasswordActivity target;

  /**
   * Kept separately because unbind nulls target.tvNext before it removes the listener.
   */
  private View tvNextView;

  @UiThread
  public RememberPayPasswordActivity_ViewBinding(RememberPayPasswordActivity target) {
    // Uses the window's decor view as the root, so all five ids must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RememberPayPasswordActivity_ViewBinding(final RememberPayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutPayBg = Utils.findRequiredViewAsType(source, R.id.layout_pay_bg, "field 'layoutPayBg'", RelativeLayout.class);
    target.edNewPassword = Utils.findRequiredViewAsType(source, R.id.ed_new_password, "field 'edNewPassword'", EditText.class);
    target.edConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password, "field 'edConfirmPassword'", EditText.class);
    target.edOldPassword = Utils.findRequiredViewAsType(source, R.id.ed_old_password, "field 'edOldPassword'", EditText.class);
    // Looked up first as a plain View so the same instance can be cast into tvNext and also given
    // the click listener. A missing id throws, with the description string in the message.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps, so onClick runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RememberPayPasswordActivity target = this.target;
    // Reading and clearing target before anything else makes unbind one-shot. A second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPayBg = null;
    target.edNewPassword = null;
    target.edConfirmPassword = null;
    target.edOldPassword = null;
    target.tvNext = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
