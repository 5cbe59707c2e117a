/*
 * Connects ExplanatoryTextActivity's tv_content TextView to its tvContent field, and clears that
 * field in unbind() so the activity no longer holds the view.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class ExplanatoryTextActivity_ViewBinding implements Unbinder {
    private ExplanatoryTextActivity target;

    @UiThread
    public ExplanatoryTextActivity_ViewBinding(ExplanatoryTextActivity target) {
        // With no root given, the lookup runs under the window's decor view, so the activity's
        // content view must already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExplanatoryTextActivity_ViewBinding(ExplanatoryTextActivity target, View source) {
        this.target = target;

        // Throws with the quoted description if tv_content is missing or isn't a TextView, so
        // tvContent is never left null or mistyped after binding.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExplanatoryTextActivity target = this.target;
        // A second unbind() fails here, because the first call set target to null before clearing
        // tvContent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
    }
}
