/*
 * Lets the user pick insurance coverages across four tabbed fragment pages, filled from one server
 * list. initData registers for EventBus events, wires each tab to its page and calls getList. On
 * success, getList filters the list, turns it back into a JSON string and hands it to setData.
 * setData gives all four fragments that string plus the same intent extras, then opens the last
 * page. The tab row and the ViewPager are kept in step both ways, and both dialog methods share
 * the picDialog field.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.MyFragmentPagerAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.ChoiceOfInsuranceBean;
import cn.evrorex.jdauto.bean.OnlineInsuranceBean;
import cn.evrorex.jdauto.module.home.fragment.CustomFragment;
import cn.evrorex.jdauto.module.home.fragment.EconomicFragment;
import cn.evrorex.jdauto.module.home.fragment.SingleFragment;
import cn.evrorex.jdauto.module.home.fragment.WorryTypeFragment;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChoiceOfInsuranceActivity extends BaseAcitivity {

    @BindView(R.id.main_tabhost)
    LinearLayout mainTabhost;
    @BindView(R.id.vpagerxqing)
    ViewPager vpagerxqing;
    @BindView(R.id.layout_planted)
    LinearLayout layoutPlanted;
    private ArrayList<Fragment> fragmentList;
    public SingleFragment singleFragment;
    public EconomicFragment economicFragment;
    public WorryTypeFragment worryTypeFragment;
    public CustomFragment customFragment;

    @Override
    protected void initData() {
        // Registration here is paired with unregister in onDestroy; without it callbackData would
        // never receive events.
        EventBus.getDefault().register(this);
        initToolbar("险种勾选", true);
        // Each tab child gets a listener that knows its own position, and that position doubles as
        // the page index. The listeners address children 0 to 3, so the tab row needs at least
        // four children.
        for (int i = 0; i < mainTabhost.getChildCount(); i++) {
            mainTabhost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.choice_of_insurance_activity;
    }

    /**
     * Counts how many franchise events have arrived, so the explanation dialog opens only for the
     * first one and not on every later event.
     */
    private int franchiseCount = 0;

    @Subscribe
    public void callbackData(CurrencyEvent<String> cu) {
        // Events with other codes are ignored. When the code matches, the count becomes 1 on the
        // first event and the dialog opens; later events only raise the count.
        if (cu.getWhat() == Constants.AssessmentFranchiseCode) {
            franchiseCount++;
            if (franchiseCount == 1) {
                // This text contains "99.88%", which is not in the list that showDialog
                // highlights, so it is shown without colouring.
                showDialog("保险条款规定事故发生后被保险人要自己承担一定比例的损失金额。购买了此险这部分损失费用由保险公司承担。例如：事故发生后，爱车维修花费2000，按约定，被保险人应承担20%的损失费用，也就是400元。购买了此险，这400元就由保险公司赔偿。购买率： 99.88% 为了避免不必要的损失，该险一定要购买哦！");
            }
        }
    }

    private AlertDialog picDialog;
    public void showSingleCompensateDialog() {
        // This replaces whatever dialog picDialog held before. The dialog is shown before its
        // window is styled, and the custom layout is set last, which swaps out the default dialog
        // content.
        picDialog = new AlertDialog.Builder(mContext).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        final View view = View.inflate(mContext, R.layout.single_compensate_assistant, null);
        picDialog.setCanceledOnTouchOutside(true);// 设置点击屏幕关闭对话框
        // Clearing this flag lets views inside the dialog take soft-keyboard input.
        picDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // This cast needs mContext to be this activity. The dialog width is the display width
        // minus 100 pixels, so a 1080-pixel screen gives 980.
        Display d = ((ChoiceOfInsuranceActivity)mContext). getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth() - 100;
        window.setAttributes(p);
        window.setContentView(view);
    }

    public String getImported() {
        // Returns null when the starting intent carried no "imported" extra.
        return getIntent().getStringExtra("imported");
    }

    public class MyOnPageChangeListener1 implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Selects only the tab whose index equals the new page, so swiping the pager moves the
         * highlight as well.
         */
        public void onPageSelected(int arg0) {
            mainTabhost.getChildAt(0).setSelected((arg0 == 0) ? true : false);
            mainTabhost.getChildAt(1).setSelected((arg0 == 1) ? true : false);
            mainTabhost.getChildAt(2).setSelected((arg0 == 2) ? true : false);
            mainTabhost.getChildAt(3).setSelected((arg0 == 3) ? true : false);
        }
    }

    class TabHostClickListener implements View.OnClickListener {
        int index;

        public TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Sets the highlight first and then moves the pager. The pager's own page listener
            // then applies the same selection again.
            mainTabhost.getChildAt(0).setSelected((index == 0) ? true : false);
            mainTabhost.getChildAt(1).setSelected((index == 1) ? true : false);
            mainTabhost.getChildAt(2).setSelected((index == 2) ? true : false);
            mainTabhost.getChildAt(3).setSelected((index == 3) ? true : false);
            vpagerxqing.setCurrentItem(index);
        }
    }

    public void showDialog(String mContent) {
        picDialog = new AlertDialog.Builder(mContext).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        final View view = View.inflate(mContext, R.layout.insure_assistant,
                null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The first percentage in this order that appears in the text gets highlighted; later
        // candidates are not checked. Text with none of them is set as plain text.
        if (mContent.contains("96.8%")) {
            tvTitle.setText(getTextStyleString(mContent, "96.8%"));
        } else if (mContent.contains("99.66%")) {
            tvTitle.setText(getTextStyleString(mContent, "99.66%"));
        } else if (mContent.contains("90.6%")) {
            tvTitle.setText(getTextStyleString(mContent, "90.6%"));
        } else if (mContent.contains("89.5%")) {
            tvTitle.setText(getTextStyleString(mContent, "89.5%"));
        } else if (mContent.contains("60.6%")) {
            tvTitle.setText(getTextStyleString(mContent, "60.6%"));
        } else if (mContent.contains("58%")) {
            tvTitle.setText(getTextStyleString(mContent, "58%"));
        } else if (mContent.contains("20.88%")) {
            tvTitle.setText(getTextStyleString(mContent, "20.88%"));
        } else if (mContent.contains("31.2%")) {
            tvTitle.setText(getTextStyleString(mContent, "31.2%"));
        } else if (mContent.contains("99%")) {
            tvTitle.setText(getTextStyleString(mContent, "99%"));
        } else if (mContent.contains("100%")) {
            tvTitle.setText(getTextStyleString(mContent, "100%"));
        } else {
            tvTitle.setText(mContent);
        }
        // The close button dismisses the dialog picDialog points to when clicked, which is the
        // newest one opened by either dialog method.
        view.findViewById(R.id.layout_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                picDialog.dismiss();
            }
        });
        picDialog.setCanceledOnTouchOutside(true);// 设置点击屏幕关闭对话框
        picDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth() - 100;
        window.setAttributes(p);
        window.setContentView(view);
    }

    private SpannableString getTextStyleString(String mContent, String mText) {
        SpannableString styledText = new SpannableString(mContent);
        // Colours the first match opaque red (ARGB 0xffff0000) and doubles its size. For
        // "...99%..." the spans run from indexOf("99%") to that index plus 3. Callers check
        // contains first, so indexOf never returns -1 here.
        styledText.setSpan(new ForegroundColorSpan(0xffff0000), mContent
                .indexOf(mText), mContent.indexOf(mText) + mText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new RelativeSizeSpan(2.0f), mContent.indexOf(mText),
                mContent.indexOf(mText) + mText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }

    private void setData(String bean) {
        // Builds a new fragment list on each call. The order of the setFragmentList calls sets the
        // page indexes 0 to 3, which must match the order of the tab children.
        fragmentList = new ArrayList<Fragment>();
        singleFragment = new SingleFragment();
        economicFragment = new EconomicFragment();
        worryTypeFragment = new WorryTypeFragment();
        customFragment = new CustomFragment();
        setFragmentList(singleFragment, bean);
        setFragmentList(economicFragment, bean);
        setFragmentList(worryTypeFragment, bean);
        setFragmentList(customFragment, bean);
        vpagerxqing.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Opens on page 3, the custom page. The page listener is attached only after this, so tab
        // 3 is marked selected by hand to match.
        vpagerxqing.setCurrentItem(3);
        vpagerxqing.setOnPageChangeListener(new MyOnPageChangeListener1());
        mainTabhost.getChildAt(3).setSelected(true);
    }

    private void setFragmentList(Fragment fragment, String bean) {
        // Each fragment gets its own Bundle. It holds the filtered list JSON under "bean" and
        // copies the intent's data, riskCode, name, sfz and lastPolicyNo extras.
        Bundle bdl = new Bundle();
        bdl.putSerializable("data", (OnlineInsuranceBean) getIntent().getSerializableExtra("data"));
        bdl.putString("bean", bean);
        bdl.putString("riskCode", getIntent().getStringExtra("riskCode"));
        bdl.putString("name", getIntent().getStringExtra("name"));
        bdl.putString("sfz", getIntent().getStringExtra("sfz"));
        bdl.putString("lastPolicyNo", getIntent().getStringExtra("lastPolicyNo"));
        fragment.setArguments(bdl);
        fragmentList.add(fragment);
    }

    private void getList() {
        mSubscription = apiService.getList(Constants.uid,Constants.token)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject json) {
                        // Only code 1 fills the pager. Any other code leaves the pages empty and
                        // layoutPlanted unchanged.
                        if (json.getIntValue("code") == 1) {
                            ArrayList<ChoiceOfInsuranceBean> mList = new ArrayList<ChoiceOfInsuranceBean>();
                            int size = json.getJSONObject("data").getJSONArray("lists").size();
                            for (int i = 0; i < size; i++) {
                                final JSONObject m = json.getJSONObject("data").getJSONArray("lists").getJSONObject(i);
                                // Entries whose grp is "虚拟" are dropped. Entries with an empty grp
                                // are built by hand, and every other entry is parsed straight into
                                // the bean.
                                if ("虚拟".equals(m.getString("grp")) || "".equals(m.getString("grp"))) {
                                    if ("".equals(m.getString("grp"))) {
                                        ChoiceOfInsuranceBean bean = new ChoiceOfInsuranceBean();
                                        // Hand-built entries get empty strings and empty lists,
                                        // regardless set to false, and one price entry whose t is
                                        // "" and whose v is the entry's integer "price" field.
                                        bean.setCDW("");
                                        bean.setCode(m.getString("code"));
                                        bean.setExclude(new ArrayList<String>());
                                        bean.setGrp(m.getString("grp"));
                                        bean.setName(m.getString("name"));
                                        bean.setOpt(new ArrayList<Integer>());
                                        bean.setPost(new ArrayList<String>());
                                        bean.setPre(new ArrayList<String>());
                                        ArrayList<ChoiceOfInsuranceBean.PriceBean> priceList = new ArrayList<ChoiceOfInsuranceBean.PriceBean>();
                                        ChoiceOfInsuranceBean.PriceBean mm = new ChoiceOfInsuranceBean.PriceBean();
                                        mm.setT("");
                                        mm.setV(m.getIntValue("price"));
                                        priceList.add(mm);
                                        bean.setPrice(priceList);
                                        bean.setRegardless(false);
                                        mList.add(bean);
                                    }
                                } else {
                                    mList.add(JSONObject.parseObject(m.toJSONString(), ChoiceOfInsuranceBean.class));
                                }
                            }
                            // The fragments receive the list as a JSON string, and the planted
                            // layout is shown only after the pages exist.
                            setData(JSONArray.toJSONString(mList));
                            layoutPlanted.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
