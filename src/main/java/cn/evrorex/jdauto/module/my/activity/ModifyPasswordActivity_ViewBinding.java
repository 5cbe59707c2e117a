/*
 * Butter Knife binding for ModifyPasswordActivity. Each clickable row is found once, cast into the
 * activity's field and also saved here, so unbind() can detach its listener after the activity
 * field is gone. Both rows forward to the activity's single onClick, which tells them apart by the
 * View it receives, and the title is bound without a listener.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds ModifyPasswordActivity's three views and sends taps on two of them to onClick. unbind()
 * may run only once.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    /**
     * Private copy of the remember row. unbind() needs it because it nulls
     * target.layoutPasswordRemember before removing listeners.
     */
    private View viewLayoutPasswordRemember;

    private View viewLayoutPasswordForget;

    @UiThread
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The lookup message names both the field and onClick, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.layout_password_remember, "field 'layoutPasswordRemember' and method 'onClick'");
        target.layoutPasswordRemember = Utils.castView(view, R.id.layout_password_remember, "field 'layoutPasswordRemember'", RelativeLayout.class);
        viewLayoutPasswordRemember = view;
        // DebouncingOnClickListener drops a tap that arrives before its posted re-enable has run
        // on the main thread, so a quick double tap on either row reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_password_forget, "field 'layoutPasswordForget' and method 'onClick'");
        target.layoutPasswordForget = Utils.castView(view, R.id.layout_password_forget, "field 'layoutPasswordForget'", RelativeLayout.class);
        viewLayoutPasswordForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutPasswordRemember = null;
        target.layoutPasswordForget = null;
        target.tvTitle = null;

        // Removing the listeners releases the anonymous classes, which hold the activity through
        // the final target parameter.
        viewLayoutPasswordRemember.setOnClickListener(null);
        viewLayoutPasswordRemember = null;
        viewLayoutPasswordForget.setOnClickListener(null);
        viewLayoutPasswordForget = null;
    }
}
