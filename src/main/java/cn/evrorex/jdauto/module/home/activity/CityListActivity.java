/*
 * Lists the cities of the province whose id came in the intent, and returns the picked city to
 * whoever listens on EventBus. getProvince loads the cities from a separate car-data API into the
 * list the adapter holds. A tap posts a map of province and city names and ids, then closes both
 * the province list screen and this one.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.CityListAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.CityListBean;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CityListActivity extends BaseAcitivity {
    @BindView(R.id.lv_view)
    ListView lvView;

    private CityListAdapter cityListAdapter;
    /**
     * Shared with the adapter and only appended to; a tap position indexes it directly, because
     * this list has no header.
     */
    private List<CityListBean> cityListBeenArr = new ArrayList<>();

    @Override
    protected void initData() {
        initToolbar("城市选择", true);
        cityListAdapter = new CityListAdapter(cityListBeenArr, mContext);
        lvView.setAdapter(cityListAdapter);
        getProvince();
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_city_list;
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The province name and id come back unchanged from this screen's own intent, so
                // the listener gets the whole selection in a single event.
                String province = getIntent().getStringExtra("province");
                String provinceID = getIntent().getStringExtra("id");
                Map<String, String> map = new HashMap<>();
                map.put("province", province);
                map.put("provinceID", provinceID);
                map.put("city", cityListBeenArr.get(position).getCityName());
                // The city's getProID value is sent under the cityID key.
                map.put("cityID", cityListBeenArr.get(position).getProID());
                EventBus.getDefault().post(new CurrencyEvent<>(map, Constants.AssessmentCityCode));
                // The province picker is closed as well, so the user returns past both selection
                // screens.
                ActivityUtil.finishActivity(ProvinceListActivity.class);
                finish();
            }
        });
    }

    /**
     * 获取所选省份下的城市
     */
    private void getProvince() {
        // Replaces the shared apiService with the car-data client before the request is built.
        apiService = HttpsRequest.CarprovideClientApi();
        mSubscription = apiService.getCity(Constants.carAppKey,
                getIntent().getStringExtra("id"))
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject json) {
                        // This API reports success with error_code 0, and only then are the parsed
                        // cities appended and shown.
                        if (json.getIntValue("error_code") == 0) {
                            cityListBeenArr.addAll(JSONArray.parseArray(json.getJSONArray("result").toJSONString(), CityListBean.class));
                            cityListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
