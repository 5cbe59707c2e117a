/*
 * Butter Knife binding for ModifyPayPasswordActivity. The pay-password remember and forget rows
 * are cast to RelativeLayout, stored both on the activity and in this object, and routed to the
 * activity's onClick, while tv_title is only assigned. unbind() nulls the activity fields first
 * and then detaches the listeners through the views saved here.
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
 * Binds ModifyPayPasswordActivity's three views and sends taps on two of them to onClick. unbind()
 * may run only once.
 */
public class ModifyPayPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPayPasswordActivity target;

    /**
     * Saved apart from the activity field so its listener can still be removed in unbind().
     */
    private View viewLayoutPayPasswordRemember;

    private View viewLayoutPayPasswordForget;

    @UiThread
    public ModifyPayPasswordActivity_ViewBinding(ModifyPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPayPasswordActivity_ViewBinding(final ModifyPayPasswordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_pay_password_remember, "field 'layoutPayPasswordRemember' and method 'onClick'");
        target.layoutPayPasswordRemember = Utils.castView(view, R.id.layout_pay_password_remember, "field 'layoutPayPasswordRemember'", RelativeLayout.class);
        viewLayoutPayPasswordRemember = view;
        // Each wrapper passes the tapped View itself, so onClick must branch on its id. The
        // debounce shares one enabled flag across all such listeners, so a tap on one row briefly
        // blocks the other.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pay_password_forget, "field 'layoutPayPasswordForget' and method 'onClick'");
        target.layoutPayPasswordForget = Utils.castView(view, R.id.layout_pay_password_forget, "field 'layoutPayPasswordForget'", RelativeLayout.class);
        viewLayoutPayPasswordForget = view;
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
        ModifyPayPasswordActivity target = this.target;
        // Guards against a second unbind(). Because target is nulled before the fields, the check
        // trips on any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutPayPasswordRemember = null;
        target.layoutPayPasswordForget = null;
        target.tvTitle = null;

        viewLayoutPayPasswordRemember.setOnClickListener(null);
        viewLayoutPayPasswordRemember = null;
        viewLayoutPayPasswordForget.setOnClickListener(null);
        viewLayoutPayPasswordForget = null;
    }
}
