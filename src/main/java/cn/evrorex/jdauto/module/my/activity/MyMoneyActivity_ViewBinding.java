/*
 * Connects MyMoneyActivity's view fields to views found by ID and routes clicks on the top-up row
 * to its onClick. unbind reverses this by nulling the fields and the listener, and it may run only
 * once.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.NoScrollGridView;
import cn.evrorex.jdauto.view.ScrollBottomScrollView;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  private View layoutTopUpView;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_top_up, "field 'layoutTopUp' and method 'onClick'");
    target.layoutTopUp = Utils.castView(view, R.id.layout_top_up, "field 'layoutTopUp'", RelativeLayout.class);
    // Kept apart from target.layoutTopUp because unbind nulls that field before it clears this
    // view's listener.
    layoutTopUpView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click's re-enable
    // has been posted, so a quick double tap starts RechargeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollBottomScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTopUp = null;
    target.grView = null;
    target.tvMoney = null;
    target.layoutLoading = null;
    target.scrView = null;

    layoutTopUpView.setOnClickListener(null);
    layoutTopUpView = null;
  }
}
