/*
 * Shows the current user's insurance orders in a pull-to-refresh list. Every refresh requests the
 * orders from the server and replaces the contents of the one list that the adapter shares. A
 * refresh is started in code 150 ms after initData and again 150 ms after every onResume, so each
 * time the fragment comes back to the front its data is reloaded. Server errors are shown as a
 * toast with the returned message.
 */
package cn.evrorex.jdauto.module.my.fragment;

import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.InsuranceOrderAdapter;
import cn.evrorex.jdauto.base.BaseFragment;
import cn.evrorex.jdauto.bean.InsuranceOrderBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class InsuranceOrderFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.test_list_view_frame)
    PtrClassicFrameLayout testListViewFrame;
    private InsuranceOrderAdapter orderFragmentAdapter;
    /**
     * The adapter is built on this same instance, so updates must clear and refill it in place.
     */
    private List<InsuranceOrderBean> insuranceOrderBeenArr = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        return R.layout.order_fragment;
    }

    @Override
    protected void initData() {
        orderFragmentAdapter = new InsuranceOrderAdapter(insuranceOrderBeenArr, getActivity());
        lvView.setAdapter(orderFragmentAdapter);

        // Posting delays autoRefresh by 150 ms. autoRefresh fires the handler set in setListener,
        // so that handler must already be installed when this runs.
        testListViewFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                testListViewFrame.autoRefresh(true);
            }
        }, 150);
    }

    @Override
    public void setListener() {
        super.setListener();
        testListViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                getInsOrder();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike a gated refresh, this runs on every resume with no condition.
        testListViewFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                testListViewFrame.autoRefresh(true);
            }
        }, 150);
    }

    /**
     * 获取数据
     */
    private void getInsOrder() {

        // The user id is passed twice (once as credential, once as the owner filter), along with
        // an empty fourth argument.
        mSubscription = apiService.getInsOrder(Constants.uid, Constants.token, Constants.uid, "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject t) {
                        // Code 1 replaces every row; any other code keeps the old rows and shows
                        // the server's "msg" text instead.
                        if (t.getIntValue("code") == 1) {
                            insuranceOrderBeenArr.clear();
                            insuranceOrderBeenArr.addAll(JSONArray.parseArray(t.getJSONObject("data").getJSONArray("lists").toJSONString(), InsuranceOrderBean.class));
                            orderFragmentAdapter.notifyDataSetChanged();

                        } else {
                            ShowToast(t.getString("msg"));
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Closing the refresh here and in onError makes the pull header finish
                        // after both success and failure.
                        testListViewFrame.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        testListViewFrame.refreshComplete();
                    }
                });
    }
}
