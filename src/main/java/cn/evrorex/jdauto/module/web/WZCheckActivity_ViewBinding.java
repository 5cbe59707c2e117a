/*
 * Butter Knife binding that finds the web_view WebView under WZCheckActivity's decor view and
 * assigns it to the activity. unbind() nulls that field.
 */
package cn.evrorex.jdauto.module.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds WZCheckActivity's only view; there are no click handlers.
 */
public class WZCheckActivity_ViewBinding implements Unbinder {
    private WZCheckActivity target;

    @UiThread
    public WZCheckActivity_ViewBinding(WZCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WZCheckActivity_ViewBinding(WZCheckActivity target, View source) {
        this.target = target;

        // Throws at bind time if web_view is absent or is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WZCheckActivity target = this.target;
        // Nulling target before the field makes any second unbind() throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
