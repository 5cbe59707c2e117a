/*
 * Shows the signed-in user's evaluation orders in a list and lets an entry be cancelled. initData
 * binds the adapter to detectionListBeanList and then requests the orders. Both the load response
 * and the cancel response change that same list in place, then call notifyDataSetChanged so the
 * adapter redraws from it.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.UsedCarStoreListAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.UsedCarStoreListBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.Utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆评估
 */
public class UsedCarStoreListActivity extends BaseAcitivity {


    /**
     * Backing list handed to the adapter by reference, so it must be changed in place and never
     * replaced, or the adapter would keep drawing the old list.
     */
    private List<UsedCarStoreListBean> detectionListBeanList = new ArrayList<>();
    private UsedCarStoreListAdapter carStoreListAdapter;

    @BindView(R.id.lv_view)
    ListView lvView;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_used_car_store_list;
    }

    @Override
    protected void initData() {
        initToolbar("车辆评估", true);
        // The adapter must exist before getCheckOrderCancel runs, since its response handler calls
        // notifyDataSetChanged on it.
        carStoreListAdapter = new UsedCarStoreListAdapter(detectionListBeanList, mContext);
        lvView.setAdapter(carStoreListAdapter);
        getCheckOrderCancel();
    }

    private void getCheckOrderCancel() {
        apiService.getEvalOrderList(Constants.token, Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 counts as success; any other code shows the server's msg and
                        // leaves the list untouched.
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Parsed entries are appended without clearing first, so each call
                            // adds to the rows already shown.
                            detectionListBeanList.addAll(JSONArray.parseArray(data.getJSONArray("lists").toJSONString(), UsedCarStoreListBean.class));
                            carStoreListAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    //取消评估订单
    public void getEvalOrderCancel(int postion) {
        // postion indexes detectionListBeanList. The ebid is read when the request is built, and
        // the same entry is removed once the response arrives.
        final UsedCarStoreListBean cancelBean = detectionListBeanList.get(postion);
        apiService.getEvalOrderCancel(Constants.token, Constants.uid, cancelBean.getEbid(), Utils.getJD())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // The msg is shown whether the cancel succeeded or not.
                        ShowToast(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == 1) {
                            // Removal is by object rather than by postion, so the same entry is
                            // removed even if the list shifted while the request was pending.
                            detectionListBeanList.remove(cancelBean);
                            carStoreListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
