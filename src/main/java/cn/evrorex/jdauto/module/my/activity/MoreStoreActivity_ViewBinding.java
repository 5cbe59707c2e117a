/*
 * Butter Knife binding that finds MoreStoreActivity's lv_view ListView under the window's decor
 * view and assigns it to the activity's lvView field.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds MoreStoreActivity's lv_view view. There are no click bindings, so unbind() only clears the
 * field.
 */
public class MoreStoreActivity_ViewBinding implements Unbinder {
    private MoreStoreActivity target;

    @UiThread
    public MoreStoreActivity_ViewBinding(MoreStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreStoreActivity_ViewBinding(MoreStoreActivity target, View source) {
        this.target = target;

        // Fails at bind time if lv_view is missing or is not a ListView.
        target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreStoreActivity target = this.target;
        // unbind() works once; the next call sees a null target and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvView = null;
    }
}
