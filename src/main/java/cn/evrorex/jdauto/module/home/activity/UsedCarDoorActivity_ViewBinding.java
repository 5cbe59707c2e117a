/*
 * Every bound view here, tv_order, layout_address and layout_time, is both stored in the activity
 * and wired to its onClick, so each has a matching private view field. The constructor fills the
 * activity's fields and these private fields together. unbind() empties the activity's fields
 * first, then uses the private fields to detach the listeners and finally drops them.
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
 * Binds UsedCarDoorActivity's three views and sends taps on each of them to onClick. unbind() may
 * run only once.
 */
public class UsedCarDoorActivity_ViewBinding implements Unbinder {
    private UsedCarDoorActivity target;

    private View viewTvOrder;

    private View viewLayoutAddress;

    private View viewLayoutTime;

    @UiThread
    public UsedCarDoorActivity_ViewBinding(UsedCarDoorActivity target) {
        // The decor view is the root, so the activity must have set its content view, or the first
        // lookup, tv_order, throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsedCarDoorActivity_ViewBinding(final UsedCarDoorActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws here with a message naming 'tvOrder' and 'onClick'; a view that is
        // not a TextView fails in castView.
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        viewTvOrder = view;
        // The debounced listener passes the tapped view on, so onClick tells tv_order,
        // layout_address and layout_time apart by p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onClick'");
        target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
        viewLayoutAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
        target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
        viewLayoutTime = view;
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
        UsedCarDoorActivity target = this.target;
        // The null check makes unbind() a one-time call; the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrder = null;
        target.layoutAddress = null;
        target.layoutTime = null;

        // Removing each listener releases the activity it captured; the private fields are needed
        // because tvOrder and the others are null by now.
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
        viewLayoutAddress.setOnClickListener(null);
        viewLayoutAddress = null;
        viewLayoutTime.setOnClickListener(null);
        viewLayoutTime = null;
    }
}
