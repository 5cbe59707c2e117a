/*
 * Shows the user's vehicle-inspection bookings in a list and lets an entry be cancelled. initData
 * sets the toolbar, attaches an adapter to the shared list and fires one fetch. The fetch reply
 * and each cancel reply change that same list and then refresh the adapter. A reply counts as a
 * success only when its code field equals 1.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.DetectionListAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.DetectionListBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.Utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * ①获取检测预约列表 接口getCheckOrderList
 * ②取消预约 接口getCheckOrderCancel
 */
public class DetectionListActivity extends BaseAcitivity {
    @BindView(R.id.lv_view)
    ListView lvView;

    private DetectionListAdapter detectionListAdapter;

    /**
     * Backing list owned by this activity and shared by reference with the adapter, so it is
     * changed in place rather than replaced.
     */
    private List<DetectionListBean> detectionListBeanList=new ArrayList<>();
    @Override
    protected int setlayoutResID() {
        return R.layout.activity_detection_list;
    }

    @Override
    protected void initData() {
        initToolbar("车辆检测", true);
        //从网络获取用户预约车辆列表
        detectionListAdapter = new DetectionListAdapter(detectionListBeanList, mContext);
        lvView.setAdapter(detectionListAdapter);
        getCheckOrderList();
    }

    //获取用户预约车辆列表
    private void getCheckOrderList(){
        apiService.getCheckOrderList(Constants.token,Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code")==1){
                            JSONArray array=jsonObject.getJSONObject("data").getJSONArray("lists");
                            // Each call appends the whole reply to what is already listed; the
                            // list starts empty and initData runs this fetch once.
                            detectionListBeanList.addAll(JSONArray.parseArray(array.toJSONString(), DetectionListBean.class));
                            detectionListAdapter.notifyDataSetChanged();
                        }else {
                            // On a failing code the list is left unchanged and the server's msg
                            // text is shown.
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    //取消预约车辆
    public void getCheckOrderCancel(final int position){
        // The bean is captured before the request and later removed by identity, so the right row
        // goes even if positions shift while the request is in flight.
        final DetectionListBean bean = detectionListBeanList.get(position);
        apiService.getCheckOrderCancel(Constants.token,Constants.uid
            ,bean.getCbid(), Utils.getJD())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // The server message is shown whether or not the cancel succeeded; the row
                        // is removed only when code is 1.
                        ShowToast(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code")==1){
                            detectionListBeanList.remove(bean);
                            detectionListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
