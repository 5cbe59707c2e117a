/*
 * Shows the paid amount, then collects a delivery address, recipient name and phone number for the
 * policy. The confirm click runs getInsExpress, which checks the three inputs in order and only
 * then sends them with the order id from the launching Intent. A code 1 response opens
 * InsurancePaySuccessNextActivity. The back row finishes the screen, and the detail row opens an
 * explanatory dialog. Both dialog builders store their dialog in the shared picDialog field.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.RegularUtil;

import com.alibaba.fastjson.JSONObject;

public class InsurancePaySuccessActivity extends BaseAcitivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ed_addr)
    EditText edAddr;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;

    /**
     * Holds whichever dialog was built last; each show method replaces it without dismissing the
     * one before.
     */
    private AlertDialog picDialog;

    @Override
    protected int setlayoutResID() {
        return R.layout.insurance_pay_success_activity;
    }

    @Override
    protected void initData() {
        // Displays the "money" extra as InsurancePayActivity passed it, already in the double's
        // string form.
        tvMoney.setText("￥" + getIntent().getStringExtra("money"));
    }

    //详情说明弹出框
    public void showDialog() {
        // show() comes before the window setup and setContentView, so the window exists and the
        // custom layout replaces the dialog's default content.
        picDialog = new AlertDialog.Builder(this).create(); //创建AlertDialog对象
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape); //设置对话框背景
        View v = View.inflate(this, R.layout.insurance_pay_success_assistant, null);
        picDialog.setCanceledOnTouchOutside(true);
        // Clearing this flag lets input fields inside the dialog bring up the soft keyboard.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog width is the screen width in pixels minus 100; on a 1080-pixel-wide screen it
        // is 980.
        lp.width = display.getWidth() - 100;
        window.setAttributes(lp);
        window.setContentView(v);
    }

    //下一步提示弹出框
    public void showNextDialog() {
        // Same window setup as showDialog, but with a layout holding a next button and a close
        // area that need listeners.
        picDialog = new AlertDialog.Builder(this).create(); //创建AlertDialog对象
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape); //设置对话框背景
        View v = View.inflate(this, R.layout.insurance_pay_success_next_assistant, null);
        TextView tvNext = v.findViewById(R.id.tv_next);
        View layoutDelete = v.findViewById(R.id.layout_delete);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the next screen without dismissing the dialog or finishing this activity.
                startActivity(new Intent(mContext, InsurancePaySuccessNextActivity.class));
            }
        });
        layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses through the shared field, so this closes whichever dialog picDialog
                // refers to at the time of the click.
                picDialog.dismiss();
            }
        });
        picDialog.setCanceledOnTouchOutside(true);
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth() - 100;
        window.setAttributes(lp);
        window.setContentView(v);
    }


    @OnClick({R.id.layout_back, R.id.layout_detailed, R.id.tv_confirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_detailed:
                showDialog();
                break;
            case R.id.tv_confirm_pay:
                getInsExpress();
                break;
        }
    }

    private void getInsExpress() {
        // The checks run in this order: address, name, phone, then phone format. The first failing
        // one shows its toast and stops. The empty checks do not trim, so input made only of
        // spaces passes them.
        if (edAddr.getText().toString().equals("")) {
            ShowToast("请输入配送地址");
            return;
        }
        if (edName.getText().toString().equals("")) {
            ShowToast("请输入收件人姓名");
            return;
        }
        if (edPhone.getText().toString().equals("")) {
            ShowToast("请输入收件人电话");
            return;
        }
        // The format rule lives in RegularUtil.isMobileNO; it only runs once the phone field is
        // non-empty.
        if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的手机号码");
            return;
        }
        // Sends the order id, the fixed "0", name, address, phone and an empty last argument; the
        // argument order differs from the order of the checks above.
        mSubscription = apiService.getInsExpress(Constants.uid, Constants.token, getIntent().getStringExtra("orderId"), "0", edName.getText().toString(), edAddr.getText().toString(), edPhone.getText().toString(), "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 moves on; otherwise the server's msg is shown and the form
                        // keeps what was typed.
                        if (jsonObject.getIntValue("code") == 1) {
                            startActivity(new Intent(mContext, InsurancePaySuccessNextActivity.class));
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }
}
