/*
 * Connects InformationConfirmActivity's annotated fields and onClick to the views of its layout.
 * The constructor searches a root view for each id, casts the result into the matching field, and
 * attaches debouncing click listeners to tv_next, layout_xian and layout_confirm that forward to
 * onClick. unbind undoes this by clearing every field and detaching the three listeners, and it
 * may run only once.
 */
package cn.evrorex.jdauto.module.home.activity;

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

import com.zhy.view.flowlayout.TagFlowLayout;

public class InformationConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value means the bindings have already been released.
   */
  private InformationConfirmActivity target;

  /**
   * Kept separately so unbind can still reach the clickable views and remove their listeners after
   * the target's fields have been set to null.
   */
  private View tvNextView;
  private View layoutXianView;
  private View layoutConfirmView;

  @UiThread
  public InformationConfirmActivity_ViewBinding(InformationConfirmActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationConfirmActivity_ViewBinding(final InformationConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the described field, if the id is absent or the view
    // has a different type.
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.layoutFl = Utils.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    // Clickable views are found as plain views first and then cast, so one lookup serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // After one click, further clicks are ignored until the main thread has run again, so a quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRisksMoney = Utils.findRequiredViewAsType(source, R.id.tv_risks_money, "field 'tvRisksMoney'", TextView.class);
    target.tvStrong = Utils.findRequiredViewAsType(source, R.id.tv_strong, "field 'tvStrong'", TextView.class);
    target.tvCarS = Utils.findRequiredViewAsType(source, R.id.tv_car_s, "field 'tvCarS'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvFrame = Utils.findRequiredViewAsType(source, R.id.tv_frame, "field 'tvFrame'", TextView.class);
    target.tvEngineNo = Utils.findRequiredViewAsType(source, R.id.tv_engine_no, "field 'tvEngineNo'", TextView.class);
    target.tvModelCode = Utils.findRequiredViewAsType(source, R.id.tv_model_code, "field 'tvModelCode'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvSyTime = Utils.findRequiredViewAsType(source, R.id.tv_sy_time, "field 'tvSyTime'", TextView.class);
    target.tvJqTime = Utils.findRequiredViewAsType(source, R.id.tv_jq_time, "field 'tvJqTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", TextView.class);
    target.tvBname = Utils.findRequiredViewAsType(source, R.id.tv_bname, "field 'tvBname'", TextView.class);
    target.tvBsfz = Utils.findRequiredViewAsType(source, R.id.tv_bsfz, "field 'tvBsfz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_xian, "field 'layoutXian' and method 'onClick'");
    target.layoutXian = Utils.castView(view, R.id.layout_xian, "field 'layoutXian'", RelativeLayout.class);
    layoutXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_confirm, "field 'layoutConfirm' and method 'onClick'");
    target.layoutConfirm = Utils.castView(view, R.id.layout_confirm, "field 'layoutConfirm'", LinearLayout.class);
    layoutConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
    target.layoutBusinessBg = Utils.findRequiredViewAsType(source, R.id.layout_business_bg, "field 'layoutBusinessBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationConfirmActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grView = null;
    target.layoutFl = null;
    target.tvNext = null;
    target.tvRisksMoney = null;
    target.tvStrong = null;
    target.tvCarS = null;
    target.tvNo = null;
    target.tvFrame = null;
    target.tvEngineNo = null;
    target.tvModelCode = null;
    target.tvStartTime = null;
    target.tvSyTime = null;
    target.tvJqTime = null;
    target.tvName = null;
    target.tvSfz = null;
    target.tvBname = null;
    target.tvBsfz = null;
    target.layoutXian = null;
    target.layoutConfirm = null;
    target.scrView = null;
    target.layoutBusinessBg = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutXianView.setOnClickListener(null);
    layoutXianView = null;
    layoutConfirmView.setOnClickListener(null);
    layoutConfirmView = null;
  }
}
