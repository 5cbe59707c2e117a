/*
 * Lets the user choose one of their cars in a swipeable pager and bind a typed-in box number to
 * it. initData builds one page per entry of Constants.carBeenArr, in list order, so the pager
 * position doubles as an index into that list. The up and next arrows step the pager and stop at
 * either end. Commit checks the input, takes the car at the current position and posts it through
 * bindUserCar. On a success code it sets Constants.isBindBox and opens MainActivity.
 */
package cn.evrorex.jdauto.hetong.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.MyFragmentPagerAdapter;
import cn.evrorex.jdauto.bean.CarBean;
import cn.evrorex.jdauto.hetong.base.BaseToolbarActivity;
import cn.evrorex.jdauto.hetong.fragment.CarFragments;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

/**
 * 绑定和车宝: the box number is typed in and bound to the car shown in the pager.
 */
public class BindCageActivity extends BaseToolbarActivity {
    @BindView(R.id.cageNumber)
    EditText mCageNumber;
    @BindView(R.id.commit)
    Button mCommit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.up)
    ImageView mUp;
    @BindView(R.id.next)
    ImageView mNext;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_cage;
    }

    @Override
    protected void initView() {
        initToobar("绑定和车宝");
    }

    @Override
    protected void initData() {
        // One page per car of the user.
        ArrayList<Fragment> fragments = new ArrayList<>();
        // With no cars the pager gets no pages, and bindCage later refuses to submit.
        for (CarBean car : Constants.carBeenArr) {
            // The third argument joins the two car values with a single space.
            fragments.add(CarFragments.newInstance(car.getNo(), car.getB(), car.getB() + " " + car.getS()));
        }
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Attached after the adapter is set, because the indicator draws one dot per page of the
        // pager's adapter.
        mIndicator.setViewPager(mViewPager);
    }

    @OnClick({R.id.commit, R.id.up, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.up:
                // Stops at the first page, so the index never goes below 0.
                if (mViewPager.getCurrentItem() > 0) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.next:
                // The last valid index is size minus 1, matching the page count because the pages
                // came from this same list. For example, with 3 cars the next arrow does nothing
                // on page 2.
                if (mViewPager.getCurrentItem() < Constants.carBeenArr.size() - 1) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.commit:
                bindCage();
                break;
        }
    }

    private void bindCage() {
        // Trimmed, so input made only of spaces counts as empty.
        String cageNumber = mCageNumber.getText().toString().trim();
        if (cageNumber.isEmpty()) {
            ShowToast("请输入和车宝编号");
            return;
        }
        // Without this check, an empty list would leave the pager at item 0 and get(0) would
        // throw.
        if (Constants.carBeenArr.isEmpty()) {
            ShowToast("请先添加车辆");
            return;
        }
        // Pager position and list index line up because initData added the pages in list order.
        CarBean car = Constants.carBeenArr.get(mViewPager.getCurrentItem());
        // Type 1 binds the box to the car; the brand is sent as the car name.
        mSubscription = apiService.bindUserCar(Constants.uid, cageNumber, car.getNo(), 1, car.getB())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject result) {
                        // The server message is shown whatever the outcome, so failures are
                        // reported too.
                        ShowToast(result.getString("msg"));
                        // Only code 1 counts as success. Any other code leaves the user on this
                        // screen to correct the number and retry.
                        if (result.getInteger("code") == 1) {
                            Constants.isBindBox = true;
                            jumpToActivity(MainActivity.class, true);
                        }
                    }
                });
    }
}
