/*
 * Binds the views of an AddDetailsActivity layout into the activity's fields and routes taps on
 * its finish and add views to the activity's onClick. The constructor looks up every view under a
 * given root on the UI thread. unbind later clears those fields and detaches the two click
 * listeners. It may be called only once, because a second call finds the target already null and
 * throws.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class AddDetailsActivity_ViewBinding implements Unbinder {
  private AddDetailsActivity target;

  /**
   * Kept only so that unbind can remove the listener put on the finish view; the add view has a
   * matching field below.
   */
  private View tvFinshClickView;

  private View tvAddClickView;

  @UiThread
  public AddDetailsActivity_ViewBinding(AddDetailsActivity target) {
    // With no root given, the search starts at the activity's window decor view, so the layout
    // must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDetailsActivity_ViewBinding(final AddDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    // The quoted text names the field and method in the error thrown when the id is missing from
    // the layout. One lookup serves both the field cast and the click hookup.
    view = Utils.findRequiredView(source, R.id.tv_finsh, "field 'tvFinsh' and method 'onClick'");
    target.tvFinsh = Utils.castView(view, R.id.tv_finsh, "field 'tvFinsh'", TextView.class);
    tvFinshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDetailsActivity target = this.target;
    // target is the only bound/unbound marker: it is null after the first unbind, so a repeat call
    // fails at once instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvNo = null;
    target.tvModel = null;
    target.tvCar = null;
    target.tvCarNo = null;
    target.tvFinsh = null;
    target.tvAdd = null;
    target.tvData = null;

    tvFinshClickView.setOnClickListener(null);
    tvFinshClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
  }
}
