/*
 * Shows a car's condition report as a list grouped into three sections. initData titles the
 * toolbar with the "car_num" extra, attaches an adapter over detailsCarConditionBeenArr and
 * requests that car's state. The response's data.lists is parsed into beans, regrouped by type
 * into the shared list behind marker beans, and the adapter is notified. onStart sends a page name
 * to the MAN page-hit helper each time the screen starts.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.DetailsCarConditionAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.DetailsCarConditionBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.man.MANServiceProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsCarConditionActivity extends BaseAcitivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    private DetailsCarConditionAdapter detailsCarConditionAdapter;
    /**
     * The adapter is given this same list instance, so rows appear by filling it in place and
     * calling notifyDataSetChanged; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<DetailsCarConditionBean> detailsCarConditionBeenArr = new ArrayList<>();

    @Override
    protected void initData() {
        initToolbar(getIntent().getStringExtra("car_num"),true);
        detailsCarConditionAdapter=new DetailsCarConditionAdapter(detailsCarConditionBeenArr,DetailsCarConditionActivity.this);
        lvView.setAdapter(detailsCarConditionAdapter);


        // Requested after the adapter is attached, so the callback always has an adapter to
        // notify.
        getCarState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen comes back to the foreground, so the page property is
        // reported each time, not only on first open.
        Map<String, String> pageProperties = new HashMap<String, String>();
        pageProperties.put("name", "车况详情");
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(pageProperties);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_details_car_condition;
    }


    private void getCarState() {
        mSubscription = apiService.getCarState(Constants.uid,Constants.token,getIntent().getStringExtra("car_num"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // When code is not 1 nothing is added, and the list stays empty.
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Example: lists holding a (type 0), b (type 1), c (type 0) and d
                            // (type 2) becomes "1", a, c, "2", b, "3", d; items with any other
                            // type are left out.
                            List<DetailsCarConditionBean> detailsCarConditionBeen=JSONArray.parseArray(data.getJSONArray("lists").toJSONString(),DetailsCarConditionBean.class);

                            // Section headers "1", "2", "3" each followed by the items of type 0, 1, 2
                            DetailsCarConditionBean detailsCarConditionBean1=new DetailsCarConditionBean();
                            // A bean with only its name set acts as a section marker; all three
                            // markers are added even when their section has no items.
                            detailsCarConditionBean1.setName("1");
                            detailsCarConditionBeenArr.add(detailsCarConditionBean1);
                            // Each pass scans the whole parsed list, so items keep the server's
                            // order within a section.
                            for(int i=0;i<detailsCarConditionBeen.size();i++){
                                if(detailsCarConditionBeen.get(i).getType()==0){
                                    detailsCarConditionBeenArr.add(detailsCarConditionBeen.get(i));
                                }
                            }
                            DetailsCarConditionBean detailsCarConditionBean2=new DetailsCarConditionBean();
                            detailsCarConditionBean2.setName("2");
                            detailsCarConditionBeenArr.add(detailsCarConditionBean2);
                            // Second pass, after marker "2", collects only the type 1 items.
                            for(int i=0;i<detailsCarConditionBeen.size();i++){
                                if(detailsCarConditionBeen.get(i).getType()==1){
                                    detailsCarConditionBeenArr.add(detailsCarConditionBeen.get(i));
                                }
                            }
                            DetailsCarConditionBean detailsCarConditionBean3=new DetailsCarConditionBean();
                            detailsCarConditionBean3.setName("3");
                            detailsCarConditionBeenArr.add(detailsCarConditionBean3);
                            // Third pass, after marker "3", collects only the type 2 items.
                            for(int i=0;i<detailsCarConditionBeen.size();i++){
                                if(detailsCarConditionBeen.get(i).getType()==2){
                                    detailsCarConditionBeenArr.add(detailsCarConditionBeen.get(i));
                                }
                            }
                            // The list is changed before this call, so the ListView redraws with
                            // the markers and items already in their final order.
                            detailsCarConditionAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
