/*
 * Butter Knife binding that finds CouponFragment's list view and pull-to-refresh frame under the
 * given root view and assigns them to the fragment's fields. The lookups are required, so a
 * missing id or wrong type throws at bind time. unbind nulls both fields and throws if it is
 * called a second time.
 */
package cn.evrorex.jdauto.module.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class CouponFragment_ViewBinding implements Unbinder {
    private CouponFragment target;
    @UiThread
    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;

        target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
        target.testListViewFrame = Utils.findRequiredViewAsType(source, R.id.test_list_view_frame, "field 'testListViewFrame'", PtrClassicFrameLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CouponFragment target = this.target;
        // This throws when the binding was already cleared, because the first call set this.target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvView = null;
        target.testListViewFrame = null;

    }
}
