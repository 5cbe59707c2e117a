/*
 * Binds the views of a DetectionActivity layout into the activity's fields and routes clicks on
 * six of them to the activity's single onClick(View) handler. The constructor looks up each view
 * by resource id under a root view and casts it to the field's declared type. For each clickable
 * view it also keeps a private reference so unbind() can later detach the listener. unbind() may
 * run only once: it clears the target's fields and listeners and marks itself spent by nulling
 * target.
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

public class DetectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() sets it to null, and that is how a second
   * unbind() call is detected.
   */
  private DetectionActivity target;

  /**
   * These are kept only so unbind() can remove the listeners; each holds the same view as the
   * matching target field, except tvStoresTimeView, which has no field on the activity.
   */
  private View layoutChooseStoresView;
  private View layoutNavigationView;
  private View layoutPhoneView;
  private View tvWashTheCarView;
  private View tvChooseStoresView;
  private View tvStoresTimeView;

  @UiThread
  public DetectionActivity_ViewBinding(DetectionActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectionActivity_ViewBinding(final DetectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view found is not a
    // RelativeLayout; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_choose_stores, "field 'layoutChooseStores' and method 'onClick'");
    target.layoutChooseStores = Utils.castView(view, R.id.layout_choose_stores, "field 'layoutChooseStores'", RelativeLayout.class);
    layoutChooseStoresView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once; the
    // handler gets the clicked view and can tell the six sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and need no private
    // reference.
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation' and method 'onClick'");
    target.layoutNavigation = Utils.castView(view, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
    layoutNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    layoutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wash_the_car, "field 'tvWashTheCar' and method 'onClick'");
    target.tvWashTheCar = Utils.castView(view, R.id.tv_wash_the_car, "field 'tvWashTheCar'", TextView.class);
    tvWashTheCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_stores, "field 'tvChooseStores' and method 'onClick'");
    target.tvChooseStores = Utils.castView(view, R.id.tv_choose_stores, "field 'tvChooseStores'", TextView.class);
    tvChooseStoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click, so no activity field is set and the description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.tv_stores_time, "method 'onClick'");
    tvStoresTimeView = view;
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
    DetectionActivity target = this.target;
    // A second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are nulled here; views that never got a listener need no further cleanup.
    target.layoutChooseStores = null;
    target.vpView = null;
    target.viewGroup = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.layoutNavigation = null;
    target.layoutTime = null;
    target.layoutPhone = null;
    target.ivIcon = null;
    target.layoutStore = null;
    target.tvTime = null;
    target.tvWashTheCar = null;
    target.tvChooseStores = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the activity.
    layoutChooseStoresView.setOnClickListener(null);
    layoutChooseStoresView = null;
    layoutNavigationView.setOnClickListener(null);
    layoutNavigationView = null;
    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
    tvWashTheCarView.setOnClickListener(null);
    tvWashTheCarView = null;
    tvChooseStoresView.setOnClickListener(null);
    tvChooseStoresView = null;
    tvStoresTimeView.setOnClickListener(null);
    tvStoresTimeView = null;
  }
}
