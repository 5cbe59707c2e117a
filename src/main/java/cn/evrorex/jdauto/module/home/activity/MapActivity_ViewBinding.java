/*
 * Binds each view field of MapActivity to the view with the matching layout id, looked up in a
 * source view that defaults to the activity window's decor view, and sets those fields back to
 * null on unbind.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.amap.api.maps.MapView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has a different type.
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    target.tvStoreDetails = Utils.findRequiredViewAsType(source, R.id.tv_store_details, "field 'tvStoreDetails'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.layoutStoreDistance = Utils.findRequiredViewAsType(source, R.id.layout_store_distance, "field 'layoutStoreDistance'", LinearLayout.class);
    target.layoutStorePhone = Utils.findRequiredViewAsType(source, R.id.layout_store_phone, "field 'layoutStorePhone'", RelativeLayout.class);
    target.layoutStoreDown = Utils.findRequiredViewAsType(source, R.id.layout_store_down, "field 'layoutStoreDown'", RelativeLayout.class);
    target.layoutStoreBg = Utils.findRequiredViewAsType(source, R.id.layout_store_bg, "field 'layoutStoreBg'", RelativeLayout.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding keeps no link to the activity.
    this.target = null;

    target.mvMap = null;
    target.tvStoreTitle = null;
    target.tvStoreDetails = null;
    target.tvStoreDistance = null;
    target.layoutStoreDistance = null;
    target.layoutStorePhone = null;
    target.layoutStoreDown = null;
    target.layoutStoreBg = null;
    target.tvChoose = null;
    target.layoutBack = null;
  }
}
