/*
 * Shows the detailed_fragment layout with its ListView backed by an ExpenditureAdapter, built in
 * initData from the host activity and the fixed count 8.
 */
package cn.evrorex.jdauto.module.home.fragment;

import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.ExpenditureAdapter;
import cn.evrorex.jdauto.base.BaseFragment;

public class ExpenditureFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    private ExpenditureAdapter expenditureAdapter;

    @Override
    protected void initData() {
        expenditureAdapter = new ExpenditureAdapter(getActivity(), 8);
        lvView.setAdapter(expenditureAdapter);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.detailed_fragment;
    }
}
