/*
 * Lists the user's payment vouchers in a ListView inside a pull-to-refresh frame. Every load,
 * whether from a pull or from the automatic refresh set up in initData, goes through the handler
 * that setListener installs and calls getUserCoupon. A successful response replaces the whole
 * list. The adapter shares PaymentVoucherBeanArr with this class, so changes show after
 * notifyDataSetChanged.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.PaymentVoucherAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.PaymentVoucherBean;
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

public class PaymentVoucherActivity extends BaseAcitivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.test_list_view_frame)
    PtrClassicFrameLayout testListViewFrame;
    private PaymentVoucherAdapter paymentVoucherAdapter;
    private List<PaymentVoucherBean> PaymentVoucherBeanArr = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        return R.layout.payment_voucher_activity;
    }

    @Override
    protected void initData() {
        initToolbar("惠支付券",true);

        paymentVoucherAdapter=new PaymentVoucherAdapter(PaymentVoucherBeanArr,mContext);
        lvView.setAdapter(paymentVoucherAdapter);


        // autoRefresh loads nothing by itself: it triggers onRefreshBegin on the handler set in
        // setListener. That handler must be in place when this posted call runs, 150 ms later.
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
            public void onRefreshBegin(PtrFrameLayout frame) {
               getUserCoupon();
            }
        });
    }

    private void getUserCoupon() {
        mSubscription = apiService.getUserCoupon(Constants.uid,Constants.token)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code")==1){
                            // Clearing first makes each refresh a full reload rather than an
                            // append. A code other than 1 keeps the old list and shows nothing to
                            // the user.
                            PaymentVoucherBeanArr.clear();
                            PaymentVoucherBeanArr.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("lists").toJSONString(),PaymentVoucherBean.class));
                            paymentVoucherAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // refreshComplete is called on both error and completion, so the refresh
                        // header closes whether the request fails or ends normally.
                        testListViewFrame.refreshComplete();
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        testListViewFrame.refreshComplete();
                    }
                });
    }
}
