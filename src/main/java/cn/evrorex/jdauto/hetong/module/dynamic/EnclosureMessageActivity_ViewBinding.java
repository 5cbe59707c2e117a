/*
 * Connects the four TextView fields of EnclosureMessageActivity to their views by id, and sets
 * them back to null on unbind.
 */
package cn.evrorex.jdauto.hetong.module.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Holds the activity between binding and unbinding. A null target marks the bindings as already
 * cleared.
 */
public class EnclosureMessageActivity_ViewBinding implements Unbinder {
    private EnclosureMessageActivity target;

    @UiThread
    public EnclosureMessageActivity_ViewBinding(EnclosureMessageActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnclosureMessageActivity_ViewBinding(EnclosureMessageActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // is not a TextView.
        target.mFenceState = Utils.findRequiredViewAsType(source, R.id.fenceState, "field 'mFenceState'", TextView.class);
        target.mFenceCenter = Utils.findRequiredViewAsType(source, R.id.fenceCenter, "field 'mFenceCenter'", TextView.class);
        target.mFenceRadius = Utils.findRequiredViewAsType(source, R.id.fenceRadius, "field 'mFenceRadius'", TextView.class);
        target.mCarLocation = Utils.findRequiredViewAsType(source, R.id.carLocation, "field 'mCarLocation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnclosureMessageActivity target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so unbind can only succeed once.
        this.target = null;

        target.mFenceState = null;
        target.mFenceCenter = null;
        target.mFenceRadius = null;
        target.mCarLocation = null;
    }
}
