/*
 * Binds the views of InsuranceDetailsOrderActivity's layout to its annotated fields and connects
 * its two click targets. The constructor looks up each id under a root view, casts it to the
 * field's type, and installs a debouncing listener on tv_next and layout_xian that forwards to
 * target.onClick. unbind nulls every field, detaches both listeners and drops the target, and a
 * second call throws.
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

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * One instance serves one activity instance, and unbind should be called once when that activity's
 * views are torn down.
 */
public class InsuranceDetailsOrderActivity_ViewBinding implements Unbinder {
  private InsuranceDetailsOrderActivity target;

  /**
   * These two views are kept so that unbind can remove their listeners after the matching target
   * fields are nulled.
   */
  private View tvNextView;
  private View layoutXianView;

  @UiThread
  public InsuranceDetailsOrderActivity_ViewBinding(InsuranceDetailsOrderActivity target) {
    // With no explicit root, lookups start from the activity window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceDetailsOrderActivity_ViewBinding(final InsuranceDetailsOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception containing the given description when the id is
    // missing or the view has a different type.
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.layoutFl = Utils.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    // tv_next is both a field and a click source, so it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The ButterKnife debouncing listener suppresses rapid repeat clicks, so double taps do not
    // launch two payment requests or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    target.tvSyCode = Utils.findRequiredViewAsType(source, R.id.tv_sy_code, "field 'tvSyCode'", TextView.class);
    target.tvJqCode = Utils.findRequiredViewAsType(source, R.id.tv_jq_code, "field 'tvJqCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBname = Utils.findRequiredViewAsType(source, R.id.tv_bname, "field 'tvBname'", TextView.class);
    target.tvBsfz = Utils.findRequiredViewAsType(source, R.id.tv_bsfz, "field 'tvBsfz'", TextView.class);
    // layout_xian gets the same treatment as tv_next, and both forward to the same onClick method,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.layout_xian, "field 'layoutXian' and method 'onClick'");
    target.layoutXian = Utils.castView(view, R.id.layout_xian, "field 'layoutXian'", RelativeLayout.class);
    layoutXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutConfirm = Utils.findRequiredViewAsType(source, R.id.layout_confirm, "field 'layoutConfirm'", LinearLayout.class);
    target.layoutConfirmBg = Utils.findRequiredViewAsType(source, R.id.layout_confirm_bg, "field 'layoutConfirmBg'", RelativeLayout.class);
    target.layoutBusinessBg = Utils.findRequiredViewAsType(source, R.id.layout_business_bg, "field 'layoutBusinessBg'", LinearLayout.class);
    target.layoutBdBg = Utils.findRequiredViewAsType(source, R.id.layout_bd_bg, "field 'layoutBdBg'", LinearLayout.class);
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceDetailsOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields ensures that any later call hits the check above.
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
    target.tvSyCode = null;
    target.tvJqCode = null;
    target.tvTitle = null;
    target.tvBname = null;
    target.tvBsfz = null;
    target.layoutXian = null;
    target.layoutConfirm = null;
    target.layoutConfirmBg = null;
    target.layoutBusinessBg = null;
    target.layoutBdBg = null;
    target.scrView = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutXianView.setOnClickListener(null);
    layoutXianView = null;
  }
}
