/*
 * Fills the nine view fields of a SingleBottomAdapter row holder from a row view and clears them
 * again. The constructor looks up each layout id in source and stores the view, cast to its
 * field's type, on the holder. unbind nulls every field it filled and may run only once per
 * binding.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class SingleBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null once unbind has run.
   */
  private SingleBottomAdapter.ViewHolder target;

  @UiThread
  public SingleBottomAdapter$ViewHolder_ViewBinding(SingleBottomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at construction if the row lacks the id or holds another view type; the
    // quoted text names the field in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
    target.layoutDeductible = Utils.findRequiredViewAsType(source, R.id.layout_deductible, "field 'layoutDeductible'", RelativeLayout.class);
    target.layoutWarning = Utils.findRequiredViewAsType(source, R.id.layout_warning, "field 'layoutWarning'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleBottomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind throws instead of repeating the work.
    this.target = null;

    target.tvMoney = null;
    target.ivMoney = null;
    target.tvVip = null;
    target.ivChoice = null;
    target.layoutBg = null;
    target.tvTitle = null;
    target.layoutMoney = null;
    target.layoutDeductible = null;
    target.layoutWarning = null;
  }
}
