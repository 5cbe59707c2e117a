/*
 * Gives InsureChoiceFirstActivity its gvView GridView from the gv_view id. The view is found under
 * the window's decor view unless the caller passes another root.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds InsureChoiceFirstActivity's gv_view view. There are no click bindings, so unbind() only
 * clears the field.
 */
public class InsureChoiceFirstActivity_ViewBinding implements Unbinder {
    private InsureChoiceFirstActivity target;

    @UiThread
    public InsureChoiceFirstActivity_ViewBinding(InsureChoiceFirstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsureChoiceFirstActivity_ViewBinding(InsureChoiceFirstActivity target, View source) {
        this.target = target;

        // Throws with the quoted description if gv_view is absent or isn't a GridView, so gvView
        // is never null or mistyped after binding.
        target.gvView = Utils.findRequiredViewAsType(source, R.id.gv_view, "field 'gvView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsureChoiceFirstActivity target = this.target;
        // target is read into a local and the field is nulled first, so any later unbind() throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvView = null;
    }
}
