/*
 * Finds PaymentVoucherActivity's list view and pull-to-refresh frame by ID and stores them in its
 * fields. unbind clears both.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class PaymentVoucherActivity_ViewBinding implements Unbinder {
  private PaymentVoucherActivity target;

  @UiThread
  public PaymentVoucherActivity_ViewBinding(PaymentVoucherActivity target) {
    // The one-argument form searches the decor view, so setContentView must already have run. A
    // missing ID throws from findRequiredViewAsType.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentVoucherActivity_ViewBinding(PaymentVoucherActivity target, View source) {
    this.target = target;

    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.testListViewFrame = Utils.findRequiredViewAsType(source, R.id.test_list_view_frame, "field 'testListViewFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.lvView = null;
    target.testListViewFrame = null;
  }
}
