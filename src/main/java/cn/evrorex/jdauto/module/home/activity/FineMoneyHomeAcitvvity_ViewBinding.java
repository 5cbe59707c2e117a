/*
 * Binds FineMoneyHomeAcitvvity's four view fields from its layout and routes clicks on the back
 * and rules views to the activity's onClick. Each view is found by id and cast, and binding fails
 * if a view is missing or has another type. The two clickable views are also stored here so unbind
 * can remove their listeners. unbind clears everything and throws if called twice.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.HeaderGridView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FineMoneyHomeAcitvvity_ViewBinding implements Unbinder {
  private FineMoneyHomeAcitvvity target;

  private View viewLayoutBack;

  private View viewLayoutDetailed;

  @UiThread
  public FineMoneyHomeAcitvvity_ViewBinding(FineMoneyHomeAcitvvity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FineMoneyHomeAcitvvity_ViewBinding(final FineMoneyHomeAcitvvity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    viewLayoutBack = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detailed, "field 'layoutDetailed' and method 'onClick'");
    target.layoutDetailed = Utils.castView(view, R.id.layout_detailed, "field 'layoutDetailed'", LinearLayout.class);
    viewLayoutDetailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", HeaderGridView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FineMoneyHomeAcitvvity target = this.target;
    // The nulled target marks the binding as cleared, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.layoutDetailed = null;
    target.grView = null;
    target.layoutRefreshLayout = null;

    // Listeners are removed through the views stored here, because the target's fields were
    // already nulled just above.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewLayoutDetailed.setOnClickListener(null);
    viewLayoutDetailed = null;
  }
}
