/*
 * Binds the fragment's iv_icon image and tv_next text under the given root and gives both a
 * debounced listener that calls the fragment's onClick. There is no window to fall back on, so
 * only the two-argument constructor exists and the caller passes the fragment's inflated view.
 * unbind() nulls both fields before it detaches the listeners, through the private references.
 */
package cn.evrorex.jdauto.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds PhotographFragment's two views and sends taps on each of them to onClick. unbind() may run
 * only once.
 */
public class PhotographFragment_ViewBinding implements Unbinder {
    private PhotographFragment target;

    private View viewIvIcon;

    private View viewTvNext;

    @UiThread
    public PhotographFragment_ViewBinding(final PhotographFragment target, View source) {
        this.target = target;

        View view;
        // A missing iv_icon throws with a message naming field 'ivIcon' and method 'onClick'; a
        // view that is not an ImageView fails in castView.
        view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        viewIvIcon = view;
        // The listener captures the final target fragment, and p0 tells onClick whether the icon
        // or tv_next was tapped.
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
        PhotographFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvNext = null;

        // Removing the listeners releases the fragment they captured; the private fields are used
        // because ivIcon and tvNext are already null.
        viewIvIcon.setOnClickListener(null);
        viewIvIcon = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
