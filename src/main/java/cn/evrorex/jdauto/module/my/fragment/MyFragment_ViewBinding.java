/*
 * Connects MyFragment's annotated fields and click handler to the views inside the inflated source
 * view, and releases them again. The constructor looks up each id with Utils, casting to the
 * field's declared type. For the five rows listed in @OnClick it also keeps the view and sets a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls every bound field,
 * removes those five listeners and drops the kept views; a second call throws
 * IllegalStateException.
 */
package cn.evrorex.jdauto.module.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private MyFragment target;

  /**
   * These five fields keep the clickable rows (message, order, service, setup, shar, in assignment
   * order) so that unbind can remove their listeners.
   */
  private View view2131296652;

  private View view2131296661;

  private View view2131296687;

  private View view2131296688;

  private View view2131296689;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The string argument names the field in the error raised when the view is missing or has a
    // different type.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", ImageView.class);
    // Clickable rows are first found as a plain View and then cast, so one lookup serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onClick'");
    target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", RelativeLayout.class);
    view2131296652 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // triggers onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.layout_order, "field 'layoutOrder' and method 'onClick'");
    target.layoutOrder = Utils.castView(view, R.id.layout_order, "field 'layoutOrder'", RelativeLayout.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridViewTow = Utils.findRequiredViewAsType(source, R.id.grid_view_tow, "field 'gridViewTow'", GridView.class);
    target.layoutAssets = Utils.findRequiredViewAsType(source, R.id.layout_assets, "field 'layoutAssets'", RelativeLayout.class);
    target.ivCustomeservice = Utils.findRequiredViewAsType(source, R.id.iv_customeservice, "field 'ivCustomeservice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_service, "field 'layoutService' and method 'onClick'");
    target.layoutService = Utils.castView(view, R.id.layout_service, "field 'layoutService'", RelativeLayout.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSetup = Utils.findRequiredViewAsType(source, R.id.iv_setup, "field 'ivSetup'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_setup, "field 'layoutSetup' and method 'onClick'");
    target.layoutSetup = Utils.castView(view, R.id.layout_setup, "field 'layoutSetup'", RelativeLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.ivAssets = Utils.findRequiredViewAsType(source, R.id.iv_assets, "field 'ivAssets'", ImageView.class);
    target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tv_assets, "field 'tvAssets'", TextView.class);
    target.ivAssetsBack = Utils.findRequiredViewAsType(source, R.id.iv_assets_back, "field 'ivAssetsBack'", ImageView.class);
    target.tvCustomeservice = Utils.findRequiredViewAsType(source, R.id.tv_customeservice, "field 'tvCustomeservice'", TextView.class);
    target.ivCustomeserviceBack = Utils.findRequiredViewAsType(source, R.id.iv_customeservice_back, "field 'ivCustomeserviceBack'", ImageView.class);
    target.tvSetup = Utils.findRequiredViewAsType(source, R.id.tv_setup, "field 'tvSetup'", TextView.class);
    target.ivSetupBack = Utils.findRequiredViewAsType(source, R.id.iv_setup_back, "field 'ivSetupBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_shar, "field 'layoutShar' and method 'onClick'");
    target.layoutShar = Utils.castView(view, R.id.layout_shar, "field 'layoutShar'", RelativeLayout.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Guards against unbinding twice or after the bindings were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call fails the guard above.
    this.target = null;

    // Nulling every bound field leaves the fragment with no references to the old view hierarchy.
    target.ivMessage = null;
    target.lvHeader = null;
    target.layoutMessage = null;
    target.tvCar = null;
    target.tvVip = null;
    target.gridView = null;
    target.layoutOrder = null;
    target.gridViewTow = null;
    target.layoutAssets = null;
    target.ivCustomeservice = null;
    target.layoutService = null;
    target.ivSetup = null;
    target.layoutSetup = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.ivAssets = null;
    target.tvAssets = null;
    target.ivAssetsBack = null;
    target.tvCustomeservice = null;
    target.ivCustomeserviceBack = null;
    target.tvSetup = null;
    target.ivSetupBack = null;
    target.layoutShar = null;
    target.layoutBg = null;

    // Listeners are removed through the kept views because the matching target fields are already
    // null at this point.
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
