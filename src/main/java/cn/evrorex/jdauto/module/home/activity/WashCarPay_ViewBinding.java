/*
 * Wires a payment screen's views into WashCarPay in three groups. First come nine display and
 * input views, then five tappable views that each get a debounced listener calling onClick, then
 * three more display views. The tappable views are also held in private fields, because unbind()
 * nulls every WashCarPay field before it detaches the listeners. The target field shows whether
 * binding is live; unbind() clears it first, so a second call fails at once. Order matters on
 * failure: an absent id throws at that point and leaves the later fields unset.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds WashCarPay's 17 views and sends taps on five of them to onClick. unbind() may run only
 * once.
 */
public class WashCarPay_ViewBinding implements Unbinder {
    private WashCarPay target;

    private View viewLayoutZfb;

    private View viewLayoutWx;

    private View viewLayoutYl;

    private View viewTvConfirmPay;

    private View viewLayoutDiscountBg;

    @UiThread
    public WashCarPay_ViewBinding(WashCarPay target) {
        // The decor view is the lookup root, so WashCarPay's content view must be set before this,
        // or iv_icon is the first lookup to throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WashCarPay_ViewBinding(final WashCarPay target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts; if iv_icon holds a view that is not an
        // ImageView, it throws rather than returning null.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrepare = Utils.findRequiredViewAsType(source, R.id.tv_prepare, "field 'tvPrepare'", TextView.class);
        target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
        target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDiscountTitle'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // edBalance and edCurrency are EditTexts while tvBalance and tvCurrency are TextViews;
        // each must match the widget class in the layout, or the cast fails.
        target.edBalance = Utils.findRequiredViewAsType(source, R.id.ed_balance, "field 'edBalance'", EditText.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
        target.edCurrency = Utils.findRequiredViewAsType(source, R.id.ed_currency, "field 'edCurrency'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_zfb, "field 'layoutZfb' and method 'onClick'");
        target.layoutZfb = Utils.castView(view, R.id.layout_zfb, "field 'layoutZfb'", RelativeLayout.class);
        viewLayoutZfb = view;
        // All five listeners call the same onClick with the tapped view as p0, so onClick must
        // tell layout_zfb, layout_wx, layout_yl, tv_confirm_pay and layout_discount_bg apart by
        // that view. Taps that come before the debounce reset are dropped.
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
        // layout_discount_bg is the fifth tappable view; like the others, it needs its own private
        // field so unbind() can find it again.
        view = Utils.findRequiredView(source, R.id.layout_discount_bg, "field 'layoutDiscountBg' and method 'onClick'");
        target.layoutDiscountBg = Utils.castView(view, R.id.layout_discount_bg, "field 'layoutDiscountBg'", RelativeLayout.class);
        viewLayoutDiscountBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three are bound after the listeners are attached, so if tv_money is missing, the
        // five listeners are already set while tvMoney, layoutPayBg and tvTotalMoney stay null.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.layoutPayBg = Utils.findRequiredViewAsType(source, R.id.layout_pay_bg, "field 'layoutPayBg'", LinearLayout.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WashCarPay target = this.target;
        // The one-time guard: target is read, checked and nulled before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 17 fields are nulled, clickable or not, so after unbind() WashCarPay holds none of
        // these views.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvPrepare = null;
        target.scrView = null;
        target.tvDiscountTitle = null;
        target.tvBalance = null;
        target.edBalance = null;
        target.tvCurrency = null;
        target.edCurrency = null;
        target.layoutZfb = null;
        target.layoutWx = null;
        target.layoutYl = null;
        target.tvConfirmPay = null;
        target.layoutDiscountBg = null;
        target.tvMoney = null;
        target.layoutPayBg = null;
        target.tvTotalMoney = null;

        // The five removals match the five private view fields; each drops the WashCarPay that its
        // listener captured, and then the field is nulled.
        viewLayoutZfb.setOnClickListener(null);
        viewLayoutZfb = null;
        viewLayoutWx.setOnClickListener(null);
        viewLayoutWx = null;
        viewLayoutYl.setOnClickListener(null);
        viewLayoutYl = null;
        viewTvConfirmPay.setOnClickListener(null);
        viewTvConfirmPay = null;
        viewLayoutDiscountBg.setOnClickListener(null);
        viewLayoutDiscountBg = null;
    }
}
