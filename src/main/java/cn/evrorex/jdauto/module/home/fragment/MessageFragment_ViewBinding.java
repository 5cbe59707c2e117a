/*
 * Binds MessageFragment's list and pull-to-refresh frame from the inflated view by id and type,
 * throwing if either is missing or of the wrong type. unbind clears both fields, and a second call
 * throws IllegalStateException.
 */
package cn.evrorex.jdauto.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.testListViewFrame = Utils.findRequiredViewAsType(source, R.id.test_list_view_frame, "field 'testListViewFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call is caught by the check
    // above.
    this.target = null;

    target.list = null;
    target.testListViewFrame = null;
  }
}
