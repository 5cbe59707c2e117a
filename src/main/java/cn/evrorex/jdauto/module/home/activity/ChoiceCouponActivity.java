/*
 * Lets the user pick a coupon for the goods passed in the "lists" extra. initData attaches the
 * adapter to the shared choiceCouponBeen list, reads the goods, then calls getPayCoupon. The
 * server's coupons are appended to that list and the adapter is notified. Tapping an unexpired
 * coupon that covers one of the goods caps its value at that good's total. The tap then posts two
 * EventBus events and closes the screen.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.ChoiceCouponAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.ChoiceCouponBean;
import cn.evrorex.jdauto.bean.CommodityBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 当前选中的商品，然后查询支持商品的优惠券
 */
public class ChoiceCouponActivity extends BaseAcitivity {
    @BindView(R.id.lv_view)
    ListView lvView;

    /**
     * Replaced in initData by the goods list from the intent, which is also what gets sent to the
     * server.
     */
    private ArrayList<CommodityBean> commodityBeen = new ArrayList<>();
    private List<ChoiceCouponBean> choiceCouponBeen = new ArrayList<>();
    private ChoiceCouponAdapter choiceCouponAdapter;
    @Override
    protected int setlayoutResID() {
        return R.layout.activity_choice_coupon;
    }

    @Override
    protected void initData() {
        initToolbar("选择优惠券", true);
        choiceCouponAdapter = new ChoiceCouponAdapter(choiceCouponBeen,ChoiceCouponActivity.this);
        lvView.setAdapter(choiceCouponAdapter);
        commodityBeen = (ArrayList<CommodityBean>) getIntent().getSerializableExtra("lists");
        getPayCoupon();
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only coupons with expired equal to 0 respond to a tap; tapping others does
                // nothing.
                if (choiceCouponBeen.get(position).getExpired() == 0) {
                    // Coupon goods ids are checked in order against every passed good, and the
                    // first match decides which good's total is used.
                    for (int i = 0; i < choiceCouponBeen.get(position).getGoods().size(); i++) {
                        for (int i1 = 0; i1 < commodityBeen.size(); i1++) {
                            if (choiceCouponBeen.get(position).getGoods().get(i) == commodityBeen.get(i1).getId()) {
                                double i2;
                                // A non-empty "oID" extra makes the total count as hundredths, so
                                // 2550 becomes 25.5. Otherwise the total is used as it is.
                                if (!getIntent().getStringExtra("oID").equals("")) {
                                    i2 = commodityBeen.get(i1).getTotal() / 100D;
                                }else {
                                    i2 = commodityBeen.get(i1).getTotal();
                                }
                                // Caps the coupon at the good's total. For example, a value of
                                // "30" with a total of 25.5 becomes "25.5" before it is posted.
                                if (i2 < Integer.parseInt(choiceCouponBeen.get(position).getValue())) {
                                    choiceCouponBeen.get(position).setValue(i2 + "");
                                }
                                // Two events go out: the coupon bean under AssessmentCouponsCode,
                                // then the name and id joined by "&&&" under
                                // AssessmentCouponsNewCode.
                                EventBus.getDefault().post(new CurrencyEvent<>(choiceCouponBeen.get(position), Constants.AssessmentCouponsCode));
                                EventBus.getDefault().post(new CurrencyEvent<>(choiceCouponBeen.get(position).getName()+"&&&"+choiceCouponBeen.get(position).getId(), Constants.AssessmentCouponsNewCode));
                                finish();
                                // Stops at the first matching good, so only one pair of events is
                                // posted and finish runs once.
                                return;
                            }
                        }
                    }
                }

            }
        });
    }

    //查询商品能用的优惠券
    private void getPayCoupon() {
        // Logs the goods JSON, which is the same string sent in the request below.
        Log.e("====",JSONArray.toJSONString(commodityBeen));
        // The goods are sent to the server as a JSON array string.
        mSubscription = apiService.getPayCoupon(Constants.token, Constants.uid, JSONArray.toJSONString(commodityBeen))
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // Coupons from data.coupon are appended to the list the adapter
                            // already holds. Any code other than 1 leaves the list, and so the
                            // screen, empty.
                            choiceCouponBeen.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("coupon").toJSONString(),ChoiceCouponBean.class));
                            choiceCouponAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
