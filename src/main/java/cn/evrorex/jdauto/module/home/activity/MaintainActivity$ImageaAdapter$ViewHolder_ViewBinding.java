/*
 * ButterKnife view binding for the car pager's ViewHolder: the constructor looks up five required
 * views by id in the inflated page and stores them in the holder's fields, and unbind() later
 * clears those fields. It is used through ButterKnife.bind in the ViewHolder constructor, which
 * passes in the holder and its root view.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class MaintainActivity$ImageaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaintainActivity.ImageaAdapter.ViewHolder target;

  @UiThread
  public MaintainActivity$ImageaAdapter$ViewHolder_ViewBinding(MaintainActivity.ImageaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", RelativeLayout.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainActivity.ImageaAdapter.ViewHolder target = this.target;
    // The target reference is nulled before the holder fields are cleared, so a second unbind()
    // reaches this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLeft = null;
    target.ivCarIcon = null;
    target.tvCarNo = null;
    target.tvCarModel = null;
    target.layoutRight = null;
  }
}
