/*
 * Shows the car-care home screen: a pager of the user's cars with page dots, a score and four
 * status tiles for the car on screen, and a grid of tool shortcuts. The car list is the shared
 * Constants.carBeenArr. initViewPager() rebuilds the dots and pages from it, and getAllState()
 * fetches the states of all cars in one request into housekeeperBeenArr. setCarInfo() then matches
 * the car on screen by its number against that list, so the tiles are redrawn both when a response
 * arrives and when the page changes. Actions that need an account first check Constants.uid, and
 * when it is empty they show the prompt from getLogin() instead.
 */
package cn.evrorex.jdauto.module.housekeeper.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.HousekeeperAdapter;
import cn.evrorex.jdauto.base.BaseFragment;
import cn.evrorex.jdauto.bean.CarBean;
import cn.evrorex.jdauto.bean.HousekeeperBean;
import cn.evrorex.jdauto.module.home.activity.AddCar;
import cn.evrorex.jdauto.module.home.activity.DetailsCarConditionActivity;
import cn.evrorex.jdauto.module.home.activity.EmergencyActivity;
import cn.evrorex.jdauto.module.home.activity.MessageActivity;
import cn.evrorex.jdauto.module.home.activity.MyTheCarActivity;
import cn.evrorex.jdauto.module.home.activity.ReservationDetectionActivity;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.evrorex.jdauto.view.ChildRadioGroup;
import cn.evrorex.jdauto.view.NoScrollGridView;
import cn.evrorex.jdauto.view.NumberTextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 管家
 */

public class HousekeeperFramgnet extends BaseFragment {
    @BindView(R.id.iv_detailed)//详细
            ImageView ivDetailed;
    @BindView(R.id.tv_detailed)
    TextView tvDetailed;
    @BindView(R.id.iv_detailed_icon)
    ImageView ivDetailedIcon;
    @BindView(R.id.iv_maintenance)
    ImageView ivMaintenance;
    @BindView(R.id.tv_maintenance)
    TextView tvMaintenance;
    @BindView(R.id.iv_insurance)
    ImageView ivInsurance;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.tv_points)
    NumberTextView tvPoints;//分数
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_quan)
    ImageView ivQuan;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.tv_condition)
    TextView tvCondition;//内饰状况
    @BindView(R.id.layout_condition)
    RelativeLayout layoutCondition;//内饰状况
    @BindView(R.id.tv_brake)
    TextView tvBrake;//机油状况
    @BindView(R.id.layout_brake)
    RelativeLayout layoutBrake;//机油状况
    @BindView(R.id.tv_tire)
    TextView tvTire;//刹车系统状况
    @BindView(R.id.layout_tire)
    RelativeLayout layoutTire;//刹车系统状况
    @BindView(R.id.tv_battery)
    TextView tvBattery;//雾霾状况
    @BindView(R.id.layout_battery)
    RelativeLayout layoutBattery;//雾霾状况
    @BindView(R.id.layout_quan)
    RelativeLayout layoutQuan;
    @BindView(R.id.layout_iv_car_details)
    LinearLayout layoutIvCarDetails;
    @BindView(R.id.layout_car_details)
    RelativeLayout layoutCarDetails;//查看汽车状况
    @BindView(R.id.iv_toolkit)
    ImageView ivToolkit;
    @BindView(R.id.tv_toolkit)
    TextView tvToolkit;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.layout_message)
    RelativeLayout layoutMessage;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;//工具
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;//添加汽车
    @BindView(R.id.layout_car_no_bg)
    RelativeLayout layoutCarNoBg;//没有汽车
    @BindView(R.id.layout_car_bg)
    LinearLayout layoutCarBg;//有汽车
    @BindView(R.id.vp_view)
    ViewPager vpView;//轮播图
    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;//小点
    /**
     * Holds one indicator dot per car and is rebuilt by initViewPager(). onPageSelected indexes it
     * by pager position, so its length has to match the adapter's count.
     */
    private ImageView[] imageViews;
    private ImageaAdapter imageaAdapter;
    /**
     * Index of the page to select when the pager is rebuilt. It is set only in initData(), to the
     * car whose number equals the saved "car"/"no" preference, and otherwise keeps its current
     * value, which starts at 0.
     */
    private int count = 0;
    private HousekeeperAdapter housekeeperAdapter;
    /**
     * Latest car states from getAllState(), one entry per car number. It stays empty until the
     * first response with code 1, and setCarInfo() shows blank tiles while it is empty.
     */
    private List<HousekeeperBean> housekeeperBeenArr = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        return R.layout.housekeeper_fragment;
    }

    @Override
    protected void initData() {
        housekeeperAdapter = new HousekeeperAdapter(getActivity(), 5);
        grView.setAdapter(housekeeperAdapter);
        // The adapter keeps the shared car list itself, so later changes to Constants.carBeenArr
        // appear once initViewPager() calls notifyDataSetChanged().
        imageaAdapter = new ImageaAdapter(getActivity(), Constants.carBeenArr);
        vpView.setAdapter(imageaAdapter);
        // Picks the start page as the first car whose number equals the saved preference. For
        // example, if the saved number matches the third car, count becomes 2.
        for (int i = 0; i < Constants.carBeenArr.size(); i++) {
            if (SPUtils.get("car", "no", "").toString().equals(Constants.carBeenArr.get(i).getNo())) {
                count = i;
                break;
            }
        }
        initViewPager();
        // The state request goes out only when there is at least one car. With none, the add-car
        // panel replaces the car panel.
        if (Constants.carBeenArr.size() > 0) {

            layoutCarNoBg.setVisibility(View.GONE);
            layoutCarBg.setVisibility(View.VISIBLE);
            getAllState();
        } else {
            layoutCarNoBg.setVisibility(View.VISIBLE);
            layoutCarBg.setVisibility(View.GONE);

        }

    }

    @Override
    public void initView() {
        super.initView();
        // sizeUtils comes from BaseFragment and resizes these icons and labels after
        // super.initView() has run.
        sizeUtils.setLayoutSize(ivDetailed, 39, 38);
        sizeUtils.setTextSize(tvDetailed, 20);
        sizeUtils.setLayoutSize(ivDetailedIcon, 35, 35);
        sizeUtils.setTextSize(tvMaintenance, 20);
        sizeUtils.setTextSize(tvInsurance, 20);
        sizeUtils.setLayoutSize(ivMaintenance, 35, 35);
        sizeUtils.setLayoutSize(ivInsurance, 35, 35);
        sizeUtils.setLayoutSizeHeight(ivToolkit, 30);
        sizeUtils.setLayoutSize(ivMessage, 35, 35);
        sizeUtils.setTextSize(tvToolkit, 20);

    }

    @Override
    public void setListener() {
        super.setListener();
        // Messages need an account: with an empty Constants.uid the login prompt is shown and
        // MessageActivity is not started.
        layoutMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(Constants.uid)) {
                    getLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), MessageActivity.class));
            }
        });
        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if ("".equals(Constants.uid)) {
                    getLogin();
                    return;
                }
                // The grid position selects the tool. 0 opens my car, 1 only shows a toast, 2
                // opens emergency, 3 opens reservation and 4 opens the call dialog. Any other
                // position does nothing.
                switch (i) {
                    case 0:
                        startActivity(new Intent(getActivity(), MyTheCarActivity.class));
                        break;
                    case 1:
                        ShowToast("敬请期待");
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), EmergencyActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), ReservationDetectionActivity.class));
                        break;
                    case 4:
                        // The dialog is shown first and its listeners are attached after. The left
                        // button places the call and the right button only dismisses.
                        final MaterialDialog dialog = new MaterialDialog(getActivity());
                        dialog.content("是否拨打客服电话+5550100").
                                contentTextSize(14f).
                                titleTextSize(16f).
                                btnText("拨打电话", "取消").
                                showAnim(new BounceTopEnter()).
                                show();
                        dialog.setOnBtnClickL(new OnBtnClickL() {//left btn click listener
                                                  @Override
                                                  public void onBtnClick() {
                                                      // The dialog is dismissed before the permission
                                                      // check, so it closes whether or not the call goes
                                                      // through.
                                                      dialog.dismiss();
                                                      /**获取电话通讯权限*/
                                                      if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                          //判断是否开启允许电话权限,若否弹出提示

                                                          Toast.makeText(getActivity(), "拨打电话权限已关闭，请打开权限", Toast.LENGTH_SHORT).show();
                                                          // The permission is not requested here; the call is
                                                          // dropped and only a toast explains why.
                                                          return;
                                                      } else {//不受限制
                                                          // 调用系统拨号直接拨出
                                                          Intent intent = new Intent(Intent.ACTION_CALL);
                                                          // ACTION_CALL dials at once without showing the
                                                          // dialer and needs CALL_PHONE, which is why the
                                                          // permission is checked first.
                                                          Uri data = Uri.parse("tel:5550100");
                                                          intent.setData(data);
                                                          getActivity().startActivity(intent);
                                                      }

                                                  }
                                              }, new OnBtnClickL() {//right btn click listener
                                                  @Override
                                                  public void onBtnClick() {
                                                      dialog.dismiss();
                                                  }
                                              }
                        );
                        break;
                }
            }
        });
    }

    /**
     * Hands a new dialog and a confirm listener to Constants.getLogin. On confirm the dialog
     * closes, LoginActivity opens and the host activity finishes, so backing out of login does not
     * return to this screen.
     */
    private void getLogin() {


        final MaterialDialog dialog = new MaterialDialog(getActivity());
        Constants.getLogin(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        }, dialog);

    }

    @OnClick({R.id.tv_add_car, R.id.layout_car_details})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_car_details://查看汽车状况
                // Passes the number of the car on the current pager page as "car_num". This branch
                // has no uid check, unlike adding a car.
                startActivity(new Intent(getActivity(), DetailsCarConditionActivity.class).putExtra("car_num", Constants.carBeenArr.get(vpView.getCurrentItem()).getNo()));
                break;
            case R.id.tv_add_car://添加汽车
                // Adding a car requires a non-empty uid; otherwise the login prompt appears and
                // AddCar is not started.
                if ("".equals(Constants.uid)) {
                    getLogin();
                    return;
                }

                startActivity(new Intent(getActivity(), AddCar.class));
                break;
        }
    }

    /**
     * 获取车辆状态
     */
    private void getAllState() {
        // Builds the JSON array of car numbers by hand. Each number is quoted, and every number
        // except the last is followed by a comma. For example, numbers A1 and B2 give ["A1","B2"].
        int length = Constants.carBeenArr.size();
        String carNo = "";
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                carNo += ("\"" + Constants.carBeenArr.get(i).getNo() + "\"");
            } else {
                carNo += ("\"" + Constants.carBeenArr.get(i).getNo() + "\",");
            }
        }
        String cars = "[" + carNo + "]";
        // The request sends uid, token and the array string, is composed with
        // RxSchedulersHelper.io_main(), and is stored in mSubscription from BaseFragment.
        mSubscription = apiService.getAllState(
                Constants.uid,
                Constants.token,
                cars
        )
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void _onNext(JSONObject alarmBean) {
                        // Only code 1 replaces housekeeperBeenArr. Any other code shows the
                        // server's msg as a toast and leaves the previous states in place.
                        if (alarmBean.getIntValue("code") == 1) {
                            housekeeperBeenArr.clear();
                            // data.lists is serialised back to a string and parsed again as a list
                            // of HousekeeperBean.
                            housekeeperBeenArr.addAll(JSONArray.parseArray(
                                    alarmBean.getJSONObject("data").getJSONArray("lists").toJSONString()
                                    , HousekeeperBean.class));
                            // Rendered at the page shown now, since the user may have moved to
                            // another car while the request was in flight.
                            setCarInfo(vpView.getCurrentItem());


                        } else {
                            ShowToast(alarmBean.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Runs from initData, onResume and onHiddenChanged. It clears the old dots before adding one
     * per car, so after each run the dot count equals the car count.
     */
    private void initViewPager() {
        int length = Constants.carBeenArr.size();
        imageViews = new ImageView[length];
        //将点点加入到ViewGroup中
        viewGroup.removeAllViews();
        for (int i = 0; i < length; i++) {
            ImageView imageView = new ImageView(getActivity());
            // Each dot is 20 by 20 pixels with 20 pixels of side padding, and only the dot at
            // count gets the focused image.
            imageView.setLayoutParams(new ChildRadioGroup.LayoutParams(20, 20));
            imageView.setPadding(20, 0, 20, 0);
            imageViews[i] = imageView;
            if (i == count) {
                imageViews[i].setBackgroundResource(R.mipmap.page_indicator_focused);
            } else {
                imageViews[i].setBackgroundResource(R.mipmap.page_indicator_unfocused);
            }
            viewGroup.addView(imageViews[i]);
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop and re-create
        // every page from the current list.
        imageaAdapter.notifyDataSetChanged();
        // Selects count, the page chosen in initData(), not the page last viewed.
        vpView.setCurrentItem(count);
        // ViewPager keeps a single listener through this setter, so each rebuild replaces the
        // previous listener instead of adding another.
        vpView.setOnPageChangeListener(new GuidePageChangeListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 按照position显示数据
     *
     * @param position
     */
    private void setCarInfo(int position) {
        // Blanks all four tiles first, so a car with no matching states, or states not yet loaded,
        // shows empty tiles rather than the previous car's values.
        setStatus(-1, layoutCondition, tvCondition);
        setStatus(-1, layoutBrake, tvBrake);
        setStatus(-1, layoutTire, tvTire);
        setStatus(-1, layoutBattery, tvBattery);
        if (housekeeperBeenArr.isEmpty()) {
            // 车辆状态尚未获取到
            return;
        }

        // Looks for the state entry whose car_num equals the number of the car at position. pos
        // stays -1 if no entry matches.
        int pos = -1;
        for (int i = 0; i < housekeeperBeenArr.size(); i++) {
            if (Constants.carBeenArr.get(position).getNo().equals(
                    housekeeperBeenArr.get(i).getCar_num()
            )) {
                pos = i;
                break;
            }
        }
        if (pos == -1) {
            // 没有该车辆的状态
            return;
        }
        List<HousekeeperBean.StateBean> housekeeper = housekeeperBeenArr.get(pos).getState();
        int points = housekeeperBeenArr.get(pos).getScore();
        tvPoints.setText(points + "");
        // Score bands: 80 and above is blue, 60 to 79 is yellow, and 59 and below is red. For
        // example, a score of 72 shows the yellow icons and the hint to watch yellow and red
        // items.
        if (points >= 80) {
            tvQuan.setText("车况良好请继续保持");
            ivQq.setImageResource(R.mipmap.blue_qq);
            ivQuan.setImageResource(R.mipmap.blue_quan);
        } else if (points >= 60 && points < 80) {
            tvQuan.setText("请留意黄色和红色的车况问题");
            ivQq.setImageResource(R.mipmap.yellow_qq);
            ivQuan.setImageResource(R.mipmap.yellow_quan);
        } else if (points <= 59) {
            tvQuan.setText("请尽快预约检测");
            ivQq.setImageResource(R.mipmap.red_qq);
            ivQuan.setImageResource(R.mipmap.red_quan);
        }
        // Each state is matched to a tile by its exact name. index counts the matches, and the
        // loop stops after four of them. States with other names are skipped, and tiles with no
        // matching state stay blank.
        int index = 0;
        for (int i = 0; i < housekeeper.size(); i++) {
            if (housekeeper.get(i).getName().equals("内饰状况")) {
                setStatus(housekeeper.get(i).getV(), layoutCondition, tvCondition);
                index++;
            } else if (housekeeper.get(i).getName().equals("机油状况")) {
                setStatus(housekeeper.get(i).getV(), layoutBrake, tvBrake);
                index++;
            } else if (housekeeper.get(i).getName().equals("刹车系统状况")) {
                setStatus(housekeeper.get(i).getV(), layoutTire, tvTire);
                index++;
            } else if (housekeeper.get(i).getName().equals("雾霾状况")) {
                setStatus(housekeeper.get(i).getV(), layoutBattery, tvBattery);
                index++;
            }
            if (index == 4) {
                break;
            }
        }
    }

    /**
     * Maps a state value to a tile. 0 gives 优 on gjluse, 1 gives 良 on gjyellow, and -1 clears the
     * background and text. Any other value, such as 2, gives 差 on gjred.
     */
    private void setStatus(int status, RelativeLayout layout, TextView tv) {
        if (status == 0) {
            layout.setBackgroundResource(R.mipmap.gjluse);
            tv.setText("优");
        } else if (status == 1) {
            layout.setBackgroundResource(R.mipmap.gjyellow);
            tv.setText("良");
        } else if (status == -1) {
            layout.setBackgroundResource(0);
            tv.setText("");
        } else {
            layout.setBackgroundResource(R.mipmap.gjred);
            tv.setText("差");
        }
    }

    /**
     * When the fragment is shown again, this rebuilds only the pager and dots from the current car
     * list; it does not refetch states.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (Constants.carBeenArr.size() > 0) {
                layoutCarNoBg.setVisibility(View.GONE);
                layoutCarBg.setVisibility(View.VISIBLE);
                initViewPager();
            } else {
                layoutCarNoBg.setVisibility(View.VISIBLE);
                layoutCarBg.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Unlike onHiddenChanged, this also refetches states, so cars added on another screen get
     * their tiles after returning here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Constants.carBeenArr.size() > 0) {
            layoutCarNoBg.setVisibility(View.GONE);
            layoutCarBg.setVisibility(View.VISIBLE);
            initViewPager();
            getAllState();

        } else {
            layoutCarNoBg.setVisibility(View.VISIBLE);
            layoutCarBg.setVisibility(View.GONE);

        }
    }

    /**
     * Reacts only to page selection. It moves the focused dot and redraws the tiles for the newly
     * shown car.
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            //设置背景
            for (int i = 0; i < imageViews.length; i++) {
                // The selected dot is set to focused on every pass and each other dot to
                // unfocused, so only the dot at position ends up focused.
                imageViews[position].setBackgroundResource(R.mipmap.page_indicator_focused);
                if (position != i) {
                    imageViews[i].setBackgroundResource(R.mipmap.page_indicator_unfocused);
                }
            }
            setCarInfo(position);

        }

    }

    /**
     * Serves one page per car from the list it was given. It stores that list reference, not a
     * copy, so getCount() follows the list passed in from initData.
     */
    public class ImageaAdapter extends PagerAdapter {

        Context mContext;
        List<CarBean> list;

        public ImageaAdapter(Context mContext, List<CarBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the inflated view itself, because instantiateItem returns that
            // view.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as stale, so each notifyDataSetChanged() destroys and re-creates
            // all pages instead of keeping the old views.
            return POSITION_NONE;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {


            View view = View.inflate(container.getContext(), R.layout.the_onekey_viewpager_item, null);
            final ViewHolder viewHolder = new ViewHolder(view);
            // The bundled icon shows until Glide delivers the bitmap. The model value getB() also
            // names the image file; for example, model X loads ImageHost +
            // "Uploads/car_icon/X.png".
            viewHolder.ivCarIcon.setImageResource(R.mipmap.ic_jd_car);
            // Loading uses the application context, so the request is not tied to this fragment's
            // lifecycle.
            Glide.with(getActivity().getApplicationContext())
                    .load(Constants.ImageHost + "Uploads/car_icon/" + list.get(position).getB() + ".png")
                    .asBitmap() //必须
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            //通过ImageView.setImageBitmap()将图片显示
                            viewHolder.ivCarIcon.setImageBitmap(resource);
                        }

                    });
            viewHolder.tvCarNo.setText(list.get(position).getNo());
            viewHolder.tvCarModel.setText(list.get(position).getB());
            // The left arrow is hidden on the first page and the right arrow on the last page, so
            // with a single car both arrows are hidden.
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
            // Each arrow captures this page's final position and moves the pager one page back or
            // forward from it.
            viewHolder.layoutLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    vpView.setCurrentItem(position - 1);

                }
            });
            viewHolder.layoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpView.setCurrentItem(position + 1);

                }
            });
            container.addView(view);
            return view;
        }

        /**
         * The fields are package-private so the generated binding class can assign them.
         * ButterKnife.bind fills all five views from the inflated page.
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

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
