/*
 * Assigns DetailedActivity's tab row and ViewPager fields from a root view and nulls both on
 * unbind; it adds no listeners, since the activity sets its own.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class DetailedActivity_ViewBinding implements Unbinder {
    private DetailedActivity target;

    @UiThread
    public DetailedActivity_ViewBinding(DetailedActivity target) {
        // Looks under the decor view, so the layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailedActivity_ViewBinding(DetailedActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is missing or the view has
        // another type.
        target.mainTabhost = Utils.findRequiredViewAsType(source, R.id.main_tabhost, "field 'mainTabhost'", LinearLayout.class);
        target.vpagerxqing = Utils.findRequiredViewAsType(source, R.id.vpagerxqing, "field 'vpagerxqing'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailedActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTabhost = null;
        target.vpagerxqing = null;
    }
}
