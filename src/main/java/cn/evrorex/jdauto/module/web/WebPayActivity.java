/*
 * Runs a payment page in a WebView under its own title bar with back, close, title and refresh
 * controls. The WebViewClient decides each navigation: a URL ending in the close page finishes the
 * activity, non-http schemes go to an external app, and everything else loads in place. Page
 * history drives both the close control's visibility and back handling, which steps back before
 * finishing.
 */
package cn.evrorex.jdauto.module.web;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

/**
 * Pay page: loads the "url" extra under its own title bar. Reaching the pay close page ends it.
 */
public class WebPayActivity extends BaseAcitivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.fanhui)
    ImageView mFanhui;
    @BindView(R.id.close)
    TextView mClose;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rightText)
    TextView mRightText;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_web_pay;
    }

    @Override
    protected void initData() {
        // The title keeps its layout text unless a "name" extra is given.
        if (getIntent().getStringExtra("name") != null) {
            mTitle.setText(getIntent().getStringExtra("name"));
        }

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This check runs before the scheme test. The URL must end exactly with the path,
                // so ".../h5/close.html?x=1" does not match.
                if (url.endsWith("/h5/close.html")) {
                    finish();
                    return true;
                }
                // Pay app links (weixin://, alipays:// ...) go to the installed client.
                if (!url.startsWith("http")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        ShowToast("请先安装支付客户端!");
                    }
                    // True is returned either way, so the WebView never tries to load the non-http
                    // URL itself.
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The close control appears only once there is history to step back through; on
                // the first page, back alone finishes.
                mClose.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (description != null) {
                    ShowToast(errorCode + "-" + description);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.fanhui, R.id.close, R.id.rightText})
    public void onClick(View view) {
        // fanhui steps back or finishes, close finishes at once whatever the history, and
        // rightText reloads the current page.
        switch (view.getId()) {
            case R.id.fanhui:
                if (!back()) {
                    finish();
                }
                break;
            case R.id.close:
                finish();
                break;
            case R.id.rightText:
                webView.reload();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!back()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true when a history step was taken.
     */
    private boolean back() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
