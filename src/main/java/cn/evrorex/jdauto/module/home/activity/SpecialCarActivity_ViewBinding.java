/*
 * Finds tv_next, ed_label and layout_delete under the source view and writes them into the
 * activity's fields. It also keeps its own reference to each of the two tappable views, because
 * unbind() nulls the activity's fields before it detaches the listeners. The target field is the
 * shared state: it is set on construction and taken and nulled by unbind().
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds SpecialCarActivity's three views and sends taps on two of them to onClick. unbind() may
 * run only once.
 */
public class SpecialCarActivity_ViewBinding implements Unbinder {
    private SpecialCarActivity target;

    private View viewTvNext;

    private View viewLayoutDelete;

    @UiThread
    public SpecialCarActivity_ViewBinding(SpecialCarActivity target) {
        // The window's decor view is the lookup root, so this must run after the activity's
        // content view is set; before that, tv_next is not found and findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialCarActivity_ViewBinding(final SpecialCarActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView throws and puts this field-and-method string in
        // its message; castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        // The listener captures the final target, so the view keeps the activity reachable until
        // unbind() removes it. The debouncing base class drops a second tap that arrives before
        // its posted reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edLabel = Utils.findRequiredViewAsType(source, R.id.ed_label, "field 'edLabel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onClick'");
        target.layoutDelete = Utils.castView(view, R.id.layout_delete, "field 'layoutDelete'", RelativeLayout.class);
        viewLayoutDelete = view;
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
        SpecialCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNext = null;
        target.edLabel = null;
        target.layoutDelete = null;

        // viewTvNext is used here because target.tvNext was already nulled above.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewLayoutDelete.setOnClickListener(null);
        viewLayoutDelete = null;
    }
}
