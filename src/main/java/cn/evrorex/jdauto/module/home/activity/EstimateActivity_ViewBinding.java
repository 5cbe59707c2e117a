/*
 * Binds three TextViews of EstimateActivity. Each is found under a root view, cast into the
 * activity's field, and kept here as a plain View. Each also gets a debouncing listener that
 * passes the tapped view to onClick. unbind clears the fields first and then removes the three
 * listeners.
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
 * Binds EstimateActivity's three views and sends taps on each of them to onClick. unbind() may run
 * only once.
 */
public class EstimateActivity_ViewBinding implements Unbinder {
    private EstimateActivity target;

    /**
     * Kept so unbind can detach the listeners even after the activity's fields are nulled.
     */
    private View viewTvLine;

    private View viewTvStore;

    private View viewTvDoor;

    @UiThread
    public EstimateActivity_ViewBinding(EstimateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EstimateActivity_ViewBinding(final EstimateActivity target, View source) {
        this.target = target;

        View view;
        // If tv_line is missing, the exception message quotes this field and method text.
        view = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine' and method 'onClick'");
        target.tvLine = Utils.castView(view, R.id.tv_line, "field 'tvLine'", TextView.class);
        viewTvLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onClick, each passing its own tapped view as
                // the argument.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onClick'");
        target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
        viewTvStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_door, "field 'tvDoor' and method 'onClick'");
        target.tvDoor = Utils.castView(view, R.id.tv_door, "field 'tvDoor'", TextView.class);
        viewTvDoor = view;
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
        EstimateActivity target = this.target;
        // The guard relies on target being nulled first, so a repeat call throws before it reaches
        // the view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLine = null;
        target.tvStore = null;
        target.tvDoor = null;

        // Removing each listener frees the anonymous class that captures the activity.
        viewTvLine.setOnClickListener(null);
        viewTvLine = null;
        viewTvStore.setOnClickListener(null);
        viewTvStore = null;
        viewTvDoor.setOnClickListener(null);
        viewTvDoor = null;
    }
}
