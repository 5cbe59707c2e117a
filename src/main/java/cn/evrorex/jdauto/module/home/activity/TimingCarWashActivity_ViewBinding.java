/*
 * Connects TimingCarWashActivity's view fields, including a ViewPager, to its layout and sends
 * clicks from seven views to the activity's single onClick. The constructor resolves each view by
 * id under a root view, assigns twenty-two fields, and stores the seven clickable views so their
 * listeners can be removed later. Two of those views, the instructions and choose-stores texts,
 * have no activity field and are held here only to carry listeners. unbind clears the fields, then
 * the listeners, and throws if called twice.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class TimingCarWashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses its null state to reject
   * repeat calls.
   */
  private TimingCarWashActivity target;

  private View viewLayoutChooseStores;

  private View viewTvWashTheCar;

  private View viewLayoutTime;

  private View viewLayoutNavigation;

  private View viewLayoutPhone;

  /**
   * viewTvInstructions and viewTvChooseStores are the only references this class keeps to their
   * views, since the activity has no field for either.
   */
  private View viewTvInstructions;

  private View viewTvChooseStores;

  @UiThread
  public TimingCarWashActivity_ViewBinding(TimingCarWashActivity target) {
    // Uses the window's decor view as the search root; calling this before the activity's layout
    // is in place makes the first required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimingCarWashActivity_ViewBinding(final TimingCarWashActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view is of another class,
    // instead of leaving the field null.
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    target.layoutStyleBg = Utils.findRequiredViewAsType(source, R.id.layout_style_bg, "field 'layoutStyleBg'", LinearLayout.class);
    // Views that need both a field and a click are found untyped first, so the same object can be
    // cast into the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.layout_choose_stores, "field 'layoutChooseStores' and method 'onClick'");
    target.layoutChooseStores = Utils.castView(view, R.id.layout_choose_stores, "field 'layoutChooseStores'", RelativeLayout.class);
    viewLayoutChooseStores = view;
    // Clicks are debounced: after one is accepted, further clicks are dropped until a re-enable
    // step posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewGroup is bound only as a LinearLayout field and gets no listener.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wash_the_car, "field 'tvWashTheCar' and method 'onClick'");
    target.tvWashTheCar = Utils.castView(view, R.id.tv_wash_the_car, "field 'tvWashTheCar'", TextView.class);
    viewTvWashTheCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    viewLayoutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'tvCarTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The same id name is cast to LinearLayout in StoreActivity's binding but to RelativeLayout
    // here, so each screen's layout must declare that view with the matching type.
    view = Utils.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation' and method 'onClick'");
    target.layoutNavigation = Utils.castView(view, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
    viewLayoutNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    viewLayoutPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.ivIconWeather = Utils.findRequiredViewAsType(source, R.id.iv_icon_weather, "field 'ivIconWeather'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
    target.tvRestrictions = Utils.findRequiredViewAsType(source, R.id.tv_restrictions, "field 'tvRestrictions'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Bound only for its click: the description lists just the method, and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.tv_instructions, "method 'onClick'");
    viewTvInstructions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_stores, "method 'onClick'");
    viewTvChooseStores = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners forward to one onClick, which receives only the clicked view, so any
        // new clickable view needs its own case there.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingCarWashActivity target = this.target;
    // Throws on a second call because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are reset first; from here on the activity's own references to these views are null.
    target.vpView = null;
    target.layoutStyleBg = null;
    target.layoutChooseStores = null;
    target.viewGroup = null;
    target.tvWashTheCar = null;
    target.layoutTime = null;
    target.tvCarTime = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.layoutNavigation = null;
    target.layoutPhone = null;
    target.ivIcon = null;
    target.layoutStore = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.tvData = null;
    target.ivIconWeather = null;
    target.tvTemperature = null;
    target.tvOr = null;
    target.tvRestrictions = null;
    target.tvContent = null;

    // Listener removal goes through the stored views because the activity fields were just nulled
    // and two of these views never had one. Removing each listener also releases the target it
    // captured.
    viewLayoutChooseStores.setOnClickListener(null);
    viewLayoutChooseStores = null;
    viewTvWashTheCar.setOnClickListener(null);
    viewTvWashTheCar = null;
    viewLayoutTime.setOnClickListener(null);
    viewLayoutTime = null;
    viewLayoutNavigation.setOnClickListener(null);
    viewLayoutNavigation = null;
    viewLayoutPhone.setOnClickListener(null);
    viewLayoutPhone = null;
    viewTvInstructions.setOnClickListener(null);
    viewTvInstructions = null;
    viewTvChooseStores.setOnClickListener(null);
    viewTvChooseStores = null;
  }
}
