/*
 * Connects each view field of a UsedStoreAdapter.ViewHolder to its child view in an inflated store
 * row, and later detaches them. The constructor looks up every id in the source view, checks it
 * against the declared widget class, and keeps the holder so that unbind can clear the same nine
 * fields. Each binding can be unbound once.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class UsedStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsedStoreAdapter.ViewHolder target;

  @UiThread
  public UsedStoreAdapter$ViewHolder_ViewBinding(UsedStoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // A row layout that lacks one of these ids, or uses a different widget class for it, makes the
    // lookup throw, so item_used_store and the holder's annotations must stay in step.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSpacing = Utils.findRequiredViewAsType(source, R.id.tv_spacing, "field 'tvSpacing'", TextView.class);
    target.ivPositioning = Utils.findRequiredViewAsType(source, R.id.iv_positioning, "field 'ivPositioning'", ImageView.class);
    target.layoutNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the holder and then nulling this.target marks the binding as spent, so a second
    // unbind call reaches the null check and throws instead of clearing again.
    UsedStoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvSpacing = null;
    target.ivPositioning = null;
    target.layoutNavigation = null;
    target.ivPhone = null;
    target.layoutPhone = null;
    target.layoutRight = null;
  }
}
