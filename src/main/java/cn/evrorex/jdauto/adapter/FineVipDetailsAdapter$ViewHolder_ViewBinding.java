/*
 * Wires the six views of a row into a FineVipDetailsAdapter.ViewHolder and later releases them.
 * The constructor looks up each id in the source view and stores the typed result in the holder's
 * field. unbind nulls the same fields and drops the holder, so each binding is used once: bind
 * once, then unbind once.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class FineVipDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FineVipDetailsAdapter.ViewHolder target;

  @UiThread
  public FineVipDetailsAdapter$ViewHolder_ViewBinding(FineVipDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or has another view type, and
    // the quoted field name goes into that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivMf = Utils.findRequiredViewAsType(source, R.id.iv_mf, "field 'ivMf'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FineVipDetailsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivMf = null;
    target.tvNum = null;
    target.tvTitle = null;
    target.tvProvince = null;
    target.activityMain = null;
  }
}
