/*
 * Fills the five view fields of the car pager's ViewHolder from an inflated item layout and clears
 * them again on unbind. ButterKnife.bind, called in the holder's constructor, finds this class by
 * the holder's class name. Each lookup throws if the id is missing or the view has another type.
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

public class TimingCarWashActivity$ImageaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimingCarWashActivity.ImageaAdapter.ViewHolder target;

  @UiThread
  public TimingCarWashActivity$ImageaAdapter$ViewHolder_ViewBinding(TimingCarWashActivity.ImageaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view cannot be found or cast.
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", RelativeLayout.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingCarWashActivity.ImageaAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here; a holder can be unbound only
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
