/*
 * Connects the views of an OnekeyAcitvity layout to the activity's fields and sends clicks on six
 * views to its onClick method. The constructor finds each view by id, casts it to the field's type
 * and stores it. Clickable views are also kept in this binding's own fields so that unbind can
 * detach their listeners later. unbind is meant to run once after construction: it nulls every
 * field the constructor set on the activity and removes each listener.
 */
package cn.evrorex.jdauto.module.home.activity;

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

public class OnekeyAcitvity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private OnekeyAcitvity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other five view fields below
   * serve the same purpose for the other clickable views.
   */
  private View view2131296616;

  private View view2131297167;

  private View view2131296660;

  private View view2131296671;

  private View view2131297044;

  private View view2131296997;

  @UiThread
  public OnekeyAcitvity_ViewBinding(OnekeyAcitvity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnekeyAcitvity_ViewBinding(final OnekeyAcitvity target, View source) {
    // Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw when
    // the id is absent. A layout missing any of these views therefore fails here at bind time, not
    // later through a null field.
    this.target = target;

    View view;
    target.layoutStyleBg = Utils.findRequiredViewAsType(source, R.id.layout_style_bg, "field 'layoutStyleBg'", LinearLayout.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both of its uses.
    view = Utils.findRequiredView(source, R.id.layout_choose_stores, "field 'layoutChooseStores' and method 'onClick'");
    target.layoutChooseStores = Utils.castView(view, R.id.layout_choose_stores, "field 'layoutChooseStores'", RelativeLayout.class);
    view2131296616 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them. Every
    // clickable view forwards to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wash_the_car, "field 'tvWashTheCar' and method 'onClick'");
    target.tvWashTheCar = Utils.castView(view, R.id.tv_wash_the_car, "field 'tvWashTheCar'", TextView.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation' and method 'onClick'");
    target.layoutNavigation = Utils.castView(view, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvWaitInfo = Utils.findRequiredViewAsType(source, R.id.tv_wait_info, "field 'tvWaitInfo'", TextView.class);
    target.tvPts = Utils.findRequiredViewAsType(source, R.id.tv_pts, "field 'tvPts'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.ivIconWeather = Utils.findRequiredViewAsType(source, R.id.iv_icon_weather, "field 'ivIconWeather'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
    target.tvRestrictions = Utils.findRequiredViewAsType(source, R.id.tv_restrictions, "field 'tvRestrictions'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layoutPreferential = Utils.findRequiredViewAsType(source, R.id.layout_preferential, "field 'layoutPreferential'", LinearLayout.class);
    target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", LinearLayout.class);
    // tv_instructions and tv_choose_stores have no field on the activity; they are looked up only
    // to attach the listener, hence the shorter description.
    view = Utils.findRequiredView(source, R.id.tv_instructions, "method 'onClick'");
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_stores, "method 'onClick'");
    view2131296997 = view;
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
    // The target is read into a local so the field can be cleared at once while the local still
    // reaches the activity's fields.
    OnekeyAcitvity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStyleBg = null;
    target.layoutChooseStores = null;
    target.tvWashTheCar = null;
    target.vpView = null;
    target.viewGroup = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.layoutNavigation = null;
    target.layoutPhone = null;
    target.ivIcon = null;
    target.tvWaitInfo = null;
    target.tvPts = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.tvData = null;
    target.ivIconWeather = null;
    target.tvTemperature = null;
    target.tvOr = null;
    target.tvRestrictions = null;
    target.tvContent = null;
    target.layoutPreferential = null;
    target.layoutStore = null;

    // The anonymous listeners capture target, so removing them drops each view's path back to the
    // activity.
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
