/*
 * Keeps a tab strip and a ViewPager in step both ways: tapping a tab child selects it and moves
 * the pager, and a page change highlights the matching tab. initData builds one CouponFragment per
 * tab child, so the page count follows the layout. selectTab is the only place tab state and text
 * color are set.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.MyFragmentPagerAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.my.fragment.CouponFragment;

import java.util.ArrayList;

/**
 * 我的优惠券: three CouponFragment pages, unused ("1"), used ("2") and expired ("3"). Tab child i
 * and page i stay in the same order.
 */
public class CouponActivity extends BaseAcitivity {
    @BindView(R.id.main_tabhost)
    LinearLayout mainTabhost;
    @BindView(R.id.vpagerxqing)
    ViewPager vpagerxqing;
    private ArrayList<Fragment> fragmentList;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initData() {
        initToolbar("我的优惠券", true);
        fragmentList = new ArrayList<>();
        for (int i = 0; i < mainTabhost.getChildCount(); i++) {
            mainTabhost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
            CouponFragment fragment = new CouponFragment();
            // CouponFragment reads its coupon type from "index".
            Bundle bundle = new Bundle();
            // i + 1 makes the argument one-based, so the first tab's fragment gets "1".
            bundle.putString("index", String.valueOf(i + 1));
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        vpagerxqing.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // A limit equal to the page count keeps every fragment alive once it is created, so
        // switching tabs does not recreate them.
        vpagerxqing.setOffscreenPageLimit(fragmentList.size());
        vpagerxqing.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page listener is not called for the starting page, so the first tab is highlighted
        // here.
        selectTab(0);
    }

    private void selectTab(int index) {
        for (int i = 0; i < mainTabhost.getChildCount(); i++) {
            // Every child is cast to TextView, so any other view type in the strip throws
            // ClassCastException.
            TextView tab = (TextView) mainTabhost.getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(getResources().getColor(i == index ? R.color.text_color : R.color.gray_normal));
        }
    }

    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // When the page actually changes, onPageSelected calls selectTab again with the same
            // index, which changes nothing further.
            selectTab(index);
            vpagerxqing.setCurrentItem(index);
        }
    }
}
