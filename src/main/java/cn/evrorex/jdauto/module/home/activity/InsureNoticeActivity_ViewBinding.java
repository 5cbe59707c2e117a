/*
 * Binds InsureNoticeActivity's annotated fields to views in its layout and sends clicks on six of
 * those views into its single onClick method. The constructor finds each id under source, casts
 * the view and assigns it to the target. For each clickable id it also keeps the view in a private
 * field, so unbind can detach the listener later. unbind clears the target's fields and those
 * listeners, and it can succeed only once.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class InsureNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks that the bindings are already cleared.
   */
  private InsureNoticeActivity target;

  /**
   * These views are kept apart from the target's fields because unbind nulls those fields first
   * and still needs these views to remove their listeners.
   */
  private View refuseView;
  private View nextView;
  private View chooseView;
  private View businessView;
  private View strongView;
  private View vehicleView;

  @UiThread
  public InsureNoticeActivity_ViewBinding(InsureNoticeActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsureNoticeActivity_ViewBinding(final InsureNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The text passed in names the field and the
    // method, so the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    refuseView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another one, so a quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose, "field 'layoutChoose' and method 'onClick'");
    target.layoutChoose = Utils.castView(view, R.id.layout_choose, "field 'layoutChoose'", LinearLayout.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler only need a lookup and a cast, which findRequiredViewAsType does
    // in one call, and none of them is kept for unbind.
    target.layoutBa = Utils.findRequiredViewAsType(source, R.id.layout_ba, "field 'layoutBa'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onClick'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strong, "field 'tvStrong' and method 'onClick'");
    target.tvStrong = Utils.castView(view, R.id.tv_strong, "field 'tvStrong'", TextView.class);
    strongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivInsuranceIcon = Utils.findRequiredViewAsType(source, R.id.iv_insurance_icon, "field 'ivInsuranceIcon'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vehicle, "field 'tvVehicle' and method 'onClick'");
    target.tvVehicle = Utils.castView(view, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
    vehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsureNoticeActivity target = this.target;
    // A second unbind call fails here instead of calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call always hits the guard above.
    this.target = null;

    target.tvRefuse = null;
    target.tvNext = null;
    target.layoutChoose = null;
    target.layoutBa = null;
    target.tvBusiness = null;
    target.tvStrong = null;
    target.ivInsuranceIcon = null;
    target.tvPhone = null;
    target.tvWeb = null;
    target.tvVehicle = null;
    target.tvProcess = null;

    // Removing each listener stops the views from keeping a reference to the old activity through
    // the listener's captured target.
    refuseView.setOnClickListener(null);
    refuseView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
    businessView.setOnClickListener(null);
    businessView = null;
    strongView.setOnClickListener(null);
    strongView = null;
    vehicleView.setOnClickListener(null);
    vehicleView = null;
  }
}
