/*
 * Connects a HousekeeperFramgnet to the views under its root. Every bound field of the fragment,
 * from the ViewPager and its container to the status rows and points counter, is found by id, cast
 * to its declared type and assigned. Two views, the car-details layout and the add-car text, also
 * get click listeners that pass the clicked view to the fragment's onClick(View). That one handler
 * serves both views and must tell them apart by view id. unbind() may run only once; it clears the
 * fragment's view fields and detaches both listeners so no view keeps a reference back to the
 * fragment.
 */
package cn.evrorex.jdauto.module.housekeeper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.NoScrollGridView;
import cn.evrorex.jdauto.view.NumberTextView;

public class HousekeeperFramgnet_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); its null state is what makes unbind() usable only
   * once.
   */
  private HousekeeperFramgnet target;

  /**
   * Holds the car-details view that received a listener, so unbind() can detach it after
   * target.layoutCarDetails has been nulled.
   */
  private View layoutCarDetailsView;

  /**
   * Same role as layoutCarDetailsView, for the add-car view.
   */
  private View tvAddCarView;

  @UiThread
  public HousekeeperFramgnet_ViewBinding(final HousekeeperFramgnet target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is absent from source
    // or the view is not of the given class. A layout change that drops one of these ids therefore
    // fails at bind time rather than later through a null field.
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", RelativeLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.layoutQuan = Utils.findRequiredViewAsType(source, R.id.layout_quan, "field 'layoutQuan'", RelativeLayout.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    target.layoutIvCarDetails = Utils.findRequiredViewAsType(source, R.id.layout_iv_car_details, "field 'layoutIvCarDetails'", LinearLayout.class);
    target.layoutCarBg = Utils.findRequiredViewAsType(source, R.id.layout_car_bg, "field 'layoutCarBg'", LinearLayout.class);
    target.layoutCarNoBg = Utils.findRequiredViewAsType(source, R.id.layout_car_no_bg, "field 'layoutCarNoBg'", RelativeLayout.class);
    target.ivDetailed = Utils.findRequiredViewAsType(source, R.id.iv_detailed, "field 'ivDetailed'", ImageView.class);
    target.tvDetailed = Utils.findRequiredViewAsType(source, R.id.tv_detailed, "field 'tvDetailed'", TextView.class);
    target.ivDetailedIcon = Utils.findRequiredViewAsType(source, R.id.iv_detailed_icon, "field 'ivDetailedIcon'", ImageView.class);
    // Found once as a plain View so the same instance is both cast into the field and given the
    // listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.layout_car_details, "field 'layoutCarDetails' and method 'onClick'");
    target.layoutCarDetails = Utils.castView(view, R.id.layout_car_details, "field 'layoutCarDetails'", RelativeLayout.class);
    layoutCarDetailsView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the fragment's onClick tells layout_car_details from tv_add_car
        // by its id.
        target.onClick(p0);
      }
    });
    target.tvMaintenance = Utils.findRequiredViewAsType(source, R.id.tv_maintenance, "field 'tvMaintenance'", TextView.class);
    target.ivMaintenance = Utils.findRequiredViewAsType(source, R.id.iv_maintenance, "field 'ivMaintenance'", ImageView.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
    target.ivInsurance = Utils.findRequiredViewAsType(source, R.id.iv_insurance, "field 'ivInsurance'", ImageView.class);
    target.ivToolkit = Utils.findRequiredViewAsType(source, R.id.iv_toolkit, "field 'ivToolkit'", ImageView.class);
    target.tvToolkit = Utils.findRequiredViewAsType(source, R.id.tv_toolkit, "field 'tvToolkit'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.layoutCondition = Utils.findRequiredViewAsType(source, R.id.layout_condition, "field 'layoutCondition'", RelativeLayout.class);
    target.tvBrake = Utils.findRequiredViewAsType(source, R.id.tv_brake, "field 'tvBrake'", TextView.class);
    target.layoutBrake = Utils.findRequiredViewAsType(source, R.id.layout_brake, "field 'layoutBrake'", RelativeLayout.class);
    target.tvTire = Utils.findRequiredViewAsType(source, R.id.tv_tire, "field 'tvTire'", TextView.class);
    target.layoutTire = Utils.findRequiredViewAsType(source, R.id.layout_tire, "field 'layoutTire'", RelativeLayout.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.layoutBattery = Utils.findRequiredViewAsType(source, R.id.layout_battery, "field 'layoutBattery'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    // Gets the same kind of listener as the car-details layout, so both views end in the same
    // onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQuan = Utils.findRequiredViewAsType(source, R.id.iv_quan, "field 'ivQuan'", ImageView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    // tvPoints is cast to NumberTextView, so the layout element must be that class or a subclass.
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", NumberTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousekeeperFramgnet target = this.target;
    // Guards against a double unbind: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, one for each lookup in the
    // constructor.
    target.vpView = null;
    target.viewGroup = null;
    target.grView = null;
    target.layoutMessage = null;
    target.ivMessage = null;
    target.layoutQuan = null;
    target.tvQuan = null;
    target.layoutIvCarDetails = null;
    target.layoutCarBg = null;
    target.layoutCarNoBg = null;
    target.ivDetailed = null;
    target.tvDetailed = null;
    target.ivDetailedIcon = null;
    target.layoutCarDetails = null;
    target.tvMaintenance = null;
    target.ivMaintenance = null;
    target.tvInsurance = null;
    target.ivInsurance = null;
    target.ivToolkit = null;
    target.tvToolkit = null;
    target.tvCondition = null;
    target.layoutCondition = null;
    target.tvBrake = null;
    target.layoutBrake = null;
    target.tvTire = null;
    target.layoutTire = null;
    target.tvBattery = null;
    target.layoutBattery = null;
    target.tvAddCar = null;
    target.ivQuan = null;
    target.ivQq = null;
    target.tvPoints = null;

    // Listeners are removed only after the fields are nulled, which is why these two views were
    // kept in this class's own fields.
    layoutCarDetailsView.setOnClickListener(null);
    layoutCarDetailsView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
  }
}
