/*
 * Connects InsurancePayActivity's annotated fields to the views of its layout and routes clicks on
 * three of them to its onClick. The constructor looks up each view under the given root and
 * assigns it to the activity field. For the clickable ones it also installs a
 * DebouncingOnClickListener and keeps the view so unbind can detach it. unbind clears the fields,
 * the listeners and its own references; a second call throws.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class InsurancePayActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private InsurancePayActivity target;

    /**
     * Clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131296728;
    private View view2131296723;
    private View view2131297007;

    @UiThread
    public InsurancePayActivity_ViewBinding(InsurancePayActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsurancePayActivity_ViewBinding(final InsurancePayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // from the layout or the view has another type.
        target.tvSyMoney = Utils.findRequiredViewAsType(source, R.id.tv_sy_money, "field 'tvSyMoney'", TextView.class);
        target.tvJqMoney = Utils.findRequiredViewAsType(source, R.id.tv_jq_money, "field 'tvJqMoney'", TextView.class);
        target.tvCcMoney = Utils.findRequiredViewAsType(source, R.id.tv_cc_money, "field 'tvCcMoney'", TextView.class);
        target.tvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tv_totle_money, "field 'tvTotleMoney'", TextView.class);
        // The view is looked up once, then reused for the field, the stored reference and the
        // listener.
        view = Utils.findRequiredView(source, R.id.layout_zfb, "field 'layoutZfb' and method 'onClick'");
        target.layoutZfb = Utils.castView(view, R.id.layout_zfb, "field 'layoutZfb'", RelativeLayout.class);
        view2131296728 = view;
        // The debouncing listener ignores further clicks on any bound view until the current click
        // has been handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onClick'");
        target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", RelativeLayout.class);
        view2131296723 = view;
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
    }

    @CallSuper
    @Override
    public void unbind() {
        InsurancePayActivity target = this.target;
        // Because target is cleared on the next line, a second unbind fails here instead of
        // touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSyMoney = null;
        target.tvJqMoney = null;
        target.tvCcMoney = null;
        target.tvTotleMoney = null;
        target.layoutZfb = null;
        target.layoutWx = null;
        target.tvConfirmPay = null;

        // Removing the listeners drops their references to the activity, which the anonymous
        // classes hold through target.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296723.setOnClickListener(null);
        view2131296723 = null;
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
    }
}
