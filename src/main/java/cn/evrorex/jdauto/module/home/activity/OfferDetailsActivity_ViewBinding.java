/*
 * Looks up the views of OfferDetailsActivity, stores them in its annotated fields, and sends
 * clicks on back, detailed, modify and next to the activity's onClick. Each clickable view is
 * found once, cast, kept in a private view field and given a debouncing listener. Every other view
 * is only cast and assigned. unbind nulls every field, then detaches the four listeners, and
 * throws if called a second time.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.NoScrollGridView;

public class OfferDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private OfferDetailsActivity target;

  /**
   * These four fields keep the clickable views so unbind can reach them after the activity fields
   * are cleared.
   */
  private View view2131296591;

  private View view2131296625;

  private View view2131297061;

  private View view2131297074;

  @UiThread
  public OfferDetailsActivity_ViewBinding(OfferDetailsActivity target) {
    // Uses the window decor view as the search root, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferDetailsActivity_ViewBinding(final OfferDetailsActivity target, View source) {
    // target is final so each listener can call target.onClick.
    this.target = target;

    View view;
    // The four click ids bound here match the cases in the activity's onClick switch; a click on
    // any other id would fall through without action.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    view2131296591 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on next starts
    // InsureActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detailed, "field 'layoutDetailed' and method 'onClick'");
    target.layoutDetailed = Utils.castView(view, R.id.layout_detailed, "field 'layoutDetailed'", LinearLayout.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid must really be a NoScrollGridView; any other view type fails the lookup here.
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and no view field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSumPremium = Utils.findRequiredViewAsType(source, R.id.tv_sumPremium, "field 'tvSumPremium'", TextView.class);
    target.tvSumPaytax = Utils.findRequiredViewAsType(source, R.id.tv_sumPaytax, "field 'tvSumPaytax'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvMoneyJq = Utils.findRequiredViewAsType(source, R.id.tv_money_jq, "field 'tvMoneyJq'", TextView.class);
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
    target.layoutPlantedList = Utils.findRequiredViewAsType(source, R.id.layout_planted_list, "field 'layoutPlantedList'", LinearLayout.class);
    target.layoutStrongBg = Utils.findRequiredViewAsType(source, R.id.layout_strong_bg, "field 'layoutStrongBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferDetailsActivity target = this.target;
    // Throwing here makes a second unbind fail loudly instead of dereferencing null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.layoutDetailed = null;
    target.grView = null;
    target.tvModify = null;
    target.tvNext = null;
    target.ivIcon = null;
    target.tvSumPremium = null;
    target.tvSumPaytax = null;
    target.tvTotal = null;
    target.tvMoneyJq = null;
    target.scrView = null;
    target.layoutPlantedList = null;
    target.layoutStrongBg = null;

    // Detaching the listeners stops the views, through the listeners' closures, from holding on to
    // the activity.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
  }
}
