/*
 * Connects GetQuotationActivity to its layout. The constructor finds each required view under
 * source, casts it and stores it in the activity's field. It routes clicks on the three clickable
 * views to target.onClick. Those three views are also held here so unbind can detach their
 * listeners, null the activity's fields and refuse a second call.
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

public class GetQuotationActivity_ViewBinding implements Unbinder {
  private GetQuotationActivity target;

  private View view2131296591;

  private View view2131296625;

  private View view2131297074;

  @UiThread
  public GetQuotationActivity_ViewBinding(GetQuotationActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetQuotationActivity_ViewBinding(final GetQuotationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    view2131296591 = view;
    // The listener wrapper forwards taps to onClick, which dispatches on the view id.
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
    // The grid and the three views below have no click binding, so no extra field keeps them for
    // unbind.
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStrong = Utils.findRequiredViewAsType(source, R.id.tv_strong, "field 'tvStrong'", TextView.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetQuotationActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.layoutDetailed = null;
    target.grView = null;
    target.tvNext = null;
    target.tvStrong = null;
    target.tvTransport = null;
    target.scrView = null;

    // Detaching the listeners drops their references to the activity, whose fields were already
    // cleared above.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
  }
}
