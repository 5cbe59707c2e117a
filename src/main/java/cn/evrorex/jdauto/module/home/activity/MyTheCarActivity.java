/*
 * Shows the user's cars as swipeable pages with dot indicators, along with a locally stored
 * maintenance mileage, two stored dates and weather and traffic-restriction text, and routes taps
 * to add, edit, wash and web screens. initData picks the starting page by matching the stored car
 * number against Constants.carBeenArr, fills the texts from stored values, registers with EventBus
 * and then builds the pager. The pager pages come from a copy of Constants.carBeenArr, with an
 * add-car placeholder appended when there are fewer than four cars. Marking another car on a page
 * saves its number, posts an event and rebuilds every page so the marker images update.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.CarBean;
import cn.evrorex.jdauto.module.web.WebViewPayActivity;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.view.ChildRadioGroup;
import cn.evrorex.jdauto.view.SinglePickerDialog;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 爱车
 */

public class MyTheCarActivity extends BaseAcitivity {

    @BindView(R.id.layout_add_car)
    LinearLayout layoutAddCar;
    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_mileage)
    RelativeLayout layoutMileage;
    @BindView(R.id.tv_or)
    TextView tvOr;
    @BindView(R.id.tv_restrictions)
    TextView tvRestrictions;
    /**
     * Index of the page whose car number equals the stored "car"/"no" value. It stays 0 when
     * nothing matches, so the first page and its dot start selected.
     */
    private int count = 0;
    @BindView(R.id.layout_wash_car)
    LinearLayout layoutWashCar;
    @BindView(R.id.layout_weizhang)
    RelativeLayout layoutWeizhang;
    /**
     * One indicator dot per pager entry, the placeholder included, indexed by page position.
     */
    private ImageView[] imageViews;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_end_time)
    RelativeLayout layoutEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * The exact list object handed to ImageaAdapter, so the adapter always reads this list's
     * current contents.
     */
    private List<CarBean> carBeenArr = new ArrayList<>();
    private ImageaAdapter imageaAdapter;
    /**
     * Captured when the activity is created; both date pickers open on this date.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Kept as a field so the dialog's button listeners can dismiss it.
     */
    private AlertDialog picDialog;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_my_the_car;
    }

    @Override
    protected void initData() {
        // Takes the first car whose number matches the stored one; the break keeps later
        // duplicates from moving the start page.
        for (int i = 0; i < Constants.carBeenArr.size(); i++) {
            if (SPUtils.get("car", "no", "").toString().equals(Constants.carBeenArr.get(i).getNo())) {
                count = i;
                break;
            }
        }
        // Values are stored per user by prefixing keys with Constants.uid, and they show as empty
        // text when nothing has been saved.
        tvMileage.setText(SPUtils.get("carInfo", Constants.uid+"lc", "").toString());
        tvTime.setText(SPUtils.get("carInfo", Constants.uid+"time", "").toString());
        tvEndTime.setText(SPUtils.get("carInfo", Constants.uid+"endtime", "").toString());
        // Registered before location may start below, so an AssessmentLocatorCode event can reach
        // callbackData.
        EventBus.getDefault().register(this);
        initViewPager();

        // An empty stored "year" is treated as no cached weather. In that case location is started
        // instead of showing the cached condition and restriction number.
        if ("".equals(SPUtils.get("weather", "year", "").toString())) {
            //开始定位
            APP.startLocation();
        } else {
            String ox_name = SPUtils.get("weather", "condition", "").toString();
            tvOr.setText(ox_name);
            tvRestrictions.setText("今日限行:" + SPUtils.get("weather", "limit_num", "").toString());
        }
    }


    @Subscribe
    public void callbackData(CurrencyEvent<String> event) {
        // Only location events are handled; other codes, including the AssessmentHomeCode posted
        // by the adapter, are ignored here. If weather is still not cached, Constants.getWeather
        // is called and the texts are left unchanged.
        if (event.getWhat() == Constants.AssessmentLocatorCode) {
            if ("".equals(SPUtils.get("weather", "year", "").toString())) {
                Constants.getWeather();
            } else {
                String ox_name = SPUtils.get("weather", "condition", "").toString();
                tvOr.setText(ox_name);
                tvRestrictions.setText("今日限行:" + SPUtils.get("weather", "limit_num", "").toString());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports this page's name to the MAN analytics page helper each time the activity starts.
        Map<String, String> pageProperties = new HashMap<String, String>();
        pageProperties.put("name", "爱车详情");
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(pageProperties);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.layout_time, R.id.layout_back, R.id.layout_mileage, R.id.layout_wash_car, R.id.layout_weizhang, R.id.layout_end_time,R.id.layout_add_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_mileage:
                // Mileage, wash, start date and end date all need at least one car. With none, a
                // dialog offers to open AddCar, and its negative button only closes it.
                if (Constants.carBeenArr.size() == 0) {
                    new android.support.v7.app.AlertDialog.Builder(mContext)
                            .setTitle("温馨提示")
                            .setMessage("暂未获取到车辆信息，是否立即前往添加")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                startActivity(new Intent(mContext, AddCar.class));
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else
                    showMileageDialog();
                break;
            case R.id.layout_wash_car:
                if (Constants.carBeenArr.size() == 0) {
                    new android.support.v7.app.AlertDialog.Builder(mContext)
                            .setTitle("温馨提示")
                            .setMessage("暂未获取到车辆信息，是否立即前往添加")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                startActivity(new Intent(mContext, AddCar.class));
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else
                    startActivity(new Intent(mContext, CarWashActivity.class));
                break;
            case R.id.layout_weizhang:
                // Opens the web screen with a title from resources and a fixed URL.
                startActivity(new Intent(this, WebViewPayActivity.class)
                        .putExtra("name", getResources().getString(R.string.violation_proxy))
                        .putExtra("url", "http://tt.84.mylord.cn/admit/page/0.NDgxMjE.rs_FCsf2RBDkvMW28JpMFw"));
                break;
            case R.id.layout_time:
                if (Constants.carBeenArr.size() == 0) {
                    new android.support.v7.app.AlertDialog.Builder(mContext)
                            .setTitle("温馨提示")
                            .setMessage("暂未获取到车辆信息，是否立即前往添加")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                startActivity(new Intent(mContext, AddCar.class));
                            })
                            .setNegativeButton("取消", null)
                            .show();
                    // Returns before the picker is built, so with no car no date can be saved.
                    return;
                }
                SinglePickerDialog singlePickerDialog = new SinglePickerDialog(mContext, 0, new
                        SinglePickerDialog
                                .OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // DatePicker months are zero-based, so 1 is added before padding:
                                // month 2 becomes "03", and a pick on day 7 is shown as
                                // "year.03.07" and saved under uid+"time".
                                String mouthStr = from(month + 1);
                                String dayStr = from(dayOfMonth);

                                tvTime.setText(year + "." + mouthStr + "." + dayStr);
                                SPUtils.put("carInfo",  Constants.uid+"time", tvTime.getText().toString());
                            }
                        }, calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
                singlePickerDialog.show();
                break;
            case R.id.layout_end_time:
                if (Constants.carBeenArr.size() == 0) {
                    new android.support.v7.app.AlertDialog.Builder(mContext)
                            .setTitle("温馨提示")
                            .setMessage("暂未获取到车辆信息，是否立即前往添加")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                startActivity(new Intent(mContext, AddCar.class));
                            })
                            .setNegativeButton("取消", null)
                            .show();
                    return;
                }
                SinglePickerDialog singlePickerDialog1 = new SinglePickerDialog(mContext, 0, new
                        SinglePickerDialog
                                .OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                String mouthStr = from(month + 1);
                                String dayStr = from(dayOfMonth);

                                // Both the picked day and today go through the same "yyyy年MM月dd日"
                                // form into DateUtils.getTimeday, so they are compared at day
                                // level. Today passes; an earlier day shows a toast and nothing is
                                // saved.
                                long date1 = DateUtils.getTimeday(year + "年" + mouthStr + "月" + dayStr + "日");
                                long time = DateUtils.getTimeday(DateUtils.formatDate(System.currentTimeMillis
                                        (), "yyyy年MM月dd日"));
                                if (date1 < time) {
                                    ShowToast("选择日期不能小于今天");
                                    return;
                                }
                                tvEndTime.setText(year + "." + mouthStr + "." + dayStr);
                                SPUtils.put("carInfo", Constants.uid+"endtime", tvEndTime.getText().toString());
                            }
                        }, calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
                singlePickerDialog1.show();
                break;
            case R.id.layout_add_car:
                // Exactly four bound cars blocks adding, which matches the four-page limit in
                // initViewPager.
                if (Constants.carBeenArr.size() == 4) {
                    ShowToast("绑定车辆已上限");
                } else {
                    startActivity(new Intent(mContext, AddCar.class));
                }
                break;
        }
    }


    /**
     * Pads one-digit numbers to two digits: 7 gives "07", while 12 stays "12".
     */
    private String from(int i) {
        String temp = i + "";
        if (temp.length() == 1) {
            temp = "0" + temp;
        }
        return temp;
    }

    private void showMileageDialog() {
        // The dialog is shown before its window is styled and given content, so that the
        // AlertDialog's own layout setup does not replace the custom view.
        picDialog = new AlertDialog.Builder(MyTheCarActivity.this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_with_shape);
        View v = View.inflate(this, R.layout.accounting_mileage, null);
        EditText tv_cause = (EditText) v.findViewById(R.id.ed_mileage_start);
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes in both branches, so after empty input the user must tap
                // mileage again.
                picDialog.dismiss();
                if (tv_cause.getText().toString().equals("")) {
                    ShowToast("请输入最后一次保养里程");
                } else {
                    // Saved with the unit already appended, so "52000" is stored as "52000公里", and
                    // initData displays the stored string unchanged.
                    SPUtils.put("carInfo",  Constants.uid+"lc", tv_cause.getText().toString() + "公里");
                    tvMileage.setText(tv_cause.getText().toString() + "公里");
                }
            }
        });
        picDialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText inside the AlertDialog bring up the
        // soft keyboard.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        set_diag_width(window, v);
    }

    /**
     * Makes the dialog 100 pixels narrower than the display (1080 becomes 980) and installs v as
     * its content. With a null view the window is left unchanged.
     */
    private void set_diag_width(Window w, View v) {
        Display display = getWindowManager().getDefaultDisplay();    //取得分辨率
        WindowManager.LayoutParams lp = w.getAttributes(); //得到窗口属性结构
        if (null != v) {
            lp.width = (int) (display.getWidth() - 100);      // 设置窗口宽
            w.setAttributes(lp);
            w.setContentView(v);
        }
    }

    private void initViewPager() {
        // Called once from initData, so the list starts empty and ends as a snapshot of
        // Constants.carBeenArr.
        carBeenArr.addAll(Constants.carBeenArr);
        // A CarBean whose N is "," marks the add-car page for instantiateItem. Three cars give
        // four pages, four cars give four pages with no placeholder, and zero cars give one
        // add-car page.
        if (carBeenArr.size() < 4) {
            CarBean carBean = new CarBean();
            carBean.setN(",");
            carBeenArr.add(carBean);
        }

        int size = carBeenArr.size();
        imageViews = new ImageView[size];//每页一个指示点
        //将点点加入到ViewGroup中
        viewGroup.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(mContext);
            // Each dot is a 20 by 20 pixel view.
            ChildRadioGroup.LayoutParams lp = new ChildRadioGroup.LayoutParams(20, 20);
            imageView.setLayoutParams(lp);
            imageView.setPadding(20, 0, 20, 0);
            imageViews[i] = imageView;
            // The starting dot is highlighted here because the page listener is attached only
            // after setCurrentItem(count).
            if (i == count) {
                imageViews[i].setBackgroundResource(R.mipmap.page_indicator_focused);
            } else {
                imageViews[i].setBackgroundResource(R.mipmap.page_indicator_unfocused);
            }
            viewGroup.addView(imageViews[i]);
        }
        imageaAdapter = new ImageaAdapter(mContext, carBeenArr);
        vpView.setAdapter(imageaAdapter);
        vpView.setCurrentItem(count);
        vpView.setOnPageChangeListener(new GuidePageChangeListener());
    }


    /**
     * Keeps the dot row in step with the pager; only page selection does any work.
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            // 更新指示点状态
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[pos].setBackgroundResource(R.mipmap.page_indicator_focused);
                if (pos != i) {
                    imageViews[i].setBackgroundResource(R.mipmap.page_indicator_unfocused);
                }
            }
        }
    }

    /**
     * Creates one inflated page per list entry and fills it through a ButterKnife ViewHolder. Page
     * views act as their own keys.
     */
    public class ImageaAdapter extends PagerAdapter {
        Context mContext;
        /**
         * Number of upcoming getItemPosition calls that should still answer POSITION_NONE.
         */
        private int mChildCount = 0;
        List<CarBean> list;

        public ImageaAdapter(Context c, List<CarBean> carBeen) {
            mContext = c;
            list = carBeen;
        }

        @Override
        public void notifyDataSetChanged() {
            // Records the page count first. With three pages, the next three getItemPosition calls
            // return POSITION_NONE, so the ViewPager destroys and re-creates each page and its
            // marker image is recomputed.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            // Once the forced rebuild count runs out, the default answer applies again.
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Inflated without a parent; it is attached to the container at the end of this
            // method.
            View convertview = View.inflate(container.getContext(), R.layout.the_car_viewpager_item, null);
            ViewHolder viewHolder = new ViewHolder(convertview);
            // The placeholder entry shows only the add-car block, and real cars show only the car
            // block.
            if (list.get(position).getN().equals(",")) {
                viewHolder.layoutAddCar.setVisibility(View.VISIBLE);
                viewHolder.layoutCar.setVisibility(View.GONE);
            } else {
                viewHolder.layoutAddCar.setVisibility(View.GONE);
                viewHolder.layoutCar.setVisibility(View.VISIBLE);
            }
            // A bundled icon is shown first and replaced when Glide delivers the bitmap built from
            // ImageHost, the car_icon path and getB plus ".png".
            viewHolder.ivCarIcon.setImageResource(R.mipmap.ic_jd_car);
            Glide.with(MyTheCarActivity.this.getApplicationContext())
                    .load(Constants.ImageHost + "Uploads/car_icon/" + list.get(position).getB() + ".png").asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            viewHolder.ivCarIcon.setImageBitmap(resource);
                        }
                    });
            viewHolder.tvCarNo.setText(list.get(position).getNo());
            viewHolder.tvCarModel.setText(list.get(position).getB());
            // The left arrow is hidden on the first page and the right arrow on the last, so the
            // position-1 and position+1 jumps below stay in range.
            if (position == 0) {
                viewHolder.layoutLeft.setVisibility(View.GONE);
            } else {
                viewHolder.layoutLeft.setVisibility(View.VISIBLE);
            }
            if (position == list.size() - 1) {
                viewHolder.layoutRight.setVisibility(View.GONE);
            } else {
                viewHolder.layoutRight.setVisibility(View.VISIBLE);
            }
            viewHolder.layoutLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vpView.setCurrentItem(position - 1);
                }
            });
            viewHolder.layoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vpView.setCurrentItem(position + 1);
                }
            });
            // The marker image depends on whether this entry's number equals the stored "car"/"no"
            // value.
            if (SPUtils.get("car", "no", "").toString().equals(list.get(position).getNo())) {
                viewHolder.ivMoren.setImageResource(R.mipmap.moren);
            } else {
                viewHolder.ivMoren.setImageResource(R.mipmap.feimoren);
            }
            // tvVip shows only when the launching intent has a "type" extra equal to "1".
            if (MyTheCarActivity.this.getIntent().getStringExtra("type") != null) {
                if ("1".equals(MyTheCarActivity.this.getIntent().getStringExtra("type"))) {
                    viewHolder.tvVip.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvVip.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvVip.setVisibility(View.GONE);
            }
            viewHolder.layoutMoren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already-marked car does nothing. Otherwise the number is saved,
                    // AssessmentHomeCode is posted, and every page is rebuilt so the previously
                    // marked page switches back to the other image.
                    if (!SPUtils.get("car", "no", "").toString().equals(list.get(position).getNo())) {
                        SPUtils.put("car", "no", list.get(position).getNo());
                        viewHolder.ivMoren.setImageResource(R.mipmap.moren);
                        EventBus.getDefault().post(new CurrencyEvent<>("", Constants.AssessmentHomeCode));
                        notifyDataSetChanged();
                    }
                }
            });
            viewHolder.layoutEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends this entry's fields to the detail screen. bsyID is converted to a
                    // string, and status is always "1".
                    startActivity(new Intent(mContext, AddDetailsActivity.class).putExtra("type", list.get
                            (position).getB())
                            .putExtra("no", list.get(position).getNo())
                            .putExtra("model", list.get(position).getS())
                            .putExtra("car", list.get(position).getN())
                            .putExtra("date", list.get(position).getY())
                            .putExtra("bsyID", list.get(position).getBsyID() + "")
                            .putExtra("status", "1"));
                }
            });
            viewHolder.tvAddCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mContext, AddCar.class));
                }
            });
            container.addView(convertview);
            return convertview;
        }

        /**
         * Fields are filled by the generated ViewBinding; the Unbinder returned by bind is
         * discarded, so they are never cleared.
         */
        class ViewHolder {
            @BindView(R.id.layout_left)
            RelativeLayout layoutLeft;
            @BindView(R.id.iv_car_icon)
            ImageView ivCarIcon;
            @BindView(R.id.tv_car_no)
            TextView tvCarNo;
            @BindView(R.id.tv_car_model)
            TextView tvCarModel;
            @BindView(R.id.layout_right)
            RelativeLayout layoutRight;
            @BindView(R.id.layout_moren)
            RelativeLayout layoutMoren;
            @BindView(R.id.iv_moren)
            ImageView ivMoren;
            @BindView(R.id.layout_car)
            LinearLayout layoutCar;
            @BindView(R.id.layout_add_car)
            RelativeLayout layoutAddCar;
            @BindView(R.id.tv_add_car)
            TextView tvAddCar;
            @BindView(R.id.tv_vip)
            TextView tvVip;
            @BindView(R.id.layout_edit)
            RelativeLayout layoutEdit;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Rebuilds every page from the current carBeenArr without copying Constants.carBeenArr again,
     * and it needs initViewPager to have run first so that imageaAdapter exists.
     */
    public void refresh() {
        imageaAdapter.notifyDataSetChanged();
    }

}
