/*
 * Shows five order tabs on one screen. Each child of the tab strip gets a listener that marks that
 * child selected and swaps the fragment shown in the content frame. initData asks restoredOr for
 * five fragments under the tags tab0 to tab4 and makes only the first one visible. switchContent
 * hides the current fragment, then adds the target if it is not yet added or shows it if it is.
 * fragmentShow records which fragment is visible, so it must always match what the screen shows.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.home.fragment.CoOperativeOrderFragment;
import cn.evrorex.jdauto.utils.L;

import java.util.ArrayList;
import java.util.List;

public class CoOperativeOrderActivity extends BaseAcitivity {
    @BindView(R.id.main_tabhost)
    LinearLayout mainTabhost;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    Fragment fragmentShow = null;
    public List<Fragment> fragmentList;
    FragmentManager manager;

    @Override
    protected int setlayoutResID() {
        return R.layout.co_operative_order_activity;
    }

    @Override
    protected void initData() {
        initToolbar("我的订单", true);
        // Each tab child gets a listener that carries its index. onClick addresses children 0 to 4
        // and fragmentList holds five entries, so the strip must have at least five children.
        for (int i = 0; i < mainTabhost.getChildCount(); i++) {
            mainTabhost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        manager = getSupportFragmentManager();
        fragmentList = new ArrayList<>();
        fragmentList.add(restoredOr("tab0", new CoOperativeOrderFragment()));
        fragmentList.add(restoredOr("tab1", new CoOperativeOrderFragment()));
        fragmentList.add(restoredOr("tab2", new CoOperativeOrderFragment()));
        fragmentList.add(restoredOr("tab3", new CoOperativeOrderFragment()));
        fragmentList.add(restoredOr("tab4", new CoOperativeOrderFragment()));
        // Only the first fragment is added here (fragments restored after recreation are reused
        // and hidden); switchContent adds each of the others the first time its tab is chosen.
        FragmentTransaction transaction = manager.beginTransaction();
        // The loop starts at 1, so every restored fragment except the first is hidden and only
        // tab0 is visible after the activity is recreated.
        for (int i = 1; i < fragmentList.size(); i++) {
            if (fragmentList.get(i).isAdded()) {
                transaction.hide(fragmentList.get(i));
            }
        }
        if (fragmentList.get(0).isAdded()) {
            transaction.show(fragmentList.get(0));
        } else {
            transaction.add(R.id.content_frame, fragmentList.get(0), "tab0");
        }
        transaction.commit();
        // This must name the visible fragment because switchContent hides it on the next tab
        // change.
        fragmentShow = fragmentList.get(0);
        mainTabhost.getChildAt(0).setSelected(true);
    }

    class TabHostClickListener implements View.OnClickListener {
        int indexl;

        TabHostClickListener(int index) {
            indexl = index;
        }


        @Override
        public void onClick(View view) {
            // Exactly one of the five tab views ends up selected. For example, clicking index 2
            // selects child 2 and deselects children 0, 1, 3 and 4.
            mainTabhost.getChildAt(0).setSelected(indexl == 0);
            mainTabhost.getChildAt(1).setSelected(indexl == 1);
            mainTabhost.getChildAt(2).setSelected(indexl == 2);
            mainTabhost.getChildAt(3).setSelected(indexl == 3);
            mainTabhost.getChildAt(4).setSelected(indexl == 4);
            switchContent(fragmentShow, fragmentList.get(indexl));
        }
    }

    public void switchContent(Fragment from, Fragment to) {
        // Clicking the tab that is already visible does nothing, so no empty transaction is
        // committed.
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            L.e("" + to.isAdded());
            if (!to.isAdded()) {
                // The tag is "tab" plus the list index, so the fourth fragment gets "tab3". This
                // matches the tags initData looks up after recreation.
                transaction.hide(from).add(R.id.content_frame, to, "tab" + fragmentList.indexOf(to)).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }


}
