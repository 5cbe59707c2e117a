/*
 * Binds ModifyPhoneActivity's eight @BindView fields to views under a root and forwards clicks on
 * the captcha image, the get-code button and the next button to the activity's onClick. The click
 * views are kept in ViewRef fields so that unbind, which may run only once, can detach their
 * listeners after nulling the fields.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View ivCodeViewRef;
  private View tvCodeViewRef;
  private View tvNextViewRef;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // The decor view serves as the root, so the activity's layout must already be in the window
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw an IllegalStateException naming the
    // quoted field, so the layout must define all eight ids.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edPasswored = Utils.findRequiredViewAsType(source, R.id.ed_passwored, "field 'edPasswored'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edImagCode = Utils.findRequiredViewAsType(source, R.id.ed_imag_code, "field 'edImagCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeViewRef = view;
    // Each listener holds the final target and calls its onClick with the clicked view; the
    // activity's switch uses that view's id to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextViewRef = view;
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
    ModifyPhoneActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edPasswored = null;
    target.edPhone = null;
    target.edImagCode = null;
    target.ivCode = null;
    target.edCode = null;
    target.tvCode = null;
    target.tvNext = null;

    // Removing the listeners drops the views' hold on the activity, which each anonymous listener
    // captured.
    ivCodeViewRef.setOnClickListener(null);
    ivCodeViewRef = null;
    tvCodeViewRef.setOnClickListener(null);
    tvCodeViewRef = null;
    tvNextViewRef.setOnClickListener(null);
    tvNextViewRef = null;
  }
}
