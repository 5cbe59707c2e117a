/*
 * Connects MapChoiceActivity's view fields to its layout and sends clicks on the back row, time
 * row and order button to its onClick. The constructor finds each view by id in source and fails
 * with the named field if a view is missing or of the wrong type. Clicks pass through a debouncing
 * listener before reaching the activity. unbind nulls every bound field and detaches the three
 * listeners, and a second call throws because target is already cleared.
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

public class MapChoiceActivity_ViewBinding implements Unbinder {
  private MapChoiceActivity target;

  private View layoutBackView;

  private View layoutTimeView;

  private View tvOrderView;

  @UiThread
  public MapChoiceActivity_ViewBinding(MapChoiceActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapChoiceActivity_ViewBinding(final MapChoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    // Kept so unbind can remove the listener after the activity's field has been nulled.
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    MapChoiceActivity target = this.target;
    // target also marks the bound state: it is non-null only between binding and the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.layoutBg = null;
    target.tvTime = null;
    target.mvMap = null;
    target.edAddress = null;
    target.layoutTime = null;
    target.tvOrder = null;
    target.tvArea = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
