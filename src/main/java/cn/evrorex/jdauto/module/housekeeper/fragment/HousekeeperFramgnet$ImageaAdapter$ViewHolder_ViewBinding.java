/*
 * Wires the five views of one car page in the fragment's pager into the fields of its ViewHolder,
 * then releases them again. The constructor finds each view by id in the inflated page. unbind()
 * nulls every field and may run only once per binding.
 */
package cn.evrorex.jdauto.module.housekeeper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class HousekeeperFramgnet$ImageaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HousekeeperFramgnet.ImageaAdapter.ViewHolder target;

  @UiThread
  public HousekeeperFramgnet$ImageaAdapter$ViewHolder_ViewBinding(HousekeeperFramgnet.ImageaAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given class, and
    // puts the quoted field name in the error message.
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", RelativeLayout.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HousekeeperFramgnet.ImageaAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLeft = null;
    target.ivCarIcon = null;
    target.tvCarNo = null;
    target.tvCarModel = null;
    target.layoutRight = null;
  }
}
