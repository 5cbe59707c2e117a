/*
 * Loads the car series for the brand id in the "id" extra and shows them in a list. The adapter is
 * created over the empty seriesBeenArr first, and getSeries fills that same list when the response
 * arrives. For each brand in the response the list gets a header entry followed by that brand's
 * series. carIndex opens CarActivity for a chosen row.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.SeriesListAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.SeriesBean;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SeriesActivity extends BaseAcitivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    /**
     * Mixes brand header rows and series rows, so positions passed to carIndex count both kinds.
     */
    private List<SeriesBean> seriesBeenArr = new ArrayList<>();
    private SeriesListAdapter seriesListAdapter;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_series;
    }

    @Override
    protected void initData() {
        initToolbar("系列选择", true);
        seriesListAdapter = new SeriesListAdapter(seriesBeenArr, mContext);
        lvView.setAdapter(seriesListAdapter);
        getSeries();
    }

    /**
     * Passes the row's xlid; for a header row that is the brand's ppid.
     */
    public void carIndex(int ii) {
        startActivity(new Intent(mContext, CarActivity.class).putExtra("id", seriesBeenArr.get(ii).getXlid()));
    }

    private void getSeries() {
        // Switches apiService to the car-data client before making this request.
        apiService = HttpsRequest.CarprovideClientApi();
        mSubscription = apiService.getSeries(Constants.carAppKey, getIntent().getStringExtra("id"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only error_code 0 adds rows; any other code leaves the list as it was.
                        if (jsonObject.getIntValue("error_code") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("pinpai_list");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                SeriesBean carIndexBean = new SeriesBean();
                                // Type "1" marks a brand header row built from ppid and ppname
                                // rather than parsed from xilie.
                                carIndexBean.setType("1");
                                carIndexBean.setXlid(jsonArray.getJSONObject(i).getString("ppid"));
                                carIndexBean.setXlname(jsonArray.getJSONObject(i).getString("ppname"));
                                seriesBeenArr.add(carIndexBean);
                                // The xilie array is serialized again and parsed into SeriesBean
                                // objects; for example, brands with 3 and 2 series give 2 + 3 + 2
                                // = 7 rows.
                                seriesBeenArr.addAll(JSONArray.parseArray(jsonArray.getJSONObject(i).getJSONArray("xilie").toJSONString(), SeriesBean.class));
                                // The adapter is refreshed once per brand, so rows appear as each
                                // brand is appended.
                                seriesListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
}
