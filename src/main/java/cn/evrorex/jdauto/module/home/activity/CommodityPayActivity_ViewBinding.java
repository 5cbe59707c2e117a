/*
 * Binds seven views of the commodity payment screen into fields of CommodityPayActivity and sends
 * clicks on three of them to its onClick. The two-argument constructor looks up each view by id
 * under a source view, casts it, and keeps the three clickable views so unbind can detach their
 * listeners. The one-argument constructor searches the window's decor view. unbind clears every
 * field and throws if it is called a second time.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class CommodityPayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is what makes a repeated unbind throw.
     */
    private CommodityPayActivity target;

    /**
     * Kept beside the activity's fields so the listeners can still be removed after those fields
     * are nulled.
     */
    private View layoutBackView;
    private View layoutDetailedView;
    private View tvConfirmView;

    @UiThread
    public CommodityPayActivity_ViewBinding(CommodityPayActivity target) {
        // Uses the whole window as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityPayActivity_ViewBinding(final CommodityPayActivity target, View source) {
        this.target = target;

        // Reused holder so each clickable view is cast, stored and given a listener as the same
        // instance.
        View view;
        target.layoutBack = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'"), R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
        layoutBackView = view;
        // The debouncing listener ignores taps that come before the previous click has been
        // handled, so a fast double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to the same onClick, which switches on the view
                // id.
                target.onClick(v);
            }
        });
        target.layoutDetailed = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_detailed, "field 'layoutDetailed' and method 'onClick'"), R.id.layout_detailed, "field 'layoutDetailed'", LinearLayout.class);
        layoutDetailedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are just looked up and cast; a missing id fails while binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvConfirm = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'"), R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMoneyInsufficient = Utils.findRequiredViewAsType(source, R.id.tv_money_insufficient, "field 'tvMoneyInsufficient'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a second unbind reaches the throw above instead of acting on views
        // again.
        this.target = null;

        target.layoutBack = null;
        target.layoutDetailed = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvConfirm = null;
        target.tvMoneyInsufficient = null;
        target.ivIcon = null;

        // Dropping the listeners removes the views' references to the activity held by the
        // anonymous classes.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutDetailedView.setOnClickListener(null);
        layoutDetailedView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
