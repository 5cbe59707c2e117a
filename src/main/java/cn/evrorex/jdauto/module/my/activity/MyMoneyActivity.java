/*
 * Shows the wallet balance passed in the Intent's "money" extra and a grid of recharge records
 * fetched page by page. initData fetches the first page, and the scroll listener asks for each
 * later page when the scroll view reaches its bottom. Each successful response appends to the list
 * the adapter shares and moves the lastId cursor that the next request sends. The loading layout's
 * visibility serves as the guard that stops a second request while one is pending.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.MyMoneyAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.MyMoneyBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.view.NoScrollGridView;
import cn.evrorex.jdauto.view.ScrollBottomScrollView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MyMoneyActivity extends BaseAcitivity {
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.layout_loading)
    RelativeLayout layoutLoading;
    @BindView(R.id.scr_view)
    ScrollBottomScrollView scrView;
    @BindView(R.id.layout_top_up)
    RelativeLayout layoutTopUp;
    private MyMoneyAdapter myMoneyAdapter;
    private List<MyMoneyBean> myMoneyBeen = new ArrayList<>();
    // "" for the first page, "-1" when there is nothing more to load
    private String lastId="";
    @Override
    protected int setlayoutResID() {
        return R.layout.my_money_activity;
    }

    @Override
    protected void initData() {
        initToolbar("钱包",true);
        tvMoney.setText(getIntent().getStringExtra("money"));
        myMoneyAdapter = new MyMoneyAdapter(myMoneyBeen,mContext);
        grView.setAdapter(myMoneyAdapter);

        // The first request does not touch the loading layout. Whatever visibility the layout file
        // gives it stays until onCompleted or onError hides it.
        getRechargeList();
    }

    @Override
    public void setListener() {
        super.setListener();
        scrView.setScrollBottomListener(new ScrollBottomScrollView.ScrollBottomListener() {
            @Override
            public void scrollBottom() {
                // Both checks are needed. A cursor of "-1" means the last page has arrived, and a
                // visible loading layout means a request is still pending, so repeated bottom
                // events during one load start no second call.
                if(!lastId.equals("-1")&&layoutLoading.getVisibility()==View.GONE){
                    layoutLoading.setVisibility(View.VISIBLE);
                    getRechargeList();
                }
            }
        });
    }

    @OnClick(R.id.layout_top_up)
    public void onClick() {
        startActivity(new Intent(mContext,RechargeActivity.class));
    }

    private void getRechargeList() {
        mSubscription = apiService.getRechargeList(Constants.token,Constants.uid,lastId)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code")==1){

                            List<MyMoneyBean> page = JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("lists").toJSONString(),MyMoneyBean.class);
                            myMoneyBeen.addAll(page);
                            myMoneyAdapter.notifyDataSetChanged();
                            // lastId is still "" only while the first page is handled, because the
                            // cursor is updated just below this check.
                            if(lastId.equals("")){
                                scrView.smoothScrollTo(0,20);
                                scrView.setFocusable(true);
                            }
                            // This checks the size of the page, not the running total. A first
                            // page of 20 sets "-1" and stops paging. A first page of 30 sets the
                            // cursor to getT() of item 29.
                            if (page.size()>=30){
                                // The cursor comes from the last item of the whole list and is
                                // made a String with +"". The next getRechargeList call sends it
                                // as its third argument.
                                lastId=myMoneyBeen.get(myMoneyBeen.size()-1).getT()+"";
                            }else{
                                lastId="-1";
                            }
                        }else {
                            // For any code other than 1, only the message is shown and lastId
                            // stays as it was, so the next bottom scroll asks for the same page
                            // again.
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Hiding the layout on error as well as on completion keeps the scroll
                        // guard from staying closed after a failed request.
                        layoutLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        layoutLoading.setVisibility(View.GONE);
                    }
                });
    }
}
