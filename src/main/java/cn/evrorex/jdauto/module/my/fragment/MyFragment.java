/*
 * Shows the user's account page and keeps it filled from the user summary request. initData puts
 * five "0" placeholders in functionArr, attaches the order grid and the function grid, starts
 * getUserIndex and registers for EventBus events. getUserIndex writes the returned totals,
 * balance, counts, VIP flag and unread flag into the fields and views, then refreshes the function
 * grid. The request runs again each time the fragment is shown after being hidden, or on onResume
 * after a what-0 event has set index to 1. Grid items and rows open other activities, passing the
 * stored values as extras, and the service row asks for confirmation before placing a call.
 */
package cn.evrorex.jdauto.module.my.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.FunctionAdapter;
import cn.evrorex.jdauto.adapter.MyOrderAdapter;
import cn.evrorex.jdauto.base.BaseFragment;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.module.home.activity.MessageActivity;
import cn.evrorex.jdauto.module.home.activity.MyMoneyAcitvity;
import cn.evrorex.jdauto.module.home.activity.SharActivity;
import cn.evrorex.jdauto.module.my.activity.CouponActivity;
import cn.evrorex.jdauto.module.my.activity.MyMoneyActivity;
import cn.evrorex.jdauto.module.my.activity.MyOrderActivity;
import cn.evrorex.jdauto.module.my.activity.PaymentVoucherActivity;
import cn.evrorex.jdauto.module.my.activity.SetActivity;
import cn.evrorex.jdauto.module.web.WZCheckActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.SPUtils;

import com.alibaba.fastjson.JSONObject;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我页面
 */

public class MyFragment extends BaseFragment {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.lv_header)
    ImageView lvHeader;
    @BindView(R.id.layout_message)
    RelativeLayout layoutMessage;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.layout_order)
    RelativeLayout layoutOrder;
    @BindView(R.id.grid_view_tow)
    GridView gridViewTow;
    @BindView(R.id.layout_assets)
    RelativeLayout layoutAssets;
    @BindView(R.id.iv_customeservice)
    ImageView ivCustomeservice;
    @BindView(R.id.layout_service)
    RelativeLayout layoutService;
    @BindView(R.id.iv_setup)
    ImageView ivSetup;
    @BindView(R.id.layout_setup)
    RelativeLayout layoutSetup;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_assets)
    ImageView ivAssets;
    @BindView(R.id.tv_assets)
    TextView tvAssets;
    @BindView(R.id.iv_assets_back)
    ImageView ivAssetsBack;
    @BindView(R.id.tv_customeservice)
    TextView tvCustomeservice;
    @BindView(R.id.iv_customeservice_back)
    ImageView ivCustomeserviceBack;
    @BindView(R.id.tv_setup)
    TextView tvSetup;
    @BindView(R.id.iv_setup_back)
    ImageView ivSetupBack;
    @BindView(R.id.layout_shar)
    RelativeLayout layoutShar;
    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;

    private MyOrderAdapter myOrderAdapter;
    private FunctionAdapter functionAdapter;
    /**
     * Passed to FunctionAdapter in initData and filled in place by getUserIndex, which then calls
     * notifyDataSetChanged; the slot-1 value is also read when that grid item is tapped.
     */
    private List<String> functionArr = new ArrayList<>();
    /**
     * Set to 1 by a what-0 event and reset in onResume, so one pending refresh runs the next time
     * the fragment resumes.
     */
    private int index = 0;
    //剩余公益买的个数
    private String Tps = "";
    /**
     * gqTps and gqTime, like Tps, are filled by getUserIndex and stay empty strings until a
     * response with code 1 arrives; all three go to the item-0 activity as extras.
     */
    private String gqTps = "";
    private String gqTime = "";

    @Override
    protected int setlayoutResID() {
        return R.layout.frament_my;
    }

    @Override
    protected void initData() {

        // Five placeholders so that the set() calls in getUserIndex, which use indexes 0 to 3, and
        // the item-1 click that reads functionArr find existing slots before the first response.
        for (int i = 0; i < 5; i++) {
            functionArr.add("0");
        }
        //订单
        myOrderAdapter = new MyOrderAdapter(getActivity(), 3);
        gridView.setAdapter(myOrderAdapter);
        functionAdapter = new FunctionAdapter(functionArr, getActivity());
        gridViewTow.setAdapter(functionAdapter);
        // The phone label below is shown from SPUtils at once and set again to the same stored
        // value when a successful response arrives.
        getUserIndex();
        // Paired with the unregister in onDestroyView; callbackData receives events only between
        // these two calls.
        EventBus.getDefault().register(this);
        tvCar.setText(SPUtils.get("user", "phone", "").toString());
    }

    /**
     * Only what 0 is handled, and it only marks a reload as pending; the request itself waits for
     * onResume.
     */
    @Subscribe
    public void callbackData(CurrencyEvent<String> event) {
        switch (event.getWhat()) {
            case 0:
                index = 1;
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The sizes are passed straight to sizeUtils, so their units and scaling are defined
        // there.
        sizeUtils.setLayoutSize(ivAssetsBack, 35, 35);
        sizeUtils.setLayoutSize(ivCustomeserviceBack, 35, 35);
        sizeUtils.setLayoutSize(ivSetupBack, 35, 35);
        sizeUtils.setLayoutSize(ivAssets, 35, 35);
        sizeUtils.setLayoutSize(ivSetup, 35, 35);
        sizeUtils.setLayoutSize(ivCustomeservice, 35, 35);
        sizeUtils.setTextSize(tvAssets, 25);
        sizeUtils.setTextSize(tvCustomeservice, 25);
        sizeUtils.setTextSize(tvSetup, 25);
        sizeUtils.setTextSize(tvOrder, 20);
        sizeUtils.setLayoutSize(ivOrder, 35, 40);
        sizeUtils.setLayoutSize(lvHeader, 120, 120);
        sizeUtils.setTextSize(tvCar, 23);
        sizeUtils.setLayoutSize(tvVip, 58, 35);
        sizeUtils.setLayoutSize(ivMessage, 35, 35);
    }

    @Override
    public void setListener() {
        super.setListener();
        gridViewTow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position picks the target: 0 passes the three PTs values from the last response,
                // 1 passes the balance text, 2 and 3 open plain activities, and 4 opens a web page
                // with the current Constants.token added to its URL.
                switch (i) {
                    case 0: //公益
                        startActivity(new Intent(getActivity(), MyMoneyAcitvity.class).putExtra("tps",Tps).putExtra("gqTps",gqTps).putExtra("gqTime",gqTime));
                        break;
                    case 1: //余额
                        // The extra is the same text the grid shows, for example "12.5" when the
                        // server sent a balance of 1250.
                        startActivity(new Intent(getActivity(), MyMoneyActivity.class).putExtra("money", "" + functionArr.get(i)));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), CouponActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), PaymentVoucherActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), WZCheckActivity.class).putExtra("color", "").putExtra("url", "https://www.carservice.example/wap/" + "co_cards.htm?key=fbza" + "&token=" + Constants.token));
                        break;
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid position i sends index i + 1, so position 0 sends "1"; "0" is left for the
                // order header row handled in onClick.
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("index", "" + (i + 1)));
            }
        });
    }

    @OnClick({R.id.layout_message, R.id.layout_order, R.id.layout_service, R.id.layout_setup, R.id.layout_shar})
    public void onClick(View view) {
        // Each case starts one activity, except layout_service, which opens a confirmation dialog.
        switch (view.getId()) {
            case R.id.layout_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.layout_order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("index", "0"));
                break;
            case R.id.layout_service:
                // The dialog is a local captured by both button listeners, and each listener
                // dismisses it before doing anything else.
                MaterialDialog dialog = new MaterialDialog(getActivity());
                dialog.content("是否拨打客服电话+" + "95000000").contentTextSize(14).titleTextSize(16).btnText("拨打电话", "取消").showAnim(new BounceTopEnter()).show();
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // ACTION_CALL places the call directly and needs CALL_PHONE, so
                                // the permission is checked first; when it is missing a toast asks
                                // the user to enable it and no intent is started.
                                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    Toast.makeText(getActivity(), "拨打电话权限已关闭，请打开权限", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                getActivity().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "95000000")));
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.layout_setup:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.layout_shar:
                startActivity(new Intent(getActivity(), SharActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so each time this page becomes visible
        // again the summary is requested here.
        if (!hidden) {
            getUserIndex();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag first means later resumes do not repeat the request until another
        // what-0 event arrives.
        if (index == 1) {
            index = 0;
            getUserIndex();
        }
    }

    //用户首页数据
    private void getUserIndex() {
        // The subscription replaces whatever reference mSubscription held before.
        mSubscription = apiService.getUserIndex(Constants.token, Constants.uid)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Code 1 is success; any other code shows the server's msg as a toast and
                        // leaves the fields, labels and grid as they were.
                        if (jsonObject.getIntValue("code") == 1) {
                            tvCar.setText(SPUtils.get("user", "phone", "").toString());
                            // tvVip is visible only when user.vip equals 1, and hidden for any
                            // other value.
                            if (jsonObject.getJSONObject("data").getJSONObject("user").getIntValue("vip") == 1) {
                                tvVip.setVisibility(View.VISIBLE);
                            } else {
                                tvVip.setVisibility(View.GONE);
                            }
                            JSONObject account = jsonObject.getJSONObject("data").getJSONObject("user").getJSONObject("account").getJSONObject("PTs");
                            Tps = account.getString("total");
                            gqTps = account.getString("old");
                            // deadline is read as a string, parsed as a long and formatted as
                            // yyyy-MM-dd; Long.parseLong throws NumberFormatException when it is
                            // missing or not numeric.
                            gqTime = DateUtils.formatDate(Long.parseLong(account.getString("deadline")),"yyyy-MM-dd");

                            // The balance is divided by 100 for display: 1250 becomes 12.5, which
                            // slot 1 stores as the text "12.5".
                            double money = (double) jsonObject.getJSONObject("data").getJSONObject("user").getJSONObject("account").getDouble("balance") / 100;

                            // Slot 0 repeats PTs.total, the same value as Tps; slots 2 and 3 take
                            // count1 and count2 as strings, and slot 4 is not set here and keeps
                            // "0".
                            functionArr.set(0, jsonObject.getJSONObject("data").getJSONObject("user").getJSONObject("account").getJSONObject("PTs").getString("total"));
                            functionArr.set(1, "" + money);
                            functionArr.set(2, jsonObject.getJSONObject("data").getString("count1"));
                            functionArr.set(3, jsonObject.getJSONObject("data").getString("count2"));

                            // An unread value of "y" selects the icon with the dot; any other
                            // value selects the plain icon.
                            if (jsonObject.getJSONObject("data").getString("unread").equals("y")) {
                                ivMessage.setImageResource(R.mipmap.xiaoxidian);
                            } else {
                                ivMessage.setImageResource(R.mipmap.xiaoxi);
                            }

                            functionAdapter.notifyDataSetChanged();
                            // layoutBg is set visible here, only after a successful response.
                            layoutBg.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

}
