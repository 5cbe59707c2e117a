/*
 * Hosts the app's main tab screen. Five tab buttons in main_tabhost switch fragments inside
 * content_frame by hiding the current one and showing or adding the next. Tab 2 is the exception:
 * it starts a separate activity. Tab 4 first asks for a login when no uid is set. A single banner
 * (layoutUpdate with tvTitle) serves as both an update prompt and an unrated-order prompt:
 * EventBus events fill it, onResume re-syncs it, and the confirm click tells the two apart by the
 * title text. The session uid and token live in static Constants fields, which this activity saves
 * to and restores from instance state and clears on destroy.
 */
package cn.evrorex.jdauto;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.module.find.fragment.FindFragment;
import cn.evrorex.jdauto.module.home.activity.CarWashActivity;
import cn.evrorex.jdauto.module.home.activity.ScanningActivity;
import cn.evrorex.jdauto.module.home.fragment.HomeFragment;
import cn.evrorex.jdauto.module.housekeeper.fragment.HousekeeperFramgnet;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.my.activity.EvaluateActivity;
import cn.evrorex.jdauto.module.my.fragment.MyFragment;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.L;
import cn.jpush.android.api.JPushInterface;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseAcitivity {

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.layout_home)
    LinearLayout layoutHome;
    @BindView(R.id.layout_housekeeper)
    LinearLayout layoutHousekeeper;
    @BindView(R.id.layout_carwash)
    LinearLayout layoutCarwash;
    @BindView(R.id.layout_find)
    RelativeLayout layoutFind;
    @BindView(R.id.layout_update)
    RelativeLayout layoutUpdate;
    @BindView(R.id.layout_update_confirm)
    RelativeLayout layoutUpdateConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    FragmentManager manager;
    /**
     * Holds whichever fragment is visible. switchContent uses it as the fragment to hide and as
     * the guard against showing the same tab again.
     */
    Fragment fragmentShow = null;
    /**
     * Indexed by tab position 0 to 4, in the same order as the children of tabHost.
     */
    public List<Fragment> fragmentList;

    ViewGroup tabHost;
    private HomeFragment homeFragment;
    private MyFragment myFragment;
    /**
     * Stays empty until an update event arrives. While it is empty, onResume controls the banner
     * from the evaluation list.
     */
    private String url = "";
    /**
     * A value of "1" makes the confirm click download through homeFragment; any other value opens
     * url in a viewer.
     */
    private String androidType = "0";

    /**
     * Used in the update title until an update event replaces it.
     */
    private String androidVersion = "2.1";

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Runtime permission requests exist only from Android 6.0 (API 23) on; below that,
        // permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        }

        // Runs on a worker thread. Any exception is printed and swallowed, so a failure there does
        // not stop the activity from starting.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MANAndroidDemo.main(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Registering here is what makes callbackData receive events; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);

        // Push is resumed only for a logged-in user (non-empty uid) whose push service is stopped.
        if (!"".equals(Constants.uid) && JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }

    }

    /**
     * If any one of the four permissions is missing, all four are requested together under code
     * 101, which onRequestPermissionsResult handles.
     */
    public void showContacts() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static session means the next start is logged out. This also runs after the
        // login-prompt path in TabHostClickListener calls finish().
        Constants.uid = "";
        Constants.token = "";
        Constants.vip = "0";
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initView() {
        super.initView();
        // Each child's position becomes its tab index, so the layout's child order must match
        // fragmentList.
        tabHost = (ViewGroup) findViewById(R.id.main_tabhost);
        for (int i = 0; i < tabHost.getChildCount(); i++) {
            tabHost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }

        manager = getSupportFragmentManager();
        fragmentList = new ArrayList<>();
        // The tags main_tab_0 to main_tab_4 must match the ones switchContent builds from the list
        // index, or a restored fragment would not be matched again.
        homeFragment = (HomeFragment) restoredOr("main_tab_0", new HomeFragment());
        fragmentList.add(homeFragment);
        fragmentList.add(restoredOr("main_tab_1", new HousekeeperFramgnet()));
        // A placeholder at index 2 keeps the positions aligned. Tab 2 starts CarWashActivity and
        // never switches to this fragment.
        fragmentList.add(new Fragment());
        fragmentList.add(restoredOr("main_tab_3", new FindFragment()));
        myFragment = (MyFragment) restoredOr("main_tab_4", new MyFragment());
        fragmentList.add(myFragment);
        // Only the home fragment is added up front. The others are added on their first
        // switchContent. Fragments restored by the manager are reused and hidden.
        FragmentTransaction transaction = manager.beginTransaction();
        // Starts at 1 because the home fragment is handled separately just below.
        for (int i = 1; i < fragmentList.size(); i++) {
            if (fragmentList.get(i).isAdded()) {
                transaction.hide(fragmentList.get(i));
            }
        }
        if (homeFragment.isAdded()) {
            transaction.show(homeFragment);
        } else {
            transaction.add(R.id.content_frame, homeFragment, "main_tab_0");
        }
        transaction.commit();
        // Sets home as the starting "from" fragment for the first switchContent call.
        fragmentShow = fragmentList.get(0);
        tabHost.getChildAt(0).setSelected(true);
    }

    @Override
    public void setListener() {
        super.setListener();
        //弹出升级框的监听事件
        layoutUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        //确定升级
        layoutUpdateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both prompts share tvTitle, so the branch is chosen by rebuilding the update
                // title and comparing it, and it must stay identical to the text set in
                // callbackData. For example, with androidVersion "2.3" the title is
                // 最新版本为V2.3,请及时下载 and the update branch runs; any other title opens
                // EvaluateActivity.
                if (("最新版本为V" + androidVersion + ",请及时下载").equals(tvTitle.getText().toString())) {
                    if (androidType.equals("1")) {
                        homeFragment.downLoadApk(url);
                    } else {
                        Intent intent = new Intent();
                        // Lets the system pick an app that can view url.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(mContext, EvaluateActivity.class));
                }

            }
        });
    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        // An update event carries a HashMap with the keys url, androidType and androidVersion. The
        // cast is unchecked, so any other payload type throws ClassCastException here.
        if (event.getWhat() == 4369) {//升级
            layoutUpdate.setVisibility(View.VISIBLE);
            HashMap<String, String> data = (HashMap<String, String>) event.getMsg();
            url = data.get("url");
            androidType = data.get("androidType");
            androidVersion = data.get("androidVersion");
            tvTitle.setText("最新版本为V" + androidVersion + ",请及时下载");
        } else if (event.getWhat() == 4370) {//评价
            // For an evaluation event, the banner shows with the evaluation title only while
            // Constants.evaluateBeen has entries, and is hidden otherwise.
            if (Constants.evaluateBeen.size() > 0) {
                tvTitle.setText("有订单暂未评价,立即前往");
                layoutUpdate.setVisibility(View.VISIBLE);
            } else {
                layoutUpdate.setVisibility(View.GONE);
            }
        }
    }


    class TabHostClickListener implements View.OnClickListener {
        /**
         * The tab position this listener was created for, fixed at construction.
         */
        int indexl;

        TabHostClickListener(int index) {
            this.indexl = index;
        }

        @Override
        public void onClick(View view) {
            if (indexl == 2) {
                startActivity(new Intent(mContext, CarWashActivity.class));
            } else if (indexl == 4 && "".equals(Constants.uid)) {
                final com.flyco.dialog.widget.MaterialDialog dialog = new com.flyco.dialog.widget.MaterialDialog(mContext);
                Constants.getLogin(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                    }
                }, dialog);
            } else {
                // Marks exactly one tab as selected. These calls assume tabHost has at least five
                // children.
                tabHost.getChildAt(0).setSelected(indexl == 0);
                tabHost.getChildAt(1).setSelected(indexl == 1);
                tabHost.getChildAt(2).setSelected(indexl == 2);
                tabHost.getChildAt(3).setSelected(indexl == 3);
                tabHost.getChildAt(4).setSelected(indexl == 4);
                switchContent(fragmentShow, fragmentList.get(indexl));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request can deliver an empty result array, which is treated as nothing to
        // do.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 101:
                // Only the first result is checked. For code 101 that is ACCESS_COARSE_LOCATION,
                // the first entry requested in showContacts.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    APP.startLocation();//获取位置信息
                } else {
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            case 8://扫一扫
                // Uses the same first-result check; on success, ScanningActivity opens.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(mContext, ScanningActivity.class));
                } else {
                    Toast.makeText(getApplicationContext(), "获取相机权限失败，请手动开启",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                break;
        }
    }

    /**
     * Does nothing when to is already showing. Otherwise it hides from, then either adds to under
     * tag main_tab_<index> on first use or shows it again. For example, the first switch to
     * FindFragment adds it as main_tab_3, and later switches only show it.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (fragmentShow != to) {
            // Updated before the commit, so a repeated click on the same tab is ignored
            // immediately.
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            L.e(to.isAdded() + "");
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.content_frame, to, "main_tab_" + fragmentList.indexOf(to)).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        // The banner follows the evaluation list only while no update url is held, so an update
        // prompt is never hidden here.
        if ("".equals(url)) {
            if (Constants.evaluateBeen.size() > 0) {
                if (layoutUpdate.getVisibility() == View.GONE) {
                    layoutUpdate.setVisibility(View.VISIBLE);
                }
            } else {
                if (layoutUpdate.getVisibility() == View.VISIBLE) {
                    layoutUpdate.setVisibility(View.GONE);
                }
            }
        }
        // The counter is reset before posting, so each time it is set to 1 the AssessmentHomeCode
        // event goes out once.
        if (Constants.homeRefreshCount == 1) {
            Constants.homeRefreshCount = 0;
            EventBus.getDefault().post(new CurrencyEvent<>("1", Constants.AssessmentHomeCode));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Static fields do not survive the process being recreated, so the values saved in
        // onSaveInstanceState are put back here.
        Constants.uid = savedInstanceState.getString("uid");
        Constants.token = savedInstanceState.getString("token");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存用户
        outState.putString("uid", Constants.uid);
        outState.putString("token", Constants.token);

    }
}
