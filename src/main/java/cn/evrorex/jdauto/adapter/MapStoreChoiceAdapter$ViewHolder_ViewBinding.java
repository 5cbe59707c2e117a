/*
 * Binds the ten views of a MapStoreChoiceAdapter.ViewHolder and later clears them: three
 * ImageViews, three TextViews and four RelativeLayouts. The constructor looks up every id in the
 * row and stores the cast result in the holder. unbind releases the holder and nulls the same ten
 * fields. A second unbind throws because the target is already gone.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class MapStoreChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapStoreChoiceAdapter.ViewHolder target;

  /**
   * Every lookup is required. A row without one of the ten ids, or with a view of another class
   * under it, raises an exception naming the quoted field. The layout inflated by the adapter must
   * therefore provide all of them, including layoutNavigation and layoutRight.
   */
  @UiThread
  public MapStoreChoiceAdapter$ViewHolder_ViewBinding(MapStoreChoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
    target.tvSpacing = Utils.findRequiredViewAsType(source, R.id.tv_spacing, "field 'tvSpacing'", TextView.class);
    target.ivPositioning = Utils.findRequiredViewAsType(source, R.id.iv_positioning, "field 'ivPositioning'", ImageView.class);
    target.layoutPositioning = Utils.findRequiredViewAsType(source, R.id.layout_positioning, "field 'layoutPositioning'", RelativeLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapStoreChoiceAdapter.ViewHolder target = this.target;
    // unbind is allowed once per binding. After the first call target is null and this check
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping the row's views reachable after unbinding.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.layoutNavigation = null;
    target.tvSpacing = null;
    target.ivPositioning = null;
    target.layoutPositioning = null;
    target.ivPhone = null;
    target.layoutPhone = null;
    target.layoutRight = null;
  }
}
