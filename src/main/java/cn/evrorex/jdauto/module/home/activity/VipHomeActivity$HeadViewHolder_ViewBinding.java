/*
 * Binds the header views of `VipHomeActivity.HeadViewHolder`: the banner, the VIP goods grid and a
 * text view. It looks each one up in the inflated header layout and clears all three again in
 * `unbind`, which may be called once.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.loonggg.rvbanner.lib.RecyclerViewBanner;

public class VipHomeActivity$HeadViewHolder_ViewBinding implements Unbinder {
  private VipHomeActivity.HeadViewHolder target;

  @UiThread
  public VipHomeActivity$HeadViewHolder_ViewBinding(VipHomeActivity.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the header
    // layout must contain all three ids.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", RecyclerViewBanner.class);
    target.grVip = Utils.findRequiredViewAsType(source, R.id.gr_vip, "field 'grVip'", NoScrollGridView.class);
    target.tvMoment = Utils.findRequiredViewAsType(source, R.id.tv_moment, "field 'tvMoment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipHomeActivity.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `this.target` before the fields makes any later `unbind` call fail on the null
    // check above.
    this.target = null;

    target.convenientBanner = null;
    target.grVip = null;
    target.tvMoment = null;
  }
}
