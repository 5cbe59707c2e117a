/*
 * Connects InsurancePaySuccessActivity's annotated fields to the views of its layout and sends
 * clicks on the back row, detail row and confirm button to its onClick. The constructor finds each
 * view under the given root and assigns it to the activity. For the three clickable views it adds
 * a debounced listener and keeps the view. unbind clears everything once and throws if called
 * again.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class InsurancePaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; nulled by unbind so that a second call can be detected.
     */
    private InsurancePaySuccessActivity target;

    /**
     * Views carrying click listeners, held only so unbind can detach them.
     */
    private View view2131296591;
    private View view2131296625;
    private View view2131297007;

    @UiThread
    public InsurancePaySuccessActivity_ViewBinding(InsurancePaySuccessActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsurancePaySuccessActivity_ViewBinding(final InsurancePaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once, cast into the activity field, stored, and given a
        // debounced listener that forwards to onClick, which then switches on the view id.
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
        view2131296591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_detailed, "field 'layoutDetailed' and method 'onClick'");
        target.layoutDetailed = Utils.castView(view, R.id.layout_detailed, "field 'layoutDetailed'", LinearLayout.class);
        view2131296625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onClick'");
        target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
        view2131297007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four views are only assigned, with no listeners; a missing id or a wrong view type
        // throws an exception naming the field.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.edAddr = Utils.findRequiredViewAsType(source, R.id.ed_addr, "field 'edAddr'", EditText.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InsurancePaySuccessActivity target = this.target;
        // target is nulled just after this check, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding these views after unbinding.
        target.layoutBack = null;
        target.layoutDetailed = null;
        target.tvConfirmPay = null;
        target.tvMoney = null;
        target.edAddr = null;
        target.edName = null;
        target.edPhone = null;

        // Detaching the listeners removes the last references the views hold to the activity.
        view2131296591.setOnClickListener(null);
        view2131296591 = null;
        view2131296625.setOnClickListener(null);
        view2131296625 = null;
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
    }
}
