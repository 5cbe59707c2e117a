/*
 * Wires the activity's two password fields and its register button to their views and sends button
 * clicks to onClick, then undoes all of it in unbind.
 */
package cn.evrorex.jdauto.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.ClearEditText;

public class BindingSetPasswordActivity_ViewBinding implements Unbinder {
  private BindingSetPasswordActivity target;

  private View btRegisteredView;

  @UiThread
  public BindingSetPasswordActivity_ViewBinding(BindingSetPasswordActivity target) {
    // Uses the window's decor view as the root, so all three IDs must exist in the activity's
    // layout or the required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingSetPasswordActivity_ViewBinding(final BindingSetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.edPasswored = Utils.findRequiredViewAsType(source, R.id.ed_passwored, "field 'edPasswored'", ClearEditText.class);
    target.edConfirmPasswored = Utils.findRequiredViewAsType(source, R.id.ed_confirm_passwored, "field 'edConfirmPasswored'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_registered, "field 'btRegistered' and method 'onClick'");
    target.btRegistered = Utils.castView(view, R.id.bt_registered, "field 'btRegistered'", Button.class);
    btRegisteredView = view;
    // The debouncing listener drops clicks that follow too closely, so a double tap sends only one
    // bind request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingSetPasswordActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPasswored = null;
    target.edConfirmPasswored = null;
    target.btRegistered = null;

    // The listener is removed so the button no longer holds a reference back to the activity.
    btRegisteredView.setOnClickListener(null);
    btRegisteredView = null;
  }
}
