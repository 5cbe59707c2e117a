/*
 * Shows a QR-code camera fragment and turns a successfully read code into navigation to another
 * screen. initData puts a CaptureFragment with a custom camera layout into fl_my_container and
 * attaches analyzeCallback to it. A usable code is "@@" followed by Base64 text that decodes to a
 * JSON object; anything else only shows a toast. The object's "type" field selects the destination
 * in startActivityType, which then closes this screen, except that type 7 without a logged-in user
 * opens a login prompt instead.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Base64;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanningActivity extends BaseAcitivity {

    private CaptureFragment captureFragment;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_scanning;
    }

    @Override
    protected void initData() {
        initToolbar("扫描二维码", true);

        captureFragment = new CaptureFragment();

        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);

        // analyzeCallback is set by a field initializer, which runs before initData, so the
        // fragment never receives a null callback.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        // replace swaps out any fragment already in fl_my_container, so the container holds only
        // this capture fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }


    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Requires at least one character after the two-character prefix; a result of exactly
            // "@@" falls to the final toast.
            if (result.length() > 2) {
                if (result.substring(0, 2).equals("@@")) {
                    JSONObject res = null;
                    try {
                        // replace strips every "@@" in the text, not only the leading one, before
                        // Base64 decoding; any exception from decoding or JSON parsing is turned
                        // into null.
                        res = JSON.parseObject(Base64.decode(result.replace("@@", "")));
                    } catch (Exception e) {
                        res = null;
                    }
                    if (res == null) {
                        ShowToast("无法识别此二维码");
                        return;
                    }
                    // getIntValue yields 0 when "type" is missing; 0 matches no branch, so the
                    // screen simply finishes.
                    startActivityType(res.getIntValue("type"), res.getString("inform_id"), res.getString("goods_id"), res);
                } else {
                    ShowToast("无法识别此二维码");
                }
            } else {
                ShowToast("无法识别此二维码");
            }
        }

        @Override
        public void onAnalyzeFailed() {
            ShowToast("解析二维码失败");
        }
    };

    /**
     * Chooses the next screen from type 1 to 7, passing along only the fields that screen reads
     * from res, then finishes this activity.
     */
    private void startActivityType(int type, String inform_id, String goods_id, JSONObject res) {
        if (type == 1) {
            // Type 1 builds a news page URL, e.g. httpHost + "News/detail/id/" + "12".
            startActivity(new Intent(mContext, WebActivity.class).putExtra("url", Constants.httpHost + "News/detail/id/" + inform_id));
        } else if (type == 2) {
            // The target screen receives type as the string "2", not an int.
            startActivity(new Intent(mContext, CommodityDetailsActivity.class).putExtra("id", goods_id).putExtra("type", "2"));
        } else if (type == 3) {
            startActivity(new Intent(mContext, VipHomeActivity.class));
        } else if (type == 4) {
            startActivity(new Intent(mContext, ClassicMomentActivity.class));
        } else if (type == 5) {
            startActivity(new Intent(mContext, FineMoneyHomeAcitvvity.class));
        } else if (type == 6) {
            startActivity(new Intent(mContext, MyMoneyAcitvity.class));
        } else if (type == 7) {
            // An empty uid means no user is logged in; returning here skips finish so this screen
            // stays behind the login prompt.
            if ("".equals(Constants.uid)) {
                getLogin();
                return;
            }
            // Only when Constants.vip is "0" does payment open, with ch_id passed as "ch_id" and
            // re_id passed as "id".
            if("0".equals(Constants.vip)){
                startActivity(new Intent(mContext, VipPaymentActivity.class).putExtra("ch_id",res.getString("ch_id")).putExtra("id",res.getString("re_id")));
            }else{
                ShowToast("你已经是VIP");
            }

        }
        // Runs for types 1–6, for unknown types, and for type 7 when a uid is present, including
        // when it only shows the toast.
        finish();

    }

    /**
     * Hands a new MaterialDialog and a button callback to Constants.getLogin. The callback
     * dismisses the dialog, opens LoginActivity, then finishes both MainActivity and this screen.
     */
    private void getLogin() {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        Constants.getLogin(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                startActivity(new Intent(mContext, LoginActivity.class));
                ActivityUtil.finishActivity(MainActivity.class);
                finish();
            }
        }, dialog);
    }
}
