/*
 * Shows a list in the detailed_fragment layout: initData creates an IncomeAdapter for the hosting
 * activity and attaches it to the bound ListView, and the fragment does no data loading of its
 * own.
 */
package cn.evrorex.jdauto.module.home.fragment;

import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.IncomeAdapter;
import cn.evrorex.jdauto.base.BaseFragment;

public class IncomeFragment extends BaseFragment {

    @BindView(R.id.lv_view)
    ListView lvView;
    private IncomeAdapter incomeAdapter;

    @Override
    protected void initData() {
        incomeAdapter=new IncomeAdapter(getActivity(),8);
        lvView.setAdapter(incomeAdapter);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.detailed_fragment;
    }

}
