/*
 * Puts the ListView under lv_view into the activity's lvView. unbind() nulls its own target first,
 * so a second call throws, and then clears lvView.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds UsedStoreActivity's lv_view view. There are no click bindings, so unbind() only clears the
 * field.
 */
public class UsedStoreActivity_ViewBinding implements Unbinder {
    private UsedStoreActivity target;

    @UiThread
    public UsedStoreActivity_ViewBinding(UsedStoreActivity target) {
        // The decor view is the root, so the activity's content view must be set before this runs,
        // or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsedStoreActivity_ViewBinding(UsedStoreActivity target, View source) {
        this.target = target;

        target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UsedStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvView = null;
    }
}
