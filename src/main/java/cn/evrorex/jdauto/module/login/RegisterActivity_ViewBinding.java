/*
 * Connects RegisterActivity's view fields to the views in its layout, routes taps on five of them
 * to its onClick, and undoes all of it in unbind. The constructor looks up each id in the source
 * view, casts it to the field's type and assigns it directly into the activity's package-visible
 * fields. Clickable views are also kept in this object's own fields so unbind can detach their
 * listeners. unbind may run only once, and after it every bound field of the activity is null.
 */
package cn.evrorex.jdauto.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private RegisterActivity target;

  /**
   * These clickable views are held here separately because unbind nulls the activity's fields
   * before it removes these listeners.
   */
  private View tvImageCodeView;
  private View ivCodeView;
  private View tvGetCodeView;
  private View btRegisteredView;
  private View tvUserView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id is searched within the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type. A layout that drops or changes one of these views therefore fails at bind
    // time instead of later.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_image_code, "field 'tvImageCode' and method 'onClick'");
    target.tvImageCode = Utils.castView(view, R.id.tv_image_code, "field 'tvImageCode'", TextView.class);
    tvImageCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Each accepted click goes to the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edPassCode = Utils.findRequiredViewAsType(source, R.id.ed_pass_code, "field 'edPassCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edPasswored = Utils.findRequiredViewAsType(source, R.id.ed_passwored, "field 'edPasswored'", ClearEditText.class);
    target.edConfirmPasswored = Utils.findRequiredViewAsType(source, R.id.ed_confirm_passwored, "field 'edConfirmPasswored'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_registered, "field 'btRegistered' and method 'onClick'");
    target.btRegistered = Utils.castView(view, R.id.bt_registered, "field 'btRegistered'", Button.class);
    btRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbBox = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cbBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.user, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.tvImageCode = null;
    target.edPassCode = null;
    target.ivCode = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.edPasswored = null;
    target.edConfirmPasswored = null;
    target.btRegistered = null;
    target.cbBox = null;
    target.tvUser = null;

    // Removing the listeners ends the views' references to the activity, which is held through the
    // anonymous listeners that capture target.
    tvImageCodeView.setOnClickListener(null);
    tvImageCodeView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btRegisteredView.setOnClickListener(null);
    btRegisteredView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
  }
}
