/*
 * Shows one category of the user's coupons in a pull-to-refresh list, and the category code comes
 * from the fragment's "index" argument. The server reloads the list on each pull. A pull is also
 * started in code 150 ms after initData, and again on resume whenever the static count is above
 * zero. Each successful response replaces the contents of the single list that the adapter also
 * holds. Tapping a row in category "1" opens a detail screen, while categories "2" and "3" only
 * show a toast.
 */
package cn.evrorex.jdauto.module.my.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.CouponAdapter;
import cn.evrorex.jdauto.base.BaseFragment;
import cn.evrorex.jdauto.bean.CouponBean;
import cn.evrorex.jdauto.module.my.activity.DiscountDetailsActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.test_list_view_frame)
    PtrClassicFrameLayout testListViewFrame;
    /**
     * Category code string; it is sent to the server as is, parsed to an int for the adapter, and
     * compared with "1", "2" and "3" on taps.
     */
    private String type="";
    /**
     * Static, so one value is shared by every instance. -1 or 0 means no pending reload, and any
     * value above zero makes the next onResume reload and reset it.
     */
    public static int count = -1;
    private CouponAdapter couponAdapter;
    /**
     * The adapter holds this same list instance, so the list must be changed in place
     * (clear/addAll) rather than replaced, or the adapter keeps showing the old data.
     */
    private List<CouponBean> couponBeenArr = new ArrayList<>();
    @Override
    protected int setlayoutResID() {
        return R.layout.coupon_fragment;
    }

    @Override
    protected void initData() {
        // Requires arguments holding a numeric "index". A missing argument or a value such as "a"
        // makes Integer.parseInt throw NumberFormatException.
        type = getArguments().getString("index");
        couponAdapter=new CouponAdapter(couponBeenArr,getActivity(),Integer.parseInt(type));
        lvView.setAdapter(couponAdapter);
        // Posting delays autoRefresh by 150 ms. autoRefresh then calls the handler's
        // onRefreshBegin, which fetches coupons, so setListener must have installed that handler
        // before this runs.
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
        // Every refresh, whether pulled by the user or started in code, goes through this handler
        // to the network call.
        testListViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                getUserCoupon();
            }
        });
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes couponBeenArr directly. The numbers are passed as strings
                // through ""+; for example, the third row sends count "2", and the date is
                // formatted as yyyy-MM-dd.
                if ("1".equals(type)) {
                    startActivity(new Intent(getActivity(), DiscountDetailsActivity.class)
                            .putExtra("title",couponBeenArr.get(position).getName())
                            .putExtra("time", DateUtils.formatDate(couponBeenArr.get(position).getT1(),"yyyy-MM-dd"))
                            .putExtra("code",couponBeenArr.get(position).getCode())
                            .putExtra("id",""+couponBeenArr.get(position).getClsID())
                            .putExtra("style",""+couponBeenArr.get(position).getKind())
                            .putExtra("count",""+position));
                } else if ("2".equals(type)){
                    // Category "2" rows do not navigate and only show an "already used" message;
                    // any type other than "1" to "3" does nothing.
                    ShowToast("该券已使用");
                } else if ("3".equals(type)){
                    ShowToast("该券已过期");
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // count is reset to -1 before the refresh is posted, so later resumes do nothing until
        // something sets count above zero again.
        if (count>0){
            count = -1;
            testListViewFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    testListViewFrame.autoRefresh(true);
                }
            }, 150);
        }
    }

    /**
     * 获取券
     */
    private void getUserCoupon() {
        // The request is filtered by the current user's uid/token and the category code; the
        // subscription is stored in mSubscription.
        mSubscription = apiService.getUserCoupon(Constants.uid,Constants.token,type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject t) {
                        // Only code 1 changes the list; any other code leaves the old rows in
                        // place and shows nothing.
                        if (t.getIntValue("code") == 1) {
                            couponBeenArr.clear();
                            // The data.lists array is re-serialised and parsed into CouponBean
                            // objects; if "data" is missing, getJSONObject returns null and this
                            // line throws.
                            couponBeenArr.addAll(JSONArray.parseArray(t.getJSONObject("data").getJSONArray("lists").toJSONString(),CouponBean.class));
                            couponAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // refreshComplete is called both here and in onError, so the pull header
                        // closes whether the request succeeds or fails.
                        testListViewFrame.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        testListViewFrame.refreshComplete();
                    }
                });
    }
}
