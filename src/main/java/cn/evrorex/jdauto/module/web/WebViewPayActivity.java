/*
 * Hosts a payment web page from the intent's "url" extra and hands wallet-app links to installed
 * apps instead of loading them. The WebViewClient built in initData sends weixin pay links and
 * alipay links out as ACTION_VIEW intents. Any other url is offered to the Alipay SDK's PayTask
 * first and, if not taken, loaded with an extra Referer header. Back actions walk the WebView
 * history before leaving the activity.
 */
package cn.evrorex.jdauto.module.web;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.Map;

public class WebViewPayActivity extends BaseAcitivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_close)
    TextView mClose;


    @Override
    protected int setlayoutResID() {
        return R.layout.activity_web_view_pay;
    }

    @Override
    protected void initData() {
        // Without a "name" extra the title keeps its layout text.
        if (getIntent().getStringExtra("name") != null) {
            mTitle.setText(getIntent().getStringExtra("name"));
        }

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);
        //设置js可以直接打开窗口，如window.open()，默认为false
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                System.out.println("=====shouldOverrideUrlLoading=" + url);
                // weixin pay links go out as a view intent; if no app can take it, startActivity
                // throws and a toast asks for the client to be installed.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ShowToast("请先安装微信客户端!");
                    }
                    return true;
                }

                // Any url starting with "alipay", which includes "alipays:", is handed out the
                // same way.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        ShowToast("请先安装支付宝客户端!");
                    }
                    return true;
                }

                // PayTask may take over the url; its callback then gets a result whose return url
                // is loaded back into this WebView.
                final PayTask task = new PayTask(WebViewPayActivity.this);
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        // 支付结果返回
                        final String url = result.getReturnUrl();
                        // loadUrl is posted to the UI thread because WebView methods must be
                        // called there.
                        WebViewPayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }
                });

                // 判断是否成功拦截
                if (isIntercepted) {
                    return true;
                } else {
                    // Urls that no branch took are loaded here; every branch returns true, so the
                    // WebView never loads a url on its own.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "http://shop.example");
                    view.loadUrl(url, extraHeaders);
                }

                return true;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                toggleCloseVisible();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so the page is not shown.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (description != null) {
                    ShowToast(errorCode + "-" + description);
                }
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(getIntent().getStringExtra("url"));
        // Runs right after the first load, when there is no history yet, so close starts hidden.
        toggleCloseVisible();
    }


    /**
     * Close is shown only while the page has history to go back through. It is re-evaluated at
     * start, on each history update and after each back step.
     */
    private void toggleCloseVisible() {
        if (mClose != null && webView != null) {
            mClose.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // back() returns true when it used the press to step back in the WebView history; only
        // otherwise does the activity handle it.
        if (!back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void LeftOnClick() {
        if (!back()) {
            super.LeftOnClick();
        }
    }

    /**
     * img_back applies the same history-first rule but falls back to the base LeftOnClick;
     * tv_close finishes at once, even when history remains.
     */
    @OnClick({R.id.img_back,R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (!back()) {
                    super.LeftOnClick();
                }
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }

    /**
     * Steps back one page when possible and reports whether it did, then re-checks the close
     * button.
     */
    private boolean back() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            toggleCloseVisible();
            return true;
        }
        return false;
    }
}
