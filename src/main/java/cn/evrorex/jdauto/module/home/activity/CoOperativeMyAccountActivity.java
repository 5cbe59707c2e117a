/*
 * Account screen that sets a toolbar title and opens the form, modify and withdrawals screens from
 * its three bound views.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

public class CoOperativeMyAccountActivity extends BaseAcitivity {

    @BindView(R.id.layout_form)
    RelativeLayout layoutForm;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected void initData() {
        initToolbar("我的账户", true);

    }

    /**
     * Each view starts one screen: layout_form the form screen, tv_modify the modify screen,
     * tv_next the withdrawals screen; none of them finishes this activity, so it stays under the
     * new one.
     */
    @OnClick({R.id.layout_form, R.id.tv_modify, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_form:

                startActivity(new Intent(mContext, CoOperativeFormActivity.class));

                break;
            case R.id.tv_modify:

                startActivity(new Intent(mContext, CoOperativeModifyActivity.class));


                break;
            case R.id.tv_next:

                startActivity(new Intent(mContext, CoOperativeWithdrawalsActivity.class));

                break;
        }
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.co_operativemy_account_activity;
    }
}
