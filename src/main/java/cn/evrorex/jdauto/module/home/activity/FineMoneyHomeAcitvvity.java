/*
 * Shows a paged grid of goods under an inflated header that holds a banner and the user's balance,
 * with pull-to-refresh and load-more. initData builds the header, refresh views and adapter, then
 * posts startRefresh. That fires onRefresh, which resets page to 1 and calls getClassicIndex,
 * while onLoadMore raises page and calls it again. Each successful response fills classicHomeBean,
 * the balance strings, the banner and the shared goodsBeen list the adapter draws. Clicks on
 * goods, the balance area and banners open other screens, but users with an empty uid get a login
 * prompt first.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.FineMoneyHomeAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.FineMoneyHomeBean;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.Utils;
import cn.evrorex.jdauto.view.HeaderGridView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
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

public class FineMoneyHomeAcitvvity extends BaseAcitivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;
    @BindView(R.id.gr_view)
    HeaderGridView grView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    /**
     * Backing list shared with the adapter. It is cleared on page 1 and appended to on later
     * pages, and item clicks index it as grid position minus 3.
     */
    private List<FineMoneyHomeBean.GoodsBean> goodsBeen = new ArrayList<>();
    private FineMoneyHomeAdapter fineMoneyHomeAdapter;

    /**
     * Page to request next, starting at 1. A value of -1 makes onLoadMore close the footer without
     * fetching. onStopLoad also reads it to decide which indicator to close.
     */
    private int page = 1;
    /**
     * Holds only the latest response's banner, this page's goods and intro_id, overwritten on each
     * successful fetch. The rules link and banner listeners read it at click time.
     */
    private FineMoneyHomeBean classicHomeBean = new FineMoneyHomeBean();
    private ViewHolder viewHolder;
    /**
     * Balance strings from the last logged-in response. They stay empty until then and are
     * forwarded to CommodityDetailsActivity and MyMoneyAcitvity.
     */
    private String Tps = "";
    private String gqTps = "";
    private String gqTime = "";
    boolean isBanner = false;

    @Override
    protected void onStart() {
        super.onStart();
        // Each start reports the page name to the MAN page-hit helper as a page property.
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", "精币商城");
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(map);
    }

    @Override
    protected void initData() {
        // The header is inflated without a parent so it can be handed to the grid as a header
        // view, and the ViewHolder binds its four views.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.finemoney_home_head, null);
        viewHolder = new ViewHolder(headView);

        sizeUtils.setLayoutSizeHeight(viewHolder.convenientBanner, 215);

        grView.addHeaderView(headView);

        final SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow_down);
        headerView.setTextColor(0xFF745D5C);
        layoutRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        layoutRefreshLayout.setBottomView(loadingView);

        grView.setFocusable(false);
        fineMoneyHomeAdapter = new FineMoneyHomeAdapter(goodsBeen, mContext);
        grView.setAdapter(fineMoneyHomeAdapter);

        // startRefresh triggers the refresh listener's onRefresh, so the first data load happens
        // 200 ms after setup rather than inline.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    @Override
    public void onBackPressed() {
        // Both ways of leaving, system back and layout_back, pass the incoming "style" extra to
        // Constants.getStats first.
        Constants.getStats(getIntent().getStringExtra("style"), mContext);
        super.onBackPressed();
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_fine_money_home;
    }

    @OnClick({R.id.layout_back, R.id.layout_detailed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                Constants.getStats(getIntent().getStringExtra("style"), mContext);
                finish();
                break;
            case R.id.layout_detailed:
                // intro_id comes from the most recent successful response, the same one that makes
                // this link visible.
                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("url", Constants.httpHost + "Mall/detail/id/" + classicHomeBean.getIntro_id())
                        .putExtra("title", "精币细则"));
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty uid counts as logged out, so the click shows the login prompt instead
                // of opening an item.
                if ("".equals(Constants.uid)) {
                    getLogin();
                } else {
                    // Grid positions 0 to 2 are ignored. Goods start at position 3, so position 5
                    // opens goodsBeen.get(2).
                    if (position < 3) {
                        return;
                    }
                    startActivity(new Intent(mContext, CommodityDetailsActivity.class)
                            .putExtra("style", "1")
                            .putExtra("id", goodsBeen.get(position - 3).getId())
                            .putExtra("Tps", Tps));
                }
            }
        });

        viewHolder.layoutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(Constants.uid)) {
                    getLogin();
                } else {
                    startActivity(new Intent(mContext, MyMoneyAcitvity.class)
                            .putExtra("tps", Tps)
                            .putExtra("gqTps", gqTps)
                            .putExtra("gqTime", gqTime));

                }
            }
        });

        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so the response replaces the list instead of
                // appending.
                page = 1;
                getClassicIndex();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (page != -1) {
                    page += 1;
                    getClassicIndex();
                } else {
                    layoutRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * Confirming the prompt dismisses it, opens LoginActivity, and finishes both MainActivity and
     * this screen, so login starts from a fresh stack.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the foreground repeats the delayed refresh, so the balance and list are
        // reloaded from page 1 each time.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    //精币商城首页
    private void getClassicIndex() {
        // The subscription is stored in mSubscription. Results are handled in the callbacks below,
        // which read page as it stands when they run.
        mSubscription = apiService.getMallIndex(Constants.token, Constants.uid, page)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 is handled. Any other code leaves the list and header
                        // untouched, while onCompleted still closes the indicator.
                        if (jsonObject.getIntValue("code") == 1) {
                            layoutDetailed.setVisibility(View.VISIBLE);
                            classicHomeBean.setBanner(JSONArray.parseArray(jsonObject.getJSONObject("data")
                                    .getJSONArray("banner").toJSONString(), FineMoneyHomeBean.BannerBean.class));
                            classicHomeBean.setGoods(JSONArray.parseArray(jsonObject.getJSONObject("data")
                                    .getJSONArray("goods").toJSONString(), FineMoneyHomeBean.GoodsBean.class));
                            classicHomeBean.setIntro_id(jsonObject.getJSONObject("data").getString("intro_id"));

                            // The account block is read only when a uid is set. Otherwise the
                            // header shows login text instead of a balance.
                            if (!"".equals(Constants.uid)) {
                                Tps = jsonObject.getJSONObject("data").getJSONObject("account").getJSONObject("PTs").getString("total");
                                gqTps = jsonObject.getJSONObject("data").getJSONObject("account").getJSONObject("PTs").getString("old");
                                // Long.parseLong throws if the deadline is missing or not numeric,
                                // so the account data must carry a numeric deadline.
                                gqTime = DateUtils.formatDate(Long.parseLong(jsonObject.getJSONObject("data").getJSONObject("account").getJSONObject("PTs").getString("deadline")) - 1000, "yyyy-MM-dd");
                                viewHolder.tvCurrency.setText(Tps);
                                viewHolder.tvGq.setText("将有" + gqTps + "精币于" + gqTime + "过期");
                            } else {
                                viewHolder.tvCurrency.setText("请先登录");
                                viewHolder.tvGq.setText("登录之后更精彩");
                            }

                            // The banner is reset on every successful fetch, load-more pages
                            // included.
                            setJBSCBanner();

                            // A page with fewer than 9 goods is taken as the last one. For
                            // example, 8 items turn load-more off, while 9 leave it on for another
                            // request.
                            if (classicHomeBean.getGoods().size() < 9) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // Page 1 replaces the shared list and later pages append to it. The
                            // adapter then redraws from goodsBeen.
                            if (page == 1) {
                                goodsBeen.clear();
                            }
                            goodsBeen.addAll(classicHomeBean.getGoods());
                            fineMoneyHomeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();
                    }

                    @Override
                    public void _onError(int status, String msg) {
                        super._onError(status, msg);
                        // onStopLoad runs first, while page still names the failed page, so a
                        // failed page 2 closes the load-more footer, not the refresh header.
                        onStopLoad();
                        // A failed load-more rolls page back so the next attempt retries it. For
                        // example, a failure on page 3 leaves page 2, and the next load-more
                        // requests 3 again.
                        page = page != 1 ? page - 1 : 1;
                    }

                    // left empty so the base subscriber's start handling is skipped
                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * Picks the indicator by page: page 1 means the pull-to-refresh header, and any other page
     * means the load-more footer.
     */
    private void onStopLoad() {
        if (page == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Both listeners look up classicHomeBean.getBanner() when they fire, so they index the latest
     * response's list, not the one present when they were set.
     */
    private void setJBSCBanner() {
        viewHolder.convenientBanner.setRvBannerData(classicHomeBean.getBanner());
        viewHolder.convenientBanner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
            @Override
            public void switchBanner(int vp, AppCompatImageView imageView) {
                Utils.setImag(mContext, Constants.ImageHost + classicHomeBean.getBanner().get(vp).getPic(), imageView);
            }
        });
        viewHolder.convenientBanner.setOnRvBannerClickListener(new RecyclerViewBanner.OnRvBannerClickListener() {
            @Override
            public void onClick(int position) {
                // The type arrives as a string, so a non-numeric value throws
                // NumberFormatException here.
                int type = Integer.parseInt(classicHomeBean.getBanner().get(position).getType());
                startActivityType(type, classicHomeBean.getBanner().get(position).getGoods_id());
            }

        });
        viewHolder.convenientBanner.setIndicatorInterval(2000);
    }

    /**
     * Maps a banner type to a destination. Type 0 and unlisted values do nothing. Type 1 opens the
     * banner's web detail, type 2 opens a goods detail marked type "2", types 3 to 6 open fixed
     * screens (5 reopens this one), and type 7 opens the share screen after the login check.
     */
    private void startActivityType(int type, String goodID) {
        if (type == 0) {

        } else if (type == 1) {
            startActivity(new Intent(mContext, WebActivity.class).putExtra("url", Constants.httpHost + "Banner/detail/id/" + goodID));
        } else if (type == 2) {
            startActivity(new Intent(mContext, CommodityDetailsActivity.class).putExtra("id", goodID).putExtra("type", "2"));
        } else if (type == 3) {
            startActivity(new Intent(mContext, VipHomeActivity.class));
        } else if (type == 4) {
            startActivity(new Intent(mContext, ClassicMomentActivity.class));
        } else if (type == 5) {
            startActivity(new Intent(mContext, FineMoneyHomeAcitvvity.class));
        } else if (type == 6) {
            startActivity(new Intent(mContext, MyMoneyAcitvity.class));
        } else if (type == 7) {
            if ("".equals(Constants.uid)) {
                getLogin();
            } else {
                startActivity(new Intent(mContext, SharActivity.class));
            }
        }
    }

    /**
     * Banner page holder: createView builds one stretched ImageView, which UpdateUI then fills
     * through Glide. Because the view is kept in a field, createView must run before UpdateUI on
     * the same instance.
     */
    public class HomeJBSCBannerAdapter implements Holder<FineMoneyHomeBean.BannerBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, FineMoneyHomeBean.BannerBean data) {
            // Loading with the application context keeps the request from being tied to the passed
            // context's lifecycle.
            Glide.with(context.getApplicationContext())
                    .load(Constants.ImageHost + data.getPic())
                    .into(imageView);
        }
    }

    /**
     * Groups the inflated header's views. The constructor binds them through ButterKnife, which
     * uses the generated FineMoneyHomeAcitvvity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.convenientBanner)
        RecyclerViewBanner convenientBanner;
        @BindView(R.id.tv_currency)
        TextView tvCurrency;
        @BindView(R.id.tv_gq)
        TextView tvGq;
        @BindView(R.id.layout_money)
        LinearLayout layoutMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
