/*
 * Shows a page from the "url" extra in a WebView with JavaScript, DOM storage and file access
 * turned on, and keeps every followed link inside the same view. The tool bar's left button and
 * the system back key share back handling. Both first step back through the page history and fall
 * through to the base behaviour only when nothing is left.
 */
package cn.evrorex.jdauto.module.web;

import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

/**
 * 违章查询: loads the "url" extra in a WebView. A non-empty "color" extra tints the tool bar.
 */
public class WZCheckActivity extends BaseAcitivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_wz_check;
    }

    @Override
    protected void initData() {
        initToolbar("违章查询", true);
        String color = getIntent().getStringExtra("color");
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything else, so the extra must use one of those forms.
            findViewById(R.id.id_tool_bar).setBackgroundColor(Color.parseColor(color));
        }

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The toast joins code and description with "-", so error code -2 gives a message
                // starting "-2-".
                if (description != null) {
                    ShowToast(errorCode + "-" + description);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Back steps through the page history first and leaves only when there is none.
     */
    private boolean back() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void LeftOnClick() {
        if (!back()) {
            super.LeftOnClick();
        }
    }

    @Override
    public void onBackPressed() {
        if (!back()) {
            super.onBackPressed();
        }
    }
}
