/*
 * Binds the car pager item's views onto a ViewHolder and later releases them. The constructor
 * looks up each required view in the page's root view and casts it into the matching holder field.
 * unbind clears the same fields and drops the holder, so it can run only once per binding.
 */
package cn.evrorex.jdauto.module.home.activity;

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

public class MyTheCarActivity$ImageaAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which marks the binding as released.
   */
  private MyTheCarActivity.ImageaAdapter.ViewHolder target;

  /**
   * Runs on the UI thread because it reads the view tree.
   */
  @UiThread
  public MyTheCarActivity$ImageaAdapter$ViewHolder_ViewBinding(MyTheCarActivity.ImageaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type; the quoted field name appears in that error message.
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", RelativeLayout.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", RelativeLayout.class);
    target.layoutMoren = Utils.findRequiredViewAsType(source, R.id.layout_moren, "field 'layoutMoren'", RelativeLayout.class);
    target.ivMoren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
    target.layoutCar = Utils.findRequiredViewAsType(source, R.id.layout_car, "field 'layoutCar'", LinearLayout.class);
    target.layoutAddCar = Utils.findRequiredViewAsType(source, R.id.layout_add_car, "field 'layoutAddCar'", RelativeLayout.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTheCarActivity.ImageaAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields, in the same order, that the constructor bound.
    target.layoutLeft = null;
    target.ivCarIcon = null;
    target.tvCarNo = null;
    target.tvCarModel = null;
    target.layoutRight = null;
    target.layoutMoren = null;
    target.ivMoren = null;
    target.layoutCar = null;
    target.layoutAddCar = null;
    target.tvAddCar = null;
    target.tvVip = null;
    target.layoutEdit = null;
  }
}
