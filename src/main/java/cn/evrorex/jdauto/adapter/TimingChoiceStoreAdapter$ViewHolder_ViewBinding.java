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

/**
 * Fills in and clears the view fields of a TimingChoiceStoreAdapter.ViewHolder.
 */
public class TimingChoiceStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimingChoiceStoreAdapter.ViewHolder target;

  @UiThread
  public TimingChoiceStoreAdapter$ViewHolder_ViewBinding(TimingChoiceStoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSpacing = Utils.findRequiredViewAsType(source, R.id.tv_spacing, "field 'tvSpacing'", TextView.class);
    target.ivPositioning = Utils.findRequiredViewAsType(source, R.id.iv_positioning, "field 'ivPositioning'", ImageView.class);
    target.layoutNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingChoiceStoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvSpacing = null;
    target.ivPositioning = null;
    target.layoutNavigation = null;
    target.ivPhone = null;
    target.layoutPhone = null;
    target.tvTime = null;
    target.layoutRight = null;
  }
}
