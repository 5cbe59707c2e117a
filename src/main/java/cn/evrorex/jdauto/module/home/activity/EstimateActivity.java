/*
 * Shows a titled screen whose three text views each open a different screen: a used-car store
 * list, a web page given a name and URL extra, or a used-car store screen.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.web.WebActivity;

public class EstimateActivity extends BaseAcitivity {


    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_door)
    TextView tvDoor;

    @Override
    protected void initData() {
        initToolbar("评估", true);

    }

    @Override
    protected int setlayoutResID() {
        return R.layout.estimate_activity;
    }

    /**
     * One method serves all three views, and the switch picks the destination by view id. An id
     * not listed falls through the switch and does nothing.
     */
    @OnClick({R.id.tv_door, R.id.tv_line, R.id.tv_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_door:
                startActivity(new Intent(mContext, UsedCarStoreListActivity.class));
                break;
            case R.id.tv_line:
                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("name", "评估").putExtra("url", "http://www.carvaluation.example/evaluateResult.htm#brand"));
                break;
            case R.id.tv_store:
                startActivity(new Intent(mContext, UsedCarStoreEActivity.class));
                break;
        }
    }
}
