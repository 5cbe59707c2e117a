/*
 * Shows a paged grid of goods under a banner header, loading pages from apiService.getClassicIndex
 * with pull-to-refresh and load-more. A refresh sets page to 1 and a load-more increments it. Each
 * successful response replaces the banner through setJDBanner and either resets or extends
 * goodsBeen, the list handed to the grid adapter. Taps on the grid and the banner open detail, web
 * or other screens, and goods taps go to getLogin instead when Constants.uid is empty. The page
 * counter is shared by the request, the error rollback and onStopLoad, which reads it to decide
 * whether the refresh or the load-more indicator ends.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.ClassicMomentAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.BaseBean;
import cn.evrorex.jdauto.bean.ClassicHomeBean;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.Utils;
import cn.evrorex.jdauto.view.HeaderGridView;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.loonggg.rvbanner.lib.RecyclerViewBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassicMomentActivity extends BaseAcitivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;
    @BindView(R.id.gr_view)
    HeaderGridView grView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;


    /**
     * Holds the inflated grid header; setJDBanner reaches the banner through it.
     */
    private ViewHolder viewHolder;
    /**
     * Goods shown in the grid, given to the adapter in initData; page 1 responses clear it and
     * every successful response appends to it before notifyDataSetChanged.
     */
    private List<ClassicHomeBean.GoodsBean> goodsBeen = new ArrayList<>();
    /**
     * Latest successful response; null until the first one arrives, which onClick checks before
     * opening the detail page.
     */
    private ClassicHomeBean classicHomeBean;
    private ClassicMomentAdapter classicMomentAdapter;

    /**
     * Page number sent with the next request: reset to 1 on refresh, incremented on load-more, and
     * stepped back by one after a failed request past page 1.
     */
    private int page = 1;


    @Override
    protected void onStart() {
        super.onStart();

        // Reports this screen's page properties to the MAN analytics service each time the
        // activity becomes visible.
        Map<String, String> pagePropertiesMap = new HashMap<String, String>();
        pagePropertiesMap.put("name", "经典时刻更多");
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(pagePropertiesMap);
    }

    private boolean isBanner = true;


    @Override
    public void onBackPressed() {
        // Records stats for the "style" extra of the launching intent before normal back handling;
        // the back view in onClick does the same.
        Constants.getStats(getIntent().getStringExtra("style"), mContext);
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        // The header is inflated without a parent and wrapped in ViewHolder so its banner field is
        // bound from that view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.classic_moment_head, null);
        viewHolder = new ViewHolder(view);

        // Sets the banner height to 215 through sizeUtils before the header is added to the grid.
        sizeUtils.setLayoutSizeHeight(viewHolder.convenientBanner, 215);
        grView.addHeaderView(view);

        // Pull-down header with a down arrow and fixed text color; LoadingView below serves as the
        // load-more footer.
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        layoutRefreshLayout.setBottomView(loadingView);

        grView.setFocusable(false);

        // The adapter gets goodsBeen itself, so later clear and addAll calls plus
        // notifyDataSetChanged refresh the grid.
        classicMomentAdapter = new ClassicMomentAdapter(goodsBeen, mContext);
        grView.setAdapter(classicMomentAdapter);


        // Starts the first refresh 200 ms after setup; it reaches the onRefresh registered in
        // setListener, which loads page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);

    }

    @Override
    public void setListener() {
        super.setListener();
        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // An empty Constants.uid sends any grid tap, header included, to the login prompt
                // instead of opening details.
                if ("".equals(Constants.uid)) {

                    getLogin();

                } else {

                    // Positions below 3 are ignored and the rest map into goodsBeen by subtracting
                    // 3, so position 5 opens the goods at index 2 with type "1".
                    if (position < 3) {
                        return;
                    }
                    startActivity(new Intent(mContext, CommodityDetailsActivity.class)
                            .putExtra("id", goodsBeen.get(position - 3).getId())
                            .putExtra("type", "1"));
                }

            }
        });

        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh always restarts from the first page so the response replaces the list
                // rather than appending to it.
                page = 1;
                getClassicIndex();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A page value of -1 ends the load-more at once without sending a request.
                if (page == -1) {
                    layoutRefreshLayout.finishLoadmore();
                } else {
                    page++;
                    getClassicIndex();
                }
            }


        });
    }

    private void getClassicIndex() {
        Log.e("===", "===");
        // Sends the current page with Constants.uid and Constants.token, composed with
        // RxSchedulersHelper.io_main; the subscription is kept in mSubscription.
        mSubscription = apiService.getClassicIndex(Constants.uid, Constants.token, page)
                .compose(RxSchedulersHelper.<BaseBean<ClassicHomeBean>>io_main())
                .subscribe(new RxSubscriber<BaseBean<ClassicHomeBean>>() {
                    @Override
                    public void _onNext(BaseBean<ClassicHomeBean> stringBaseBean) {

                        // Only responses with code 1 change the screen; any other code leaves the
                        // banner and list as they were.
                        if (stringBaseBean.getCode() == 1) {
                            classicHomeBean = stringBaseBean.getData();
                            setJDBanner();

                            // Page 1 replaces the list; later pages append to what is already
                            // shown.
                            if (page == 1) {
                                goodsBeen.clear();
                            }

                            // Fewer than 9 goods disables load-more: a page with 8 items stops
                            // further pages, while 9 or more keeps it enabled.
                            if (stringBaseBean.getData().getGoods().size() < 9) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }

                            goodsBeen.addAll(stringBaseBean.getData().getGoods());
                            classicMomentAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onStopLoad runs before the rollback so it sees the page that failed: a
                        // failed page 3 ends the load-more indicator and then sets page back to 2,
                        // while a failed page 1 ends the refresh and stays 1.
                        onStopLoad();

                        page = page != 1 ? page - 1 : 1;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // A completed request ends whichever indicator matches the current page,
                        // whatever the response code was.
                        onStopLoad();
                    }
                });
    }

    /**
     * Ends the refresh indicator on page 1 and the load-more indicator on any other page.
     */
    private void onStopLoad() {
        if (page == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Shows the login prompt through Constants.getLogin with a MaterialDialog; confirming
     * dismisses it, opens LoginActivity, finishes MainActivity through ActivityUtil and then
     * finishes this screen.
     */
    private void getLogin() {

        final MaterialDialog dialog = new MaterialDialog(mContext);

        Constants.getLogin(new OnBtnClickL() {
            @Override
            public void onBtnClick() {

                dialog.dismiss();

                startActivity(new Intent(mContext, LoginActivity.class));

                ActivityUtil.finishActivity(MainActivity.class);

                finish();

            }
        }, dialog);

    }


    /**
     * Holds the banner from the grid header; the constructor binds its fields from the given view
     * with ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.convenientBanner)
        RecyclerViewBanner convenientBanner;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Runs on every successful load, feeding the response's banner list to the banner and
     * registering its listeners again; the listeners read classicHomeBean when they fire, so they
     * index into the latest banner list.
     */
    private void setJDBanner() {

        viewHolder.convenientBanner.setRvBannerData(classicHomeBean.getBanner());

        viewHolder.convenientBanner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
            @Override
            public void switchBanner(int position, AppCompatImageView imageView) {

                // Each shown slide loads its image from Constants.ImageHost joined with the pic of
                // the banner at that position.
                Utils.setImag(mContext, Constants.ImageHost + classicHomeBean.getBanner()
                        .get(position).getPic(), imageView);

            }
        });

        viewHolder.convenientBanner.setOnRvBannerClickListener(new RecyclerViewBanner.OnRvBannerClickListener() {
            @Override
            public void onClick(int position) {

                // The banner's type string is parsed to an int and passed with its goods_id,
                // turned into a string, to startActivityType.
                int type = Integer.parseInt(classicHomeBean.getBanner().get(position).getType());

                startActivityType(type, classicHomeBean.getBanner().get(position).getGoods_id() + "");

            }
        });
        viewHolder.convenientBanner.setIndicatorInterval(2000);
    }

    /**
     * Maps a banner type to a screen: 1 a web page at httpHost plus Banner/detail/id/ and the
     * goods id, 2 goods details with type "2", 3 to 6 fixed screens, 7 the share screen or the
     * login prompt when uid is empty; any other value does nothing.
     */
    private void startActivityType(int type, String goodsId) {
        switch (type) {
            case 1:

                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("url", Constants.httpHost + "Banner/detail/id/" + goodsId));

                break;
            case 2:

                startActivity(new Intent(mContext, CommodityDetailsActivity.class)
                        .putExtra("id", goodsId)
                        .putExtra("type", "2"));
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
            case 7:
                if ("".equals(Constants.uid)) {
                    getLogin();
                } else {
                    startActivity(new Intent(mContext, SharActivity.class));
                }
                break;
        }
    }


    /**
     * Shared by both bound views: the back view records stats for the "style" extra and finishes,
     * the detail view opens the intro page once data exists.
     */
    @OnClick({R.id.layout_back, R.id.layout_detailed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                Constants.getStats(getIntent().getStringExtra("style"), mContext);
                finish();
                break;
            case R.id.layout_detailed:
                // Before the first successful load there is no intro id, so the tap is ignored.
                if (classicHomeBean == null) {
                    break;
                }

                // The intro page URL is httpHost plus Classic/detail/id/ and the intro id from the
                // latest response.
                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("url", Constants.httpHost + "Classic/detail/id/" + classicHomeBean.getIntro_id())
                        .putExtra("title", "精典时刻详情"));

                break;
        }
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.classic_moment_activity;
    }
}
