/*
 * Shows the user's car wash queue in a pull-to-refresh list with a footer button. initData builds
 * the list and footer, then starts an automatic refresh 150 ms later. That refresh reaches the
 * handler installed in setListener, which calls getWashCars. A successful reply replaces the list,
 * and the refresh spinner is stopped when the request completes or fails.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.CarAppointmentSituationAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.CarAppointmentSituationBean;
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

public class CarAppointmentSituationActivity extends BaseAcitivity {

  @BindView(R.id.lv_view)
  ListView lvView;
  @BindView(R.id.test_list_view_frame)
  PtrClassicFrameLayout testListViewFrame;

  private List<CarAppointmentSituationBean> carAppointmentSituationBeenArr = new ArrayList<>();
  private CarAppointmentSituationAdapter carAppointmentSituationAdapter;


  @Override
  protected int setlayoutResID() {
    return R.layout.activity_car_appointment_situation;
  }

  @Override
  protected void initData() {
    initToolbar("排队情况", true);
    // Inflated with no parent, so the footer layout's own root layout params are not applied.
    View view = LayoutInflater.from(mContext).inflate(R.layout.car_appointment_situation_footer, null);
    // The footer is added before setAdapter, the order ListView needs on older Android versions.
    lvView.addFooterView(view);
    carAppointmentSituationAdapter = new CarAppointmentSituationAdapter(carAppointmentSituationBeenArr, this);
    lvView.setAdapter(carAppointmentSituationAdapter);
    // "Continue booking" only closes this screen and returns to the previous one.
    view.findViewById(R.id.tv_continue).setOnClickListener(new View.OnClickListener() {
      @Override//继续预约
      public void onClick(View view) {
        finish();
      }
    });
    // The automatic refresh starts the PtrHandler set in setListener, so that handler must be
    // installed before this Runnable runs.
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
        getWashCars();
      }
    });
  }

  private void getWashCars() {
    // Uses whatever apiService the base class already holds; it is not reassigned here.
    mSubscription = apiService.getWashCars(Constants.uid, Constants.token)
        .compose(RxSchedulersHelper.io_main())
        .subscribe(new RxSubscriber<JSONObject>() {
          @Override
          public void onStart() {

          }

          @Override
          public void onCompleted() {
            super.onCompleted();
            // Stopping the refresh here and in onError means the spinner ends on both outcomes.
            testListViewFrame.refreshComplete();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            testListViewFrame.refreshComplete();
          }

          @Override
          public void _onNext(JSONObject json) {
            // code 1 means success; the list is cleared first so each refresh replaces rows
            // instead of adding duplicates.
            if (json.getIntValue("code") == 1) {
              carAppointmentSituationBeenArr.clear();
              carAppointmentSituationBeenArr.addAll(JSONArray.parseArray(json.getJSONObject("data").getJSONArray("lists").toJSONString(), CarAppointmentSituationBean.class));
              carAppointmentSituationAdapter.notifyDataSetChanged();
            } else {
              // On any other code the server's "msg" text is shown as a toast and the old rows
              // stay.
              ShowToast(json.getString("msg"));
            }
          }
        });
  }
}
