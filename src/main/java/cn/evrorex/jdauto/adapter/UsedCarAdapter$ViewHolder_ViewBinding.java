/*
 * Fills and clears the icon, title and content fields of a used-car row holder. ButterKnife.bind
 * in the holder's constructor finds it by the holder's class name plus "_ViewBinding".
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

/**
 * Fills in and clears the view fields of a UsedCarAdapter.ViewHolder.
 */
public class UsedCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsedCarAdapter.ViewHolder target;

  @UiThread
  public UsedCarAdapter$ViewHolder_ViewBinding(UsedCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // The icon is looked up as an ImageView and the texts as TextViews; a missing id or a view of
    // another type throws IllegalStateException naming the quoted field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
