/*
 * Wires the maintenance-order details screen's views into the fields of a
 * MaintainOrderDetailsActivity and sends clicks from four of them to its onClick method. The
 * two-argument constructor looks up every view under a root and stores it in the matching activity
 * field. It attaches a debouncing listener to the confirm-pay, cancel, navigation and phone views
 * and keeps those four views in the ViewRef fields. unbind may be called only once; it nulls every
 * bound field and then detaches the four listeners.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class MaintainOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private MaintainOrderDetailsActivity target;

  /**
   * The four click-bearing views are kept here only so unbind can remove their listeners, because
   * by then the activity's own fields have already been cleared.
   */
  private View tvConfirmPayViewRef;
  private View tvCancelViewRef;
  private View layoutNavigationViewRef;
  private View layoutPhoneViewRef;

  @UiThread
  public MaintainOrderDetailsActivity_ViewBinding(MaintainOrderDetailsActivity target) {
    // Uses the window's decor view as the root so lookups search the whole activity, which means
    // the layout must already be in the window or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainOrderDetailsActivity_ViewBinding(final MaintainOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing under source or the view has another type, so the layout must contain every id bound
    // below.
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    // A view that also takes clicks is first found untyped, then cast for the field, then kept in
    // a ViewRef so that the same instance can be unhooked later.
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onClick'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    tvConfirmPayViewRef = view;
    // The listener captures the final target and calls straight into the activity; ButterKnife's
    // debouncing base class ignores a click that follows another before the main thread has
    // finished handling the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_car_d, "field 'tvCard'", TextView.class);
    target.tvYtime = Utils.findRequiredViewAsType(source, R.id.tv_y_time, "field 'tvYtime'", TextView.class);
    target.tvStores = Utils.findRequiredViewAsType(source, R.id.tv_stores, "field 'tvStores'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAccessoriesMoney = Utils.findRequiredViewAsType(source, R.id.tv_accessories_money, "field 'tvAccessoriesMoney'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvServiceCode = Utils.findRequiredViewAsType(source, R.id.tv_service_code, "field 'tvServiceCode'", TextView.class);
    target.tvAccessoriesCode = Utils.findRequiredViewAsType(source, R.id.tv_accessories_code, "field 'tvAccessoriesCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pull-to-refresh frame is only stored in its field here; no listener is attached to it.
    target.testListViewFrame = Utils.findRequiredViewAsType(source, R.id.test_list_view_frame, "field 'testListViewFrame'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation' and method 'onClick'");
    target.layoutNavigation = Utils.castView(view, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
    layoutNavigationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    layoutPhoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutGoodsList = Utils.findRequiredViewAsType(source, R.id.layout_goods_list, "field 'layoutGoodsList'", LinearLayout.class);
    target.layouWashTotalBg = Utils.findRequiredViewAsType(source, R.id.layou_wash_total_bg, "field 'layouWashTotalBg'", LinearLayout.class);
    target.tvWashTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_total, "field 'tvWashTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainOrderDetailsActivity target = this.target;
    // A second call finds target already null and fails fast instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so any code that
    // touches these fields after unbind sees null.
    target.grView = null;
    target.tvConfirmPay = null;
    target.scView = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvOrder = null;
    target.tvTime = null;
    target.tvCarNo = null;
    target.tvCard = null;
    target.tvYtime = null;
    target.tvStores = null;
    target.tvAddress = null;
    target.tvAccessoriesMoney = null;
    target.tvServiceMoney = null;
    target.tvService = null;
    target.tvTotal = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvServiceCode = null;
    target.tvAccessoriesCode = null;
    target.tvCancel = null;
    target.testListViewFrame = null;
    target.layoutNavigation = null;
    target.layoutPhone = null;
    target.layoutGoodsList = null;
    target.layouWashTotalBg = null;
    target.tvWashTotal = null;

    // Removing each listener breaks the link from the view back to the activity, since every
    // anonymous listener holds target; the ViewRef is then nulled as well.
    tvConfirmPayViewRef.setOnClickListener(null);
    tvConfirmPayViewRef = null;
    tvCancelViewRef.setOnClickListener(null);
    tvCancelViewRef = null;
    layoutNavigationViewRef.setOnClickListener(null);
    layoutNavigationViewRef = null;
    layoutPhoneViewRef.setOnClickListener(null);
    layoutPhoneViewRef = null;
  }
}
