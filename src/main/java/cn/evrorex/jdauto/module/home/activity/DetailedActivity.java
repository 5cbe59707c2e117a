/*
 * Shows two pages in a ViewPager under a row of tab labels and keeps the two in step both ways.
 * Tapping a label switches the page, and a page change repaints the labels. selectTab is the one
 * place that sets a label's selected state and color.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.MyFragmentPagerAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.home.fragment.ExpenditureFragment;
import cn.evrorex.jdauto.module.home.fragment.IncomeFragment;

import java.util.ArrayList;

/**
 * 精币明细: income and expenditure pages. Tab child i and page i stay in the same order.
 */
public class DetailedActivity extends BaseAcitivity {
    @BindView(R.id.main_tabhost)
    LinearLayout mainTabhost;
    @BindView(R.id.vpagerxqing)
    ViewPager vpagerxqing;
    private ArrayList<Fragment> fragmentList;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_detailed;
    }

    @Override
    protected void initData() {
        initToolbar("明细", true);
        // Each child's listener holds its own index, which serves both to repaint the labels and
        // as the page number.
        for (int i = 0; i < mainTabhost.getChildCount(); i++) {
            mainTabhost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        fragmentList = new ArrayList<>();
        fragmentList.add(new IncomeFragment());
        fragmentList.add(new ExpenditureFragment());
        vpagerxqing.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        vpagerxqing.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Paints the first label as selected at start, since the page listener only runs on later
        // page changes.
        selectTab(0);
    }

    private void selectTab(int index) {
        for (int i = 0; i < mainTabhost.getChildCount(); i++) {
            // Every child is cast to TextView, so adding any other view type to the tab row throws
            // here.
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
            // Repaints directly because calling setCurrentItem with the page already shown fires
            // no page change.
            selectTab(index);
            vpagerxqing.setCurrentItem(index);
        }
    }
}
