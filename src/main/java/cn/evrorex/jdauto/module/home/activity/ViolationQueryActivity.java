/*
 * Shows the violation-query screen, which opens a WebActivity from either of two tappable text
 * views. Each view passes its own title string and page address as extras.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.web.WebActivity;

public class ViolationQueryActivity extends BaseAcitivity {

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_violation_query;
    }

    @Override
    protected void initData() {
        initToolbar("违章查询", true);
    }

    @OnClick({R.id.tv_proxy, R.id.tv_proxy_money})
    public void onClick(View view) {
        // Both ids share this handler, so the switch picks the extras. An id outside the two cases
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_proxy:
                // The extras use the keys "name" and "url", so the receiving activity must read
                // those same keys.
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("name", getString(R.string.violation_proxy))
                        .putExtra("url", "http://violation.example/admit/page/YOUR_COMPANY_ID"));
                break;
            case R.id.tv_proxy_money:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("name", getString(R.string.violation_proxy_money))
                        .putExtra("url", "http://violation.example/web/query?company_id=YOUR_COMPANY_ID"));
                break;
        }
    }
}
