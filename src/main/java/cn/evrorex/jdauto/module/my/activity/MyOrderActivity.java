/*
 * Hosts the user's orders in a four-page ViewPager with a row of four tab views above it, and
 * opens on the page named by the Intent's "index" extra. The first three pages are OrderFragment
 * instances, each told which list to show through an "index" argument of "0", "1" or "2". The
 * fourth page is an InsuranceOrderFragment. Tab clicks and page swipes both leave only the tab
 * matching the current page selected, and the three OrderFragment fields let onResume and
 * setCancel forward work to those pages.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.MyFragmentPagerAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.my.fragment.InsuranceOrderFragment;
import cn.evrorex.jdauto.module.my.fragment.OrderFragment;

import java.util.ArrayList;

public class MyOrderActivity extends BaseAcitivity{
    @BindView(R.id.main_tabhost)
    LinearLayout mainTabhost;
    @BindView(R.id.vpagerxqing)
    ViewPager vpagerxqing;
    private int index=0;
    private ArrayList<Fragment> fragmentList;


    @Override
    protected int setlayoutResID() {
        return R.layout.activity_my_order;
    }

    public OrderFragment orderAllFragment,orderUnfinishedFragment,orderCompletedFragment;
    @Override
    protected void initData() {
        initToolbar("我的订单",true);
        // The tab row needs at least four children, because both listeners below select children 0
        // to 3 by position.
        for(int i=0;i<mainTabhost.getChildCount();i++){
            mainTabhost.getChildAt(i).setOnClickListener(new MyOrderActivity.TabHostClickListener(i));
        }
        // The extra is a String, not an int, and a missing or non-numeric value makes parseInt
        // throw. For example, "3" opens the insurance page.
        index = Integer.parseInt(getIntent().getStringExtra("index"));
        fragmentList = new ArrayList<Fragment>();
        orderAllFragment=new OrderFragment();
        setArgumentsFragment(orderAllFragment,"0");
        orderUnfinishedFragment=new OrderFragment();
        setArgumentsFragment(orderUnfinishedFragment,"1");
        orderCompletedFragment=new OrderFragment();
        setArgumentsFragment(orderCompletedFragment,"2");

        fragmentList.add(orderAllFragment);
        fragmentList.add(orderUnfinishedFragment);
        fragmentList.add(orderCompletedFragment);
        fragmentList.add(new InsuranceOrderFragment());

        vpagerxqing.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        vpagerxqing.setCurrentItem(index);
        // The listener is registered after setCurrentItem, so onPageSelected does not fire for the
        // starting page. The line below therefore selects the starting tab by hand.
        vpagerxqing.setOnPageChangeListener(new MyOnPageChangeListener1());
        //选中初始标签
        mainTabhost.getChildAt(index).setSelected(true);

    }

    //传参
    private void setArgumentsFragment(OrderFragment fragment, String index) {
        Bundle bundle=new Bundle();
        bundle.putString("index",index);
        fragment.setArguments(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isAdded skips any of the three fragments the pager has not attached yet.
        if(orderAllFragment.isAdded()){
            orderAllFragment.refresh();
        }
        if(orderUnfinishedFragment.isAdded()){
            orderUnfinishedFragment.refresh();
        }
        if(orderCompletedFragment.isAdded()){
            orderCompletedFragment.refresh();
        }

    }

    /**
     * Forwards the cancel to the OrderFragment on the current page. On page 3, the insurance page,
     * nothing happens.
     */
    public void setCancel(String orderId){
        int currentItem = vpagerxqing.getCurrentItem();
        if(currentItem==0){
            orderAllFragment.getKeepcancelOrder(orderId);
        }else if(currentItem==1){
            orderUnfinishedFragment.getKeepcancelOrder(orderId);
        }else if(currentItem==2){
            orderCompletedFragment.getKeepcancelOrder(orderId);
        }
    }

    class TabHostClickListener implements View.OnClickListener {
        int index;
        TabHostClickListener(int index) {
            this.index = index;
        }
        @Override
        public void onClick(View v) {
            mainTabhost.getChildAt(0).setSelected(index==0?true:false);
            mainTabhost.getChildAt(1).setSelected(index==1?true:false);
            mainTabhost.getChildAt(2).setSelected(index==2?true:false);
            mainTabhost.getChildAt(3).setSelected(index==3?true:false);
            // When the page actually changes, onPageSelected also runs and sets the same selection
            // again.
            vpagerxqing.setCurrentItem(index);
        }
    }
    //左右滑动监听
    public class MyOnPageChangeListener1 implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
            mainTabhost.getChildAt(0).setSelected(position==0?true:false);
            mainTabhost.getChildAt(1).setSelected(position==1?true:false);
            mainTabhost.getChildAt(2).setSelected(position==2?true:false);
            mainTabhost.getChildAt(3).setSelected(position==3?true:false);
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
