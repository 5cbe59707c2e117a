/*
 * Binds UsedCarStoreEActivity to its layout for ButterKnife. The two-argument constructor finds
 * each bound view under source and stores it in the matching activity field. For the eight
 * clickable views it also installs a DebouncingOnClickListener that forwards to the activity's
 * onClick, keeping each view in its own field here. unbind clears the activity's fields and those
 * listeners, and throws if it is called a second time.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class UsedCarStoreEActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private UsedCarStoreEActivity target;

  private View view2131296702;

  private View view2131296586;

  private View view2131296628;

  private View view2131296616;

  private View view2131296660;

  private View view2131296671;

  private View view2131296997;

  private View view2131297081;

  @UiThread
  public UsedCarStoreEActivity_ViewBinding(UsedCarStoreEActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedCarStoreEActivity_ViewBinding(final UsedCarStoreEActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type, so a layout change to these ids fails at bind time.
    target.edCar = Utils.findRequiredViewAsType(source, R.id.ed_car, "field 'edCar'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Clickable views are found once and then cast, so the field, the listener and the saved
    // reference all use the same View.
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    view2131296702 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a quick
    // double tap on a view such as tv_order reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_appointment, "field 'layoutAppointment' and method 'onClick'");
    target.layoutAppointment = Utils.castView(view, R.id.layout_appointment, "field 'layoutAppointment'", LinearLayout.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDoor = Utils.findRequiredViewAsType(source, R.id.tv_door, "field 'tvDoor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_door, "field 'layoutDoor' and method 'onClick'");
    target.layoutDoor = Utils.castView(view, R.id.layout_door, "field 'layoutDoor'", LinearLayout.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_stores, "field 'layoutChooseStores' and method 'onClick'");
    target.layoutChooseStores = Utils.castView(view, R.id.layout_choose_stores, "field 'layoutChooseStores'", RelativeLayout.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation' and method 'onClick'");
    target.layoutNavigation = Utils.castView(view, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no listener and are only assigned to fields.
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.ivAddStores = Utils.findRequiredViewAsType(source, R.id.iv_add_stores, "field 'ivAddStores'", ImageView.class);
    target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", LinearLayout.class);
    target.layoutMendianBg = Utils.findRequiredViewAsType(source, R.id.layout_mendian_bg, "field 'layoutMendianBg'", RelativeLayout.class);
    target.tvDoorAddress = Utils.findRequiredViewAsType(source, R.id.tv_door_address, "field 'tvDoorAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_stores, "field 'tvChooseStores' and method 'onClick'");
    target.tvChooseStores = Utils.castView(view, R.id.tv_choose_stores, "field 'tvChooseStores'", TextView.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCarStoreEActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind and
    // touches them gets null.
    target.edCar = null;
    target.edPhone = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.tvAppointment = null;
    target.layoutAppointment = null;
    target.tvDoor = null;
    target.layoutDoor = null;
    target.layoutChooseStores = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.layoutNavigation = null;
    target.layoutPhone = null;
    target.layoutRight = null;
    target.ivAddStores = null;
    target.layoutStore = null;
    target.layoutMendianBg = null;
    target.tvDoorAddress = null;
    target.tvChooseStores = null;
    target.tvOrder = null;

    // Removing each listener drops its reference to target; the saved view is then released.
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
  }
}
