/*
 * Shows a booking screen for a vehicle check. A ViewPager pages through the cars in
 * Constants.carBeenArr with a row of indicator dots, and a chosen store arrives as an EventBus
 * event. The user picks a time slot, calls or navigates to the store, and submits the booking.
 * initData must run first so that count picks the starting car before initViewPager builds the
 * dots and the adapter. storeBean, set only by callbackData, feeds the store actions and the
 * submit call, and tvTime's text also holds the chosen time that getCheckBook sends.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.TimeAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.CarBean;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.AMapUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.GPSUtil;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.utils.Utils;
import cn.evrorex.jdauto.view.ChildRadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetectionActivity extends BaseAcitivity {


    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.layout_navigation)
    RelativeLayout layoutNavigation;
    @BindView(R.id.tv_choose_stores)
    TextView tvChooseStores;
    @BindView(R.id.layout_choose_stores)
    RelativeLayout layoutChooseStores;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.layout_store)
    LinearLayout layoutStore;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.tv_wash_the_car)
    TextView tvWashTheCar;
    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    /**
     * Index of the car shown first; it stays 0 when no stored car number matches any entry.
     */
    private int count = 0; //记录当前页面
    /**
     * One dot per car, indexed like the pager pages; onPageSelected repaints them.
     */
    private ImageView[] imageViews;//页面指示器
    private int indexCount = 1;


    @Override
    protected void initData() {
        initToolbar("车辆检测", true);

        //根据全局中的车型确定默认滚动的车型
        for (int i = 0; i < Constants.carBeenArr.size(); i++) {
            // Compares the value SPUtils returns for "car"/"no" (default empty) with each car's
            // number, and the first match wins. With cars A, B, C and B stored, count becomes 1.
            if (SPUtils.get("car", "no", "").toString().equals(Constants.carBeenArr.get(i).getNo())) {
                count = i;
                break;
            }
        }

        // Must come after the loop, because both the dot row and the starting page read count.
        initViewPager();
        // Paired with the unregister in onDestroy; without it callbackData would never receive a
        // store.
        EventBus.getDefault().register(this);
    }

    /**
     * Handles events posted on the default EventBus; any event whose what is not 2 is ignored.
     */
    @Subscribe
    public void callbackData(CurrencyEvent<StoreBean> event) {
        if (event.getWhat() == 2) {
            tvChooseStores.setVisibility(View.VISIBLE);
            layoutTime.setVisibility(View.VISIBLE);

            layoutStore.setVisibility(View.VISIBLE);
            tvChooseStores.setVisibility(View.VISIBLE);
            // Keeps the store for the phone, navigation, time-slot and submit actions, which all
            // read this field.
            storeBean = event.getMsg();
            tvTitle.setText(storeBean.getName());
            tvAddress.setText(storeBean.getAddr());
            tvDistance.setText(storeBean.getDistance());
            // Seeds the time line with the store's default time; getCheckBook later strips the
            // prefix to recover it.
            date_time = storeBean.getTime();
            tvTime.setText("预约时间:"+date_time);

            // Loads the store photo from ImageHost + "Uploads/store/" + SID + ".jpg" as a bitmap.
            // The icon keeps its previous image until onResourceReady delivers the result.
            Glide.with(getApplicationContext()).load(Constants.ImageHost+"Uploads/store/"+storeBean.getSID()+".jpg").asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivIcon.setImageBitmap(resource);
                }
            });

        }

    }

    private void initViewPager() {
        // Sized to the car list so that dot i matches page i.
        imageViews = new ImageView[Constants.carBeenArr.size()];
        // Clears old dots so a repeated call does not add a second row.
        viewGroup.removeAllViews();
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = new ImageView(mContext);
            // Each dot is 20 by 20 pixels with 20 pixels of padding on each side.
            imageView.setLayoutParams(new ChildRadioGroup.LayoutParams(20, 20));
            imageView.setPadding(20, 0, 20, 0);
            imageViews[i] = imageView;
            if (i == count) {//默认选中当前车型
                imageViews[i].setBackgroundResource(R.mipmap.page_indicator_focused);
            } else {
                imageViews[i].setBackgroundResource(R.mipmap.page_indicator_unfocused);
            }
            viewGroup.addView(imageViews[i]);
        }
        // The adapter holds the same list object as Constants.carBeenArr.
        ImageaAdapter mAdapter = new ImageaAdapter(mContext, Constants.carBeenArr);
        vpView.setAdapter(mAdapter);
        // Starts on the stored car so the page and the focused dot agree from the start.
        vpView.setCurrentItem(count);
        vpView.setOnPageChangeListener(new GuidePageChangeListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }/**
     * 指引页面更改事件监听器
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Marks the selected dot focused and every other dot unfocused. With three cars and
         * position 2, dots 0 and 1 become unfocused and dot 2 is focused.
         */
        public void onPageSelected(int position) {
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[position].setBackgroundResource(R.mipmap.page_indicator_focused);
                if (position != i) {
                    imageViews[i].setBackgroundResource(R.mipmap.page_indicator_unfocused);
                }
            }
        }
    }

    private AlertDialog picDialog;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_detection;
    }

    /**
     * The time, phone and navigation cases read storeBean directly, so they need callbackData to
     * have set it first. Both store-choice views open the same store list, and only getCheckBook
     * checks for a missing store.
     */
    @OnClick({R.id.tv_stores_time, R.id.layout_phone, R.id.layout_navigation, R.id.tv_choose_stores, R.id.layout_choose_stores, R.id.tv_wash_the_car})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_stores_time:
                showTimeDialog(storeBean);
                break;
            case R.id.layout_phone:
                getPhone(storeBean.getPhone());
                break;
            case R.id.layout_navigation:
                showNavigation(storeBean.getLat(),storeBean.getLng(),storeBean.getAddr());
                break;
            case R.id.tv_choose_stores:
                startActivity(new Intent(mContext, DetectionStoreActivity.class));
                break;
            case R.id.layout_choose_stores:
                startActivity(new Intent(mContext, DetectionStoreActivity.class));
                break;
            case R.id.tv_wash_the_car:
                getCheckBook();
                break;
        }
    }

    private StoreBean storeBean;

    /**
     * Builds a slot-picker dialog over the store's time slices. The title shows the current
     * slice's year and the grid lists its items. The left and right arrows step sliceIndex through
     * the slices and refill the shared itemBeen list in place, so the same TimeAdapter only needs
     * notifyDataSetChanged. The store must have at least one slice.
     */
    public void showTimeDialog(final StoreBean bean) {

        picDialog = new AlertDialog.Builder(this).create();
        // show() comes before the window is set up because an AlertDialog installs its own layout
        // when shown; the custom content view is set last, at the end of the method.
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View v = View.inflate(this, R.layout.time_dialog, null);
        GridView grView = (GridView) v.findViewById(R.id.gr_view);

        final RelativeLayout layoutClose = (RelativeLayout) v.findViewById(R.id.layout_close);
        final RelativeLayout layoutLeft = (RelativeLayout) v.findViewById(R.id.layout_left);
        final RelativeLayout layoutRight = (RelativeLayout) v.findViewById(R.id.layout_right);
        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);

        // Each opening starts on the first slice, whatever slice the last dialog showed.
        sliceIndex = 0;
        // The adapter reads this list; the arrow clicks replace its contents instead of creating a
        // new list.
        final List<StoreBean.SliceBean.ItemBean> itemBeen = new ArrayList<>();
        itemBeen.addAll(bean.getSlice().get(sliceIndex).getItem());


        tvTitle.setText(bean.getSlice().get(sliceIndex).getYear());

        final TimeAdapter mAdapter = new TimeAdapter(itemBeen, this);

        grView.setAdapter(mAdapter);

        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tap closes the dialog, but the time line changes only when the tapped item's
                // getAvailable() is 1. It then shows the prefix, the slice year, a space and the
                // item time.
                picDialog.dismiss();
                if(bean.getSlice().get(sliceIndex).getItem().get(position).getAvailable() == 1){
                    tvTime.setText("预约时间:"+bean.getSlice().get(sliceIndex).getYear()+" "+bean.getSlice().get(sliceIndex).getItem().get(position).getTime());
                }
            }
        });

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });

        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one slice. The right arrow reappears because a later slice now
                // exists, and the left arrow hides on reaching slice 0. With three slices, 2 to 1
                // shows both arrows and 1 to 0 hides the left one.
                if(sliceIndex>0) {
                    sliceIndex--;
                    layoutRight.setVisibility(View.VISIBLE);
                    if(sliceIndex == 0){
                        layoutLeft.setVisibility(View.GONE);
                    } else {
                        layoutLeft.setVisibility(View.VISIBLE);
                    }
                    tvTitle.setText(bean.getSlice().get(sliceIndex).getYear());
                    itemBeen.clear();
                    itemBeen.addAll(bean.getSlice().get(sliceIndex).getItem());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the left arrow. With three slices size()-1 is 2, so 0 to 1 shows both
                // arrows and 1 to 2 hides the right one.
                if(sliceIndex<bean.getSlice().size()-1) {
                    sliceIndex++;
                    layoutLeft.setVisibility(View.VISIBLE);
                    if(sliceIndex == bean.getSlice().size()-1){
                        layoutRight.setVisibility(View.GONE);
                    } else {
                        layoutRight.setVisibility(View.VISIBLE);
                    }
                    tvTitle.setText(bean.getSlice().get(sliceIndex).getYear());
                    itemBeen.clear();
                    itemBeen.addAll(bean.getSlice().get(sliceIndex).getItem());
                    mAdapter.notifyDataSetChanged();
                }

            }
        });

        picDialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views inside the dialog bring up the soft keyboard.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        //获取屏幕的高和宽
        Display display = getWindowManager().getDefaultDisplay();
        Window dialogWindow = picDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Dialog width is the screen width minus 100 pixels; for example, 1080 gives 980.
        params.width = display.getWidth() - 100;

        dialogWindow.setAttributes(params);

        window.setContentView(v);
    }

    /**
     * Asks for confirmation before calling. The left button places an ACTION_CALL to "tel:" +
     * phone only when CALL_PHONE is already granted; otherwise it shows a toast and returns. The
     * right button only closes the dialog.
     */
    private void getPhone(final String phone) {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.content("是否拨打门店电话+" + phone)
                .contentTextSize(14f)
                .titleTextSize(16f)
                .btnText("拨打电话", "取消")
                .showAnim(new BounceTopEnter())
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ShowToast("拨打电话权限已关闭，请打开权限");
                            return;
                        }
                        mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }
        );
    }


    /**
     * Offers two navigation choices plus cancel, and the list position picks the switch case.
     * Position 2 (cancel) matches no case, so it only dismisses the dialog.
     */
    private void showNavigation(final String lat, final String lng, final String ads) {
        final String[] stringItems = {"高德地图导航", "百度地图导航", "取消"};
        final NormalListDialog dialog = new NormalListDialog(mContext, stringItems);
        dialog.title("请选择导航方式")
                .layoutAnimation(null)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        // Opens the first navigation app only if AMapUtil reports the named
                        // package installed; lat and lng are passed on as the raw strings.
                        if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                            AMapUtil.goToNaviActivity(mContext, "示例应用", null, lat, lng, "0", "2");
                        } else {
                            ShowToast("请安装高德地图");
                        }
                        break;
                    case 1:
                        try {
                            // Parses both coordinates and converts them with GPSUtil before
                            // building the URI. Any exception lands in the catch and shows the
                            // install toast, including a NumberFormatException from an unparsable
                            // lat or lng and an ActivityNotFoundException when no app handles the
                            // URI.
                            double[] vLatlng = GPSUtil.gcj02_To_Bd09(Double.parseDouble(lat), Double.parseDouble(lng));
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("baidumap://map/navi?location=" + vLatlng[0] + "," + vLatlng[1]));
                            startActivity(intent); //启动调用
                        } catch (Exception e) {
                            ShowToast("请安装百度地图");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Starts empty; callbackData fills it with the store's default time.
     */
    private String date_time = "";
    /**
     * Index of the slice shown in the time dialog; the dialog's listeners read it at click time.
     */
    int sliceIndex = 0;

    /**
     * Sends a booking for the car on the current pager page and the chosen store. It returns after
     * a toast when no store has been chosen yet.
     */
    private void getCheckBook() {
        if (storeBean == null) {
            ShowToast("请选择门店");
            return;
        }
        String jd = Utils.getJD();
        String date_time = tvTime.getText().toString().replace("预约时间:", "");
        String md_Jc = Constants.carBeenArr.get(vpView.getCurrentItem()).getNo();

        // The time sent is tvTime's text with the prefix removed, so a slot picked in the dialog
        // goes out as "year time". The phone comes from SPUtils "user"/"phone" and the position
        // from APP.lat and APP.lon.
        apiService.getCheckBook(Utils.getJD(), Constants.uid, Constants.token,
                Constants.carBeenArr.get(vpView.getCurrentItem()).getNo(),
                storeBean.getSID()+"",storeBean.getName(),
                tvTime.getText().toString().replace("预约时间:", ""),
                SPUtils.get("user", "phone", "").toString(),
                storeBean.getAddr(), APP.lat + "", APP.lon + "")
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // The server's msg is shown whatever the result; only code 1 opens
                        // DetectionListActivity and closes this screen.
                        ShowToast(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == 1) {
                            startActivity(new Intent(mContext,DetectionListActivity.class));
                            finish();
                        }
                    }
                });
    }


    //适配器使用，展示车型
    public class ImageaAdapter extends PagerAdapter {
        /**
         * Assigned directly in the constructor, so it is the caller's list, not a copy.
         */
        List<CarBean> list;
        Context mContext;

        public ImageaAdapter(Context mContext, List<CarBean> list) {
            this.list = list;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView done in instantiateItem for a page the pager drops.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is inflated fresh; no view is reused between positions.
            View view = View.inflate(container.getContext(), R.layout.the_onekey_viewpager_item, null);
            final ViewHolder viewHolder = new ViewHolder(view);

            // The placeholder goes in first, so a slow or failed load still shows an icon.
            viewHolder.ivCarIcon.setImageResource(R.mipmap.ic_jd_car);
            // The icon URL is ImageHost + "Uploads/car_icon/" + getB() + ".png"; the bitmap
            // replaces the placeholder when it is ready.
            Glide.with(getApplicationContext())
                    .load(Constants.ImageHost + "Uploads/car_icon/" + list.get(position).getB() + ".png") // 加载图片
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                glideAnimation) {
                            viewHolder.ivCarIcon.setImageBitmap(resource);
                        }
                    });

            viewHolder.tvCarNo.setText(list.get(position).getNo());
            viewHolder.tvCarModel.setText(list.get(position).getB());

            // End arrows are hidden. With three cars, page 0 shows only the right arrow, page 2
            // only the left, and page 1 both.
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
                public void onClick(View v) {
                    // position is this page's own index, captured when the page was created, so
                    // each arrow moves to its neighbour. Because the end pages hide their outer
                    // arrows, the target stays within range.
                    vpView.setCurrentItem(position - 1);
                }
            });
            viewHolder.layoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpView.setCurrentItem(position + 1);
                }
            });

            // Under PagerAdapter, adding the page to the container is the adapter's job;
            // destroyItem removes it again.
            container.addView(view);
            return view;
        }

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

            ViewHolder(View view) {
                // Fills the five fields through the generated ViewBinding class.
                ButterKnife.bind(this, view);
            }
        }
    }
}
