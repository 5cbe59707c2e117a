/*
 * Binds five views of a FineVipAdapter row by id, including the ivMf image, and nulls all of them
 * on unbind. The constructor must run before unbind, and unbind may run only once.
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

public class FineVipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FineVipAdapter.ViewHolder target;

  @UiThread
  public FineVipAdapter$ViewHolder_ViewBinding(FineVipAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // A required lookup: a missing id or a view of the wrong class throws, naming the field.
    target.ivMf = Utils.findRequiredViewAsType(source, R.id.iv_mf, "field 'ivMf'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FineVipAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivMf = null;
    target.tvNum = null;
    target.tvTitle = null;
    target.tvProvince = null;
  }
}
