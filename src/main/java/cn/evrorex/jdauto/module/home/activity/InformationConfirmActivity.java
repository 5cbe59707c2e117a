/*
 * Shows a read-only summary of the quote, vehicle and people passed in the launching Intent, then
 * runs three server steps in order: submit, request payment, check payment. setData splits the
 * "data" quote list into "BZ" quotes, whose premium, tax and start date are shown directly, and
 * all other quotes, whose item kinds fill a grid. Tapping next while the confirm box is selected
 * posts the submission, and a successful response stores insOrderId and opens a dialog whose
 * button asks for a pay URL. That URL opens in another activity, and the count flag makes the next
 * onResume ask whether payment finished before checking it with insOrderId. A failed payment
 * request and either result of the check close the same set of earlier screens and open
 * MyOrderActivity.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.OfferDetailsAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.GetQuotationBean;
import cn.evrorex.jdauto.module.my.activity.MyOrderActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * - 信息确认
 **/

public class InformationConfirmActivity extends BaseAcitivity {
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.layout_fl)
    TagFlowLayout layoutFl;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_risks_money)
    TextView tvRisksMoney;
    @BindView(R.id.tv_strong)
    TextView tvStrong;
    @BindView(R.id.tv_car_s)
    TextView tvCarS;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_frame)
    TextView tvFrame;
    @BindView(R.id.tv_engine_no)
    TextView tvEngineNo;
    @BindView(R.id.tv_model_code)
    TextView tvModelCode;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_sy_time)
    TextView tvSyTime;
    @BindView(R.id.tv_jq_time)
    TextView tvJqTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sfz)
    TextView tvSfz;
    @BindView(R.id.tv_bname)
    TextView tvBname;
    @BindView(R.id.tv_bsfz)
    TextView tvBsfz;
    @BindView(R.id.layout_xian)
    RelativeLayout layoutXian;
    @BindView(R.id.layout_confirm)
    LinearLayout layoutConfirm;
    @BindView(R.id.scr_view)
    ScrollView scrView;
    @BindView(R.id.layout_business_bg)
    LinearLayout layoutBusinessBg;
    /**
     * Created only when setData collects at least one non-"BZ" item kind, so it stays null
     * otherwise.
     */
    private OfferDetailsAdapter informationConfirmAdapter;
    /**
     * TagAdapterE.getView reads this by position, so that adapter's data must hold at most three
     * entries.
     */
    private String[] title = {"上门服务", "准点到达", "配送到位"};
    /**
     * 1 means the confirm box is selected and next submits; 2 means it is deselected and next only
     * shows a toast. It starts at 1 to match layoutConfirm.setSelected(true) in initData.
     */
    private int index = 1;
    private GetQuotationBean getQuotationBean;
    /**
     * Filled from the submit response and sent by getInsPay and getCheckPaySuccess, so those calls
     * depend on getSubmitIns having succeeded first; it is empty until then.
     */
    private String insOrderId = "";
    /**
     * Item kinds of every non-"BZ" quote, appended in quote order, and the list behind the grid.
     */
    private List<GetQuotationBean.QuoteListBean.ItemKindListBean> itemKindListBeenArr = new ArrayList<>();
    /**
     * Shared by showDialog and showNextDialog; each call replaces the reference, so the close
     * listeners dismiss the dialog created most recently.
     */
    private AlertDialog picDialog;
    private JSONObject jsonObject;
    /**
     * Set to 1 once the pay URL has been opened; onResume resets it to 0 before prompting, so a
     * later resume does not prompt again.
     */
    private int count = 0;

    @Override
    protected void initData() {
        initToolbar("信息确认", true);
        scrView.setVisibility(View.VISIBLE);
        // Starts selected so the view agrees with the initial index value of 1.
        layoutConfirm.setSelected(true);
        setData();
    }

    /**
     * For example, quotes A (first kind "BZ") and B (five kinds, first not "BZ") give tvStrong,
     * tvCarS and tvJqTime from A, tvSyTime and tvRisksMoney from B, and a grid of B's five kinds.
     * With several non-"BZ" quotes the texts show the last one, while the grid collects the kinds
     * of all of them.
     */
    private void setData() {
        getQuotationBean = (GetQuotationBean) getIntent().getSerializableExtra("data");

        for (int i = 0; i < getQuotationBean.getQuoteList().size(); i++) {
            // A quote with no item kinds is skipped entirely and sets no text.
            if (getQuotationBean.getQuoteList().get(i).getItemKindList().size() > 0) {
                // Only the first item kind's code decides which group the whole quote belongs to.
                if ("BZ".equals(getQuotationBean.getQuoteList().get(i).getItemKindList().get(0).getKindCode())) {
                    tvStrong.setText("￥" + getQuotationBean.getQuoteList().get(i).getMain().getSumPremium());
                    tvCarS.setText("￥" + getQuotationBean.getQuoteList().get(i).getMain().getSumPaytax());

                    tvJqTime.setText(getQuotationBean.getQuoteList().get(i).getMain().getStartDate());
                } else {
                    tvSyTime.setText(getQuotationBean.getQuoteList().get(i).getMain().getStartDate());
                    itemKindListBeenArr.addAll(getQuotationBean.getQuoteList().get(i).getItemKindList());
                    tvRisksMoney.setText("￥" + getQuotationBean.getQuoteList().get(i).getMain().getSumPremium());
                }
            }
        }
        // With no non-"BZ" kinds, the business section keeps its layout visibility, no adapter is
        // set and tvRisksMoney stays empty; the layout_xian click checks for that empty text.
        if (itemKindListBeenArr.size() > 0) {
            layoutBusinessBg.setVisibility(View.VISIBLE);
            informationConfirmAdapter = new OfferDetailsAdapter(itemKindListBeenArr, InformationConfirmActivity.this);
            grView.setAdapter(informationConfirmAdapter);
        }

        // Missing keys in the car JSON produce null text in the matching view.
        jsonObject = JSON.parseObject(getIntent().getStringExtra("car"));
        tvNo.setText(jsonObject.getString("licenseNo"));
        tvFrame.setText(jsonObject.getString("frameNo"));
        tvEngineNo.setText(jsonObject.getString("engineNo"));
        tvModelCode.setText(jsonObject.getString("brandName"));
        tvStartTime.setText(jsonObject.getString("enrollDate"));

        // tname and tsfz are not shown here; only getSubmitIns reads them.
        tvName.setText(getIntent().getStringExtra("name"));
        tvSfz.setText(getIntent().getStringExtra("sfz"));

        tvBname.setText(getIntent().getStringExtra("bname"));
        tvBsfz.setText(getIntent().getStringExtra("bsfz"));
    }

    /**
     * Reached through the debouncing listeners that the ViewBinding attaches to these three views.
     */
    @OnClick({R.id.tv_next, R.id.layout_confirm, R.id.layout_xian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (index == 2) {
                    ShowToast("请勾选确认信息");

                    return;
                }
                getSubmitIns();
                break;
            case R.id.layout_xian:
                // Empty text means setData found no non-"BZ" quote, so there is nothing in the
                // grid to expand.
                if (tvRisksMoney.getText().toString().equals("")) {
                    break;
                }
                if (grView.getVisibility() == View.GONE) {
                    grView.setVisibility(View.VISIBLE);
                } else {
                    grView.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_confirm:
                // index and the selected state are always flipped together, which keeps the next
                // button's check in step with what the user sees.
                if (index == 1) {
                    index = 2;
                    layoutConfirm.setSelected(false);

                } else {
                    index = 1;
                    layoutConfirm.setSelected(true);
                }
                break;
        }
    }

    // 构造一个投保相关人员的JSON对象，字段顺序与接口一致
    private JSONObject buildPerson(String name, String flag, String idNo) {
        // Passing true makes the fastjson object ordered, so the keys are serialized in the order
        // they are put.
        JSONObject person = new JSONObject(true);
        // String.valueOf turns a missing extra into the text "null" instead of dropping the key.
        person.put("name", String.valueOf(name));
        person.put("flag", flag);
        person.put("idType", "01");
        person.put("idNo", String.valueOf(idNo));
        return person;
    }

    /**
     * Sends three person records built from extras, in this fixed order: name/sfz with flag "10",
     * tname/tsfz with flag "2", and bname/bsfz with flag "1". They go as one JSON array string
     * along with the raw car string and the quote's own JSON.
     */
    private void getSubmitIns() {
        String map = getQuotationBean.getJson();
        String car = getIntent().getStringExtra("car");
        JSONArray personArray = new JSONArray();
        personArray.add(buildPerson(getIntent().getStringExtra("name"), "10", getIntent().getStringExtra("sfz")));
        personArray.add(buildPerson(getIntent().getStringExtra("tname"), "2", getIntent().getStringExtra("tsfz")));
        personArray.add(buildPerson(getIntent().getStringExtra("bname"), "1", getIntent().getStringExtra("bsfz")));
        String persons = personArray.toJSONString();


        // Arguments are positional and must match the order of the apiService method. The empty
        // strings fill the parameters this screen does not supply.
        mSubscription = apiService.getSubmitIns(Constants.uid, Constants.token, getQuotationBean.getCODE(), getIntent().getStringExtra("computeId"),
                getIntent().getStringExtra("riskCode"), "", "", "", "", getIntent().getStringExtra("lastPolicyNo"), "", "", "", "", car, persons, "", map
        ).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject object) {
                // A code of 1 counts as success. The data.lists object then supplies insOrderId
                // plus the three numbers passed to the dialog.
                if (object.getIntValue("code") == 1) {
                    insOrderId = object.getJSONObject("data").getJSONObject("lists").getString("insOrderId");
                    showNextDialog(object.getJSONObject("data").getJSONObject("lists").getString("proposalNo"),
                            object.getJSONObject("data").getJSONObject("lists").getString("relationNo"),
                            object.getJSONObject("data").getJSONObject("lists").getString("orderNo"));
                } else {
                    showDialog(object.getString("msg"));

                }
            }
        });
    }

    /**
     * The dialog is shown before its window is configured, and setContentView runs last so the
     * custom layout replaces the content AlertDialog installs when it is first shown.
     */
    public void showDialog(String title) {
        picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View view = View.inflate(this, R.layout.insure_assistant, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        view.findViewById(R.id.layout_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picDialog.dismiss();
            }
        });

        picDialog.setCanceledOnTouchOutside(true);
        // AlertDialog sets this flag by default; clearing it lets the input method work with views
        // in the custom layout.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // On a display 1080 pixels wide, the dialog becomes 980 pixels wide.
        p.width = (d.getWidth() - 100);    //宽度设置为屏幕宽度减100
        window.setAttributes(p);  //设置生效
        window.setContentView(view);
    }

    /**
     * A null proposalNo hides the sy title and code, and a null relationNo hides the jq title and
     * code, so only the numbers the server returned are listed.
     */
    public void showNextDialog(String proposalNo, String relationNo, String orderNo) {
        picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View view = View.inflate(this, R.layout.information_confirm_assistant, null);
        TextView tvNext = view.findViewById(R.id.tv_next);
        TextView tvSyCode = view.findViewById(R.id.tv_sy_code);
        TextView tvJqCode = view.findViewById(R.id.tv_jq_code);
        TextView tvJqTitle = view.findViewById(R.id.tv_jq_title);
        TextView tvSyTitle = view.findViewById(R.id.tv_sy_title);

        if (proposalNo != null) {
            tvSyCode.setText(proposalNo);
        } else {
            tvSyTitle.setVisibility(View.GONE);
            tvSyCode.setVisibility(View.GONE);

        }
        if (relationNo != null) {
            tvJqCode.setText(relationNo);
        } else {
            tvJqTitle.setVisibility(View.GONE);
            tvJqCode.setVisibility(View.GONE);

        }

        // Dismissing first means the payment request runs with no dialog left open behind the
        // browser hand-off.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picDialog.dismiss();
                getInsPay();
            }
        });

        view.findViewById(R.id.layout_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picDialog.dismiss();
            }
        });

        picDialog.setCanceledOnTouchOutside(true);
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = (d.getWidth() - 100);    //宽度设置为屏幕宽度减100
        window.setAttributes(p);  //设置生效
        window.setContentView(view);
    }

    /**
     * Sends insOrderId and the "total" extra. A code of 1 opens the returned payUrl, and any other
     * code shows the message and leaves the flow for MyOrderActivity with index "3".
     */
    private void getInsPay() {

        mSubscription = apiService.getInsPay(Constants.uid, Constants.token, insOrderId, getIntent().getStringExtra("total")
        ).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject object) {
                if (object.getIntValue("code") == 1) {
                    Intent intent = new Intent();
                    // This string equals Intent.ACTION_VIEW, so the system picks whichever app
                    // handles the URL.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(object.getJSONObject("data").getJSONObject("lists").getString("payUrl"));
                    intent.setData(content_url);
                    startActivity(intent);
                    // Setting count to 1 marks that the user has left for payment, so the onResume
                    // that follows their return asks about the result.
                    count = 1;
                } else {
                    ShowToast(object.getString("msg"));
                    // Closes each of the listed earlier screens of the insurance flow so that back
                    // navigation from the order list skips them.
                    ActivityUtil.finishActivity(OnlineInsuranceActivity.class);
                    ActivityUtil.finishActivity(AutomobileInsuranceActivity.class);
                    ActivityUtil.finishActivity(ModelsChoiceActivity.class);
                    ActivityUtil.finishActivity(SelectVehicleActvitiy.class);
                    ActivityUtil.finishActivity(ChoiceOfInsuranceActivity.class);
                    ActivityUtil.finishActivity(GetQuotationActivity.class);
                    ActivityUtil.finishActivity(OfferDetailsActivity.class);
                    ActivityUtil.finishActivity(InsureActivity.class);
                    ActivityUtil.finishActivity(InsureNoticeActivity.class);
                    startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("index", "3"));
                    finish();
                }
            }
        });
    }

    /**
     * onResume also runs when the screen first appears, but count is 0 then, so no prompt shows.
     * "已完成" checks payment with the server, and "未完成" simply closes this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (count == 1) {
            count = 0;
            new android.support.v7.app.AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("你是否已经支付成功？")

                    .setPositiveButton("已完成",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    getCheckPaySuccess();
                                }
                            })
                    .setNegativeButton("未完成",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
        }
    }

    /**
     * On code 1, MyOrderActivity is started before InsurancePaySuccessActivity, so the success
     * screen, which receives "total" as money, ends up on top. Any other code shows the message
     * and opens only the order list.
     */
    private void getCheckPaySuccess() {
        mSubscription = apiService.getCheckPaySuccess(Constants.uid, Constants.token, insOrderId
        ).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject object) {
                if (object.getIntValue("code") == 1) {
                    ActivityUtil.finishActivity(OnlineInsuranceActivity.class);
                    ActivityUtil.finishActivity(AutomobileInsuranceActivity.class);
                    ActivityUtil.finishActivity(ModelsChoiceActivity.class);
                    ActivityUtil.finishActivity(SelectVehicleActvitiy.class);
                    ActivityUtil.finishActivity(ChoiceOfInsuranceActivity.class);
                    ActivityUtil.finishActivity(GetQuotationActivity.class);
                    ActivityUtil.finishActivity(OfferDetailsActivity.class);
                    ActivityUtil.finishActivity(InsureActivity.class);
                    ActivityUtil.finishActivity(InsureNoticeActivity.class);
                    startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("index", "3"));
                    startActivity(new Intent(mContext, InsurancePaySuccessActivity.class).putExtra("money", getIntent().getStringExtra("total")));
                    finish();
                } else {
                    ShowToast(object.getString("msg"));
                    ActivityUtil.finishActivity(OnlineInsuranceActivity.class);
                    ActivityUtil.finishActivity(AutomobileInsuranceActivity.class);
                    ActivityUtil.finishActivity(ModelsChoiceActivity.class);
                    ActivityUtil.finishActivity(SelectVehicleActvitiy.class);
                    ActivityUtil.finishActivity(ChoiceOfInsuranceActivity.class);
                    ActivityUtil.finishActivity(GetQuotationActivity.class);
                    ActivityUtil.finishActivity(OfferDetailsActivity.class);
                    ActivityUtil.finishActivity(InsureActivity.class);
                    ActivityUtil.finishActivity(InsureNoticeActivity.class);
                    startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("index", "3"));
                    finish();
                }

            }
        });
    }

    /**
     * Every id bound in InformationConfirmActivity_ViewBinding must exist in this layout, or
     * binding throws.
     */
    @Override
    protected int setlayoutResID() {
        return R.layout.information_confirm_activity;
    }

    /**
     * getView ignores the data item o and labels each tag with title[position], drawing color and
     * background from resources.
     */
    public class TagAdapterE extends TagAdapter {
        public TagAdapterE(List datas) {
            super(datas);
        }

        public TagAdapterE(Object[] datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            TextView tv = new TextView(mContext);
            tv.setTextSize(15);
            tv.setText(title[position]);
            tv.setTextColor(getResources().getColor(R.color.starlogin));
            tv.setBackgroundDrawable(mContext.getResources()
                    .getDrawable(R.drawable.tianlan_withe_shape_bg));
            return tv;
        }
    }
}
