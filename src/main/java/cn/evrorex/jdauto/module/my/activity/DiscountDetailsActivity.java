/*
 * Shows one coupon's details from intent extras and loads the stores where it applies. getStores
 * fills a full store list and a preview list of at most two stores for the list view; the "more"
 * button hands the full list to MoreStoreActivity. The toolbar's right action opens a dialog with
 * the coupon text from the same response. The use button, shown only for style "1", redeems the
 * coupon through getPayuseRed and closes the screen on success.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.StoreAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.DiscountDetailsBean;
import cn.evrorex.jdauto.module.my.fragment.CouponFragment;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DiscountDetailsActivity extends BaseAcitivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    @BindView(R.id.tv_more)
    TextView tvMore;
    private StoreAdapter storeAdapter;
    /**
     * Preview list backing storeAdapter; it never holds more than two stores.
     */
    private List<DiscountDetailsBean> discountDetailsBeenArr = new ArrayList<>();
    /**
     * Every store from the response. It is declared as ArrayList so it can go into an intent extra
     * as a Serializable.
     */
    private ArrayList<DiscountDetailsBean> discountDetailsBeen = new ArrayList<>();
    @BindView(R.id.tv_use)
    TextView tvUse;
    /**
     * Coupon text for the right-action dialog; it stays empty until getStores succeeds.
     */
    private String conente = "";

    @Override
    protected int setlayoutResID() {
        return R.layout.discount_details_activity;
    }

    @Override
    protected void initData() {
        initToolbar("我的优惠券", true, "详情");
        tvTime.setText("可用时间:" + getIntent().getStringExtra("time"));
        // A null code hides the label, while an empty code keeps it visible with the layout's own
        // text.
        if (getIntent().getStringExtra("code") != null) {
            if (!"".equals(getIntent().getStringExtra("code"))) {
                tvCode.setText("优惠码:" + getIntent().getStringExtra("code"));
            }
        } else {
            tvCode.setVisibility(View.GONE);
        }
        tvTitle.setText(getIntent().getStringExtra("title"));
        storeAdapter = new StoreAdapter(discountDetailsBeenArr, this);
        lvView.setAdapter(storeAdapter);
        getStores();
        // Only style "1" reveals the use button; any other value, or none, leaves the visibility
        // the layout set.
        if ("1".equals(getIntent().getStringExtra("style"))) {
            tvUse.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        showDialog(conente);
    }

    private AlertDialog picDialog;

    /**
     * Each call builds a new dialog and keeps only the latest one in picDialog, which is the one
     * its close button dismisses.
     */
    public void showDialog(final String pic) {
        picDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window gets the custom view and width, so these settings
        // replace what the AlertDialog set up on show.
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View view = View.inflate(this, R.layout.insure_assistanta, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_title);
        tv.setText(pic);
        view.findViewById(R.id.layout_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picDialog.dismiss();
            }
        });

        //设置设置masking background 可以点击
        picDialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views in the dialog bring up the soft keyboard.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getWindowManager().getDefaultDisplay(); // for Activity
        WindowManager.LayoutParams p = window.getAttributes(); // 获取当前Activity下的布局
        // The width is in pixels; e.g. a display 1080 pixels wide gives a dialog 980 pixels wide.
        p.width = d.getWidth() - 100; // 宽度设置为屏幕宽度减100
        window.setAttributes(p);
        window.setContentView(view);
    }

    @Override
    public void setListener() {
        super.setListener();
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until getStores succeeds, this passes an empty list.
                startActivity(new Intent(mContext, MoreStoreActivity.class).putExtra("data", discountDetailsBeen));
            }
        });

        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getPayuseRed();
            }
        });
    }

    /**
     * Appends to both lists without clearing them, which matches its single call from initData. On
     * any code other than 1 it only shows the server's message and leaves layoutBg's visibility as
     * it was.
     */
    private void getStores() {
        mSubscription = apiService.getStores(Constants.uid, Constants.token, getIntent().getStringExtra("id"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            layoutBg.setVisibility(View.VISIBLE);
                            conente = jsonObject.getJSONObject("data").getString("content");
                            discountDetailsBeen.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("lists").toJSONString(), DiscountDetailsBean.class));
                            // Example: 5 stores give a preview of the first 2, while all 5 stay in
                            // discountDetailsBeen for the "more" screen; addAll copies the
                            // subList's elements into the preview list.
                            if (discountDetailsBeen.size() > 2) {
                                discountDetailsBeenArr.addAll(discountDetailsBeen.subList(0, 2));
                            } else {
                                discountDetailsBeenArr.addAll(discountDetailsBeen);
                            }
                            storeAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Redeems the coupon named by the "id" extra.
     */
    private void getPayuseRed() {
        mSubscription = apiService.getPayuseRed(Constants.uid, Constants.token, getIntent().getStringExtra("id"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // Sets the static CouponFragment.count to 1 before the screen closes,
                            // so any code reading that field sees the new value.
                            CouponFragment.count = 1;
                            ShowToast("兑换精币成功");
                            finish();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }
}
