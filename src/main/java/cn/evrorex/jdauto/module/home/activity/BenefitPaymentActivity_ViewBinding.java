/*
 * Binds the payment screen's views into a BenefitPaymentActivity and routes clicks on the three
 * payment-option layouts and the confirm button to the activity's single onClick. The constructor
 * fills the activity's fields from a source view tree and keeps each clickable view in its own
 * field. unbind() later uses those saved views to detach the listeners, after nulling the
 * activity's fields. An instance can be unbound once; a second call throws.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class BenefitPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind(), which is how a repeated unbind is detected.
   */
  private BenefitPaymentActivity target;

  /**
   * The four clickable views are kept here because unbind() has already nulled the activity's own
   * fields before it detaches their listeners.
   */
  private View viewLayoutZfb;

  private View viewLayoutWx;

  private View viewLayoutYl;

  private View viewTvConfirmPay;

  @UiThread
  public BenefitPaymentActivity_ViewBinding(BenefitPaymentActivity target) {
    // Binds against the window's decor view, so every id below must be somewhere in the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BenefitPaymentActivity_ViewBinding(final BenefitPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or wrong view type fails at bind time with a message
    // naming the field.
    target.edTotal = Utils.findRequiredViewAsType(source, R.id.ed_total, "field 'edTotal'", EditText.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.edCurrency = Utils.findRequiredViewAsType(source, R.id.ed_currency, "field 'edCurrency'", EditText.class);
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.edBalance = Utils.findRequiredViewAsType(source, R.id.ed_balance, "field 'edBalance'", EditText.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // Looked up as a plain View first so the same reference can both be cast into the field and
    // get a listener.
    view = Utils.findRequiredView(source, R.id.layout_zfb, "field 'layoutZfb' and method 'onClick'");
    target.layoutZfb = Utils.castView(view, R.id.layout_zfb, "field 'layoutZfb'", RelativeLayout.class);
    viewLayoutZfb = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread
    // re-enables clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same method, so the activity must tell the views apart by
        // their id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onClick'");
    target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", RelativeLayout.class);
    viewLayoutWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yl, "field 'layoutYl' and method 'onClick'");
    target.layoutYl = Utils.castView(view, R.id.layout_yl, "field 'layoutYl'", RelativeLayout.class);
    viewLayoutYl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onClick'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    viewTvConfirmPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitPaymentActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTotal = null;
    target.tvCurrency = null;
    target.edCurrency = null;
    target.edText = null;
    target.tvBalance = null;
    target.edBalance = null;
    target.tvTotalMoney = null;
    target.layoutZfb = null;
    target.layoutWx = null;
    target.layoutYl = null;
    target.tvConfirmPay = null;
    target.scrView = null;

    // Listeners are removed through the saved views because the activity's fields are null by this
    // point.
    viewLayoutZfb.setOnClickListener(null);
    viewLayoutZfb = null;
    viewLayoutWx.setOnClickListener(null);
    viewLayoutWx = null;
    viewLayoutYl.setOnClickListener(null);
    viewLayoutYl = null;
    viewTvConfirmPay.setOnClickListener(null);
    viewTvConfirmPay = null;
  }
}
