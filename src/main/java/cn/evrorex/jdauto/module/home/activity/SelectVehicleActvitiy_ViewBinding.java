/*
 * Gives SelectVehicleActvitiy its lvView ListView and tvTitle TextView, both looked up by id under
 * the window's decor view or a root the caller passes in.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds SelectVehicleActvitiy's two views. There are no click bindings, so unbind() only clears
 * fields.
 */
public class SelectVehicleActvitiy_ViewBinding implements Unbinder {
    private SelectVehicleActvitiy target;

    @UiThread
    public SelectVehicleActvitiy_ViewBinding(SelectVehicleActvitiy target) {
        // The decor view is the default root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectVehicleActvitiy_ViewBinding(SelectVehicleActvitiy target, View source) {
        this.target = target;

        // Each lookup throws with its quoted description if the id is missing or has the wrong
        // view type, so the first failure stops binding.
        target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectVehicleActvitiy target = this.target;
        // A repeated unbind() fails here, since the first one nulled target before clearing both
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvView = null;
        target.tvTitle = null;
    }
}
