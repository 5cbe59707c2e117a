/*
 * Shows the list of provinces fetched from a remote service and opens CityListActivity for the
 * tapped one. initData builds the adapter over provinceListBeenArr and starts the request. The
 * response handler appends rows to that same list and notifies the adapter, and the item click
 * reads the row at the clicked position.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.ProvinceListAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.ProvinceListBean;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份选择
 */
public class ProvinceListActivity extends BaseAcitivity {


    @BindView(R.id.lv_view)
    ListView lvView;

    private ProvinceListAdapter provinceListAdapter;
    /**
     * Shared by the adapter and the click handler, so a ListView position indexes directly into
     * this list.
     */
    private List<ProvinceListBean> provinceListBeenArr = new ArrayList<>();

    @Override
    protected void initData() {
        initToolbar("省份选择",true);
        provinceListAdapter=new ProvinceListAdapter(provinceListBeenArr,mContext);
        lvView.setAdapter(provinceListAdapter);
        getProvince();

    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the province id under the key "id" and its name under "province".
                startActivity(new Intent(mContext,CityListActivity.class).putExtra("id",provinceListBeenArr.get(position).getProID()).putExtra("province", provinceListBeenArr.get(position).getProName()));
            }
        });
    }


    /*
    获取请求到的省份
     */
    private void getProvince(){
        // Replaces the inherited apiService with the car data client before the request is built.
        apiService = HttpsRequest.CarprovideClientApi();
        mSubscription =apiService.getProvince(Constants.carAppKey)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject o) {
                        // Only error_code 0 adds rows. Any other value leaves the list as it was
                        // and shows no message.
                        if ( o.getIntValue("error_code")==0){
                            // Appends rather than replaces. getProvince is called only from
                            // initData.
                            provinceListBeenArr.addAll(JSONArray.parseArray(o.getJSONArray("result").toJSONString(),ProvinceListBean.class));
                            provinceListAdapter.notifyDataSetChanged();
                        }
                    }
              });
    }
    @Override
    protected int setlayoutResID() {
        return R.layout.activity_province_list;
    }
}
