/*
 * A static screen: it gives the base activity its layout and only sets the toolbar title in
 * initData.
 */
package cn.evrorex.jdauto.module.home.activity;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class CoOperativeQueryActivity extends BaseAcitivity {


    @Override
    protected int setlayoutResID() {
        return R.layout.co_operative_query_activity;
    }

    @Override
    protected void initData() {
        initToolbar("保单查询", true);
    }
}
