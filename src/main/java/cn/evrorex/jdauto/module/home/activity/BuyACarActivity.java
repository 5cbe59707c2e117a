/*
 * Shows a list screen titled "买车" whose adapter is built from the context and a fixed 7, with no
 * data fetched here. Tapping any row opens BuyACarDetailsActivity.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.BuyACarAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class BuyACarActivity extends BaseAcitivity {

  private BuyACarAdapter buyACarAdapter;

  @BindView(R.id.lv_view)
  ListView lvView;

  @Override
  protected void initData() {
    initToolbar("买车", true);
    // The adapter gets no backing list, only the context and this fixed number.
    buyACarAdapter = new BuyACarAdapter(mContext, 7);
    lvView.setAdapter(buyACarAdapter);
  }

  @Override
  public void setListener() {
    // Calls the base listener setup first, then adds the row tap handler.
    super.setListener();
    // Every row starts the same details screen; the tapped position and id are not put in the
    // Intent.
    lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override //跳转车辆详情
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent;
        intent = new Intent(mContext, BuyACarDetailsActivity.class);
        startActivity(intent);
      }
    });
  }

  @Override
  protected int setlayoutResID() {
    return R.layout.buy_a_car_activity;
  }
}
