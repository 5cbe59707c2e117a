/*
 * Binds the queue screen's views by ID and clears them again. The constructor looks up each
 * required view under the given root, which defaults to the activity's decor view, and stores it
 * in the activity's fields; unbind sets those fields back to null.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class CarLineActivity_ViewBinding implements Unbinder {
  private CarLineActivity target;

  @UiThread
  public CarLineActivity_ViewBinding(CarLineActivity target) {
    // The decor view covers the whole window, so the activity's content must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarLineActivity_ViewBinding(CarLineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type, and the quoted text
    // names the field in that error.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.grViewUp = Utils.findRequiredViewAsType(source, R.id.gr_view_up, "field 'grViewUp'", NoScrollGridView.class);
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
    target.testListViewFrame = Utils.findRequiredViewAsType(source, R.id.test_list_view_frame, "field 'testListViewFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLineActivity target = this.target;
    // A second unbind throws because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvTime = null;
    target.grViewUp = null;
    target.grView = null;
    target.scrView = null;
    target.testListViewFrame = null;
  }
}
