/*
 * Shows the queue for one car, whose plate comes in as the "car_num" intent extra. Setup attaches
 * two grid adapters to lists the activity owns and then starts a pull-to-refresh. Each refresh
 * calls getLines, which rebuilds both lists in place, fills the header with the car at the top of
 * the queue, and stops the refresh indicator.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.CarLineAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.CarLineBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

//排队情况
public class CarLineActivity extends BaseAcitivity {
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.gr_view_up)
    NoScrollGridView grViewUp;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.scr_view)
    ScrollView scrView;
    @BindView(R.id.test_list_view_frame)
    PtrClassicFrameLayout testListViewFrame;
    /**
     * The adapter keeps this same instance, so getLines clears and refills it rather than
     * replacing it.
     */
    private List<CarLineBean> lineArr = new ArrayList<>();
    private CarLineAdapter LineAdapter;
    private CarLineAdapter carLineAdapter;
    private List<CarLineBean> carLineBeenArr = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_car_line;
    }

    @Override
    protected void initData() {
        initToolbar("排队情况", true);
        LineAdapter = new CarLineAdapter(lineArr, this, 1);
        carLineAdapter = new CarLineAdapter(carLineBeenArr, this, 2);
        grViewUp.setAdapter(LineAdapter);
        grView.setAdapter(carLineAdapter);
        // The automatic refresh is posted 150 ms later and reaches getLines only through the
        // handler set in setListener, so that handler must already be installed when this fires.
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
                getLines();
            }
        });
    }

    /**
     * On code 1 this rebuilds the header and both lists; any other code only shows the server's
     * message and leaves the old data on screen.
     */
    private void getLines() {
        mSubscription = apiService.getLines(Constants.uid, Constants.token, getIntent().getStringExtra("car_num"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            scrView.setVisibility(View.VISIBLE);
                            // The header is cleared first so that a response without a usable
                            // "top" entry does not leave the previous car showing.
                            tvNo.setText("");
                            tvTime.setText("");
                            lineArr.clear();
                            carLineBeenArr.clear();
                            int so = jsonObject.getJSONObject("data").getJSONArray("lists").size();
                            // This car gets the server's order plus one, and every car ahead of it
                            // is numbered from that value.
                            int order = jsonObject.getJSONObject("data").getIntValue("order") + 1;
                            List<CarLineBean> carLineBeens = new ArrayList<>();
                            int m = 0;
                            // Walks "lists" backwards, numbering each car one lower; e.g. 3 cars
                            // and an order of 4 give 5, so lists[2] gets 4, lists[1] gets 3 and
                            // lists[0] gets 2.
                            for (int i = so - 1; i >= 0; i--) {
                                m++;
                                CarLineBean carLineBean = new CarLineBean();
                                carLineBean.setCarno(jsonObject.getJSONObject("data").getJSONArray("lists").getString(i));
                                carLineBean.setTBook(order - m + "");
                                carLineBeens.add(carLineBean);
                            }
                            // Reversing restores the server order, so lineArr runs lists[0] to
                            // lists[n-1] with rising numbers; an empty "lists" leaves only this
                            // car.
                            for (int j = carLineBeens.size() - 1; j >= 0; j--) {
                                lineArr.add(carLineBeens.get(j));
                            }
                            CarLineBean carLineBean = new CarLineBean();
                            carLineBean.setCarno(getIntent().getStringExtra("car_num"));
                            carLineBean.setTBook(order + "");
                            lineArr.add(carLineBean);
                            carLineBeenArr.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("book").toJSONString(), CarLineBean.class));

                            String cart = getIntent().getStringExtra("car_num");
                            // A missing "top" object, a null car_num extra or a plate shorter than
                            // three characters all land in the catch and leave both header labels
                            // empty.
                            try {
                                String car = jsonObject.getJSONObject("data").getJSONObject("top").getString("carno");
                                // Another driver's plate has its last three characters replaced by
                                // asterisks; the car's own plate is shown in full.
                                if (!cart.equals(car)) {
                                    tvNo.setText(car.substring(0, car.length() - 3) + "***");
                                } else {
                                    tvNo.setText(car);
                                }
                                String timeLong = DateUtils.formatDate(jsonObject.getJSONObject("data").getJSONObject("top").getLong("tBook"), "HH:mm");
                                tvTime.setText(timeLong);
                            } catch (Exception e) {
                                tvNo.setText("");
                                tvTime.setText("");
                            }
                            LineAdapter.notifyDataSetChanged();
                            carLineAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    // It does not call super.onStart(), so the base subscriber's start hook is
                    // skipped for this request.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Both completion and error end the refresh animation; otherwise the
                        // pull-to-refresh header would keep spinning.
                        testListViewFrame.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        testListViewFrame.refreshComplete();
                    }
                });
    }
}
