/*
 * Shows one goods item, fetched with the id intent extra. On success, getDetail fills the picture
 * banner, tag flow, price, description, buyer count and title, and loads a web page for the same
 * goods id. The pull layout switches between the summary and that web page. Buying needs a
 * non-empty uid, then a VIP flag for goods whose position is 1 or 7, then a server check in
 * getCheck, which opens one of two pay screens depending on the style extra. The goods, money and
 * pic fields are set by getDetail and read later by getCheck and getGift.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.BannerAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.BaseBean;
import cn.evrorex.jdauto.bean.CommodityDetailsBean;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.ShareUtil;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailsActivity extends BaseAcitivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_delete)
    RelativeLayout layoutDelete;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.layout_banner)
    RelativeLayout layoutBanner;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.scr_web_view)
    RelativeLayout scrWebView;

    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.scr_view)
    RelativeLayout scrView;
    @BindView(R.id.layout_fl)
    TagFlowLayout layoutFl;
    private int page = 1;
    /**
     * This is the goods id from the detail response. It stays empty until getDetail succeeds, and
     * getCheck and the share link both read it.
     */
    private String goods = "";
    private String content = "";
    private String money = "";
    private String pic = "";
    /**
     * Banner image URLs. The list is cleared and refilled on each successful detail load.
     */
    private List<String> pics = new ArrayList<>();
    private String pts = "";
    /**
     * This is null until the detail request returns code 1. The pay click and TagAdapterE both
     * read it.
     */
    private CommodityDetailsBean commodityDetailsBean;
    private String position = "";
    ShareUtil shareUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareUtil.SharCallback(this, savedInstanceState);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_commodity_details;
    }

    @Override
    public void initView() {
        super.initView();
        // Fixes the banner container's height to 370 through sizeUtils.
        sizeUtils.setLayoutSizeHeight(layoutBanner, 370);
    }

    @Override
    protected void initData() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow_down);
        // An ARGB colour for the header text; the leading FF makes it fully opaque.
        headerView.setTextColor(0xFF745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        layoutRefreshLayout.setBottomView(loadingView);
        // Both pull directions start disabled. getDetail enables load-more only after the details
        // arrive, so the web page cannot be revealed before a goods id is loaded.
        layoutRefreshLayout.setEnableRefresh(false);
        layoutRefreshLayout.setEnableLoadmore(false);
        shareUtil = new ShareUtil(mContext);
        getDetail();
    }

    @Override
    public void onBackPressed() {
        // Passes the style extra to Constants.getStats before leaving. The back control in onClick
        // makes the same call, so both ways out behave alike.
        Constants.getStats(getIntent().getStringExtra("style"), mContext);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();

    }

    @OnClick({R.id.layout_back, R.id.layout_delete, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                Constants.getStats(getIntent().getStringExtra("style"), mContext);
                this.finish();
                break;
            case R.id.layout_delete:
                getGift();
                break;
            case R.id.tv_pay:
                // When Constants.uid is empty, a login prompt is shown and the purchase stops
                // here.
                if ("".equals(Constants.uid)) {
                    getLogin();
                    return;
                }
                // Only goods whose position is "1" or "7" are checked for VIP status. Other goods,
                // or a vip value other than "0", go straight on to getCheck.
                if ("1".equals(commodityDetailsBean.getInfo().getPosition()) || "7".equals(commodityDetailsBean.getInfo().getPosition())) {
                    if ("0".equals(Constants.vip)) {
                        final MaterialDialog dialog = new MaterialDialog(mContext);
                        // The confirm button opens the VIP payment screen and leaves the dialog as
                        // it is. The cancel button only dismisses the dialog.
                        dialog.content("温馨提示!").title("您还不是VIP,是否前往购买?").contentTextSize(14).titleTextSize(16).btnText("购买", "取消").showAnim(new BounceTopEnter()).show();
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                startActivity(new Intent(mContext, VipPaymentActivity.class));
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        });
                        // Returning here skips getCheck, so these goods never reach a pay screen
                        // while vip is "0".
                        return;
                    }
                }
                getCheck();
                break;
        }
    }

    private void getGift() {
        mSubscription = apiService.getGift(Constants.token, Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // The share link is httpHost plus Share/goods/id/ plus the goods id. The
                        // response body is not read.
                        shareUtil.publishShare(tvTitle.getText().toString(), Constants.httpHost + "Share/goods/id/" + goods);
                    }
                });
    }

    private void getLogin() {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        // The dialog is handed to Constants.getLogin. On confirm, the callback dismisses it, calls
        // ActivityUtil.finishAllActivity, opens the login screen and finishes this activity.
        Constants.getLogin(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                ActivityUtil.finishAllActivity();
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            }
        }, dialog);
    }

    private void getDetail() {
        // The goods id comes from the id intent extra; the token and uid come from Constants.
        mSubscription = apiService.getGoodsDetail(Constants.token, getIntent().getStringExtra("id"), Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<BaseBean<CommodityDetailsBean>>() {

                    @Override
                    public void _onNext(BaseBean<CommodityDetailsBean> bean) {
                        // Only code 1 fills the screen. Any other code just shows the server's
                        // message as a toast.
                        if (bean.getCode() == 1) {
                            scrView.setVisibility(View.VISIBLE);
                            layoutDelete.setVisibility(View.VISIBLE);
                            commodityDetailsBean = bean.getData();
                            layoutFl.setAdapter(new TagAdapterE(commodityDetailsBean.getInfo().getTag()));
                            // A type extra of "2" hides the coin label. The null check keeps
                            // equals from being called on a missing extra, which leaves the label
                            // unchanged.
                            if (getIntent().getStringExtra("type") != null) {
                                if (getIntent().getStringExtra("type").equals("2")) {
                                    tvCoin.setVisibility(View.GONE);
                                }
                            }

                            // Clearing before addAll makes a repeated load replace the banner list
                            // rather than add to it.
                            pics.clear();
                            pics.addAll(commodityDetailsBean.getInfo().getPics());
                            setVipBanner();
                            goods = commodityDetailsBean.getInfo().getId();
                            // JavaScript, file access and zoom controls are turned on before the
                            // goods page is loaded from httpHost plus Goods/goodsWeb/id/ plus the
                            // goods id.
                            WebSettings webSettings = webView.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setAllowFileAccess(true);
                            webSettings.setBuiltInZoomControls(true);
                            webView.loadUrl(Constants.httpHost + "Goods/goodsWeb/id/" + goods);
                            // The client is set after loadUrl. XWebView keeps any link the page
                            // follows inside this WebView.
                            webView.setWebViewClient(new XWebView());
                            money = commodityDetailsBean.getInfo().getPrice();
                            // The price suffix depends only on whether a style extra exists: one
                            // suffix is used when it is present and the other when it is absent.
                            if (getIntent().getStringExtra("style") != null) {
                                tvMoney.setText(money + "精币");
                            } else {
                                tvMoney.setText(money + "元");
                            }
                            content = commodityDetailsBean.getInfo().getContent();
                            tvContent.setText(commodityDetailsBean.getInfo().getContent());
                            pic = commodityDetailsBean.getInfo().getCover();
                            tvNum.setText(commodityDetailsBean.getInfo().getNum() + "人购买");
                            tvTitle.setText(commodityDetailsBean.getInfo().getName());
                            // Load-more is turned on only now, which enables the pull that reveals
                            // the web page.
                            layoutRefreshLayout.setEnableLoadmore(true);
                        } else {
                            ShowToast(bean.getMsg());
                        }
                    }
                });
    }

    private void setVipBanner() {
        // The banner advances every 4000 ms. Its pages come from pics, the indicator uses the two
        // mipmap drawables, and item clicks do nothing.
        convenientBanner.startTurning(4000);
        convenientBanner.setPages(new CBViewHolderCreator<BannerAdapter>() {
            @Override
            public BannerAdapter createHolder() {
                return new BannerAdapter();
            }
        }, pics).setPageIndicator(new int[]{R.mipmap.diandian1, R.mipmap.diandian2}).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    private void startActivityType(int position, String url, String parameters) {
        switch (position) {
            case 1:
                startActivity(new Intent(mContext, WebActivity.class).putExtra("url", Constants.httpHost + "Banner/detail/id/" + url));
                break;
            case 3:
                startActivity(new Intent(mContext, VipHomeActivity.class));
                break;
            case 4:
                startActivity(new Intent(mContext, ClassicMomentActivity.class));
                break;
            case 5:
                startActivity(new Intent(mContext, FineMoneyHomeAcitvvity.class));
                break;
            case 6:
                startActivity(new Intent(mContext, MyMoneyAcitvity.class));
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // The two callbacks swap views. Pulling up shows the web page and hides the summary, and
        // pulling down does the reverse. Each one enables only the opposite pull, so after the
        // first load-more just one direction is available at a time.
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                layoutRefreshLayout.setEnableRefresh(false);
                layoutRefreshLayout.setEnableLoadmore(true);
                scrView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                scrWebView.setVisibility(View.GONE);
                // No data is fetched, so the pull animation is ended straight away.
                layoutRefreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                layoutRefreshLayout.setEnableRefresh(true);
                layoutRefreshLayout.setEnableLoadmore(false);
                webView.setVisibility(View.VISIBLE);
                scrWebView.setVisibility(View.VISIBLE);
                scrView.setVisibility(View.GONE);
                layoutRefreshLayout.finishLoadmore();
            }
        });
    }

    public class XWebView extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    private void getCheck() {
        // Asks the server whether the goods can be bought, using the goods id that getDetail set.
        mSubscription = apiService.getCheck(Constants.token, Constants.uid, goods)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Code 1 opens a pay screen. With a style extra, CommodityPayActivity gets
                        // the price, goods id, title, cover and Tps extra. Without one, WashCarPay
                        // gets type "3", the goods id and the style extra, which is then null.
                        if (jsonObject.getIntValue("code") == 1) {
                            if (getIntent().getStringExtra("style") != null) {
                                startActivity(new Intent(mContext, CommodityPayActivity.class)
                                        .putExtra("money", money)
                                        .putExtra("goods", goods)
                                        .putExtra("content", tvTitle.getText().toString())
                                        .putExtra("pic", pic)
                                        .putExtra("Tps", getIntent().getStringExtra("Tps")));
                            } else {
                                startActivity(new Intent(mContext, WashCarPay.class)
                                        .putExtra("type", "3")
                                        .putExtra("goods", goods)
                                        .putExtra("style", getIntent().getStringExtra("style")));
                            }
                        } else {
                            // Any other code only shows the server's msg field as a toast.
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    public class TagAdapterE extends TagAdapter {
        public TagAdapterE(List datas) {
            super(datas);
        }

        public TagAdapterE(Object[] datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            TextView tv = new TextView(mContext);
            tv.setTextSize(15);
            tv.setText(commodityDetailsBean.getInfo().getTag().get(position));
            tv.setTextColor(getResources().getColor(R.color.starlogin));
            tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tianlan_withe_shape_bg));
            return tv;
        }
    }

}
