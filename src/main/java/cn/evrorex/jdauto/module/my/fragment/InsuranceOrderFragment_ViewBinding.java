/*
 * Butter Knife binding that looks up InsuranceOrderFragment's list view and pull-to-refresh frame
 * under the given root view and stores them in the fragment's fields. A missing id or wrong view
 * class makes the required lookup throw. unbind clears both fields, and it throws if it runs after
 * the bindings were already cleared.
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

public class InsuranceOrderFragment_ViewBinding implements Unbinder {
    private InsuranceOrderFragment target;
    @UiThread
    public InsuranceOrderFragment_ViewBinding(InsuranceOrderFragment target, View source) {
        this.target = target;
        target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
        target.testListViewFrame = Utils.findRequiredViewAsType(source, R.id.test_list_view_frame, "field 'testListViewFrame'", PtrClassicFrameLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        InsuranceOrderFragment target = this.target;
        // A repeated unbind ends here, since the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvView = null;
        target.testListViewFrame = null;


    }
}
