/*
 * Lists stores for the user to choose from. Each row loads the store image by store id and shows
 * the name, address and distance, with locate and phone actions. The locate action posts the store
 * id with the store-navigation code on the default EventBus and closes the activity, so a
 * subscriber elsewhere must handle the choice. The phone action asks for confirmation, then starts
 * a direct call only if CALL_PHONE is already granted. showNavigation offers turn-by-turn routing
 * to the store's coordinates in AMap or Baidu Maps.
 */
package cn.evrorex.jdauto.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.utils.AMapUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.GPSUtil;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapStoreChoiceAdapter extends MBaseAdapter<StoreBean> {


    public MapStoreChoiceAdapter(List<StoreBean> List, Activity activity) {
        super(List, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.map_store_choice_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The image URL is ImageHost plus "Uploads/store/", the SID and ".jpg", so SID 12 loads
        // ".../Uploads/store/12.jpg". The application context keeps the request independent of
        // this activity, which may finish. dontAnimate shows the image without a transition.
        Glide.with(mActivity.getApplicationContext())
                .load(Constants.ImageHost + "Uploads/store/" + list.get(position).getSID() + ".jpg")
                .dontAnimate()
                .into(viewHolder.ivIcon);
        viewHolder.tvTitle.setText(list.get(position).getName());
        viewHolder.tvAddress.setText(list.get(position).getAddr());
        viewHolder.tvSpacing.setText(list.get(position).getDistance());

        // Both listeners are reset on every bind so a recycled row acts on the store at its
        // current position.
        viewHolder.layoutPositioning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SID is turned into a string for the event. The activity finishes right after
                // posting, so the receiver must live in a screen that outlives this one.
                EventBus.getDefault().post(new CurrencyEvent<>("" + list.get(position).getSID(), Constants.AssessmentStoreNavigationCode));
                mActivity.finish();
            }
        });
        viewHolder.layoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. The call button and the cancel button both
                // dismiss it before anything else.
                final MaterialDialog dialog = new MaterialDialog(mActivity);
                dialog.content("是否拨打门店电话+" + list.get(position).getPhone())
                        .contentTextSize((float) 14)             //内容字体大小
                        .titleTextSize((float) 16)              //标题字体大小
                        .btnText("拨打电话", "取消") //设置文字
                        .showAnim(new BounceTopEnter())
                        .show();
                //设置监听
                dialog.setOnBtnClickL(
                        //拨打电话
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // The permission is only checked here, never requested. If it is
                                // denied, the user gets a toast and no call starts, since
                                // ACTION_CALL needs CALL_PHONE.
                                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ShowToast("拨打电话权限已关闭，请打开权限");
                                } else {
                                    mActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + list.get(position).getPhone())));
                                }
                            }
                        },
                        new OnBtnClickL() { //取消
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        }
                );
            }
        });
        return convertView;
    }

    /**
     * index is the store's list position. Menu item 0 routes through AMap and item 1 through Baidu
     * Maps. Item 2, cancel, matches neither branch and only closes the menu.
     */
    private void showNavigation(final int index) {
        final String[] stringItems = {"高德地图导航", "百度地图导航", "取消"};
        final NormalListDialog dialog = new NormalListDialog(mContext, stringItems);
        dialog.title("请选择导航方式")
                .layoutAnimation(null)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (position == 0) {
                    // The AMap route is started only when the package checked here is installed;
                    // otherwise a toast asks the user to install it. The parse calls here are
                    // outside any try, so getLat and getLng must hold numeric strings.
                    if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                        final LatLng endPoint = new LatLng(Double.parseDouble(list.get(index).getLat()), Double.parseDouble(list.get(index).getLng()));
                        AMapUtil.goToNaviActivity(mContext, "示例导航", null,
                                endPoint.latitude + "", endPoint.longitude + "", "0", "2");
                    } else {
                        ShowToast("请安装高德地图  ");
                    }
                } else if (position == 1) {
                    try {
                        // Coordinates go through GPSUtil.gcj02_To_Bd09 first, while the AMap
                        // branch uses them unchanged. doubles[0] and doubles[1] fill the location
                        // parameter in that order.
                        double[] doubles = GPSUtil.gcj02_To_Bd09(Double.parseDouble(list.get(index).getLat()), Double.parseDouble(list.get(index).getLng()));
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("baidumap://map/navi?location=" + doubles[0] + "," + doubles[1]));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        ShowToast("请安装百度地图");
                    }
                }
            }
        });
    }


    /**
     * An inner class, so each holder also keeps a reference to its adapter. The fields are
     * assigned by ButterKnife.bind from the ids in the annotations.
     */
    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_address)
        TextView tvAddress;

        @BindView(R.id.layout_navigation)
        RelativeLayout layoutNavigation;

        @BindView(R.id.tv_spacing)
        TextView tvSpacing;

        @BindView(R.id.iv_positioning)
        ImageView ivPositioning;

        @BindView(R.id.layout_positioning)
        RelativeLayout layoutPositioning;

        @BindView(R.id.iv_phone)
        ImageView ivPhone;

        @BindView(R.id.layout_phone)
        RelativeLayout layoutPhone;

        @BindView(R.id.layout_right)
        RelativeLayout layoutRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
