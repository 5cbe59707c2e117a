/*
 * Butter Knife binding for PasswordeActivity with two clickable RelativeLayout rows, login
 * password and pay password. Each row is found, cast into the activity field, kept in a private
 * field and given a debounced listener that calls the activity's onClick with the tapped view.
 * unbind() clears the activity fields and then removes both listeners.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds PasswordeActivity's two views and sends taps on each of them to onClick. unbind() may run
 * only once.
 */
public class PasswordeActivity_ViewBinding implements Unbinder {
    private PasswordeActivity target;

    /**
     * Survives the nulling of target.layoutPassword, so unbind() can still reach the view.
     */
    private View viewLayoutPassword;

    private View viewLayoutPayPassword;

    @UiThread
    public PasswordeActivity_ViewBinding(PasswordeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordeActivity_ViewBinding(final PasswordeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_password, "field 'layoutPassword' and method 'onClick'");
        target.layoutPassword = Utils.castView(view, R.id.layout_password, "field 'layoutPassword'", RelativeLayout.class);
        viewLayoutPassword = view;
        // Taps are debounced: after one click, further clicks are ignored until a re-enable posted
        // to the main thread runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pay_password, "field 'layoutPayPassword' and method 'onClick'");
        target.layoutPayPassword = Utils.castView(view, R.id.layout_pay_password, "field 'layoutPayPassword'", RelativeLayout.class);
        viewLayoutPayPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutPassword = null;
        target.layoutPayPassword = null;

        // Dropping the listeners breaks the link from the views to the anonymous classes, each of
        // which captures the activity.
        viewLayoutPassword.setOnClickListener(null);
        viewLayoutPassword = null;
        viewLayoutPayPassword.setOnClickListener(null);
        viewLayoutPayPassword = null;
    }
}
