/*
 * Gives each screen one lifecycle. onCreate wraps the subclass layout in a vertical LinearLayout
 * holding a FrameLayout, binds views with ButterKnife and gets an ApiService. It then calls
 * initView, initData, setListener and initMap in that order. The activity is added to ActivityUtil
 * on create and finished through it on destroy, where mSubscription is also ended.
 */
package cn.evrorex.jdauto.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.network.ApiService;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.ClickEventUtils;
import cn.evrorex.jdauto.utils.KeyBoardUtils;
import cn.evrorex.jdauto.utils.SizeUtils;
import cn.evrorex.jdauto.utils.StatusBar;

import rx.Subscription;

/**
 * Activity基类
 */
public abstract class BaseAcitivity extends ToolBarHelpActivity {
    //获取布局文件
    protected abstract int setlayoutResID();
    protected abstract void initData();

    /**
     * Read by initBase during onCreate, so a subclass must set it in a field initializer or before
     * calling super.onCreate.
     */
    protected boolean isFullScreen = false;

    public Activity mContext;
    public ApiService apiService;
    public SizeUtils sizeUtils;
    // 管理订阅者者
    public Subscription mSubscription;
    private LinearLayout mDecorView=null;
    private FrameLayout mContentView=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBase();
        // The wrapper is built once per instance. If onCreate runs again on the same object, the
        // wrapper is reused and removeAllViews clears the old layout, so inflation does not stack
        // a second copy.
        if (mDecorView==null) {
            initDecorView();
        }
        if (mContentView!=null)
            mContentView.removeAllViews();
        mContext=this;
        //加入Activity管理
        ActivityUtil.getAppManager().addActivity(this);
        sizeUtils=new SizeUtils(this);
        SetSystemOperation();
        // Goes through the override below, which inflates into mContentView. ButterKnife.bind must
        // come after it so the bound views exist.
        setContentView(setlayoutResID());
        ButterKnife.bind(this);
        apiService= HttpsRequest.provideClientApi();
        initView();
        initData();
        setListener();
        initMap(savedInstanceState);
    }

    public void initMap(@Nullable Bundle savedInstanceState){}

    public void initView(){}

    public void setListener(){}


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Requires initDecorView to have run first, since both wrapper fields are null before
        // that. With a non-null root, inflate attaches the layout to mContentView, and each call
        // appends another copy.
        getLayoutInflater().inflate(layoutResID,mContentView);
        mDecorView.setFitsSystemWindows(true);
        super.setContentView(mDecorView);
    }

    private void initDecorView(){
        mDecorView=new LinearLayout(this);
        mDecorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mDecorView.setOrientation(LinearLayout.VERTICAL);
        mContentView=new FrameLayout(this);
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mDecorView.addView(mContentView);
    }

    //设置设备屏幕
    public void SetSystemOperation() {
        // 设置屏幕方向竖向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    protected void initBase() {
        if (isFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            StatusBar.setBackgroundResource(BaseAcitivity.this,
                    R.color.text_color);
        }
    }

    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults, such as a font scale of 1, so system
        // font size settings do not change text size here.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    private static long truetimeD;
    private static long lastClickTime;

    private float startY;

    // 点击输入框以外且未滑动时隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Child views handle the event first. Keyboard hiding only happens afterwards and never
        // changes the returned result.
        boolean ret = super.dispatchTouchEvent(ev);
        View v = getCurrentFocus();

        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            startY=ev.getY();
        }
        if (v != null&&ev.getAction()==MotionEvent.ACTION_UP) {

            if (!ClickEventUtils.isClickEditText(v, ev)) {

                float endY = ev.getY();
                // A tap from y=200 to y=208 moves 8 px and hides the keyboard. Lifting at y=215
                // moves 15 px, counts as a scroll and leaves the keyboard open.
                if(Math.abs(endY-startY)>10) {

                }else{
                    KeyBoardUtils.hideSoftInput(this);
                }
            }
        }
        return ret;
    }

    @Override
    protected void onDestroy() {

        //将当前的Activity的实例移除堆栈
        ActivityUtil.getAppManager().finishActivity(this);
        // Unsubscribing stops the pending Rx chain from delivering into this destroyed activity. A
        // null or already ended subscription is skipped.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * The fragment the manager restored under this tag after a recreation, or else the one given.
     */
    protected Fragment restoredOr(String tag, Fragment created) {
        // findFragmentByTag returns null on first creation, so the given fragment is used. After
        // recreation the given one is ignored.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
        return restored != null ? restored : created;
    }
}
