/*
 * Connects the icon, title and notification-count views of a HousekeeperAdapter.ViewHolder to the
 * row view by id. unbind clears them again.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class HousekeeperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HousekeeperAdapter.ViewHolder target;

  @UiThread
  public HousekeeperAdapter$ViewHolder_ViewBinding(HousekeeperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The id notifyNum is stored in the field mNotifyNum, and the quoted field name appears in the
    // error if the view is missing or is not a TextView.
    target.mNotifyNum = Utils.findRequiredViewAsType(source, R.id.notifyNum, "field 'mNotifyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousekeeperAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.mNotifyNum = null;
  }
}
