/*
 * Binds the banner inside ClassicMomentActivity's grid header to ClassicMomentActivity.ViewHolder
 * and clears it again on unbind. The constructor looks up the required banner by id under source
 * and assigns it to the holder's field.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.loonggg.rvbanner.lib.RecyclerViewBanner;

public class ClassicMomentActivity$ViewHolder_ViewBinding implements Unbinder {
  private ClassicMomentActivity.ViewHolder target;

  @UiThread
  public ClassicMomentActivity$ViewHolder_ViewBinding(ClassicMomentActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", RecyclerViewBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicMomentActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
