/*
 * Collects the insured person's and the policyholder's name and ID number for a quote passed in
 * through the Intent. Before the insurance notice screen opens, the user must also confirm the
 * car's engine and frame numbers. initData reads the serialized quote, the "car" JSON, the owner's
 * name and ID, and shows the start date of each quote found. onClick, wired up by the view
 * binding, handles the copy-from-owner toggles, the confirm box, field checks and the date picker.
 * showNextDialog reads jsonObject, so initData must run before the next button can lead there.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.GetQuotationBean;
import cn.evrorex.jdauto.utils.A2bigA;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.view.SinglePickerDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class InsureActivity extends BaseAcitivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_strong_time)
    TextView tvStrongTime;
    @BindView(R.id.layout_business_time)
    LinearLayout layoutBusinessTime;
    @BindView(R.id.layout_strong_time)
    LinearLayout layoutStrongTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.layout_by_iv)
    LinearLayout layoutByIv;
    @BindView(R.id.ed_by_name)
    EditText edByName;
    @BindView(R.id.ed_by_id_card)
    EditText edByIdCard;
    @BindView(R.id.layout_cast_iv)
    LinearLayout layoutCastIv;

    @BindView(R.id.layout_strong_bg)
    LinearLayout layoutStrongBg;
    @BindView(R.id.layout_business_bg)
    LinearLayout layoutBusinessBg;

    @BindView(R.id.ed_cast_name)
    EditText edCastName;
    @BindView(R.id.ed_cast_id_card)
    EditText edCastIdCard;
    @BindView(R.id.layout_choose)
    LinearLayout layoutChoose;
    /**
     * 0 while the insured fields are free to edit, 1 while they mirror the owner's name and ID and
     * are locked.
     */
    private int byCount = 0;
    /**
     * Same 0/1 toggle as byCount, for the policyholder fields.
     */
    private int castCount = 0;
    /**
     * Shared by all three dialog methods, and each call replaces it. The close listeners read this
     * field when clicked, so they dismiss whichever dialog was created last.
     */
    private AlertDialog picDialog;
    private GetQuotationBean getQuotationBean;
    /**
     * 1 while the confirm box (layoutChoose) is selected, 2 while it is not. It starts at 1 to
     * match the selected state set in initData.
     */
    private int index=1;
    /**
     * Parsed from the "car" extra in initData; showNextDialog reads its "engineNo" and "frameNo"
     * keys.
     */
    private JSONObject jsonObject;
    @Override
    protected int setlayoutResID() {
        return R.layout.insure_activity;
    }

    @Override
    protected void initData() {
      layoutChoose.setSelected(true);
        getQuotationBean = (GetQuotationBean) getIntent().getSerializableExtra("data");
        // Quotes with an empty item-kind list are skipped. Otherwise only the first item kind's
        // code decides: "BZ" fills the strong-time row, and any other code fills the business row.
        // If two quotes land on the same row, the later one's start date wins.
        for (int i = 0; i < getQuotationBean.getQuoteList().size(); i++) {
            if (getQuotationBean.getQuoteList().get(i).getItemKindList().size() > 0) {
                if ("BZ".equals(getQuotationBean.getQuoteList().get(i).getItemKindList().get(0).getKindCode())) {
                    tvStrongTime.setText(getQuotationBean.getQuoteList().get(i).getMain().getStartDate());
                    // The panels are only ever made visible here, never hidden, so a row whose
                    // kind is absent keeps its layout default.
                    layoutStrongBg.setVisibility(View.VISIBLE);
                } else {
                    tvBusinessTime.setText(getQuotationBean.getQuoteList().get(i).getMain().getStartDate());
                    layoutBusinessBg.setVisibility(View.VISIBLE);
                }
            }
        }


        jsonObject= JSON.parseObject(getIntent().getStringExtra("car"));
        tvName.setText(getIntent().getStringExtra("name"));
        tvIdCard.setText(getIntent().getStringExtra("sfz"));
    }

    @OnClick({R.id.layout_back, R.id.layout_detailed, R.id.tv_next, R.id.layout_by_iv, R.id.layout_cast_iv,
            R.id.layout_business_time, R.id.layout_strong_time, R.id.layout_choose})
    public void onClick(View view) {
        // Every case below is also registered for click forwarding in InsureActivity_ViewBinding,
        // so adding a case needs a matching id in the @OnClick list.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_detailed:
                showDialogDetailed("如爱车的使用人和车主不是同一个人，可在投保人和被保险人填入实际使用人的信息。该车的车主不会受到影响。理赔时只需要提供被保险人的身份证和银行卡就可以。例如：小K买车时用的是客户父亲的名字，但实际车是小K在用。办理保险时，被保险人和投保人都可保小K，维修理赔时只需要提供小K的身份证和银行卡。");
                break;
            case R.id.tv_next:
                // The checks run in order and the first empty field shows its toast and stops.
                // Only exactly empty text is rejected, so a field holding spaces passes.
                if ("".equals(edByName.getText().toString())) {
                    ShowToast("被保人姓名不能为空");
                    return;
                }
                if ("".equals(edByIdCard.getText().toString())) {
                    ShowToast("被保人身份证不能为空");
                    return;
                }
                if ("".equals(edCastName.getText().toString())) {
                    ShowToast("投保人姓名不能为空");
                    return;
                }
                if ("".equals(edCastIdCard.getText().toString())) {
                    ShowToast("投保人身份证不能为空");
                    return;
                }
                // index 2 means the confirm box is unticked, so the user cannot go on.
                if(index==2){
                    ShowToast("请勾选确认保单时间");
                    return;
                }
                showNextDialog();
                break;
            // Both date rows open the same picker, and an accepted date is written to both time
            // labels.
            case R.id.layout_business_time:
                getTime();
                break;
            case R.id.layout_strong_time:
                getTime();
                break;
            case R.id.layout_by_iv:
                // Switching on overwrites whatever was typed with the owner's name and ID from
                // tvName/tvIdCard and locks the fields. Switching off clears them and unlocks
                // them, so the copied values are not kept.
                if (byCount == 0) {
                    byCount = 1;
                    layoutByIv.setSelected(true);
                    edByIdCard.setEnabled(false);
                    edByName.setEnabled(false);
                    edByIdCard.setText(tvIdCard.getText().toString());
                    edByName.setText(tvName.getText().toString());
                } else {
                    byCount = 0;
                    edByName.setEnabled(true);
                    edByIdCard.setEnabled(true);
                    edByIdCard.setText("");
                    edByName.setText("");
                    layoutByIv.setSelected(false);
                }
                break;
            case R.id.layout_cast_iv:
                if (castCount == 0) {
                    castCount = 1;
                    layoutCastIv.setSelected(true);
                    edCastIdCard.setEnabled(false);
                    edCastName.setEnabled(false);
                    edCastIdCard.setText(tvIdCard.getText().toString());
                    edCastName.setText(tvName.getText().toString());
                } else {
                    castCount = 0;
                    edCastName.setEnabled(true);
                    edCastIdCard.setEnabled(true);
                    edCastName.setText("");
                    edCastIdCard.setText("");
                    layoutCastIv.setSelected(false);
                }
                break;
            case R.id.layout_choose:
              // Flips index between 1 and 2 and keeps the box's selected state in step with it.
              if(index==1){
                  index=2;
                  layoutChoose.setSelected(false);
              }else {
                  index=1;
                  layoutChoose.setSelected(true);
              }
                break;
        }
    }

    /**
     * The picker opens on today. A date is accepted only when DateUtils.getTimeday of it is at or
     * after that of today. Then the date is posted with AssessmentTimeCode,
     * OfferDetailsActivity is closed and this screen finishes.
     */
    private void getTime() {

        // Used only to give the picker its initial year, month and day.
        final Calendar calendar = Calendar.getInstance();

        SinglePickerDialog dateDialog = new SinglePickerDialog(mContext,
                0, // 设置皮肤
                new SinglePickerDialog.OnDateSetListener() { // 日期选中事件监听

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. from pads to two digits,
                        // so month index 2 becomes "03" and day 5 becomes "05".
                        String month = from(monthOfYear + 1);
                        String day = from(dayOfMonth);
                        // The dashed form is what gets shown and posted. The 年/月/日 form below is
                        // only for comparison.
                        String tiem= year+"-"+month+"-"+day;
                        long timeday = DateUtils.getTimeday( year+"年"+month + "月"+day+"日");
                        Calendar now = Calendar.getInstance();
                        // Today is built in the same 年月日 pattern as the chosen date, so both
                        // getTimeday values come from the same parsing. Today is read when a date
                        // is picked, not when the picker opened.
                        long today = DateUtils.getTimeday(now.get(Calendar.YEAR) + "年" + from(now.get(Calendar.MONTH) + 1) + "月" + from(now.get(Calendar.DAY_OF_MONTH)) + "日");
                        if(timeday>=today) {
                          tvStrongTime.setText(tiem);
                          tvBusinessTime.setText(tiem);

                            // Subscribers receive the dashed date under AssessmentTimeCode.
                            // Closing OfferDetailsActivity and this screen follows, so the user
                            // returns past both.
                            EventBus.getDefault().post(new CurrencyEvent<String>(tiem, Constants.AssessmentTimeCode));
                            ActivityUtil.finishActivity(OfferDetailsActivity.class);
                            finish();
                        }else {
                            ShowToast("选择日期必须大于或者等于今天");
                        }

                    }

                },
                calendar.get(Calendar.YEAR) , calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true // 设置初始日期
        );
        dateDialog.show();
    }

    /**
     * Left-pads a single-character number with "0": 7 gives "07" and 12 stays "12". A negative
     * such as -5 is already two characters and is returned unchanged.
     */
    private String from(int int_value) {
        String str = "" + int_value;
        if (str.length() == 1)
            return "0" + str;
        return str;
    }

    /**
     * Builds the same centred info dialog as showDialogDetailed from insure_assistant with the
     * given text, but uses this activity as the context.
     */
    public void showDialog(String title) {
        // 创建dialog对象
        picDialog = new AlertDialog.Builder(this).create();
        // 显示dialog
        picDialog.show();
        // The window is changed only after show(), since the dialog's window content is set up by
        // then and setContentView below replaces it.
        final Window dialogWindow = picDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        picDialog.getWindow().setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View view = View.inflate(this, R.layout.insure_assistant, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        view.findViewById(R.id.layout_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        picDialog.setCanceledOnTouchOutside(true);//使dialog能够点击外部取消
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views placed in an AlertDialog's window bring up the
        // soft keyboard.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is the screen width in pixels minus 100, so a 1080-pixel-wide screen gives a
        // 980-pixel dialog.
        lp.width = (int) (d.getWidth() - 100); // 宽度为屏幕宽度-100
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(view);//此方法会将setContentView方法中原有的view清除，并将view中的内容显示在dialog中
    }
    /**
     * A second check before moving on: the user must type the last six characters of the car's
     * engine number and of its frame number.
     */
    public void showNextDialog() {
        // 创建dialog对象
        picDialog = new AlertDialog.Builder(this).create();
        // 显示dialog
        picDialog.show();
        final Window dialogWindow = picDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        picDialog.getWindow().setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View view = View.inflate(this, R.layout.insure_next_assistant, null);
        TextView next=view.findViewById(R.id.tv_next);
        final EditText edEngine=view.findViewById(R.id.ed_engine);
        final EditText edFrame=view.findViewById(R.id.ed_frame);
        // Both inputs display through A2bigA.
        edEngine.setTransformationMethod(new A2bigA());
        edFrame.setTransformationMethod(new A2bigA());
       // Both numbers must be at least six characters long. Otherwise s1 or s2 is negative and
       // substring throws.
       int  lengths=jsonObject.getString("engineNo").length();
       int  lengthf=jsonObject.getString("frameNo").length();
        int s1=lengths-6;
        int s2=lengthf-6;
       // For a 17-character frameNo, s2 is 11 and substring(11, 17) gives the final six
       // characters.
       final String engine=jsonObject.getString("engineNo").substring(s1,lengths);
        final String frame=jsonObject.getString("frameNo").substring(s2,lengthf);
        Log.e("=====",s1+"====="+s2);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if("".equals(edEngine.getText().toString())){
                  ShowToast("请输入发动机号!");
                  return;
              }
                if("".equals(edFrame.getText().toString())){
                    ShowToast("请输入车架号!");
                    return;
                }
                // Only the typed text is upper-cased, so lower-case typing matches. The expected
                // value is compared as stored in the JSON.
                if(!(engine.equals(edEngine.getText().toString().toUpperCase()))){
                    ShowToast("输入的发动机号不正确!");
                  return;
                }
                if(!(frame.equals(edFrame.getText().toString().toUpperCase()))){
                    ShowToast("输入的发车架号不正确!");
                    return;
                }
                // The dialog is dismissed before the next screen starts, and this activity itself
                // stays open. The incoming extras are passed on unchanged, together with the four
                // entered values under bname/bsfz/tname/tsfz.
                picDialog.dismiss();
                startActivity(new Intent(mContext, InsureNoticeActivity.class)
                        .putExtra("car", getIntent().getStringExtra("car"))
                        .putExtra("data", getQuotationBean)
                        .putExtra("name", getIntent().getStringExtra("name"))
                        .putExtra("sfz", getIntent().getStringExtra("sfz"))
                        .putExtra("money", getIntent().getStringExtra("money"))
                        .putExtra("bname", edByName.getText().toString())
                        .putExtra("bsfz", edByIdCard.getText().toString())
                        .putExtra("tname", edCastName.getText().toString())
                        .putExtra("tsfz", edCastIdCard.getText().toString())
                        .putExtra("computeId", getIntent().getStringExtra("computeId"))
                        .putExtra("riskCode", getIntent().getStringExtra("riskCode"))
                        .putExtra("lastPolicyNo", getIntent().getStringExtra("lastPolicyNo"))
                        .putExtra("total", getIntent().getStringExtra("total"))
                );
            }
        });
        // Clears the frame input only; the engine input is left as it is.
        view.findViewById(R.id.layout_frame_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edFrame.setText("");
            }
        });
        view.findViewById(R.id.layout_engine_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edEngine.setText("");
            }
        });
        // Closes without any checks and without moving on.
        view.findViewById(R.id.layout_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        picDialog.setCanceledOnTouchOutside(true);//使dialog能够点击外部取消
        // Needed here so ed_engine and ed_frame can take keyboard input inside the AlertDialog.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (d.getWidth() - 100); // 宽度为屏幕宽度-100
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(view);//此方法会将setContentView方法中原有的view清除，并将view中的内容显示在dialog中
    }

    /**
     * Opened from layout_detailed with a fixed explanation text. Apart from using mContext for the
     * context and the window manager, it matches showDialog.
     */
    public void showDialogDetailed(String title) {
        // 创建dialog对象
        picDialog = new AlertDialog.Builder(mContext).create();
        // 显示dialog
        picDialog.show();
        final Window dialogWindow = picDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        picDialog.getWindow().setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View view = View.inflate(mContext, R.layout.insure_assistant, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        view.findViewById(R.id.layout_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        picDialog.setCanceledOnTouchOutside(true);//使dialog能够点击外部取消
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (d.getWidth() - 100); // 宽度为屏幕宽度-100
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(view);//此方法会将setContentView方法中原有的view清除，并将view中的内容显示在dialog中
    }
}
