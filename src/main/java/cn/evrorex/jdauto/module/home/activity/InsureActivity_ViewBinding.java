/*
 * Connects InsureActivity's annotated fields and its onClick handler to the views in its layout.
 * The constructor looks up each required view and casts it to the field's type. For the eight
 * clickable views it also keeps the view in a view… field and attaches a listener that forwards to
 * target.onClick. unbind reverses this: it drops the target, nulls every bound field and detaches
 * the eight listeners, and a second call throws.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class InsureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses null as its "already cleared" marker.
   */
  private InsureActivity target;

  /**
   * These view… fields are kept only so unbind can remove the listeners. They are filled in the
   * order the ids appear below, not the order they are declared.
   */
  private View view2131296591;

  private View view2131296625;

  private View view2131297074;

  private View view2131296600;

  private View view2131296700;

  private View view2131296613;

  private View view2131296610;

  private View view2131296601;

  @UiThread
  public InsureActivity_ViewBinding(InsureActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsureActivity_ViewBinding(final InsureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    view2131296591 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the previous
    // one has been handled. Every bound view forwards to the same target.onClick, which switches
    // on the view id.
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
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step and keeps no view reference.
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    target.tvStrongTime = Utils.findRequiredViewAsType(source, R.id.tv_strong_time, "field 'tvStrongTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_business_time, "field 'layoutBusinessTime' and method 'onClick'");
    target.layoutBusinessTime = Utils.castView(view, R.id.layout_business_time, "field 'layoutBusinessTime'", LinearLayout.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_strong_time, "field 'layoutStrongTime' and method 'onClick'");
    target.layoutStrongTime = Utils.castView(view, R.id.layout_strong_time, "field 'layoutStrongTime'", LinearLayout.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_by_iv, "field 'layoutByIv' and method 'onClick'");
    target.layoutByIv = Utils.castView(view, R.id.layout_by_iv, "field 'layoutByIv'", LinearLayout.class);
    // The layout_by_iv view goes into view2131296601, and unbind detaches it through that field.
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edByName = Utils.findRequiredViewAsType(source, R.id.ed_by_name, "field 'edByName'", EditText.class);
    target.edByIdCard = Utils.findRequiredViewAsType(source, R.id.ed_by_id_card, "field 'edByIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_cast_iv, "field 'layoutCastIv' and method 'onClick'");
    target.layoutCastIv = Utils.castView(view, R.id.layout_cast_iv, "field 'layoutCastIv'", LinearLayout.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutStrongBg = Utils.findRequiredViewAsType(source, R.id.layout_strong_bg, "field 'layoutStrongBg'", LinearLayout.class);
    target.layoutBusinessBg = Utils.findRequiredViewAsType(source, R.id.layout_business_bg, "field 'layoutBusinessBg'", LinearLayout.class);
    target.edCastName = Utils.findRequiredViewAsType(source, R.id.ed_cast_name, "field 'edCastName'", EditText.class);
    target.edCastIdCard = Utils.findRequiredViewAsType(source, R.id.ed_cast_id_card, "field 'edCastIdCard'", EditText.class);
    // layout_choose is bound last and stored in view2131296613.
    view = Utils.findRequiredView(source, R.id.layout_choose, "field 'layoutChoose' and method 'onClick'");
    target.layoutChoose = Utils.castView(view, R.id.layout_choose, "field 'layoutChoose'", LinearLayout.class);
    view2131296613 = view;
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
    InsureActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they are not held after
    // unbinding.
    target.layoutBack = null;
    target.layoutDetailed = null;
    target.tvNext = null;
    target.tvBusinessTime = null;
    target.tvStrongTime = null;
    target.layoutBusinessTime = null;
    target.layoutStrongTime = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.layoutByIv = null;
    target.edByName = null;
    target.edByIdCard = null;
    target.layoutCastIv = null;
    target.layoutStrongBg = null;
    target.layoutBusinessBg = null;
    target.edCastName = null;
    target.edCastIdCard = null;
    target.layoutChoose = null;

    // Each stored view gets a null listener so it no longer calls into the unbound activity.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
  }
}
