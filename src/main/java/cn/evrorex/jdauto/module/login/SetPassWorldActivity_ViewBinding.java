/*
 * Connects the SetPassWorldActivity fields to their layout views and sends clicks on four of them
 * to its onClick. The two-argument constructor looks up each required view under source, casts it
 * to the field's type and assigns it. The four clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. unbind may run only once: it nulls the
 * activity's fields and clears the listeners, and a second call throws IllegalStateException.
 */
package cn.evrorex.jdauto.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.ClearEditText;

public class SetPassWorldActivity_ViewBinding implements Unbinder {
  private SetPassWorldActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next three fields serve the
   * same purpose for the other clickable views.
   */
  private View view2131297042;

  private View view2131296522;

  private View view2131297037;

  private View view2131296311;

  @UiThread
  public SetPassWorldActivity_ViewBinding(SetPassWorldActivity target) {
    // The window's decor view is the search root, so every id must be found somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassWorldActivity_ViewBinding(final SetPassWorldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, when the id is not found, so
    // a layout without this view fails here rather than leaving the field null.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", ClearEditText.class);
    // One lookup serves both the field and the listener: the same view is cast into the field and
    // then stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_image_code, "field 'tvImageCode' and method 'onClick'");
    target.tvImageCode = Utils.castView(view, R.id.tv_image_code, "field 'tvImageCode'", TextView.class);
    view2131297042 = view;
    // The debouncing listener ignores a second click until the first has been handled, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the clicked view, so onClick has to tell
        // the views apart itself.
        target.onClick(p0);
      }
    });
    target.edPassCode = Utils.findRequiredViewAsType(source, R.id.ed_pass_code, "field 'edPassCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297037 = view;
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
    view2131296311 = view;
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
    // Clearing this.target before the fields makes a second unbind fail at the null check instead
    // of running twice.
    SetPassWorldActivity target = this.target;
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

    // Removing the listeners drops the anonymous classes that hold target, so the views stop
    // keeping the activity reachable.
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
