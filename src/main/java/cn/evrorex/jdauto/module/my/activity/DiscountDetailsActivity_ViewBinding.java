/*
 * Binds the coupon detail screen's seven views by ID into the activity's fields and nulls them
 * again on unbind. The search starts from the activity's decor view unless another root is given.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class DiscountDetailsActivity_ViewBinding implements Unbinder {
  private DiscountDetailsActivity target;

  @UiThread
  public DiscountDetailsActivity_ViewBinding(DiscountDetailsActivity target) {
    // The decor view covers the whole window, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountDetailsActivity_ViewBinding(DiscountDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the ID is absent or the view is of
    // another type, so every bound view must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountDetailsActivity target = this.target;
    // target doubles as a bound flag: the first unbind clears it, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCode = null;
    target.tvTime = null;
    target.lvView = null;
    target.layoutBg = null;
    target.tvMore = null;
    target.tvUse = null;
  }
}
