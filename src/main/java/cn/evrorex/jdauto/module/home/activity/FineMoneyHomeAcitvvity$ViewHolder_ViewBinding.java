/*
 * Looks up the four header views of FineMoneyHomeAcitvvity.ViewHolder by id in the given root,
 * casts them into the holder's fields, and clears them again on unbind. Each lookup fails at bind
 * time if the id is absent or the view has another type. The target reference doubles as the bound
 * flag.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.loonggg.rvbanner.lib.RecyclerViewBanner;

public class FineMoneyHomeAcitvvity$ViewHolder_ViewBinding implements Unbinder {
  private FineMoneyHomeAcitvvity.ViewHolder target;

  @UiThread
  public FineMoneyHomeAcitvvity$ViewHolder_ViewBinding(FineMoneyHomeAcitvvity.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is what the lookup error names when R.id.tv_currency is missing
    // from the header layout.
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvGq = Utils.findRequiredViewAsType(source, R.id.tv_gq, "field 'tvGq'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", RecyclerViewBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FineMoneyHomeAcitvvity.ViewHolder target = this.target;
    // A nulled target means unbind already ran, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrency = null;
    target.tvGq = null;
    target.layoutMoney = null;
    target.convenientBanner = null;
  }
}
