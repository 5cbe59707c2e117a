/*
 * Connects StoreActivity's view fields, including its map view, to the layout and routes clicks on
 * seven layouts to the activity's single onClick method. The constructor looks up every view under
 * a root view and assigns twenty-one fields. It installs a debouncing listener on each clickable
 * view and keeps its own reference to those seven views. unbind reverses this: it clears the
 * activity's fields, then detaches each stored listener, and it may run only once per binding.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.amap.api.maps.MapView;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private StoreActivity target;

  /**
   * These seven view fields duplicate the clickable targets, so unbind can still reach them after
   * the activity's own fields have been set to null.
   */
  private View viewLayoutStores;

  private View viewLayoutDetailed;

  private View viewLayoutRecently;

  private View viewLayoutNavigation;

  private View viewLayoutBack;

  private View viewLayoutStorePhone;

  private View viewLayoutStoreDown;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set; a
    // missing required id makes the lookup fail instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field for the failure message; the view is found by id under
    // source and cast to MapView.
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.ivStores = Utils.findRequiredViewAsType(source, R.id.iv_stores, "field 'ivStores'", ImageView.class);
    target.tvStores = Utils.findRequiredViewAsType(source, R.id.tv_stores, "field 'tvStores'", TextView.class);
    // Clickable views are found first and cast separately because the same object is both stored
    // in a field and given a listener, which is why the description names both uses.
    view = Utils.findRequiredView(source, R.id.layout_stores, "field 'layoutStores' and method 'onClick'");
    target.layoutStores = Utils.castView(view, R.id.layout_stores, "field 'layoutStores'", LinearLayout.class);
    viewLayoutStores = view;
    // The debouncing listener drops clicks after an accepted one until a re-enable step posted to
    // the main thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view to the same onClick, so the activity has to tell
        // the seven sources apart by the view itself, such as its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detailed, "field 'layoutDetailed' and method 'onClick'");
    target.layoutDetailed = Utils.castView(view, R.id.layout_detailed, "field 'layoutDetailed'", LinearLayout.class);
    viewLayoutDetailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivRecently = Utils.findRequiredViewAsType(source, R.id.iv_recently, "field 'ivRecently'", ImageView.class);
    target.tvRecently = Utils.findRequiredViewAsType(source, R.id.tv_recently, "field 'tvRecently'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_recently, "field 'layoutRecently' and method 'onClick'");
    target.layoutRecently = Utils.castView(view, R.id.layout_recently, "field 'layoutRecently'", LinearLayout.class);
    viewLayoutRecently = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation' and method 'onClick'");
    target.layoutNavigation = Utils.castView(view, R.id.layout_navigation, "field 'layoutNavigation'", LinearLayout.class);
    viewLayoutNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutBg gets no listener, and neither do the store title, details and distance views below;
    // only views whose description names a method are clickable.
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    target.tvStoreDetails = Utils.findRequiredViewAsType(source, R.id.tv_store_details, "field 'tvStoreDetails'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.layoutStoreDistance = Utils.findRequiredViewAsType(source, R.id.layout_store_distance, "field 'layoutStoreDistance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_store_phone, "field 'layoutStorePhone' and method 'onClick'");
    target.layoutStorePhone = Utils.castView(view, R.id.layout_store_phone, "field 'layoutStorePhone'", RelativeLayout.class);
    viewLayoutStorePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_down, "field 'layoutStoreDown' and method 'onClick'");
    target.layoutStoreDown = Utils.castView(view, R.id.layout_store_down, "field 'layoutStoreDown'", RelativeLayout.class);
    viewLayoutStoreDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutStoreBg = Utils.findRequiredViewAsType(source, R.id.layout_store_bg, "field 'layoutStoreBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind throws here instead of silently succeeding, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on every later call.
    this.target = null;

    // After these resets, activity code that reads these fields gets null rather than views from
    // the old layout.
    target.mvMap = null;
    target.ivStores = null;
    target.tvStores = null;
    target.layoutStores = null;
    target.layoutDetailed = null;
    target.ivRecently = null;
    target.tvRecently = null;
    target.tvCity = null;
    target.layoutRecently = null;
    target.ivNavigation = null;
    target.tvNavigation = null;
    target.layoutNavigation = null;
    target.layoutBg = null;
    target.layoutBack = null;
    target.tvStoreTitle = null;
    target.tvStoreDetails = null;
    target.tvStoreDistance = null;
    target.layoutStoreDistance = null;
    target.layoutStorePhone = null;
    target.layoutStoreDown = null;
    target.layoutStoreBg = null;

    // Each anonymous listener captures target, so removing it drops the link from the view back to
    // the activity. The listeners are reached through the stored views because the activity's
    // fields are already null.
    viewLayoutStores.setOnClickListener(null);
    viewLayoutStores = null;
    viewLayoutDetailed.setOnClickListener(null);
    viewLayoutDetailed = null;
    viewLayoutRecently.setOnClickListener(null);
    viewLayoutRecently = null;
    viewLayoutNavigation.setOnClickListener(null);
    viewLayoutNavigation = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewLayoutStorePhone.setOnClickListener(null);
    viewLayoutStorePhone = null;
    viewLayoutStoreDown.setOnClickListener(null);
    viewLayoutStoreDown = null;
  }
}
