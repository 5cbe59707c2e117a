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

/**
 * Fills in and clears the view fields of a WorryTypeTopAdapter.ViewHolder.
 */
public class WorryTypeTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorryTypeTopAdapter.ViewHolder target;

  @UiThread
  public WorryTypeTopAdapter$ViewHolder_ViewBinding(WorryTypeTopAdapter.ViewHolder target, View source) {
    this.target = target;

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
    WorryTypeTopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.layoutChoice = null;
    target.ivWarning = null;
  }
}
