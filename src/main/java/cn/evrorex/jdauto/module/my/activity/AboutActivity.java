/*
 * Shows the about screen: it gives the base activity the activity_about layout, then sets a
 * back-enabled toolbar title and fills the version label with a fixed app label followed by the
 * version from Constants.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.utils.Constants;

public class AboutActivity extends BaseAcitivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        initToolbar("关于我们", true);
        tvVersion.setText("示例应用" + " " + Constants.getVersion(mContext));
    }
}
