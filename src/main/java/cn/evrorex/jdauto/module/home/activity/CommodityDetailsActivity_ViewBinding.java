/*
 * Binds the commodity details screen's views into fields of CommodityDetailsActivity, sends clicks
 * from three of them to its onClick, and undoes all of this in unbind. The two-argument
 * constructor looks up each view by id under a source view and casts it to the field's type. For
 * the three clickable views it also keeps its own reference, so unbind can remove their listeners
 * later. The one-argument constructor uses the activity window's decor view as the source. unbind
 * works once; a second call throws because target has already been cleared.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private CommodityDetailsActivity target;

    /**
     * Held apart from the activity's fields so unbind can still detach the click listener after
     * those fields are set to null.
     */
    private View layoutBackView;
    private View layoutDeleteView;
    private View tvPayView;

    @UiThread
    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
        this.target = target;

        target.layoutFl = Utils.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
        // Temporary holder for each clickable view found, so the same instance is cast into the
        // field, stored for unbind and given its listener.
        View view;
        target.layoutBack = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'"), R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
        layoutBackView = view;
        // ButterKnife's debouncing listener drops taps that arrive before the previous click has
        // been handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views share the activity's onClick, which must tell them
                // apart by v.getId().
                target.onClick(v);
            }
        });
        target.layoutDelete = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onClick'"), R.id.layout_delete, "field 'layoutDelete'", RelativeLayout.class);
        layoutDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPay = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'"), R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are only looked up and cast; a missing id fails here,
        // during binding.
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layoutBanner'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", RelativeLayout.class);
        target.scrWebView = Utils.findRequiredViewAsType(source, R.id.scr_web_view, "field 'scrWebView'", RelativeLayout.class);
        target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is cleared, so the activity's view fields can still
        // be reached below.
        CommodityDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any view work, so a second unbind hits the throw above instead of
        // touching views again.
        this.target = null;

        target.layoutFl = null;
        target.layoutBack = null;
        target.layoutDelete = null;
        target.tvPay = null;
        target.tvCoin = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvNum = null;
        target.tvContent = null;
        target.convenientBanner = null;
        target.layoutBanner = null;
        target.webView = null;
        target.scrView = null;
        target.scrWebView = null;
        target.layoutRefreshLayout = null;

        // Removing the anonymous listeners, which hold the activity, stops the views from
        // referencing it after unbinding.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutDeleteView.setOnClickListener(null);
        layoutDeleteView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
