/*
 * Connects a HomeFragment to the views of its inflated layout and later detaches them. The
 * constructor looks up each view by resource id inside source, casts it to the type of the
 * fragment field it fills, and stores it there. Ten of those views also get a debouncing click
 * listener that forwards to the fragment's single onClick method, and each of them is kept in a
 * field of its own. unbind clears the fragment's view fields, removes those ten listeners and
 * drops the kept views, and it may be called only once per binding.
 */
package cn.evrorex.jdauto.module.home.fragment;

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
import cn.evrorex.jdauto.view.NumberTextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

/**
 * Implements Unbinder so whoever holds this binding can release the views through that interface
 * without knowing the concrete class.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is set by the constructor and nulled by unbind, which
   * uses the null to detect a second call.
   */
  private HomeFragment target;

  /**
   * Each of these fields keeps one clickable view, because unbind clears the fragment's own field
   * first and still needs the view to remove its listener.
   */
  private View view2131296617;

  private View view2131296685;

  private View view2131296652;

  private View view2131297165;

  private View view2131296643;

  private View view2131296605;

  private View view2131296606;

  private View view2131296657;

  private View view2131296999;

  private View view2131296966;

  /**
   * Must run on the main thread after the layout is inflated, because it reads views from source
   * and attaches listeners to them. A missing id or a view of the wrong type makes the lookup
   * throw, so a layout change that drops or retypes one of these views fails here rather than
   * later.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result just long enough to cast
    // it, keep it and attach a listener.
    View view;
    // The description string is used only in the exception message that names the field when the
    // lookup fails.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    // Clickable views are fetched untyped first because the same View object fills the typed
    // fragment field and also receives the listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity' and method 'onClick'");
    target.layoutCity = Utils.castView(view, R.id.layout_city, "field 'layoutCity'", RelativeLayout.class);
    view2131296617 = view;
    // The debouncing listener drops further clicks that arrive before the main thread has handled
    // the first one, so a double tap reaches onClick once. Every clickable view here shares the
    // same onClick, so the handler has to tell them apart by the View it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter captured by the listener, not the field, so
        // each listener keeps the fragment reachable until unbind removes it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scanning, "field 'layoutScanning' and method 'onClick'");
    target.layoutScanning = Utils.castView(view, R.id.layout_scanning, "field 'layoutScanning'", RelativeLayout.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and get no field of their
    // own, since unbind only has to null the fragment field for them.
    target.layoutQuan = Utils.findRequiredViewAsType(source, R.id.layout_quan, "field 'layoutQuan'", RelativeLayout.class);
    target.ivQuan = Utils.findRequiredViewAsType(source, R.id.iv_quan, "field 'ivQuan'", ImageView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onClick'");
    target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", RelativeLayout.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLincensePlate = Utils.findRequiredViewAsType(source, R.id.tv_lincense_plate, "field 'tvLincensePlate'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_more, "field 'tvVipMore' and method 'onClick'");
    target.tvVipMore = Utils.castView(view, R.id.tv_vip_more, "field 'tvVipMore'", TextView.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvTitleJd = Utils.findRequiredViewAsType(source, R.id.tv_title_jd, "field 'tvTitleJd'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivImagJd = Utils.findRequiredViewAsType(source, R.id.iv_imag_jd, "field 'ivImagJd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_iv_car_details, "field 'layoutIvCarDetails' and method 'onClick'");
    target.layoutIvCarDetails = Utils.castView(view, R.id.layout_iv_car_details, "field 'layoutIvCarDetails'", LinearLayout.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutJdBg = Utils.findRequiredViewAsType(source, R.id.layout_jd_bg, "field 'layoutJdBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_car_details, "field 'layoutCarDetails' and method 'onClick'");
    target.layoutCarDetails = Utils.castView(view, R.id.layout_car_details, "field 'layoutCarDetails'", RelativeLayout.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast only checks that the view found under this id is an instance of NoScrollGridView,
    // so the layout must use that class or a subclass.
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.grVipView = Utils.findRequiredViewAsType(source, R.id.gr_vip_view, "field 'grVipView'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.layout_car_details_bg, "field 'layoutCarDetailsBg' and method 'onClick'");
    target.layoutCarDetailsBg = Utils.castView(view, R.id.layout_car_details_bg, "field 'layoutCarDetailsBg'", LinearLayout.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_money_bg, "field 'layoutMoneyBg' and method 'onClick'");
    target.layoutMoneyBg = Utils.castView(view, R.id.layout_money_bg, "field 'layoutMoneyBg'", LinearLayout.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classic_more, "field 'tvClassicMore' and method 'onClick'");
    target.tvClassicMore = Utils.castView(view, R.id.tv_classic_more, "field 'tvClassicMore'", TextView.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three separate banner views are bound, and each one must exist under its own id in the same
    // layout.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.convenientBannerVip = Utils.findRequiredViewAsType(source, R.id.convenientBanner_vip, "field 'convenientBannerVip'", ConvenientBanner.class);
    target.convenientBannerJd = Utils.findRequiredViewAsType(source, R.id.convenientBanner_jd, "field 'convenientBannerJd'", ConvenientBanner.class);
    target.grJdView = Utils.findRequiredViewAsType(source, R.id.gr_jd_view, "field 'grJdView'", NoScrollGridView.class);
    target.ivImagVip = Utils.findRequiredViewAsType(source, R.id.iv_imag_vip, "field 'ivImagVip'", ImageView.class);
    target.tvTitleVip = Utils.findRequiredViewAsType(source, R.id.tv_title_vip, "field 'tvTitleVip'", TextView.class);
    target.ivImagSk = Utils.findRequiredViewAsType(source, R.id.iv_imag_sk, "field 'ivImagSk'", ImageView.class);
    target.ivScanning = Utils.findRequiredViewAsType(source, R.id.iv_scanning, "field 'ivScanning'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitleSk = Utils.findRequiredViewAsType(source, R.id.tv_title_sk, "field 'tvTitleSk'", TextView.class);
    target.ivIamgTg = Utils.findRequiredViewAsType(source, R.id.iv_iamg_tg, "field 'ivIamgTg'", ImageView.class);
    target.tvTitleTg = Utils.findRequiredViewAsType(source, R.id.tv_title_tg, "field 'tvTitleTg'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    target.ivCarBack = Utils.findRequiredViewAsType(source, R.id.iv_car_back, "field 'ivCarBack'", ImageView.class);
    target.ivDetailsBack = Utils.findRequiredViewAsType(source, R.id.iv_details_back, "field 'ivDetailsBack'", ImageView.class);
    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivDetails'", ImageView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.layoutBb = Utils.findRequiredViewAsType(source, R.id.layout_bb, "field 'layoutBb'", LinearLayout.class);
    target.tvCarIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_car_integrity, "field 'tvCarIntegrity'", TextView.class);
    target.layoutCarYesBg = Utils.findRequiredViewAsType(source, R.id.layout_car_yes_bg, "field 'layoutCarYesBg'", LinearLayout.class);
    target.layoutCarNoBg = Utils.findRequiredViewAsType(source, R.id.layout_car_no_bg, "field 'layoutCarNoBg'", RelativeLayout.class);
    // This is the last of the ten clickable views. A new clickable view would need its own field,
    // lookup and listener here, plus a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
    // The pull-to-refresh frame is bound as PtrClassicFrameLayout, so the layout must declare that
    // class or a subclass of it.
    target.testListViewFrame = Utils.findRequiredViewAsType(source, R.id.test_list_view_frame, "field 'testListViewFrame'", PtrClassicFrameLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", NumberTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.ivIconWeather = Utils.findRequiredViewAsType(source, R.id.iv_icon_weather, "field 'ivIconWeather'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
    target.tvRestrictions = Utils.findRequiredViewAsType(source, R.id.tv_restrictions, "field 'tvRestrictions'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides this method to call it, so these views are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local lets the method null the field first and still clear the
    // fragment through the local.
    HomeFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing, so callers
    // must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views once its view hierarchy is gone;
    // any fragment code that touches these fields after unbind sees null.
    target.tvCity = null;
    target.ivMessage = null;
    target.layoutCity = null;
    target.layoutScanning = null;
    target.layoutQuan = null;
    target.ivQuan = null;
    target.ivQq = null;
    target.layoutMessage = null;
    target.tvLincensePlate = null;
    target.tvVip = null;
    target.tvVipMore = null;
    target.tvComplete = null;
    target.tvTitleJd = null;
    target.ivRight = null;
    target.ivLocation = null;
    target.ivImagJd = null;
    target.layoutIvCarDetails = null;
    target.layoutJdBg = null;
    target.layoutCarDetails = null;
    target.grView = null;
    target.grVipView = null;
    target.layoutCarDetailsBg = null;
    target.layoutMoneyBg = null;
    target.tvClassicMore = null;
    target.convenientBanner = null;
    target.convenientBannerVip = null;
    target.convenientBannerJd = null;
    target.grJdView = null;
    target.ivImagVip = null;
    target.tvTitleVip = null;
    target.ivImagSk = null;
    target.ivScanning = null;
    target.ivIcon = null;
    target.tvTitleSk = null;
    target.ivIamgTg = null;
    target.tvTitleTg = null;
    target.tvCurrency = null;
    target.tvQuan = null;
    target.ivCarBack = null;
    target.ivDetailsBack = null;
    target.ivDetails = null;
    target.tvDetails = null;
    target.ivCarIcon = null;
    target.layoutBb = null;
    target.tvCarIntegrity = null;
    target.layoutCarYesBg = null;
    target.layoutCarNoBg = null;
    target.tvAddCar = null;
    target.scrView = null;
    target.testListViewFrame = null;
    target.tvPoints = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.tvData = null;
    target.ivIconWeather = null;
    target.tvTemperature = null;
    target.tvOr = null;
    target.tvRestrictions = null;
    target.tvContent = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target, and then the kept view itself is dropped.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
  }
}
