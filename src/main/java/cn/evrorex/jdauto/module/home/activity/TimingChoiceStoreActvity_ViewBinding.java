/*
 * Finds the ListView under lv_view and stores it in the activity's lvView. unbind() nulls its own
 * target before clearing lvView, so a second call finds null and throws instead of running twice.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds TimingChoiceStoreActvity's lv_view view. There are no click bindings, so unbind() only
 * clears the field.
 */
public class TimingChoiceStoreActvity_ViewBinding implements Unbinder {
    private TimingChoiceStoreActvity target;

    @UiThread
    public TimingChoiceStoreActvity_ViewBinding(TimingChoiceStoreActvity target) {
        // The decor view is the lookup root, so the activity's content view must already be set,
        // or lv_view is not found and the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimingChoiceStoreActvity_ViewBinding(TimingChoiceStoreActvity target, View source) {
        this.target = target;

        target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimingChoiceStoreActvity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvView = null;
    }
}
