/*
 * Looks up CarWashAgreementActivity's title TextView under a root view, stores it in tvTitle, and
 * nulls that field again in unbind.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds CarWashAgreementActivity's tv_title view. There are no click bindings, so unbind() only
 * clears the field.
 */
public class CarWashAgreementActivity_ViewBinding implements Unbinder {
    private CarWashAgreementActivity target;

    @UiThread
    public CarWashAgreementActivity_ViewBinding(CarWashAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarWashAgreementActivity_ViewBinding(CarWashAgreementActivity target, View source) {
        this.target = target;

        // A missing tv_title id or a view of another type throws at construction rather than
        // leaving tvTitle null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarWashAgreementActivity target = this.target;
        // Guards against double unbind: target is null only after a previous call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
