/*
 * Binds AddKmActivity's mileage box and confirm button, and routes clicks on the button to onClick
 * through a debouncing listener. The one-argument constructor looks the views up under the
 * activity's decor view, and unbind clears the fields and detaches the listener.
 */
package cn.evrorex.jdauto.hetong.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class AddKmActivity_ViewBinding implements Unbinder {
  private AddKmActivity target;

  private View view2131296347;

  @UiThread
  public AddKmActivity_ViewBinding(AddKmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddKmActivity_ViewBinding(final AddKmActivity target, View source) {
    this.target = target;

    View view;
    target.mAlreadyKm = Utils.findRequiredViewAsType(source, R.id.alreadyKm, "field 'mAlreadyKm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfirm, "field 'mComfirm' and method 'onClick'");
    target.mComfirm = Utils.castView(view, R.id.comfirm, "field 'mComfirm'", Button.class);
    // The button view is kept in its own field so unbind can remove the listener, which still
    // holds target until then.
    view2131296347 = view;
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
    AddKmActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlreadyKm = null;
    target.mComfirm = null;

    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
