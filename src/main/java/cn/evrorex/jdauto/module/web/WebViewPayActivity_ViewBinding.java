/*
 * Binds WebViewPayActivity's web view, title and close text from a root view and routes clicks on
 * the close text and the back image to the activity's onClick through debounced listeners. The
 * back image is looked up only for its listener and fills no field. The one-argument constructor
 * roots the lookup at the window's decor view.
 */
package cn.evrorex.jdauto.module.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class WebViewPayActivity_ViewBinding implements Unbinder {
    private WebViewPayActivity target;

    private View closeViewRef;
    private View backViewRef;

    @UiThread
    public WebViewPayActivity_ViewBinding(WebViewPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewPayActivity_ViewBinding(final WebViewPayActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        View closeView = Utils.findRequiredView(source, R.id.tv_close, "field 'mClose' and method 'onClick'");
        target.mClose = Utils.castView(closeView, R.id.tv_close, "field 'mClose'", TextView.class);
        // Stored so unbind can remove this listener later.
        this.closeViewRef = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Only the listener needs this view, so it is neither cast nor kept in a field of the
        // activity.
        View backView = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        this.backViewRef = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewPayActivity target = this.target;
        // The first unbind nulls target, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.mTitle = null;
        target.mClose = null;

        // Detaching both listeners drops their captured reference to the activity.
        closeViewRef.setOnClickListener(null);
        closeViewRef = null;
        backViewRef.setOnClickListener(null);
        backViewRef = null;
    }
}
