/*
 * Runs the add-car screen: a row of three tabs switches between a photo fragment, a plate fragment
 * and a frame fragment inside one container. initData calls init, which wires the tabs, builds
 * fragmentList and shows the first fragment. After that, tab clicks go through switchContent,
 * which hides the fragment recorded in fragmentShow and adds or shows the chosen one. Activity
 * results and permission results are forwarded to the photo fragment. A help button opens a custom
 * centred dialog.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.home.fragment.FrameFragment;
import cn.evrorex.jdauto.module.home.fragment.PhotographFragment;
import cn.evrorex.jdauto.module.home.fragment.PlateFragment;
import cn.evrorex.jdauto.utils.L;

import com.alibaba.sdk.android.man.MANServiceProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加爱车
 */
public class AddCar extends BaseAcitivity {

    /**
     * Children 0 to 2 of this row match fragmentList entries 0 to 2 by position.
     */
    @BindView(R.id.main_tabhost)
    LinearLayout mainTabhost;

    /**
     * Tracks the fragment currently visible. switchContent hides it and compares against it to
     * skip switching to the same fragment.
     */
    Fragment fragmentShow = null;
    /**
     * The order is photo, plate, frame. The index equals the tab position and the suffix of the
     * fragment tag "add_car_i".
     */
    public List<Fragment> fragmentList;
    FragmentManager manager;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;


    /**
     * One listener per tab, each holding the position of the tab it was attached to.
     */
    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // Marks only the tapped tab as selected among the first three children, so the tab
            // state follows the visible fragment.
            mainTabhost.getChildAt(0).setSelected(index == 0);
            mainTabhost.getChildAt(1).setSelected(index == 1);
            mainTabhost.getChildAt(2).setSelected(index == 2);
            switchContent(fragmentShow, fragmentList.get(index));

        }
    }

    @Override
    protected void initData() {
        init();
    }

    private void init() {
        // Each child receives a listener with its own position, which switchContent later uses
        // through fragmentList.get(index).
        for (int i = 0; i < mainTabhost.getChildCount(); i++) {
            mainTabhost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }

        manager = getSupportFragmentManager();
        fragmentList = new ArrayList<>();
        // Kept in its own field because onActivityResult and onRequestPermissionsResult call
        // methods on it directly.
        photographFragment = (PhotographFragment) restoredOr("add_car_0", new PhotographFragment());
        fragmentList.add(photographFragment);
        fragmentList.add(restoredOr("add_car_1", new PlateFragment()));
        fragmentList.add(restoredOr("add_car_2", new FrameFragment()));


        FragmentTransaction beginTransaction = manager.beginTransaction();
        // Only the first fragment is added at startup. The others are added on their first switch
        // in switchContent. Fragments restored by the manager are reused and hidden.
        for (int i = 1; i < fragmentList.size(); i++) {
            if (fragmentList.get(i).isAdded()) {
                beginTransaction.hide(fragmentList.get(i));
            }
        }
        // The first fragment is shown if it already exists in the manager; otherwise it is added
        // under tag "add_car_0".
        if (photographFragment.isAdded()) {
            beginTransaction.show(photographFragment);
        } else {
            beginTransaction.add(R.id.content_frame, photographFragment, "add_car_0");
        }
        beginTransaction.commit();
        // Recorded so that the first tab switch hides this fragment.
        fragmentShow = fragmentList.get(0);

        // Tab 0 starts selected to match the fragment that is visible.
        mainTabhost.getChildAt(0).setSelected(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On each start, the page property "name" is sent to the MAN service's page hit helper.
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("name", "添加爱车");
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(properties);
    }

    /**
     * Assigned in init, and later read by the result and permission callbacks.
     */
    private PhotographFragment photographFragment;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("====", "=====" + resultCode);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            Log.e("====", "=====" + requestCode);
            if (requestCode == 66) {
                // Request 66 returns a serializable list of file paths under "outputList". Only
                // the first path is used, so the list must hold at least one entry.
                ArrayList<String> outputList = (ArrayList<String>) data.getSerializableExtra("outputList");

                photographFragment.setFileIcon(new File(outputList.get(0)));

            } else if (requestCode == 67) {
                // For request 67, the photo was written to the fragment's cameraNewPath. The scan
                // broadcast asks the media scanner to index that file, and then the same file is
                // shown.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(photographFragment.cameraNewPath))));
                photographFragment.setFileIcon(new File(photographFragment.cameraNewPath));
            }
        }


    }

    @OnClick({R.id.layout_back, R.id.layout_detailed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_detailed:
                showDialog("1、扫描行驶证：点击中间相机图框进入，选择认证图片方式“拍照”/“相册”中选取，将清晰的行驶证照片导入，点击下一步，即可预览需添加的车辆信息，点击确认添加即可添加完成。\n" +
                        "2、上传车架号：输入正确车牌号，输入完整正确的17位车架号，点击下一步，即可预览需添加的车辆信息，点击确认添加即可添加完成。\n" +
                        "3、上传车牌号：输入正确车牌号，选择车辆品牌，选择对应车型，选择对应配置，选择年款，即可预览需添加车辆信息，点击确认添加即可添加完成。");
                break;
        }
    }

    private AlertDialog picDialog;

    public void showDialog(String content) {
        // Each call builds a new dialog and replaces the picDialog reference, which the close
        // button uses to dismiss it.
        picDialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown first so that its window exists. The final setContentView then
        // replaces the default content with the custom layout.
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View inflate = View.inflate(mContext, R.layout.insure_assistanta, null);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        tvTitle.setText(content);
        inflate.findViewById(R.id.layout_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        picDialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the soft keyboard.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // The width is the screen width minus 100 pixels; for example, a 1080-pixel screen gives a
        // 980-pixel dialog.
        p.width = (int) (d.getWidth() - 100); // 宽度设置为屏幕宽度减100
        window.setAttributes(p);

        window.setContentView(inflate);
    }

    public void switchContent(Fragment from, Fragment to) {

        // Switching to the fragment already shown does nothing. fragmentShow is updated before the
        // transaction is committed.
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            L.e("" + to.isAdded());
            if (!to.isAdded()) { // 先判断是否被add过
                // The tag comes from the fragment's list position, so the plate fragment gets
                // "add_car_1", the same tag init uses for it.
                transaction.hide(from).add(R.id.content_frame, to, "add_car_" + fragmentList.indexOf(to)).commit();
                // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit();
                // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request 7 is the file-access permission, which leads to choosePhoto. Only the first
        // grant result is checked.
        if (requestCode == 7) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photographFragment.choosePhoto();
            } else {
                Toast.makeText(mContext, "获取系统文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                // Permission Denied
            }
        } else if (requestCode == 8) {
            // 请求打开摄像头的requestCode=8
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photographFragment.takePhoto();
            } else {
                Toast.makeText(mContext, "获取相机权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                // Permission Denied
            }
        }
        // The superclass is called after the local handling for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.acitvity_add_car;
    }
}
