/*
 * Fills InsurancePaySuccessNextActivity's tvNext and tvContent from its layout. It also keeps the
 * tv_next view a second time in viewTvNext, because unbind() needs that view to take the tap
 * listener off after the activity's fields are nulled.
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
 * Binds InsurancePaySuccessNextActivity's two views and sends taps on one of them to onClick.
 * unbind() may run only once.
 */
public class InsurancePaySuccessNextActivity_ViewBinding implements Unbinder {
    private InsurancePaySuccessNextActivity target;

    private View viewTvNext;

    @UiThread
    public InsurancePaySuccessNextActivity_ViewBinding(InsurancePaySuccessNextActivity target) {
        // The decor view is the default search root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsurancePaySuccessNextActivity_ViewBinding(final InsurancePaySuccessNextActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up untyped and then cast, so one View serves both the typed tvNext
        // field and the listener. Either step throws with the quoted description if tv_next is
        // missing or isn't a TextView.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        // Butter Knife's DebouncingOnClickListener drops taps that arrive before clicks are
        // re-enabled after an earlier one. The anonymous listener captures target, so the view
        // keeps the activity reachable until unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsurancePaySuccessNextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNext = null;
        target.tvContent = null;

        // Removing the listener is what cuts the view's link back to the activity; nulling tvNext
        // above only clears the activity's own reference.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
