/*
 * Lists car models for a series id taken from the Intent, grouped by model year. The list shares
 * carBeenArr with its adapter. getCar fills it with one header row per year followed by that
 * year's models. getCarInformation(i) posts the chosen row's id, name and price on EventBus and
 * closes this screen with the series and brand screens.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.CarListAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CarBean;
import cn.evrorex.jdauto.base.CurrencyEvent;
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

public class CarActivity extends BaseAcitivity {

  @BindView(R.id.lv_view)
  ListView lvView;

  /**
   * Shared with CarListAdapter; it is only ever appended to, so the adapter must be notified after
   * each change.
   */
  private List<CarBean> carBeenArr = new ArrayList<>();
  private CarListAdapter carListAdapter;

  @Override
  protected int setlayoutResID() {
    return R.layout.activity_car;
  }

  @Override
  protected void initData() {
    initToolbar("车型列表", true);
    carListAdapter = new CarListAdapter(carBeenArr, this);
    lvView.setAdapter(carListAdapter);
    getCar();
  }

  /**
   * i must be a valid index into carBeenArr. A year header row has no id or price set, so picking
   * one posts null for them.
   */
  public void getCarInformation(int i) {
    Map<String, String> map = new HashMap<>();
    map.put("nameid", carBeenArr.get(i).getId());
    map.put("name", carBeenArr.get(i).getCxname());
    map.put("price", carBeenArr.get(i).getPrice());
    // Posted before the screens are closed, so a subscriber on an earlier screen receives the
    // choice.
    EventBus.getDefault().post(new CurrencyEvent<Map<String, String>>(map, Constants.AssessmentCarCode));
    ActivityUtil.finishActivity(SeriesActivity.class);
    ActivityUtil.finishActivity(CarModelsActivity.class);
    finish();
  }

  private void getCar() {
    // Replaces the inherited apiService with the car data client before the request.
    apiService = HttpsRequest.CarprovideClientApi();
    mSubscription = apiService.getCar(Constants.carAppKey, getIntent().getStringExtra("id"))
        .compose(RxSchedulersHelper.io_main())
        .subscribe(new RxSubscriber<JSONObject>() {
          @Override
          public void _onNext(JSONObject json) {
            // error_code 0 means success; any other value leaves the list empty and shows nothing.
            if (json.getIntValue("error_code") == 0) {
              JSONArray jsonArray = json.getJSONObject("result").getJSONArray("data");
              for (int i = 0; i < jsonArray.size(); i++) {
                CarBean carBean = new CarBean();
                // Type "1" marks a year header row; its cxname holds the year from "pyear", not a
                // model name.
                carBean.setType("1");
                carBean.setCxname(jsonArray.getJSONObject(i).getString("pyear"));
                carBeenArr.add(carBean);
                // Each year's models follow its header, e.g. two years with 3 and 2 models give
                // 1+3+1+2 = 7 rows.
                carBeenArr.addAll(JSONArray.parseArray(jsonArray.getJSONObject(i).getJSONArray("chexing_list").toJSONString(), CarBean.class));
                // Notified once per year group, so the list grows group by group.
                carListAdapter.notifyDataSetChanged();
              }
            }
          }
        });
  }
}
