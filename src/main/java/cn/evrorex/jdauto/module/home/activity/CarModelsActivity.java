/*
 * Brand picker that loads brands for the Intent's "vehicle" value and shows them in an
 * alphabetical list with an A–Z side bar. getBrand reads the reply's per-letter arrays in the
 * order of letters and appends them to the list shared with the adapter. Touching a side bar
 * letter jumps to that letter's first row. The side bar stays hidden until a successful load.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.CarModelsLetterAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.CarModelsBean;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.view.SideBar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CarModelsActivity extends BaseAcitivity implements AbsListView.OnScrollListener {

  /**
   * Sets both the keys read from the reply and the order of rows, so brands appear grouped from A
   * to Z.
   */
  public static String[] letters = {
      "A", "B", "C", "D", "E", "F", "G", "H",
      "I", "J", "K", "L", "M", "N", "O", "P", "Q",
      "R", "S", "T", "U", "V", "W", "X", "Y",
      "Z"
  };

  @BindView(R.id.lv_view)
  ListView lvView;
  @BindView(R.id.sb_sinde)
  SideBar sbSinde;

  /**
   * Shared with CarModelsLetterAdapter and only appended to, so a second load would add
   * duplicates.
   */
  private List<CarModelsBean> carModelsBeenArr = new ArrayList<>();
  private CarModelsLetterAdapter carModelsLetterAdapter;

  /**
   * True after a touch scroll or fling; reset to false when a side bar letter is touched.
   */
  private boolean isScroll = false;

  @Override
  protected int setlayoutResID() {
    return R.layout.activity_car_models;
  }

  @Override
  protected void initData() {
    initToolbar("品牌选择", true);
    carModelsLetterAdapter = new CarModelsLetterAdapter(mContext, carModelsBeenArr);
    lvView.setAdapter(carModelsLetterAdapter);
    getBrand();
  }

  @Override
  public void setListener() {
    super.setListener();
    //设置右侧[A-Z]快速导航栏触摸监听
    sbSinde.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

      @Override
      public void onTouchingLetterChanged(String letter) {
        isScroll = false;
        //该字母首次出现的位置
        int position = carModelsLetterAdapter.getPositionForSectiona(letter.charAt(0));
        // Without this guard, a letter with no brands would move the list to position -1.
        if (position != -1) {
          lvView.setSelection(position);
        }
      }
    });
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Only user-driven scrolling sets the flag; an idle state leaves it unchanged.
    if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
      isScroll = true;
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem,
                       int visibleItemCount, int totalItemCount) {
    if (!isScroll) {
    }
  }

  private void getBrand() {
    // Switches apiService to the car data client for this request.
    apiService = HttpsRequest.CarprovideClientApi();
    // The brand query is filtered by the "vehicle" string passed in the Intent.
    mSubscription = apiService.getBrand(Constants.carAppKey, getIntent().getStringExtra("vehicle"))
        .compose(RxSchedulersHelper.io_main())
        .subscribe(new RxSubscriber<JSONObject>() {
          @Override
          public void _onNext(JSONObject json) {
            // Only error_code 0 fills the list; otherwise the list stays empty and the side bar
            // stays hidden.
            if (json.getIntValue("error_code") == 0) {
              for (int i = 0; i < letters.length; i++) {
                try {
                  // A letter absent from "result" gives a null array, so the next line throws and
                  // the catch skips that letter. For example, a reply with only "A" (2 brands) and
                  // "C" (1) yields 3 rows in A, A, C order.
                  JSONArray jsonArray = json.getJSONObject("result").getJSONArray(letters[i]);
                  carModelsBeenArr.addAll(JSONArray.parseArray(jsonArray.toJSONString(), CarModelsBean.class));
                } catch (Exception e) {

                }
              }
              // Notified once after all letters so the list redraws a single time.
              carModelsLetterAdapter.notifyDataSetChanged();
              sbSinde.setVisibility(View.VISIBLE);
            }
          }
        });
  }
}
