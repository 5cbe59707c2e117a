/*
 * Connects CoOperativeMyAccountActivity to three views. For each one the constructor finds it,
 * casts it into the activity's field, and keeps the raw view here. It then attaches a debouncing
 * listener that forwards the tapped view to the activity's onClick. unbind nulls the fields, then
 * detaches the listeners through the kept views.
 */
package cn.evrorex.jdauto.module.home.activity;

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
 * Binds CoOperativeMyAccountActivity's three views and sends taps on each of them to onClick.
 * unbind() may run only once.
 */
public class CoOperativeMyAccountActivity_ViewBinding implements Unbinder {
    private CoOperativeMyAccountActivity target;

    /**
     * These kept references exist so unbind can remove the listeners after the activity's fields
     * are cleared.
     */
    private View viewLayoutForm;

    private View viewTvModify;

    private View viewTvNext;

    @UiThread
    public CoOperativeMyAccountActivity_ViewBinding(CoOperativeMyAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoOperativeMyAccountActivity_ViewBinding(final CoOperativeMyAccountActivity target, View source) {
        this.target = target;

        View view;
        // If layout_form is missing, this description text ends up in the exception message.
        view = Utils.findRequiredView(source, R.id.layout_form, "field 'layoutForm' and method 'onClick'");
        target.layoutForm = Utils.castView(view, R.id.layout_form, "field 'layoutForm'", RelativeLayout.class);
        viewLayoutForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view p0 as onClick's argument, so one method receives taps
                // from all three views.
                target.onClick(p0);
            }
        });
        // The local view is reused for each binding; unbind later uses the kept field, not this
        // variable.
        view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClick'");
        target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
        viewTvModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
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
        CoOperativeMyAccountActivity target = this.target;
        // Target is nulled first, so a second call throws before touching the view fields the
        // first call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutForm = null;
        target.tvModify = null;
        target.tvNext = null;

        // Clearing the listeners drops the anonymous classes that capture the activity.
        viewLayoutForm.setOnClickListener(null);
        viewLayoutForm = null;
        viewTvModify.setOnClickListener(null);
        viewTvModify = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
