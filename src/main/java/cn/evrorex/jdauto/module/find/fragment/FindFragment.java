/*
 * Shows a discovery screen. Setup binds three grids to adapters and loads a home payload from the
 * API. A successful load refills the VIP and classic goods lists, sets the unread-message icon and
 * the savings text, and rebuilds the two image banners. Grid cells, banner pages and header views
 * each open another activity, and banner pages are dispatched by a numeric type through
 * startActivityType. A CurrencyEvent whose what is 0 marks the data stale through index, and the
 * next onResume reloads it once; the EventBus registration made in initData is undone in
 * onDestroyView.
 */
package cn.evrorex.jdauto.module.find.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.FindClassicRecommendedAdapter;
import cn.evrorex.jdauto.adapter.FineTimeHomeAdapter;
import cn.evrorex.jdauto.adapter.FineVipAdapter;
import cn.evrorex.jdauto.base.BaseFragment;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.BaseBean;
import cn.evrorex.jdauto.bean.FindHomeBean;
import cn.evrorex.jdauto.module.home.activity.ClassicMomentActivity;
import cn.evrorex.jdauto.module.home.activity.CommodityDetailsActivity;
import cn.evrorex.jdauto.module.home.activity.FineMoneyHomeAcitvvity;
import cn.evrorex.jdauto.module.home.activity.MessageActivity;
import cn.evrorex.jdauto.module.home.activity.MyMoneyAcitvity;
import cn.evrorex.jdauto.module.home.activity.SharActivity;
import cn.evrorex.jdauto.module.home.activity.VipHomeActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FindFragment extends BaseFragment {
    @BindView(R.id.layout_message)
    RelativeLayout layoutMessage;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.convenientBanner_vip)
    ConvenientBanner convenientBannerVip;
    @BindView(R.id.layout_vip_privilege)
    RelativeLayout layoutVipPrivilege;
    @BindView(R.id.tv_vip_more)
    TextView tvVipMore;
    @BindView(R.id.gr_vip)
    NoScrollGridView grVip;
    @BindView(R.id.convenientBanner_jd)
    ConvenientBanner convenientBannerJd;
    @BindView(R.id.layout_jd_details)
    RelativeLayout layoutJdDetails;
    @BindView(R.id.tv_jd_details)
    TextView tvJdDetails;
    @BindView(R.id.gr_moment)
    NoScrollGridView grMoment;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.tv_money_fx)
    TextView tvMoneyFx;

    /**
     * Backing lists handed to the goods adapters; getFindIndex clears and refills them in place
     * and never reassigns them, so the adapters keep seeing the current items.
     */
    private List<FindHomeBean.VipGoodsBean> vipGoodsBeen = new ArrayList<>();
    private List<FindHomeBean.ClassicGoodsBean> classicGoodsBeen = new ArrayList<>();
    /**
     * Latest payload with code 1; it stays null until the first such load, which is why the header
     * click handlers check it before use.
     */
    private FindHomeBean findHomeBean;
    private FindClassicRecommendedAdapter findClassicRecommendedAdapter;
    private FineVipAdapter fineVipAdapter;
    private FineTimeHomeAdapter fineTimeAdapter;
    /**
     * Reload flag: 1 means an event asked for fresh data, and onResume consumes it by setting it
     * back to 0.
     */
    private int index = 0;

    @Override
    public void initView() {
        super.initView();
        sizeUtils.setLayoutSize(ivMessage, 35, 35);
        sizeUtils.setLayoutSizeHeight(convenientBannerVip, 215);
        sizeUtils.setLayoutSizeHeight(convenientBannerJd, 215);
    }

    @Override
    protected void initData() {
        // The adapters receive the same list objects that getFindIndex later refills, so calling
        // notifyDataSetChanged is enough to redraw them.
        fineVipAdapter = new FineVipAdapter(vipGoodsBeen, getActivity());
        grVip.setAdapter(fineVipAdapter);
        fineTimeAdapter = new FineTimeHomeAdapter(classicGoodsBeen, getActivity());
        grMoment.setAdapter(fineTimeAdapter);
        findClassicRecommendedAdapter = new FindClassicRecommendedAdapter(getActivity(), 3);
        grView.setAdapter(findClassicRecommendedAdapter);
        getFindIndex();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);// 订阅
    }

    @Subscribe
    public void callbackData(CurrencyEvent<String> event) {// 监听
        // Only what 0 is acted on, and the reload is deferred to onResume rather than run here. An
        // event received in the background therefore loads once when the fragment is shown again,
        // and several events before one resume still cause a single reload.
        if (event.getWhat() == 0) {
            index = 1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before getFindIndex runs, so each pending request is consumed exactly
        // once.
        if (index == 1) {
            index = 0;
            getFindIndex();
        }
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.find_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        grVip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes vipGoodsBeen directly, matching the list the adapter was
                // given; VIP goods open the details screen with type "2".
                startActivity(new Intent(getActivity(), CommodityDetailsActivity.class).putExtra("id", vipGoodsBeen.get(position).getId()).putExtra("type", "2"));
            }
        });
        grMoment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Classic goods open the same details screen but with type "1".
                startActivity(new Intent(getActivity(), CommodityDetailsActivity.class).putExtra("id", classicGoodsBeen.get(position).getId()).putExtra("type", "1"));
            }
        });
        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 2 map to fixed destinations; any other position does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), FineMoneyHomeAcitvvity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), MyMoneyAcitvity.class));
                        break;
                    case 2:
                        // An empty uid sends the user to the login prompt instead of the share
                        // screen.
                        if ("".equals(Constants.uid)) {
                            getLogin();
                        } else {
                            startActivity(new Intent(getActivity(), SharActivity.class));
                        }

                        break;
                }
            }
        });
    }

    private void getLogin() {
        // The dialog is created here and handed to Constants.getLogin together with the button
        // callback, so the callback can dismiss this same instance.
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        Constants.getLogin(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // Confirming opens LoginActivity and then finishes the hosting activity, which
                // removes it from the back stack.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        }, dialog);
    }

    @OnClick({R.id.layout_message, R.id.tv_vip_more, R.id.tv_jd_details, R.id.layout_vip_privilege, R.id.layout_jd_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.tv_vip_more:
                startActivity(new Intent(getActivity(), VipHomeActivity.class));
                break;
            case R.id.tv_jd_details:
                startActivity(new Intent(getActivity(), ClassicMomentActivity.class));
                break;
            case R.id.layout_vip_privilege:
                // data not loaded yet
                if (findHomeBean == null) {
                    return;
                }
                // An intro id of "0" is treated as having no detail page, so the click is ignored.
                // Any other id becomes the last URL segment; for example, id 12 gives httpHost +
                // "Vip/detail/id/12".
                if (findHomeBean.getIntro_id1().equals("0")) {
                    return;
                }
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", Constants.httpHost + "Vip/detail/id/" + findHomeBean.getIntro_id1()).putExtra("title", "VIP特权详情"));
                break;
            case R.id.layout_jd_details:
                // data not loaded yet
                if (findHomeBean == null) {
                    return;
                }
                // Same rule for the classic intro id, using the "Classic/detail/id/" path and its
                // own title.
                if (findHomeBean.getIntro_id2().equals("0")) {
                    return;
                }
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", Constants.httpHost + "Classic/detail/id/" + findHomeBean.getIntro_id2()).putExtra("title", "精典时刻详情"));
                break;
        }
    }

    private void getFindIndex() {
        // Sends the stored token and uid, applies RxSchedulersHelper.io_main to the stream, and
        // keeps the subscription in mSubscription.
        mSubscription = apiService.getFindIndex(Constants.token, Constants.uid).compose(RxSchedulersHelper.<BaseBean<FindHomeBean>>io_main())
                .subscribe(new RxSubscriber<BaseBean<FindHomeBean>>() {
                    @Override
                    public void _onNext(BaseBean<FindHomeBean> findHomeBeanBaseBean) {
                        // Only code 1 updates anything; other codes leave the previous data and
                        // views as they were.
                        if (findHomeBeanBaseBean.getCode() == 1) {
                            findHomeBean = findHomeBeanBaseBean.getData();
                            // Clearing and then calling addAll keeps the list objects the adapters
                            // hold while replacing their contents.
                            vipGoodsBeen.clear();
                            vipGoodsBeen.addAll(findHomeBean.getVip_goods());
                            fineVipAdapter.notifyDataSetChanged();

                            classicGoodsBeen.clear();
                            classicGoodsBeen.addAll(findHomeBean.getClassic_goods());
                            fineTimeAdapter.notifyDataSetChanged();


                            // An unread flag of "y" picks the icon with a dot; any other value
                            // shows the plain icon.
                            if (findHomeBeanBaseBean.getData().getUnread().equals("y")) {
                                ivMessage.setImageResource(R.mipmap.xiaoxidian);
                            } else {
                                ivMessage.setImageResource(R.mipmap.xiaoxi);
                            }
                            // The money value from the payload is inserted into the savings
                            // sentence as given.
                            tvMoneyFx.setText("你在精典汽车可节省" + findHomeBean.getMoney() + "元");
                            // Both banners are rebuilt from the new findHomeBean on every
                            // successful load.
                            setVipBanner();
                            setClassicBanner();

                        }
                    }
                });
    }

    /**
     * VIP广告
     */
    private void setVipBanner() {
        // setPages receives the banner list itself, while the click listener below reads the list
        // again from findHomeBean at click time.
        convenientBannerVip.setPages(new CBViewHolderCreator<HomeVIPBannerAdapter>() {
            @Override
            public HomeVIPBannerAdapter createHolder() {
                return new HomeVIPBannerAdapter();
            }
        }, findHomeBean.getVip_banner())
                .setPageIndicator(new int[]{R.mipmap.diandian1, R.mipmap.diandian2})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The page's type string is parsed with Integer.parseInt, which throws
                        // NumberFormatException on a non-numeric value. For example, type "2" with
                        // goods id "5" opens the details screen for goods 5.
                        int params = Integer.parseInt(findHomeBean.getVip_banner().get(position).getType());
                        String id = findHomeBean.getVip_banner().get(position).getId();
                        String goodsId = findHomeBean.getVip_banner().get(position).getGoods_id();
                        startActivityType(params, id, goodsId);
                    }
                });
        // A single page stops turning, hides the indicator and disables looping. A list of any
        // other size, including an empty one, takes the else branch.
        if (findHomeBean.getVip_banner().size() == 1) {
            convenientBannerVip.stopTurning();
            convenientBannerVip.setPointViewVisible(false);
            convenientBannerVip.setCanLoop(false);

        } else {
            convenientBannerVip.setPointViewVisible(true);
            // Turning starts only when the banner is not already turning, so a reload does not
            // restart the 2000 auto-turn interval.
            if (!convenientBannerVip.isTurning()) {
                convenientBannerVip.startTurning(2000);
            }
            convenientBannerVip.setCanLoop(true);
        }
    }

    /**
     * 精典时刻广告
     */
    private void setClassicBanner() {
        // Same setup as setVipBanner, applied to the classic banner list.
        convenientBannerJd.setPages(new CBViewHolderCreator<HomeJDBannerAdapter>() {
            @Override
            public HomeJDBannerAdapter createHolder() {
                return new HomeJDBannerAdapter();
            }
        }, findHomeBean.getClassic_banner())
                .setPageIndicator(new int[]{R.mipmap.diandian1, R.mipmap.diandian2})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The type, id and goods id come from the classic banner entry at the
                        // clicked position and feed the same dispatcher as the VIP banner.
                        int params = Integer.parseInt(findHomeBean.getClassic_banner().get(position).getType());
                        String id = findHomeBean.getClassic_banner().get(position).getId();
                        String goodsId = findHomeBean.getClassic_banner().get(position).getGoods_id();
                        startActivityType(params, id, goodsId);
                    }
                });
        // The same single-page rule applies as for the VIP banner.
        if (findHomeBean.getClassic_banner().size() == 1) {
            convenientBannerJd.stopTurning();
            convenientBannerJd.setPointViewVisible(false);
            convenientBannerJd.setCanLoop(false);
        } else {
            convenientBannerJd.setPointViewVisible(true);
            if (!convenientBannerJd.isTurning()) {
                convenientBannerJd.startTurning(2000);
            }
            convenientBannerJd.setCanLoop(true);
        }
    }

    /**
     * 广告ID跳转
     *
     * @param params 跳转类型
     * @param id 广告ID
     * @param goodsId 商品ID
     */
    private void startActivityType(int params, String id, String goodsId) {
        // Type 0 and any value outside 1 to 7 do nothing. Type 1 uses id and type 2 uses goodsId;
        // for example, type 1 with id "8" loads httpHost + "Banner/detail/id/8" in WebActivity.
        switch (params) {
            case 0:

                break;
            case 1:
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", Constants.httpHost + "Banner/detail/id/" + id));
                break;
            case 2:
                // Banner goods open with type "2", the same as the VIP grid items.
                startActivity(new Intent(getActivity(), CommodityDetailsActivity.class).putExtra("id", goodsId).putExtra("type", "2"));
                break;
            case 3:
                startActivity(new Intent(getActivity(), VipHomeActivity.class));
                break;
            case 4:
                startActivity(new Intent(getActivity(), ClassicMomentActivity.class));
                break;
            case 5:
                startActivity(new Intent(getActivity(), FineMoneyHomeAcitvvity.class));
                break;
            case 6:
                startActivity(new Intent(getActivity(), MyMoneyAcitvity.class));
                break;
            case 7:
                // Same login check as the grid's share cell: an empty uid goes to the login
                // prompt.
                if ("".equals(Constants.uid)) {
                    getLogin();
                } else {
                    startActivity(new Intent(getActivity(), SharActivity.class));
                }
                break;
        }

    }


    /**
     * VIP广告
     */
    public class HomeVIPBannerAdapter implements Holder<FindHomeBean.VipBannerBean> {
        /**
         * Keeps the view made in createView so UpdateUI can load into it; each holder owns one
         * ImageView.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the banner without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, FindHomeBean.VipBannerBean data) {
            // The image URL is ImageHost followed by the page's pic value, and Glide is given the
            // application context rather than the context passed in.
            Glide.with(context.getApplicationContext()).load(Constants.ImageHost + data.getPic()).into(imageView);
        }
    }

    /**
     * 精典时刻广告
     */
    public class HomeJDBannerAdapter implements Holder<FindHomeBean.ClassicBannerBean> {
        /**
         * Same single-ImageView pattern as HomeVIPBannerAdapter, for classic banner entries.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, FindHomeBean.ClassicBannerBean data) {
            // Loads ImageHost plus the classic entry's pic into the held view.
            Glide.with(context.getApplicationContext()).load(Constants.ImageHost + data.getPic()).into(imageView);
        }
    }
}
