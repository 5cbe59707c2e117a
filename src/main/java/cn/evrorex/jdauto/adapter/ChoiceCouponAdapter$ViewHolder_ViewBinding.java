/*
 * Looks up the six views of a ChoiceCouponAdapter.ViewHolder by id (label background, title,
 * amount, description, expiry date and expired stamp) and assigns them, and unbind nulls every
 * field. The lookup throws if choice_coupon_list_item lacks an id or has a mismatched type.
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

/**
 * Fills in and clears the view fields of a ChoiceCouponAdapter.ViewHolder.
 */
public class ChoiceCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceCouponAdapter.ViewHolder target;

  @UiThread
  public ChoiceCouponAdapter$ViewHolder_ViewBinding(ChoiceCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layoutTitleBg = Utils.findRequiredViewAsType(source, R.id.layout_title_bg, "field 'layoutTitleBg'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivGuoqi = Utils.findRequiredViewAsType(source, R.id.iv_guoqi, "field 'ivGuoqi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCouponAdapter.ViewHolder target = this.target;
    // Unbind can run once, because the target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBg = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivGuoqi = null;
  }
}
