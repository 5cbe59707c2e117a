/*
 * Wires an AppraisalActivity to its inflated views. The constructor fills the activity's tvPhone
 * field and installs a click listener on the same view. unbind undoes both, so the view stops
 * referring to the activity.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds AppraisalActivity's tv_phone view, whose taps go to onClick. unbind() may run only once.
 */
public class AppraisalActivity_ViewBinding implements Unbinder {
    private AppraisalActivity target;

    private View viewTvPhone;

    @UiThread
    public AppraisalActivity_ViewBinding(AppraisalActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppraisalActivity_ViewBinding(final AppraisalActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        viewTvPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppraisalActivity target = this.target;
        // Nulling target before anything else makes a repeated call stop here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;

        // Detaching the listener drops its captured reference to the activity.
        viewTvPhone.setOnClickListener(null);
        viewTvPhone = null;
    }
}
