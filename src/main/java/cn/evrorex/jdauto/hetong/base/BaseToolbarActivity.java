/*
 * Gives every screen built on it one fixed start-up and tear-down order. onCreate registers the
 * screen with the app's activity manager, sets the subclass layout, binds views, fetches the API
 * service, then runs init, initView, initData and setListener in that order. initToobar wires an
 * optional toolbar, title and left and right click areas found by id. onDestroy removes the screen
 * from the manager and cancels mSubscription if it is still live.
 */
package cn.evrorex.jdauto.hetong.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.ToolBarHelpActivity;
import cn.evrorex.jdauto.hetong.network.HetongApiService;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.utils.ActivityUtil;

import rx.Subscription;

/**
 * 和车宝Activity基类
 */
public abstract class BaseToolbarActivity extends ToolBarHelpActivity {

    //获取布局文件
    protected abstract int getContentView();

    // Runs after the views are bound, init and initView
    protected abstract void initData();

    public HetongApiService apiService;
    // 管理订阅者
    public Subscription mSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getAppManager().addActivity(this);
        setContentView(getContentView());
        // Binding has to follow setContentView, because the views exist only once the layout is
        // set; the hooks below rely on the bound fields.
        ButterKnife.bind(this);
        apiService = HttpsRequest.provideHetongApi();
        init(savedInstanceState);
        initView();
        initData();
        setListener();
    }

    // For views that need the saved state, e.g. a MapView
    public void init(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    public void setListener() {
    }

    /**
     * 标题栏: title in the centre, back on the left, RightOnClick on the right.
     */
    public void initToobar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_tool_bar);
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }
        TextView barTitle = (TextView) findViewById(R.id.bar_title);
        if (barTitle != null) {
            barTitle.setText(title);
        } else {
            setTitle(title);
        }
        // Each click area is optional: a layout without layout_back or layout_right gets no
        // handler, and clicks go to the LeftOnClick and RightOnClick hooks inherited from the
        // parent class.
        View back = findViewById(R.id.layout_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LeftOnClick();
                }
            });
        }
        View right = findViewById(R.id.layout_right);
        if (right != null) {
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RightOnClick();
                }
            });
        }
    }

    // 跳转, finishing this screen when finish is true
    public void jumpToActivity(Class<?> cls, boolean finish) {
        // With finish false this screen stays open beneath the new one.
        startActivity(new Intent(this, cls));
        if (finish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        ActivityUtil.getAppManager().finishActivity(this);
        // Unsubscribing keeps pending request callbacks from reaching a destroyed screen; the
        // check skips a subscription never made or already ended.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
