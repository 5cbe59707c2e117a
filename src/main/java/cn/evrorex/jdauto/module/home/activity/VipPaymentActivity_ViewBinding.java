/*
 * Binds a total-money TextView, a balance EditText and a balance TextView, three RelativeLayouts,
 * a confirm TextView and a ScrollView into the activity. Only layout_zfb, layout_wx, layout_yl and
 * tv_confirm_pay get listeners, and each of those is also kept in a private field; the other four
 * are plain field assignments. Lookups run in the order written, so a missing id throws at that
 * point and leaves the later fields unset. unbind() nulls all eight activity fields, then detaches
 * the four listeners.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds VipPaymentActivity's eight views and sends taps on four of them to onClick. unbind() may
 * run only once.
 */
public class VipPaymentActivity_ViewBinding implements Unbinder {
    private VipPaymentActivity target;

    private View viewLayoutZfb;

    private View viewLayoutWx;

    private View viewLayoutYl;

    private View viewTvConfirmPay;

    @UiThread
    public VipPaymentActivity_ViewBinding(VipPaymentActivity target) {
        // The decor view is the root, so the content view must be set first, or tv_total_money is
        // not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipPaymentActivity_ViewBinding(final VipPaymentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up and casts in one call; it is used for the views that
        // need no listener.
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.edBalance = Utils.findRequiredViewAsType(source, R.id.ed_balance, "field 'edBalance'", EditText.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_zfb, "field 'layoutZfb' and method 'onClick'");
        target.layoutZfb = Utils.castView(view, R.id.layout_zfb, "field 'layoutZfb'", RelativeLayout.class);
        viewLayoutZfb = view;
        // All four listeners call the same onClick with the tapped view, so a tap on
        // tv_confirm_pay reaches it as p0 with that id. A repeat tap before the debounce reset is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onClick'");
        target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", RelativeLayout.class);
        viewLayoutWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_yl, "field 'layoutYl' and method 'onClick'");
        target.layoutYl = Utils.castView(view, R.id.layout_yl, "field 'layoutYl'", RelativeLayout.class);
        viewLayoutYl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onClick'");
        target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
        viewTvConfirmPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // scrView is bound after the clickable views, so if scr_view is missing, the four
        // listeners are already attached when the exception is thrown.
        target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipPaymentActivity target = this.target;
        // Once target is null, further unbind() calls throw; the first call nulls it before any
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalMoney = null;
        target.edBalance = null;
        target.tvBalance = null;
        target.layoutZfb = null;
        target.layoutWx = null;
        target.layoutYl = null;
        target.tvConfirmPay = null;
        target.scrView = null;

        // The private references are the only way to reach the views now, and removing each
        // listener frees the activity it captured.
        viewLayoutZfb.setOnClickListener(null);
        viewLayoutZfb = null;
        viewLayoutWx.setOnClickListener(null);
        viewLayoutWx = null;
        viewLayoutYl.setOnClickListener(null);
        viewLayoutYl = null;
        viewTvConfirmPay.setOnClickListener(null);
        viewTvConfirmPay = null;
    }
}
