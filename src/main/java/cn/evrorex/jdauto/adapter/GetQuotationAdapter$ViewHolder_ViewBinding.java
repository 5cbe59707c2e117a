/*
 * Fills a GetQuotationAdapter.ViewHolder with the seven views of a quotation row: the logo, the
 * activity area with its text and arrow, the money text, the details area and a progress bar. The
 * constructor stores each looked-up view in the holder. unbind sets all of them back to null and
 * clears target.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class GetQuotationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetQuotationAdapter.ViewHolder target;

  @UiThread
  public GetQuotationAdapter$ViewHolder_ViewBinding(GetQuotationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw and name the field, so a layout
    // mismatch shows up at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.layoutActivity = Utils.findRequiredViewAsType(source, R.id.layout_activity, "field 'layoutActivity'", RelativeLayout.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutDetails = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'layoutDetails'", LinearLayout.class);
    target.prBar = Utils.findRequiredViewAsType(source, R.id.pr_bar, "field 'prBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetQuotationAdapter.ViewHolder target = this.target;
    // Guards against a double unbind: the second call sees target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.layoutActivity = null;
    target.tvActivity = null;
    target.ivActivity = null;
    target.tvMoney = null;
    target.layoutDetails = null;
    target.prBar = null;
  }
}
