/*
 * Fills the three view fields of a SelectVehicleAdapter row holder from a row view and clears them
 * again. The constructor looks up each layout id in source and stores the typed view on the
 * holder. unbind nulls the same fields and may run only once per binding.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class SelectVehicleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectVehicleAdapter.ViewHolder target;

  @UiThread
  public SelectVehicleAdapter$ViewHolder_ViewBinding(SelectVehicleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.layoutChoose = Utils.findRequiredViewAsType(source, R.id.layout_choose, "field 'layoutChoose'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVehicleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the already-cleared check above.
    this.target = null;

    target.ivChoose = null;
    target.layoutChoose = null;
    target.tvTitle = null;
  }
}
