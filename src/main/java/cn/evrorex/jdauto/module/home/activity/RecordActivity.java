/*
 * Shows maintenance records in a pull-to-refresh list. initData attaches the adapter and, after a
 * short delay, triggers a refresh in code. Every refresh, whether pulled or automatic, runs
 * getOrdermaintainList. That method replaces the list contents on success and ends the refresh
 * spinner whether the request completes or fails.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.RecordAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.RecordBean;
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

/**
 * 保养记录
 */
public class RecordActivity extends BaseAcitivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.test_list_view_frame)
    PtrClassicFrameLayout testListViewFrame;
    private RecordAdapter recordAdapter;
    /**
     * The adapter and the response handler share this list, and it is refilled in place on each
     * successful refresh.
     */
    private List<RecordBean> recordBeenArr = new ArrayList<>();

    @Override
    protected void initData() {
        initToolbar("保养记录", true);
        recordAdapter=new RecordAdapter(recordBeenArr,this);
        lvView.setAdapter(recordAdapter);
        //自动触发刷新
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
                // Each refresh issues a new request, and the subscription replaces mSubscription.
                getOrdermaintainList();
            }
        });

    }


    /*
    保养记录
     */
    private void getOrdermaintainList(){
        // Uses the apiService already held by the base class, together with the global token and
        // uid.
        mSubscription=apiService.getOrdermaintainList(Constants.token,Constants.uid)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    // Overridden with an empty body, so no inherited start behaviour runs when the
                    // subscription begins.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject o) {
                        // code 1 is success. The list is cleared before addAll, so a repeated
                        // refresh replaces the records instead of appending them.
                        if (o.getIntValue("code") == 1) {
                            recordBeenArr.clear();
                            recordBeenArr.addAll(JSONArray.parseArray(o.getJSONObject("data").getJSONArray("lists").toJSONString(),RecordBean.class));
                            recordAdapter.notifyDataSetChanged();
                        }else {
                            // Any other code shows the server's msg as a toast and leaves the
                            // previous records on screen.
                            ShowToast(o.getString("msg"));
                        }

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // refreshComplete is called both here and in onError, so the
                        // pull-to-refresh header is released on either outcome.
                        testListViewFrame.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        testListViewFrame.refreshComplete();
                    }
                } );
    }
    @Override
    protected int setlayoutResID() {
        return R.layout.activity_record;
    }
}
