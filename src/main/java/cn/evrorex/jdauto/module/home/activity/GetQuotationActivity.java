/*
 * Shows insurer quotations for the person and car passed in the launching Intent. initData
 * registers with EventBus and calls getCompany, which fetches the list of insurers and a
 * computeId. For each enabled row it then calls getPrice, whose reply fills that row's quotes and
 * status and refreshes the shared adapter. An EventBus event carrying the assessment-time code
 * stores a new start date, and the next onResume re-runs getCompany once. setsrartActivity
 * forwards a chosen row, the computeId and the original extras to OfferDetailsActivity.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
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
import cn.evrorex.jdauto.adapter.GetQuotationAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.GetQuotationBean;
import cn.evrorex.jdauto.bean.GetQuotationBean.QuoteListBean;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GetQuotationActivity extends BaseAcitivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_strong)
    TextView tvStrong;
    @BindView(R.id.tv_transport)
    TextView tvTransport;
    @BindView(R.id.scr_view)
    ScrollView scrView;

    /**
     * Built by showDialog and replaced on every call, so it only ever refers to the most recent
     * dialog.
     */
    private AlertDialog picDialog;
    private GetQuotationAdapter getQuotationAdapter;
    /**
     * Shared with the adapter. It is cleared and refilled in place rather than reassigned, so the
     * adapter keeps seeing the same list object.
     */
    private List<GetQuotationBean> getQuotationBeenArr = new ArrayList<>();
    /**
     * startDate is sent with every getCompany request. startdate is a one-shot flag: non-empty
     * means a new date arrived and onResume should refetch.
     */
    private String startDate = "";
    private String startdate = "";
    /**
     * Returned by getCompany and passed to each getPrice call and to OfferDetailsActivity. It
     * stays empty until the first successful list response.
     */
    private String computeId = "";
    private String cars = "";

    @Override
    protected void initData() {
        // The client must exist before getCompany runs below, since both requests go through
        // apiService.
        apiService = HttpsRequest.provideClientApi(600L);
        grView.setFocusable(false);

        getQuotationAdapter = new GetQuotationAdapter(getQuotationBeenArr, this);
        grView.setAdapter(getQuotationAdapter);

        cars = getIntent().getStringExtra("car");
        // Registration is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        getCompany();
    }

    /**
     * EventBus接收返回数据
     */
    @Subscribe
    public void callbackData(CurrencyEvent<String> mEvent) {
        // Both fields get the same value: startDate feeds the next request, and startdate marks
        // that a refresh is due.
        if (mEvent.getWhat() == Constants.AssessmentTimeCode) {
            startDate = mEvent.getMsg();
            startdate = mEvent.getMsg();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first show startdate is still empty, so this does not repeat the request from
        // initData. Clearing it afterwards means a later resume without a new event does not
        // refetch.
        if (!startdate.equals("")) {
            getCompany();
            startdate = "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sends cars, the original car extra, rather than the rewritten string from getCompany. If
     * called before a list has loaded, computeId is still "".
     */
    public void setsrartActivity(GetQuotationBean data) {
        startActivity(new Intent(mContext, OfferDetailsActivity.class)
                .putExtra("data", data)
                .putExtra("car", cars)//车辆信息
                .putExtra("money", getIntent().getStringExtra("money"))//车损保额
                .putExtra("name", getIntent().getStringExtra("name"))//姓名
                .putExtra("sfz", getIntent().getStringExtra("sfz"))//身份证
                .putExtra("computeId", computeId)//唯一标示
                .putExtra("riskCode", getIntent().getStringExtra("riskCode"))//交强险、商业险
                .putExtra("lastPolicyNo", getIntent().getStringExtra("lastPolicyNo"))
        );
    }

    @OnClick({R.id.layout_back, R.id.layout_detailed, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_detailed:
                showDialog("如您需要的保险公司无报价，可能是资料不完善所致，请完善资料。我们将重新为您报价，为您带来不便敬请谅解。 ");

                break;
            case R.id.tv_next:
                // Only name and sfz are forwarded to the next screen.
                startActivity(new Intent(mContext, AutomobileInsuranceActivity.class)
                        .putExtra("name", getIntent().getStringExtra("name"))
                        .putExtra("sfz", getIntent().getStringExtra("sfz"))
                );
                break;
        }
    }

    private void getCompany() {
        // A one-element JSON array built by string concatenation, with flag and idType fixed. A
        // missing extra becomes the text null inside the quotes.
        String insuredBrief = "[{\"flag\":\"10\",\"name\":\"" + getIntent().getStringExtra("name") + "\"," +
                "\"idNo\":\"" + getIntent().getStringExtra("sfz") + "\",\"idType\":\"01\"}]";
        String car = getIntent().getStringExtra("car");
        // Renames the enrollDate key to certDate in the car JSON text. replaceAll also rewrites
        // the same letters anywhere else in the string, including inside values.
        if (car.contains("enrollDate")) {
            car = car.replaceAll("enrollDate", "certDate");
        }
        // mSubscription holds only the latest request; each getPrice call below reassigns it.
        mSubscription = apiService.getCompany(Constants.uid, Constants.token
                , getIntent().getStringExtra("riskCode")
                , getIntent().getStringExtra("items")
                , car
                , startDate
                , insuredBrief
        )
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject string) {
                        // Code 1 is success. Any other code shows msg as a toast and leaves the
                        // current rows untouched.
                        if (string.getIntValue("code") == 1) {
                            JSONObject seriallist = string.getJSONObject("data");
                            String jsonList = JSONObject.toJSONString(seriallist);
                            // Replacing the rows with new objects is what lets getPrice recognise
                            // and drop replies meant for the previous list.
                            getQuotationBeenArr.clear();
                            getQuotationBeenArr.addAll(JSONArray.parseArray(string.getJSONObject("data").getJSONArray("lists").toJSONString(), GetQuotationBean.class));
                            getQuotationAdapter.notifyDataSetChanged();

                            computeId = string.getJSONObject("data").getString("computeId");
                            scrView.setVisibility(View.VISIBLE);
                            // Issues one request per enabled row, keyed by its index. For example,
                            // rows [A enabled, B disabled, C enabled] send requests for indexes 0
                            // and 2, and B is never updated.
                            for (int i = 0; i < getQuotationBeenArr.size(); i++) {
                                if (getQuotationBeenArr.get(i).isEnable()) {
                                    getPrice(getQuotationBeenArr.get(i).getCODE(), computeId, i);
                                }
                            }
                        } else {
                            ShowToast(string.getString("msg"));
                        }
                    }
                });
    }

    /**
     * position must still point at the same row when the response arrives. A response whose
     * row was replaced by a list reload in between is dropped.
     */
    private void getPrice(String CODE, String computeId, final int position) {
        // Keeps the row object as it was at request time, for the identity check when the reply
        // arrives.
        final GetQuotationBean row = getQuotationBeenArr.get(position);
        mSubscription = apiService.getPrice(Constants.uid, Constants.token
                , CODE
                , computeId
        )
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void _onNext(JSONObject string) {
                        // Uses a reference comparison. Suppose a reload happens while the reply
                        // for index 3 is in flight: a new 2-row list fails the size test, and a
                        // new 5-row list has a different object at index 3, so both replies are
                        // dropped.
                        if (position >= getQuotationBeenArr.size() || getQuotationBeenArr.get(position) != row) {
                            return;
                        }
                        if (string.getIntValue("code") == 1) {
                            // The row keeps the raw list JSON as well as the parsed quotes built
                            // below.
                            getQuotationBeenArr.get(position).setJson(string.getJSONObject("data").getJSONObject("lists").getJSONArray("list").toJSONString());
                            JSONArray Mains = string.getJSONObject("data").getJSONObject("lists").getJSONArray("list");
                            List<QuoteListBean> main = new ArrayList<>();
                            // Each entry becomes a QuoteListBean. A failure while parsing main is
                            // swallowed, so the entry is still added with main unset; parsing
                            // itemKindList has no such guard.
                            for (int i = 0; i < Mains.size(); i++) {
                                QuoteListBean quoteListBean = new QuoteListBean();
                                quoteListBean.setItemKindList(JSONArray.parseArray(Mains.getJSONObject(i).getJSONArray("itemKindList").toJSONString(), QuoteListBean.ItemKindListBean.class));
                                try {
                                    quoteListBean.setMain(JSONObject.parseObject(Mains.getJSONObject(i).getJSONObject("main").toJSONString(), QuoteListBean.MainBean.class));
                                } catch (Exception e) {
                                }
                                main.add(quoteListBean);
                            }
                            getQuotationBeenArr.get(position).setQuoteList(main);
                            // isloading doubles as status: "1" after success, or the server
                            // message after a failure.
                            getQuotationBeenArr.get(position).setIsloading("1");
                            getQuotationAdapter.notifyDataSetChanged();
                        } else {
                            getQuotationBeenArr.get(position).setIsloading(string.getString("msg"));
                            getQuotationAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * A new dialog is created on each call. It is shown first because AlertDialog installs its own
     * content on show; setContentView at the end then replaces that content.
     */
    public void showDialog(String msg) {
        // 显示提示信息弹窗
        picDialog = new AlertDialog.Builder(mContext).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        // 设置显示在屏幕的中心位置
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View pcitureView = View.inflate(mContext, R.layout.insure_assistant, null);
        ((TextView) pcitureView.findViewById(R.id.tv_title)).setText(msg);
        pcitureView.findViewById(R.id.layout_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });

        // The dialog closes on a tap outside it or on the layout_cha view.
        picDialog.setCanceledOnTouchOutside(true);
        // 允许弹窗内弹出软键盘
        picDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 宽度为屏幕宽度减去边距
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Display.getWidth is in pixels, so on a 1080-pixel-wide screen the dialog is 980 pixels
        // wide.
        attributes.width = display.getWidth() - 100;
        window.setAttributes(attributes);
        window.setContentView(pcitureView);
    }


    @Override
    protected int setlayoutResID() {
        return R.layout.get_quotation_activity;
    }
}
