/*
 * Binds WebPayActivity's web view, back image, close text, title and right-hand text from a root
 * view, and routes clicks on the back image, close text and right-hand text to the activity's
 * onClick. The one-argument constructor uses the activity window's decor view as root. unbind
 * clears every field and detaches the three click listeners.
 */
package cn.evrorex.jdauto.module.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class WebPayActivity_ViewBinding implements Unbinder {
    private WebPayActivity target;

    /**
     * Kept only so unbind can detach the listener; null once unbound.
     */
    private View fanhuiViewRef;
    private View closeViewRef;
    private View rightTextViewRef;

    @UiThread
    public WebPayActivity_ViewBinding(WebPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebPayActivity_ViewBinding(final WebPayActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // One lookup serves both the field and the click listener: findRequiredView, then castView
        // checks the type.
        View fanhuiView = Utils.findRequiredView(source, R.id.fanhui, "field 'mFanhui' and method 'onClick'");
        target.mFanhui = Utils.castView(fanhuiView, R.id.fanhui, "field 'mFanhui'", ImageView.class);
        fanhuiViewRef = fanhuiView;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and re-enabled on the next main-thread pass.
        fanhuiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View closeView = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onClick'");
        target.mClose = Utils.castView(closeView, R.id.close, "field 'mClose'",
                TextView.class);
        closeViewRef = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        View rightTextView = Utils.findRequiredView(source, R.id.rightText, "field 'mRightText' and method 'onClick'");
        target.mRightText = Utils.castView(rightTextView, R.id.rightText, "field " +
                "'mRightText'", TextView.class);
        rightTextViewRef = rightTextView;
        rightTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebPayActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.mFanhui = null;
        target.mClose = null;
        target.mTitle = null;
        target.mRightText = null;

        // Removing the listeners drops their captured reference to the activity.
        fanhuiViewRef.setOnClickListener(null);
        fanhuiViewRef = null;
        closeViewRef.setOnClickListener(null);
        closeViewRef = null;
        rightTextViewRef.setOnClickListener(null);
        rightTextViewRef = null;
    }
}
