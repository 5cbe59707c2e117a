/*
 * Shows an emergency rescue page: an image and a hotline number fetched from the server, where the
 * number can be called after a confirmation dialog. initData requests the data. Only a reply whose
 * code is 1 reveals the content layout, loads the image and stores the number in phone. Tapping
 * the number opens the dialog, which dials phone directly if call permission is already granted
 * and otherwise only shows a toast. onStart gives the page a name for the analytics service each
 * time the activity becomes visible.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

public class EmergencyActivity extends BaseAcitivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;

    /**
     * Empty until a successful reply arrives; a tap before then shows the dialog and builds the
     * call from an empty number.
     */
    private String phone = "";

    @Override
    protected int setlayoutResID() {
        return R.layout.emergency_activity;
    }

    @Override
    protected void initData() {
        initToolbar("紧急救援", true);
        getRescueIndex();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Map<String, String> pageProperties = new HashMap<String, String>();
        pageProperties.put("name", "紧急救援");
        // Updates the properties of the current page hit, which is why this runs on every onStart
        // rather than once in initData.
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(pageProperties);
    }

    @Override
    public void setListener() {
        super.setListener();
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MaterialDialog dialog = new MaterialDialog(mContext);
                // The dialog text is built when the number is tapped, so it shows whatever phone
                // holds at that moment.
                dialog.content("是否拨打救援电话+" + phone).contentTextSize(14).titleTextSize(16).btnText("拨打电话", "取消")
                        .showAnim(new BounceTopEnter()).show();
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {//left btn click listener
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // The permission is only checked, never requested; without it the
                                // user is asked to enable it and no call is made.
                                if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission
                                        .CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ShowToast("拨打电话权限已关闭，请打开权限");
                                } else {
                                    // ACTION_CALL places the call at once with no dialer step,
                                    // which is why the CALL_PHONE check must come first.
                                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                                }
                            }
                        },
                        new OnBtnClickL() {//right btn click listener
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * 紧急救援数据
     */
    private void getRescueIndex() {
        mSubscription = apiService.getRescueIndex()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // The content layout is made visible only on success, so a failed
                            // request leaves it as the layout file defined it and shows the
                            // server's msg instead.
                            layoutBg.setVisibility(View.VISIBLE);
                            //获取数据
                            Glide.with(getApplicationContext())
                                    .load(Constants.ImageHost + jsonObject.getJSONObject("data").getJSONObject
                                            ("info").getString("pic"))
                                    .dontAnimate()
                                    .centerCrop()
                                    .into(ivIcon);
                            // The number is read from the same data.info object as the image, so
                            // both come from one reply.
                            phone = jsonObject.getJSONObject("data").getJSONObject("info").getString("phone");
                        } else ShowToast(jsonObject.getString("msg"));
                    }
                });
    }
}
