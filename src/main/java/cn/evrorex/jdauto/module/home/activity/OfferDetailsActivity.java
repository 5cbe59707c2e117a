/*
 * Shows one insurer's quotation, passed in under the intent extra "data": the logo, the commercial
 * coverage items in a grid, the compulsory premium and tax, and a total. setData, run from
 * initData, splits the quote list into the entry whose first item kind code is "BZ" and all other
 * entries, then fills the views and computes the total. onClick handles going back, a help dialog,
 * closing the quotation screen, and moving on to InsureActivity. That last step forwards the
 * quotation, the displayed total and several incoming string extras. Because the total is read
 * back from tvTotal, setData must have run before "next" is clicked.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Arith;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OfferDetailsActivity extends BaseAcitivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_detailed)
    LinearLayout layoutDetailed;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Items from every non-BZ quote entry, concatenated in list order; this list feeds the grid
     * adapter.
     */
    private List<GetQuotationBean.QuoteListBean.ItemKindListBean> itemKindListBeenArr = new ArrayList<>();
    private OfferDetailsAdapter offerDetailsAdapter;
    /**
     * The last quote entry whose first item has kind code "BZ". It stays null when no entry
     * qualifies, and then the compulsory block stays hidden.
     */
    GetQuotationBean.QuoteListBean itemKindListBean = null;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_sumPremium)
    TextView tvSumPremium;
    @BindView(R.id.tv_sumPaytax)
    TextView tvSumPaytax;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_money_jq)
    TextView tvMoneyJq;
    @BindView(R.id.scr_view)
    ScrollView scrView;
    @BindView(R.id.layout_planted_list)
    LinearLayout layoutPlantedList;
    @BindView(R.id.layout_strong_bg)
    RelativeLayout layoutStrongBg;
    /**
     * Kept so the "next" click can forward the same object.
     */
    private GetQuotationBean getQuotationBean;
    /**
     * Held in a field so the close button's listener can dismiss it.
     */
    private AlertDialog picDialog;

    @Override
    protected int setlayoutResID() {
        return R.layout.offer_details_activity;
    }

    @Override
    protected void initData() {
        setData();
    }

    private void setData() {
        // There is no null check, so a missing "data" extra makes the next line throw.
        getQuotationBean = (GetQuotationBean) getIntent().getSerializableExtra("data");
        Glide.with(getApplicationContext()).load(getQuotationBean.getLogoUrl()).dontAnimate().into(ivIcon);
        String sumPremium = "";
        // Entries with an empty item list are skipped. Each non-BZ entry overwrites sumPremium, so
        // with two commercial entries the grid lists both entries' items, but the label and the
        // total use only the second entry's premium.
        for (int i = 0; i < getQuotationBean.getQuoteList().size(); i++) {
            if (getQuotationBean.getQuoteList().get(i).getItemKindList().size() > 0) {
                if ("BZ".equals(getQuotationBean.getQuoteList().get(i).getItemKindList().get(0).getKindCode())) {
                    itemKindListBean = getQuotationBean.getQuoteList().get(i);
                } else {
                    itemKindListBeenArr.addAll(getQuotationBean.getQuoteList().get(i).getItemKindList());
                    sumPremium = getQuotationBean.getQuoteList().get(i).getMain().getSumPremium();
                    tvSumPremium.setText("商业险:￥" + sumPremium);
                }
            }
        }
        // zongjine stays 0.00 when there are no commercial items, so the total then comes only
        // from the BZ premium and tax.
        double zongjine = 0.00;
        if (itemKindListBeenArr.size() > 0) {
            layoutPlantedList.setVisibility(View.VISIBLE);
            offerDetailsAdapter = new OfferDetailsAdapter(itemKindListBeenArr, mContext);
            grView.setAdapter(offerDetailsAdapter);
            // sumPremium is non-empty here, because adding items also set it; a non-numeric value
            // still throws NumberFormatException.
            zongjine = Double.parseDouble(sumPremium);
        }

        // Each amount is formatted with two decimals and parsed back before summing; for example a
        // premium of "1234.5" becomes 1234.50. Amounts are combined through Arith.add rather than
        // the plain + operator.
        DecimalFormat df = new DecimalFormat("0.00");
        if (itemKindListBean != null) {
            double commercialPremium = Double.parseDouble(df.format(zongjine));
            double compulsoryPremium = Double.parseDouble(df.format(Double.parseDouble(itemKindListBean.getMain().getSumPremium())));
            double payTax = Double.parseDouble(df.format(Double.parseDouble(itemKindListBean.getMain().getSumPaytax())));
            double subtotal = Arith.add(commercialPremium, compulsoryPremium);
            zongjine = Arith.add(subtotal, payTax);
            layoutStrongBg.setVisibility(View.VISIBLE);
            // These labels show the raw strings from the bean, not the rounded values used in the
            // total.
            tvMoneyJq.setText("￥" + itemKindListBean.getMain().getSumPremium());
            tvSumPaytax.setText("￥" + itemKindListBean.getMain().getSumPaytax());
        }
        // The total is shown without a currency sign, and this exact text is forwarded as "total"
        // on the "next" click.
        tvTotal.setText(df.format(zongjine));
        // The scroll view is revealed only after every field has been filled.
        scrView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.layout_back, R.id.layout_detailed, R.id.tv_modify, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_detailed:
                // The help text shown in the dialog lists the customer-service working hours.
                String strMessage = "如对该保险公司的报价不满意，可点击返回查看其它保险公司的报价。如投保遇到任何问题请联系我们。 (客服工作时间：工作日9:00-20:00)";
                showDialog(strMessage);
                break;
            case R.id.tv_modify:
                // Asks ActivityUtil to finish GetQuotationActivity as well, so leaving goes back
                // past the quotation screen and not just this one.
                ActivityUtil.finishActivity(GetQuotationActivity.class);
                finish();
                break;
            case R.id.tv_next:
                // The string extras are copied straight from the incoming intent, so any that were
                // absent arrive as null in InsureActivity.
                startActivity(new Intent(mContext, InsureActivity.class)
                        .putExtra("data", getQuotationBean)
                        .putExtra("car", getIntent().getStringExtra("car"))
                        .putExtra("name", getIntent().getStringExtra("name"))
                        .putExtra("sfz", getIntent().getStringExtra("sfz"))
                        .putExtra("money", getIntent().getStringExtra("money"))
                        .putExtra("computeId", getIntent().getStringExtra("computeId"))
                        .putExtra("riskCode", getIntent().getStringExtra("riskCode"))
                        .putExtra("lastPolicyNo", getIntent().getStringExtra("lastPolicyNo"))
                        .putExtra("total", tvTotal.getText().toString())
                );
                break;
        }
    }

    public void showDialog(String strContent) {
        // show() runs before the window is configured, because AlertDialog installs its own layout
        // when first shown. Setting the window content afterwards replaces that layout with
        // insure_assistant.
        picDialog = new AlertDialog.Builder(mContext).create();
        picDialog.show();

        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View viewxg = View.inflate(mContext, R.layout.insure_assistant, null);

        TextView tvTitle = (TextView) viewxg.findViewById(R.id.tv_title);
        tvTitle.setText(strContent);
        viewxg.findViewById(R.id.layout_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        picDialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views inside the dialog bring up the soft keyboard.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the display width minus 100 pixels; for example, a 1080-pixel display gives
        // a 980-pixel dialog.
        lp.width = (int) (display.getWidth() - 100);
        window.setAttributes(lp);
        window.setContentView(viewxg);
    }
}
