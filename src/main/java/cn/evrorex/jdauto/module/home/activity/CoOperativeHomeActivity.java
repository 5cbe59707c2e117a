/*
 * Shows a grid of options from CoOperativeHomeAdapter and routes each tap by its position.
 * setListener adds this routing after the base listeners; positions 0, 1, 2 and 4 have actions and
 * the rest do nothing.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.CoOperativeHomeAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.view.NoScrollGridView;

public class CoOperativeHomeActivity extends BaseAcitivity {

    @BindView(R.id.gr_view)
    NoScrollGridView grView;

    private CoOperativeHomeAdapter coOperativeHomeAdapter;

    @Override
    protected void initData() {
        initToolbar("车险", true);

        // The adapter is built with the context and the count 5.
        coOperativeHomeAdapter = new CoOperativeHomeAdapter(mContext, 5);
        grView.setAdapter(coOperativeHomeAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();

        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 only shows a toast, 1 and 2 open the order and query screens, 4 opens
                // the account screen; position 3 and any other fall through with no action.
                switch (position) {
                    case 0:
                        ShowToast("敬请期待");
                        break;
                    case 1:
                        startActivity(new Intent(mContext, CoOperativeOrderActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(mContext, CoOperativeQueryActivity.class));

                        break;
                    case 4:
                        startActivity(new Intent(mContext, CoOperativeMyAccountActivity.class));
                        break;
                }

            }
        });

    }

    @Override
    protected int setlayoutResID() {
        return R.layout.co_operative_home_activity;
    }
}
