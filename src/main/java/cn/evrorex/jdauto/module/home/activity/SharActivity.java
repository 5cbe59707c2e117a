/*
 * Runs the share-with-gifts screen. initData shows Constants.shareRegCnt and prepares the sharing
 * helpers. Click handling is bound by @OnClick: the week-share tile opens a dialog with the rules
 * text, and the invitation tile calls getGift. Once getGift's response arrives, a registration
 * link built from the user's uid is published through ShareUtil.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.ShareUtil;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;

public class SharActivity extends BaseAcitivity {
    @BindView(R.id.layout_week_share)
    RelativeLayout layoutWeekShare;
    @BindView(R.id.tv_brought)
    TextView tvBrought;
    @BindView(R.id.layout_invitation_share)
    RelativeLayout layoutInvitationShare;
    private ShareUtil shareUtil;
    private AlertDialog picDialog;
    private UMShareAPI mShareAPI = null;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_shar2;
    }

    @Override
    protected void initData() {
        initToolbar("分享有礼", true);
        // Concatenating with "" passes a String to setText, so a numeric count is shown as text
        // rather than read as a resource id.
        tvBrought.setText("" + Constants.shareRegCnt);
        shareUtil = new ShareUtil(mContext);
        mShareAPI = UMShareAPI.get(mContext);
    }

    @OnClick({R.id.layout_invitation_share, R.id.layout_week_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_invitation_share:
                getGift();
                break;
            case R.id.layout_week_share:
                // The rules text is passed to showDialog, which puts it into the dialog's tv_title
                // view.
                showDialog("1、分享有礼\n◎为了让更多的朋友享受精典汽车的服务，我们将不定期推出分享送好礼活动，敬请关注。\n2、邀请有礼\n◎每邀请一位新用户（未在精典汽车注册的用户）成功注册，可获得一张五折标洗券。同时被邀请人注册成功后，也可获得一张五折标洗券；\n◎所获得的五折标洗券可在精典汽车指定门店使用；\n◎每张五折标洗券自获得之日起计算，有效期为365天；\n◎邀请人最多可累计获得11张五折标洗券。\n◎此券不与公司其他商务政策同时享受");
                break;
        }
    }

    /**
     * Builds a new dialog on each call. show() runs first because AlertDialog installs its own
     * content when shown; setting the window content afterwards replaces it with
     * insure_assistanta.
     */
    public void showDialog(String title) {
        picDialog = new AlertDialog.Builder(mContext).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View view = View.inflate(mContext, R.layout.insure_assistanta, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // layout_cha dismisses the dialog; tapping outside it also cancels, as set below.
        view.findViewById(R.id.layout_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        picDialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the input method.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        // The width is the display width minus 100 pixels, e.g. 1080 gives 980.
        lp.width = (int) (display.getWidth() - 100); //设置宽度
        window.setAttributes(lp);
        // 设置Contentview
        window.setContentView(view);

    }

    /**
     * Uses the base class's apiService. Any delivered response, whatever its contents, triggers
     * the share of httpHost + "Share/reg/id/" + uid.
     */
    private void getGift() {
        mSubscription = apiService.getGift(Constants.token, Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        shareUtil.publishShare("精典相伴，好礼相随，注册即有好礼赠送", Constants.httpHost + "Share/reg/id/" + Constants.uid);
                    }
                });
    }
}
