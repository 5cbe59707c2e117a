/*
 * Drives a VIP screen built as a pull-to-refresh grid. A header holds a banner and a grid of
 * `goods1` items, and a footer shows savings, VIP expiry and a payment link. After each resume,
 * `startRefresh` leads to `onRefresh`, which sets `page` to 1 and calls `getVipIndex`; loading
 * more raises `page` and calls it again. Each response replaces `goods1`, replaces or appends
 * `goods2` depending on `page`, rebuilds the banner and updates the footer, and `onStopLoad` ends
 * whichever indicator is running. `setListener` dereferences the holders created in `initData`, so
 * it relies on `initData` having run first.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.FineTimeAdapter;
import cn.evrorex.jdauto.adapter.FineVipDetailsAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.BaseBean;
import cn.evrorex.jdauto.bean.VipHomeBean;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.Utils;
import cn.evrorex.jdauto.view.MyGridViewHeadFoot;
import cn.evrorex.jdauto.view.NoScrollGridView;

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

public class VipHomeActivity extends BaseAcitivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;
    @BindView(R.id.gr_moment)
    MyGridViewHeadFoot grMoment;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private HeadViewHolder headViewHolder;
    private FoodViewHolder foodViewHolder;
    private FineTimeAdapter fineTimeAdapter;
    /**
     * Holds the latest response. It starts as an empty `BaseBean` so that `onClick` and the banner
     * listeners have an object to query before the first load.
     */
    private BaseBean<VipHomeBean> homeBeanBaseBean = new BaseBean<>();
    /**
     * This list and the one below are handed to the adapters in `initData` and only ever cleared
     * and refilled in place. The adapters therefore see new data after `notifyDataSetChanged`
     * without being recreated.
     */
    private List<VipHomeBean.Goods1Bean> goods1Bean = new ArrayList<>();
    private List<VipHomeBean.Goods2Bean> goods2Bean = new ArrayList<>();
    private FineVipDetailsAdapter fineVipDetailsAdapter;
    /**
     * Current page. A value of 1 means a fresh refresh, which clears `goods2`; higher values
     * append. `onLoadMore` treats -1 as "no further pages".
     */
    private int page = 1;


    @Override
    public void LeftOnClick() {
        // Reports the "style" extra passed by the launching screen before the base class handles
        // the left button; `onBackPressed` does the same.
        Constants.getStats(getIntent().getStringExtra("style"), mContext);
        super.LeftOnClick();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pushes page properties to the analytics service each time the screen becomes visible.
        Map<String, String> map = new HashMap<>();
        map.put("name", "特权详情");
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(map);
    }

    @Override
    public void onBackPressed() {
        Constants.getStats(getIntent().getStringExtra("style"), mContext);
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        // Header and footer are inflated without a parent and attached to the grid, so their views
        // scroll with its items.
        View viewHead = LayoutInflater.from(mContext).inflate(R.layout.vip_home_head, null);
        View food = LayoutInflater.from(mContext).inflate(R.layout.vip_home_food, null);
        headViewHolder = new HeadViewHolder(viewHead);
        foodViewHolder = new FoodViewHolder(food);
        grMoment.addHeaderView(viewHead);
        grMoment.addFooterView(food);
        // Sets the banner height to 215 through `sizeUtils`.
        sizeUtils.setLayoutSizeHeight(headViewHolder.convenientBanner, 215);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow_down);
        headerView.setTextColor(0xff745d5c);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView2 = new LoadingView(this);
        layoutRefreshLayout.setBottomView(loadingView2);
        // The VIP grid in the header and the main grid share nothing but the response: `goods1`
        // feeds the header grid and `goods2` feeds the main grid.
        fineVipDetailsAdapter = new FineVipDetailsAdapter(goods1Bean, mContext);
        headViewHolder.grVip.setAdapter(fineVipDetailsAdapter);
        fineTimeAdapter = new FineTimeAdapter(goods2Bean, mContext);
        grMoment.setAdapter(fineTimeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, including the first, a refresh is posted 200 ms later. This reloads
        // page 1 each time the user returns to the screen.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    @Override
    public void setListener() {
        super.setListener();

        headViewHolder.grVip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty `uid` means no logged-in user, so the tap opens the login prompt
                // instead of the details screen.
                if ("".equals(Constants.uid)) {
                    getLogin();
                    return;
                }
                startActivity(new Intent(mContext, CommodityDetailsActivity.class).putExtra("id", goods1Bean.get(position).getId())
                        .putExtra("type", "2"));
            }
        });


        grMoment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("".equals(Constants.uid)) {
                    getLogin();
                    return;
                }
                // Positions past the end of `goods2` are ignored. For example, position 9 with 9
                // items would be out of range for `get`.
                if (position > goods2Bean.size() - 1) {
                    return;
                }
                Log.e("===","==="+position);
                startActivity(new Intent(mContext, CommodityDetailsActivity.class).putExtra("id", goods2Bean.get(position).getId())
                        .putExtra("type", "2"));
            }
        });

        foodViewHolder.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(Constants.uid)) {
                    getLogin();
                    return;
                }
                startActivity(new Intent(mContext, VipPaymentActivity.class));
            }
        });

        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes `_onNext` clear `goods2` instead of appending to it.
                page = 1;
                getVipIndex();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more only advances while `page` is not -1; otherwise it just closes the
                // footer indicator.
                if (page != -1) {
                    page++;
                    getVipIndex();
                } else {
                    layoutRefreshLayout.finishLoadmore();
                }
            }
        });

    }


    /**
     * Shows a login dialog through `Constants.getLogin`. Confirming it dismisses the dialog, opens
     * `LoginActivity`, and finishes both `MainActivity` and this screen, so back navigation does
     * not return to them.
     */
    private void getLogin() {
        final MaterialDialog dialogs = new MaterialDialog(mContext);
        Constants.getLogin(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialogs.dismiss();
                startActivity(new Intent(mContext, LoginActivity.class));
                ActivityUtil.finishActivity(MainActivity.class);
                VipHomeActivity.this.finish();
            }
        }, dialogs);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.vip_home_activity;
    }

    @OnClick({R.id.layout_back, R.id.layout_detailed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // A "style" of "999" opens `MainActivity` before finishing. The null check keeps a
                // missing extra from throwing on `equals`.
                if (getIntent().getStringExtra("style") != null && getIntent().getStringExtra("style").equals("999")) {
                    startActivity(new Intent(mContext, MainActivity.class));
                }
                finish();
                break;
            case R.id.layout_detailed:
                // Before any response has arrived there is no intro id, so the tap is ignored.
                if (homeBeanBaseBean.getData() == null) {
                    break;
                }
                // An intro id of "0" or "" means there is no details page. Any other id opens a
                // web page built from `httpHost` plus "Vip/detail/id/" plus the id.
                if (!"0".equals(homeBeanBaseBean.getData().getIntro_id()) && (!"".equals(homeBeanBaseBean.getData().getIntro_id()))) {
                    startActivity(new Intent(mContext, WebActivity.class).putExtra("url", Constants.httpHost + "Vip/detail/id/" + homeBeanBaseBean.getData().getIntro_id())
                            .putExtra("title", "VIP特权详情"));
                }
                break;
        }
    }


    private AlertDialog picDialog;

    /**
     * Shows the dialog first and then configures its window, because `getWindow` is read from the
     * shown dialog. Its width is the display width minus 100 pixels; with a 1080-pixel display
     * that gives 980. The layout replaces the dialog content entirely.
     */
    public void showDialog() {
        picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);

        View view = View.inflate(this, R.layout.vip_home_pop, null);

        picDialog.setCanceledOnTouchOutside(true);
        // Clearing `FLAG_ALT_FOCUSABLE_IM` lets the dialog window take soft-keyboard input, which
        // an `AlertDialog` without edit fields otherwise blocks.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = defaultDisplay.getWidth() - 100;
        window.setAttributes(attributes);

        window.setContentView(view);

    }


    private void getVipIndex() {
        // Requests the VIP index for the current user and `page`. `io_main` runs the call off the
        // main thread and delivers results on it, so the callbacks below can touch views.
        mSubscription = apiService.getVipIndex(Constants.token, Constants.uid, page)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<BaseBean<VipHomeBean>>() {
                    @Override
                    public void _onNext(BaseBean<VipHomeBean> bean) {
                        layoutDetailed.setVisibility(View.VISIBLE);
                        homeBeanBaseBean = bean;
                        // `goods1` is replaced on every response, whatever the page, so the header
                        // grid always shows the latest set.
                        goods1Bean.clear();
                        goods1Bean.addAll(homeBeanBaseBean.getData().getGoods1());
                        fineVipDetailsAdapter.notifyDataSetChanged();

                        // Fewer than 9 `goods2` items is taken as the last page. For example, 8
                        // items disables load-more, while 9 keeps it enabled for another request.
                        if (homeBeanBaseBean.getData().getGoods2().size() < 9) {
                            layoutRefreshLayout.setEnableLoadmore(false);
                        } else {
                            layoutRefreshLayout.setEnableLoadmore(true);
                        }

                        // Only page 1 clears the list; page 2 and later append to what is already
                        // shown.
                        if (page == 1) {
                            goods2Bean.clear();
                        }
                        goods2Bean.addAll(homeBeanBaseBean.getData().getGoods2());
                        fineTimeAdapter.notifyDataSetChanged();

                        setVipBanner();

                        foodViewHolder.tvMoney.setText("你在示例商店节约了" + bean.getData().getMoney() + "元");

                        // Stores the VIP flag globally as a string so other screens can read it.
                        Constants.vip = "" + bean.getData().getVip();
                        if (bean.getData().getVip() == 1) {
                            // `vip_endtime` must be a numeric string, since `Long.parseLong`
                            // throws on anything else; `DateUtils` turns it into a "yyyy-MM-dd"
                            // text.
                            String date = DateUtils.formatDate(Long.parseLong(bean.getData().getVip_endtime()), "yyyy-MM-dd");
                            foodViewHolder.tvTime.setText("VIP到期时间:" + date);
                            foodViewHolder.tvTime.setVisibility(View.VISIBLE);
                            foodViewHolder.tvNext.setVisibility(View.GONE);
                        } else {
                            foodViewHolder.tvNext.setVisibility(View.GONE);
                            foodViewHolder.tvNext.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Completion ends the indicator that matches the current page: refresh for
                        // page 1, load-more otherwise.
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // `onStopLoad` runs before the page rollback so that it sees the page that
                        // failed. If page 2 failed and were rolled back to 1 first,
                        // `finishRefreshing` would run instead of `finishLoadmore` and leave the
                        // footer spinning.
                        onStopLoad();
                        // roll back the page counter after a failed load
                        page = (page == 1) ? 1 : page - 1;

                    }
                });
    }


    /**
     * Page 1 is always loaded by a refresh and later pages by load-more, so `page` alone decides
     * which indicator to close.
     */
    private void onStopLoad() {
        if (page == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

    private void setVipBanner() {
        // Image loading is done per slide in the switch callback, which reads `homeBeanBaseBean`
        // at call time and so always uses the latest response's banner list.
        headViewHolder.convenientBanner.setRvBannerData(homeBeanBaseBean.getData().getBanner());
        headViewHolder.convenientBanner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
            @Override
            public void switchBanner(int position, AppCompatImageView bannerImage) {
                Utils.setImag(mContext, Constants.ImageHost + homeBeanBaseBean.getData().getBanner().get(position).getPic(), bannerImage);
            }
        });

        headViewHolder.convenientBanner.setOnRvBannerClickListener(new RecyclerViewBanner.OnRvBannerClickListener() {
            @Override
            public void onClick(int position) {
                // The banner type must parse as an integer, otherwise `Integer.parseInt` throws;
                // the parsed value selects the target in `startActivityType`.
                int type = Integer.parseInt(homeBeanBaseBean.getData().getBanner().get(position).getType());
                startActivityType(type, homeBeanBaseBean.getData().getBanner().get(position).getGoods_id());
            }
        });
    }

    /**
     * Maps a banner type to a destination. Types 0, 3 and any value not listed do nothing. Type 1
     * opens a web page for the banner `id`, and type 2 opens the goods details for `id`. Type 7
     * requires a logged-in user and shows the login prompt otherwise.
     */
    private void startActivityType(int type, String id) {
        switch (type) {
            case 0:
                break;
            case 1:
                startActivity(new Intent(mContext, WebActivity.class).putExtra("url", Constants.httpHost + "Banner/detail/id/" + id));
                break;
            case 2:
                startActivity(new Intent(mContext, CommodityDetailsActivity.class).putExtra("id", id).putExtra("type", "2"));
                break;
            case 3:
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
     * Holds the header views. `ButterKnife.bind` fills the fields from the inflated
     * `vip_home_head` layout when the holder is constructed.
     */
    static class HeadViewHolder {
        @BindView(R.id.convenientBanner)
        RecyclerViewBanner convenientBanner;
        @BindView(R.id.gr_vip)
        NoScrollGridView grVip;
        @BindView(R.id.tv_moment)
        TextView tvMoment;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the footer views, filled from the inflated `vip_home_food` layout by
     * `ButterKnife.bind`.
     */
    static class FoodViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_vip_time)
        LinearLayout layoutVipTime;
        @BindView(R.id.tv_next)
        TextView tvNext;

        FoodViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
