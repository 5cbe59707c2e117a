/*
 * Connects UsedCarStoreMapActivity's annotated fields to views found under a root view, and routes
 * clicks on layout_back and tv_order to the activity's onClick. The constructor fills every field
 * and fails if a required view is missing or has the wrong type. unbind reverses all of this and
 * may run only once.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.amap.api.maps.MapView;

public class UsedCarStoreMapActivity_ViewBinding implements Unbinder {
  private UsedCarStoreMapActivity target;

  private View layoutBackView;

  private View tvOrderView;

  @UiThread
  public UsedCarStoreMapActivity_ViewBinding(UsedCarStoreMapActivity target) {
    // The single-argument form uses the window's decor view as root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedCarStoreMapActivity_ViewBinding(final UsedCarStoreMapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    // Views that carry click listeners are kept so unbind can detach those listeners later.
    layoutBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCarStoreMapActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.layoutBg = null;
    target.mvMap = null;
    target.edAddress = null;
    target.tvOrder = null;
    target.tvArea = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
