/*
 * Attaches the activity's three view fields to views found by id under a source view, and clears
 * them again on unbind. findRequiredViewAsType checks both that each view exists and that it has
 * the expected type. A second unbind throws, because the target reference is cleared on the first
 * call.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class ChoiceOfInsuranceActivity_ViewBinding implements Unbinder {
    private ChoiceOfInsuranceActivity target;

    @UiThread
    public ChoiceOfInsuranceActivity_ViewBinding(ChoiceOfInsuranceActivity target) {
        // Uses the window's decor view as the source, so the ids are looked up across the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceOfInsuranceActivity_ViewBinding(ChoiceOfInsuranceActivity target, View source) {
        this.target = target;

        target.mainTabhost = Utils.findRequiredViewAsType(source, R.id.main_tabhost, "field 'mainTabhost'", LinearLayout.class);
        target.vpagerxqing = Utils.findRequiredViewAsType(source, R.id.vpagerxqing, "field 'vpagerxqing'", ViewPager.class);
        target.layoutPlanted = Utils.findRequiredViewAsType(source, R.id.layout_planted, "field 'layoutPlanted'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceOfInsuranceActivity target = this.target;
        // A null target means unbind already ran; the error stops a second clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTabhost = null;
        target.vpagerxqing = null;
        target.layoutPlanted = null;
    }
}
