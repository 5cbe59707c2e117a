/*
 * Fills ChoiceModelsActivity's tvNo, tvSelected and lvView fields from a root view when built, and
 * nulls all three on unbind; it sets no click listeners.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class ChoiceModelsActivity_ViewBinding implements Unbinder {
    private ChoiceModelsActivity target;

    @UiThread
    public ChoiceModelsActivity_ViewBinding(ChoiceModelsActivity target) {
        // Searches the window's decor view, which needs the activity's content view already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceModelsActivity_ViewBinding(ChoiceModelsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is absent or of the wrong type, so
        // construction fails rather than leaving a field null.
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceModelsActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNo = null;
        target.tvSelected = null;
        target.lvView = null;
    }
}
