/*
 * Lets the user book a used-car evaluation either at a chosen store or at their door. The two mode
 * tabs switch the selection state, appointmentType and the visible panel. Choosing door mode opens
 * a map screen, and choosing a store opens a store list. Results come back as EventBus
 * CurrencyEvents: what 2 carries the chosen StoreBean and what 3 the door address. The bound
 * store's phone can be called after a confirm dialog and a CALL_PHONE check. A list dialog offers
 * three dates from DateUtils. Registration in initData is paired with unregistration in onDestroy.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UsedCarStoreActivity extends BaseAcitivity {

    /**
     * These fields are filled by UsedCarStoreActivity_ViewBinding and become null again after its
     * unbind.
     */
    @BindView(R.id.ed_car)
    EditText edCar;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.layout_appointment)
    LinearLayout layoutAppointment;
    @BindView(R.id.tv_door)
    TextView tvDoor;
    @BindView(R.id.layout_door)
    LinearLayout layoutDoor;
    @BindView(R.id.layout_choose_stores)
    RelativeLayout layoutChooseStores;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.layout_navigation)
    RelativeLayout layoutNavigation;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.iv_add_stores)
    ImageView ivAddStores;
    @BindView(R.id.layout_store)
    LinearLayout layoutStore;
    @BindView(R.id.layout_mendian_bg)
    RelativeLayout layoutMendianBg;
    @BindView(R.id.tv_door_address)
    TextView tvDoorAddress;
    @BindView(R.id.tv_choose_stores)
    TextView tvChooseStores;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    private int appointmentType = 0;//评估方式：0.预约评估，1.上门评估

    @Override
    protected int setlayoutResID() {
        // The layout must contain every id bound below, or binding fails with
        // IllegalStateException.
        return R.layout.used_car_store_activity;
    }

    @Override
    protected void initData() {
        initToolbar("到店评估", true);
        // Starts in store mode, which matches the initial appointmentType of 0.
        layoutAppointment.setSelected(true);
        // Registering lets callbackData receive the events posted back from the map and store
        // screens started in onClick.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching views that belong to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        // What 2 means a store was picked. The store card is shown, the bean is saved for the
        // phone button, and the door tab is hidden.
        if (event.getWhat() == 2) {
            tvChooseStores.setVisibility(View.VISIBLE);
            layoutStore.setVisibility(View.VISIBLE);
            // The cast assumes a what-2 message is always a StoreBean; any other type throws
            // ClassCastException.
            storeBean = (StoreBean) event.getMsg();
            tvTitle.setText(storeBean.getName());
            tvAddress.setText(storeBean.getAddr());
            tvDistance.setText(storeBean.getDistance());
            // The image URL is ImageHost + "Uploads/store/" + SID + ".jpg", so SID "12" yields
            // ImageHost + "Uploads/store/12.jpg". The bitmap is set by hand once the SimpleTarget
            // receives it.
            Glide.with(getApplicationContext()).load(Constants.ImageHost + "Uploads/store/" + storeBean.getSID() + ".jpg")
                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivIcon.setImageBitmap(resource);
                }
            });
            layoutDoor.setVisibility(View.GONE);
        } else if (event.getWhat() == 3) {
            // What 3 carries the door address, turned into text with toString(). Any other what
            // value is ignored.
            tvDoorAddress.setText("上门地址:" + event.getMsg().toString());
        }
    }

    @OnClick({R.id.layout_time, R.id.layout_appointment, R.id.layout_door, R.id.layout_choose_stores, R.id.layout_phone, R.id.tv_choose_stores, R.id.tv_order})
    public void onClick(View view) {
        // Every bound clickable view calls this one method, so the id decides the action.
        switch (view.getId()) {
            case R.id.layout_time:
                showTime();
                break;
            case R.id.layout_appointment:
                // Store mode: the tabs swap selection, the door-address line is hidden and the
                // store panel is shown.
                layoutAppointment.setSelected(true);
                layoutDoor.setSelected(false);
                appointmentType = 0;
                tvDoorAddress.setVisibility(View.GONE);
                layoutMendianBg.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_door:
                layoutAppointment.setSelected(false);
                layoutDoor.setSelected(true);
                appointmentType = 1;
                // The map screen opens, and the panel switches at once without waiting for a
                // result. The address text is filled in later by a what-3 event.
                startActivity(new Intent(mContext, UsedCarStoreMapActivity.class));
                tvDoorAddress.setVisibility(View.VISIBLE);
                layoutMendianBg.setVisibility(View.GONE);
                break;
            case R.id.layout_choose_stores:
            // The layout and the text link both open the same store list.
            case R.id.tv_choose_stores:
                startActivity(new Intent(mContext, UsedStoreActivity.class));
                break;
            case R.id.layout_phone:
                // Uses the store saved by the last what-2 event.
                getPhone(storeBean.getPhone());
                break;
        }
    }

    /**
     * Shows a confirm dialog. Its first button places the call and its second only closes the
     * dialog.
     */
    private void getPhone(final String phone) {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.content("是否拨打门店电话+" + phone)
                .contentTextSize(14)
                .titleTextSize(16)
                .btnText("拨打电话", "取消")
                .showAnim(new BounceTopEnter());
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // ACTION_CALL needs the CALL_PHONE permission. When it is not granted, the user
                // only gets a toast and the method returns without asking for it.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ShowToast("拨打电话权限已关闭，请打开权限");
                    return;
                }
                // Builds a tel: URI from the raw phone string and dials it straight away.
                mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    private void showTime() {
        // The three entries come from offsets 0, 1 and 2. The chosen position indexes this same
        // array, so the text shown equals the item tapped.
        final String[] mStringItems = new String[]{DateUtils.getCalculateTimeMonth(0), DateUtils.getCalculateTimeMonth(1), DateUtils.getCalculateTimeMonth(2)};
        final NormalListDialog dialog = new NormalListDialog(this, mStringItems);
        dialog.title("请选择预约评估时间")
                .layoutAnimation(null)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                tvTime.setText(mStringItems[position]);
            }
        });
    }

    /**
     * Stays null until the first what-2 event arrives.
     */
    private StoreBean storeBean;

}
