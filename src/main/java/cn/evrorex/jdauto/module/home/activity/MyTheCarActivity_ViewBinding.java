/*
 * Looks up the views of the MyTheCarActivity layout, stores them in the activity's fields, and
 * sends clicks on seven of them to the activity's single onClick method. The constructor searches
 * each id under the given source root and casts the view to its field type. For clickable views it
 * also keeps the view in a private field and attaches a debouncing listener that forwards the
 * clicked view. unbind undoes both steps: it nulls the activity's fields, then detaches the seven
 * listeners. It may run only once per binding, because a second call throws.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class MyTheCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyTheCarActivity target;

  /**
   * Each view field below holds one clickable view, so unbind can still reach it to remove its
   * listener after the activity's own fields have been cleared.
   */
  private View view2131296591;

  private View view2131296584;

  private View view2131296718;

  private View view2131296721;

  private View view2131296702;

  private View view2131296653;

  private View view2131296630;

  @UiThread
  public MyTheCarActivity_ViewBinding(MyTheCarActivity target) {
    // Searches the activity's whole window decor view. The content layout must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTheCarActivity_ViewBinding(final MyTheCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time, naming the quoted field, when the id is absent or
    // the view has another type, rather than leaving a null for later.
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    // A view that is both a field and a click source is found once and then cast. The same
    // instance therefore lands in the activity field, in a view field and under the listener.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    view2131296591 = view;
    // The debouncing listener drops rapid repeat clicks. Every accepted click passes the view as
    // p0 to target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_car, "field 'layoutAddCar' and method 'onClick'");
    target.layoutAddCar = Utils.castView(view, R.id.layout_add_car, "field 'layoutAddCar'", LinearLayout.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wash_car, "field 'layoutWashCar' and method 'onClick'");
    target.layoutWashCar = Utils.castView(view, R.id.layout_wash_car, "field 'layoutWashCar'", LinearLayout.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weizhang, "field 'layoutWeizhang' and method 'onClick'");
    target.layoutWeizhang = Utils.castView(view, R.id.layout_weizhang, "field 'layoutWeizhang'", RelativeLayout.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only text views get neither a listener nor a view field; only the activity field is
    // set.
    target.tvRestrictions = Utils.findRequiredViewAsType(source, R.id.tv_restrictions, "field 'tvRestrictions'", TextView.class);
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mileage, "field 'layoutMileage' and method 'onClick'");
    target.layoutMileage = Utils.castView(view, R.id.layout_mileage, "field 'layoutMileage'", RelativeLayout.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime' and method 'onClick'");
    target.layoutEndTime = Utils.castView(view, R.id.layout_end_time, "field 'layoutEndTime'", RelativeLayout.class);
    view2131296630 = view;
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
    // A local copy keeps the activity reachable after this.target is nulled. Throwing on null
    // turns a second unbind into a clear error instead of a null dereference below.
    MyTheCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpView = null;
    target.viewGroup = null;
    target.layoutBack = null;
    target.layoutAddCar = null;
    target.layoutWashCar = null;
    target.layoutWeizhang = null;
    target.tvRestrictions = null;
    target.tvOr = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.tvMileage = null;
    target.layoutMileage = null;
    target.tvEndTime = null;
    target.layoutEndTime = null;

    // Each listener's closure holds the activity. Detaching it before dropping the view stops the
    // view from keeping the activity reachable.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
