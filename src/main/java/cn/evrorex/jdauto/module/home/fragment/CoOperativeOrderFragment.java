package cn.evrorex.jdauto.module.home.fragment;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseFragment;

/**
 * One tab page of the co-operative order screen. Like the other co-operative screens it only shows
 * its layout; nothing is loaded.
 */
public class CoOperativeOrderFragment extends BaseFragment {

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_co_operative_order;
    }

    @Override
    protected void initData() {
    }
}
