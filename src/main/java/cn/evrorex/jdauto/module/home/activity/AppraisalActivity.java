/*
 * Screen with a single phone entry: tapping it opens a confirmation dialog whose first button
 * places a call to a fixed number and whose second button just closes it. The call is placed only
 * when CALL_PHONE is already granted. Otherwise a toast asks the user to turn the permission on,
 * and nothing else happens.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

public class AppraisalActivity extends BaseAcitivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int setlayoutResID() {
        return R.layout.appraisal_activity;
    }

    @Override
    protected void initData() {
        initToolbar("鉴定", true);
    }

    @OnClick({R.id.tv_phone})
    public void onClick() {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.content("是否拨打二手车鉴定电话+" + "028-55501234")
                .contentTextSize(14).titleTextSize(16).btnText("拨打电话", "取消").showAnim(new BounceTopEnter());
        dialog.show();
        // Listeners are matched to buttons in the order given to btnText, so the first one belongs
        // to the call button and the second to cancel.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Starting ACTION_CALL without CALL_PHONE throws a SecurityException, so
                        // the method returns early here; it does not request the permission.
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ShowToast("拨打电话权限已关闭，请打开权限");
                            return;
                        }
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "028-55501234")));
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                       dialog.dismiss();
                    }
                }
        );
    }
}
