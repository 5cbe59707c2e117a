/*
 * Binds the three views of a FindClassicRecommendedAdapter row, an icon, a title and a notify
 * count, from a source view, and clears them on unbind. Each view is looked up by id as a required
 * view of the stated type.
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

public class FindClassicRecommendedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindClassicRecommendedAdapter.ViewHolder target;

  @UiThread
  public FindClassicRecommendedAdapter$ViewHolder_ViewBinding(
      FindClassicRecommendedAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes ButterKnife throw here, naming the field in
    // the message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mNotifyNum = Utils.findRequiredViewAsType(source, R.id.notifyNum, "field 'mNotifyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindClassicRecommendedAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.mNotifyNum = null;
  }
}
