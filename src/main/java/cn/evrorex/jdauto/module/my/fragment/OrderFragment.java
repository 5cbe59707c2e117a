/*
 * Shows one tab of the user's order list in a pull-to-refresh ListView, fetched a page at a time,
 * and lets the user ask to cancel an order. initData reads the tab type from the fragment
 * arguments, builds the adapter over myOrderBeenArr and starts an automatic refresh.
 * Pull-to-refresh and load-more both end in getOrderIndex and differ only in lastOrderId. An empty
 * cursor loads a first page that replaces the list, while the id of the last shown order appends
 * the next page.
 */
package cn.evrorex.jdauto.module.my.fragment;

import android.os.Handler;
import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.OrderFragmentAdapter;
import cn.evrorex.jdauto.base.BaseFragment;
import cn.evrorex.jdauto.bean.MyOrderBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单界面
 */
public class OrderFragment extends BaseFragment {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.test_list_view_frame)
    PtrClassicFrameLayout testListViewFrame;
    private OrderFragmentAdapter orderFragmentAdapter;
    /**
     * Rows handed to the adapter in initData; getOrderIndex clears and appends to this same list
     * in place and then notifies the adapter.
     */
    private List<MyOrderBean> myOrderBeenArr = new ArrayList<>();
    /**
     * Paging cursor: empty asks for the first page, otherwise it holds the id of the last order
     * already listed; it is set just before each getOrderIndex call.
     */
    private String lastOrderId = "";
    /**
     * Order category sent with every list request; initData overwrites it with the "index"
     * fragment argument.
     */
    private String type = "1";
    /**
     * Bound to the looper of the thread that builds the fragment; used only to delay load-more.
     */
    Handler handler = new Handler();

    @Override
    protected int setlayoutResID() {
        return R.layout.order_fragment;
    }

    @Override
    protected void initData() {
        // Requires fragment arguments to be set, since getArguments() is dereferenced directly.
        type = getArguments().getString("index");
        orderFragmentAdapter = new OrderFragmentAdapter(myOrderBeenArr, getActivity());
        lvView.setAdapter(orderFragmentAdapter);
        refresh();
    }

    public void refresh() {
        // autoRefresh is posted on the frame with a 150 ms delay rather than called at once; it
        // drives onRefreshBegin, which loads the first page.
        testListViewFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                testListViewFrame.autoRefresh(true);
            }
        }, 150);
    }

    /**
     * 取消申请
     */
    public void getKeepcancelOrder(String sn) {
        // Nothing is sent until the user presses the first (确定) button of this dialog.
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.content("是否取消订单")
                .contentTextSize(14)
                .titleTextSize(16)
                .btnText("确定", "取消")
                .showAnim(new BounceTopEnter());
        dialog.show();
        // Listeners follow button order: the first dismisses and sends the cancel request, the
        // second only dismisses.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                mSubscription = apiService.getKeepcancelOrder(Constants.token, sn, Constants.uid).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject cacheActivityIndex) {
                        // Code 1 is success; the list is then reloaded from the first page through
                        // autoRefresh, otherwise the server's msg is shown.
                        if (cacheActivityIndex.getIntValue("code") == 1) {
                            ShowToast("订单已申请取消成功");
                            testListViewFrame.autoRefresh(true);
                        } else {
                            ShowToast(cacheActivityIndex.getString("msg"));
                        }
                    }
                });
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {
        super.setListener();
        testListViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing the cursor makes getOrderIndex treat the response as a first page and
                // drop the old rows.
                lastOrderId = "";
                getOrderIndex();
            }
        });

        testListViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // After one second the last listed order's id becomes the cursor for the next
                // page; loadMoreComplete is called as soon as the request is sent, not when it
                // returns.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastOrderId = myOrderBeenArr.get(myOrderBeenArr.size() - 1).getoID();
                        getOrderIndex();
                        testListViewFrame.loadMoreComplete(true);
                    }
                }, 1 * 1000);
            }

        });
    }


    /**
     * 我的订单列表
     */
    private void getOrderIndex() {
        // A final copy ties each response to the cursor it was requested with, even if lastOrderId
        // changes before the reply arrives.
        final String requestOrderId = lastOrderId;
        mSubscription = apiService.getOrderIndex(Constants.token, Constants.uid, type, requestOrderId).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void onStart() {

            }

            @Override
            public void _onError(int errorCode, String message) {
                super._onError(errorCode, message);
                // Ends the refresh indicator on failure, just as onCompleted does on success.
                testListViewFrame.refreshComplete();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                testListViewFrame.refreshComplete();
            }

            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    // Exactly five rows keep load-more on; any other count, for example 3, turns
                    // it off.
                    if (jsonObject.getJSONObject("data").getJSONArray("lists").size() == 5) {
                        testListViewFrame.setLoadMoreEnable(true);
                    } else {
                        testListViewFrame.setLoadMoreEnable(false);
                    }

                    // An empty cursor marks a first-page load, so the old rows are removed; with a
                    // cursor the new rows are appended after them.
                    if ("".equals(requestOrderId)) {
                        myOrderBeenArr.clear();
                    }

                    // The lists array is serialised back to JSON text and parsed into MyOrderBean
                    // objects.
                    myOrderBeenArr.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("lists").toJSONString(), MyOrderBean.class));
                    orderFragmentAdapter.notifyDataSetChanged();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }
        });
    }
}
