/*
 * Fills EmergencyActivity's icon, phone text and background layout fields from a root view, in
 * that order, and clears all three on unbind.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds EmergencyActivity's three views. There are no click bindings, so unbind() only clears
 * fields.
 */
public class EmergencyActivity_ViewBinding implements Unbinder {
    private EmergencyActivity target;

    @UiThread
    public EmergencyActivity_ViewBinding(EmergencyActivity target) {
        // Searching from the decor view finds views anywhere in the window, so it must run after
        // the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmergencyActivity_ViewBinding(EmergencyActivity target, View source) {
        this.target = target;

        // Lookups run in order, so if a later one throws, the fields bound before it are already
        // set on the target.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmergencyActivity target = this.target;
        // A second call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvPhone = null;
        target.layoutBg = null;
    }
}
