/*
 * Butter Knife view binding for TestingDetailsActivity. The constructor looks up each view by id
 * under a root view and assigns it to the activity's matching field. Three of those views also get
 * debounced click listeners, and every one of them forwards to the activity's single onClick
 * method. unbind undoes both steps: it nulls the fields, detaches the listeners, and refuses to
 * run a second time. Because the lookups are required ones, the activity's layout must already be
 * set when the binding is created.
 */
package cn.evrorex.jdauto.module.my.activity;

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

import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class TestingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a null value here means the bindings were
   * already cleared.
   */
  private TestingDetailsActivity target;

  /**
   * Only views that carry a click listener are kept here, so that unbind can remove their
   * listeners later.
   */
  private View layoutNavigationView;
  private View layoutPhoneView;
  private View tvConfirmView;

  @UiThread
  public TestingDetailsActivity_ViewBinding(TestingDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content; calling this before the content view is set fails on the first lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestingDetailsActivity_ViewBinding(final TestingDetailsActivity target, View source) {
    this.target = target;

    // Scratch reference that is reused for each clicked view: it is assigned the found view, then
    // cast into a field, stored, and given a listener.
    View view;
    // A required lookup throws if the id is absent or the view is not of the given class; the
    // quoted description only feeds the error message.
    target.ivTubiao = Utils.findRequiredViewAsType(source, R.id.iv_tubiao, "field 'ivTubiao'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarD = Utils.findRequiredViewAsType(source, R.id.tv_car_d, "field 'tvCarD'", TextView.class);
    target.tvYTime = Utils.findRequiredViewAsType(source, R.id.tv_y_time, "field 'tvYTime'", TextView.class);
    target.tvStores = Utils.findRequiredViewAsType(source, R.id.tv_stores, "field 'tvStores'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Lookup and cast are split here because the same view object is needed as a plain View for
    // the listener, and its description names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation' and method 'onClick'");
    target.layoutNavigation = Utils.castView(view, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
    layoutNavigationView = view;
    // The debouncing listener drops rapid repeat taps; the anonymous class captures target, which
    // ties this view to the activity until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The navigation, phone and confirm views all call the same onClick, so that method must
        // tell them apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    layoutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutXz = Utils.findRequiredViewAsType(source, R.id.layout_xz, "field 'layoutXz'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last two lookups have no listeners, so they need no stored reference for unbind.
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", ScrollView.class);
    target.testListViewFrame = Utils.findRequiredViewAsType(source, R.id.test_list_view_frame, "field 'testListViewFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared first while the activity's fields are still
    // reachable for nulling.
    TestingDetailsActivity target = this.target;
    // A second unbind call lands here, because the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views that belong to a torn-down layout.
    target.ivTubiao = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvOrder = null;
    target.tvTime = null;
    target.tvCarNo = null;
    target.tvCarD = null;
    target.tvYTime = null;
    target.tvStores = null;
    target.tvAddress = null;
    target.layoutNavigation = null;
    target.layoutPhone = null;
    target.layoutXz = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvConfirm = null;
    target.scView = null;
    target.testListViewFrame = null;

    // Removing each listener releases the anonymous class and its captured activity from the view;
    // the stored reference is then dropped as well.
    layoutNavigationView.setOnClickListener(null);
    layoutNavigationView = null;
    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
