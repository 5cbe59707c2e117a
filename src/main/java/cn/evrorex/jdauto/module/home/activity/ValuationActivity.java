/*
 * Displays a valuation passed entirely through intent extras. The name, price, city, time and
 * mileage extras go straight into text views, with unit suffixes added to price and mileage. The
 * "jg" extra is parsed as JSON, and its result.est_price_result array supplies up to three
 * estimated prices.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ValuationActivity extends BaseAcitivity {


    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_money)
    TextView tvCarMoney;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;

    @Override
    protected int setlayoutResID() {
        return R.layout.valuation_activity;
    }

    @Override
    protected void initData() {
        initToolbar("估值", true);
        tvCarName.setText(getIntent().getStringExtra("name"));
        // 万元 marks the price in units of ten thousand yuan, and 万公里 below marks mileage in units
        // of ten thousand kilometres.
        tvCarMoney.setText(getIntent().getStringExtra("money") + "万元");
        tvCity.setText(getIntent().getStringExtra("city"));


        tvTime.setText(getIntent().getStringExtra("time"));
        tvMileage.setText(getIntent().getStringExtra("lc") + "万公里");

        // "jg" must hold an object with result.est_price_result as an array.
        JSONObject jsonObject = JSON.parseObject(getIntent().getStringExtra("jg"));

        // The loop visits the whole array, but only indices 0 to 2 set a view. For example, a
        // two-entry array fills tvMoney1 and tvMoney2 and leaves tvMoney3 with its layout text,
        // and entries past the third are ignored.
        for (int i = 0; i < jsonObject.getJSONObject("result").getJSONArray("est_price_result").size(); i++) {
            if (i == 0) {
                tvMoney1.setText(jsonObject.getJSONObject("result").getJSONArray("est_price_result").getString(i));
            } else if (i == 1) {
                tvMoney2.setText(jsonObject.getJSONObject("result").getJSONArray("est_price_result").getString(i));
            }
            if (i == 2) {
                tvMoney3.setText(jsonObject.getJSONObject("result").getJSONArray("est_price_result").getString(i));
            }
        }


    }
}
