/*
 * Binds a ReservationDetectionActivity's views to its fields and sends clicks on tv_onekey and
 * tv_timing to its onClick, then undoes all of it in unbind. The constructor finds each view by id
 * under a source view, casts it and stores it on the target. The two clickable views are also kept
 * in this object's own fields so unbind can remove their listeners. Binding happens once at
 * construction, and unbind may run only once, because a second call finds target null and throws.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class ReservationDetectionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value is what marks the bindings as already cleared.
   */
  private ReservationDetectionActivity target;

  /**
   * Holds the tv_onekey view so unbind can detach its click listener after the activity's own
   * field has been nulled.
   */
  private View view2131297079;

  /**
   * Holds the tv_timing view for the same listener cleanup in unbind.
   */
  private View view2131297140;

  @UiThread
  public ReservationDetectionActivity_ViewBinding(ReservationDetectionActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationDetectionActivity_ViewBinding(final ReservationDetectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_onekey, "field 'tvOnekey' and method 'onClick'");
    target.tvOnekey = Utils.castView(view, R.id.tv_onekey, "field 'tvOnekey'", TextView.class);
    view2131297079 = view;
    // The debouncing listener drops a click that arrives while a previous debounced click is still
    // being handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timing, "field 'tvTiming' and method 'onClick'");
    target.tvTiming = Utils.castView(view, R.id.tv_timing, "field 'tvTiming'", TextView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so a single lookup-and-cast call is enough and no extra
    // reference is kept.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.ivIconWeather = Utils.findRequiredViewAsType(source, R.id.iv_icon_weather, "field 'ivIconWeather'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
    target.tvRestrictions = Utils.findRequiredViewAsType(source, R.id.tv_restrictions, "field 'tvRestrictions'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so it can be nulled before the rest of the cleanup runs.
    ReservationDetectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any second unbind call hit the check above and throw.
    this.target = null;

    target.tvOnekey = null;
    target.tvTiming = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.tvData = null;
    target.ivIconWeather = null;
    target.tvTemperature = null;
    target.tvOr = null;
    target.tvRestrictions = null;
    target.tvContent = null;

    // Removing the listener drops the view's reference to the anonymous listener, which in turn
    // references the activity.
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
  }
}
