/*
 * Connects MyMoneyAcitvity's annotated fields and click handler to views in its layout. The back
 * and details views get debounced click listeners that forward to target.onClick. The balance,
 * expiry and banner views are only looked up and assigned. unbind clears every field and both
 * listeners. It can run only once per binding.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.hdhz.hezisdk.views.HzSDKBannerView;

public class MyMoneyAcitvity_ViewBinding implements Unbinder {
  private MyMoneyAcitvity target;

  private View layoutBackView;
  private View layoutDetailedView;

  @UiThread
  public MyMoneyAcitvity_ViewBinding(MyMoneyAcitvity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyAcitvity_ViewBinding(final MyMoneyAcitvity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    // Kept, like layoutDetailedView, so unbind can remove the listener.
    layoutBackView = view;
    // A debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detailed, "field 'layoutDetailed' and method 'onClick'");
    target.layoutDetailed = Utils.castView(view, R.id.layout_detailed, "field 'layoutDetailed'", LinearLayout.class);
    layoutDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views take no clicks, so typed lookups suffice and no view reference is kept.
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvGq = Utils.findRequiredViewAsType(source, R.id.tv_gq, "field 'tvGq'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", HzSDKBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyAcitvity target = this.target;
    // Guards against a second unbind, which would otherwise act on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.layoutDetailed = null;
    target.tvCurrency = null;
    target.tvGq = null;
    target.bannerView = null;

    // Removing both listeners stops the views from keeping the activity alive through the click
    // handlers.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutDetailedView.setOnClickListener(null);
    layoutDetailedView = null;
  }
}
