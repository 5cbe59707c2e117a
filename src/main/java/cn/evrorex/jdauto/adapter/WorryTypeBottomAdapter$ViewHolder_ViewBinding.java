/*
 * Connects each view field of a WorryTypeBottomAdapter.ViewHolder to its child view in an inflated
 * insurance row, and later detaches them. The constructor looks up all eleven ids in the source
 * view, checks each against the declared widget class, and keeps the holder so that unbind can
 * null the same fields. A binding can be unbound once; a second call throws.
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

public class WorryTypeBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorryTypeBottomAdapter.ViewHolder target;

  @UiThread
  public WorryTypeBottomAdapter$ViewHolder_ViewBinding(WorryTypeBottomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A row layout that lacks one of these ids, or uses a different widget class for it, makes the
    // lookup throw. The choice_of_insurance_fragment_item layout and the holder's annotations must
    // therefore keep the same ids and types.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
    target.layoutDeductible = Utils.findRequiredViewAsType(source, R.id.layout_deductible, "field 'layoutDeductible'", RelativeLayout.class);
    target.layoutWarning = Utils.findRequiredViewAsType(source, R.id.layout_warning, "field 'layoutWarning'", RelativeLayout.class);
    target.layoutChoice = Utils.findRequiredViewAsType(source, R.id.layout_choice, "field 'layoutChoice'", RelativeLayout.class);
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'ivWarning'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target right after reading it is what makes a repeated unbind call fail at the
    // null check.
    WorryTypeBottomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder no longer refers to the
    // row's views.
    target.tvMoney = null;
    target.ivMoney = null;
    target.tvVip = null;
    target.ivChoice = null;
    target.layoutBg = null;
    target.tvTitle = null;
    target.layoutMoney = null;
    target.layoutDeductible = null;
    target.layoutWarning = null;
    target.layoutChoice = null;
    target.ivWarning = null;
  }
}
