/*
 * Shows the page in the intent's "url" extra in a WebView, titled by the "name" extra or by a
 * default activity title with a share button. An optional "type" extra posts an EventBus event:
 * one code for "1" and another for any other value. Leaving through the toolbar or the back key
 * first passes the "style" extra to Constants.getStats. The share button requests a gift and, once
 * that call emits, shares the page url.
 */
package cn.evrorex.jdauto.module.web;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.L;
import cn.evrorex.jdauto.utils.ShareUtil;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends BaseAcitivity {

    @BindView(R.id.web_view)
    WebView webView;

    private ShareUtil shareUtil;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        shareUtil = new ShareUtil(mContext);
        if(getIntent().getStringExtra("name") != null){
            initToolbar(getIntent().getStringExtra("name"), true);
        }else{
            // Only this default title gets the right-hand 分享 button, which RightOnClick handles.
            initToolbar("活动详情", true, "分享");
        }

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);

        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setWebViewClient(new XWebView());

        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("1")) {
                EventBus.getDefault().post(new CurrencyEvent<>("1", Constants.AssessmentActivityCode));
            } else {
                EventBus.getDefault().post(new CurrencyEvent<>("1", Constants.AssessmentNoticeCode));
            }
        }
    }

    @Override
    public void LeftOnClick() {
        Constants.getStats(getIntent().getStringExtra("style"),mContext);
        super.LeftOnClick();
    }

    @Override
    public void onBackPressed() {
        Constants.getStats(getIntent().getStringExtra("style"),mContext);
        super.onBackPressed();
    }

    public class XWebView extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.e("====URL" + url);
            if("支付".equals(getIntent().getStringExtra("name")) && url.equals("http://pay-test.example:30039/h5/close.html")){
                finish();
                return true;
            }

            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Errors that have a description are shown as code-description, for example 404-Not
            // Found.
            if (description != null) {
                ShowToast(errorCode + "-" + description);
            }
        }
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        getGift();
    }

    /**
     * 礼品领取
     */
    private void getGift() {
        // The response body is not read; any successful emission triggers the share of the
        // intent's url.
        mSubscription = apiService.getGift(Constants.token, Constants.uid).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                shareUtil.publishShare("精彩活动，好礼相伴，欢迎您的加入", getIntent().getStringExtra("url"));
            }
        });
    }
}
