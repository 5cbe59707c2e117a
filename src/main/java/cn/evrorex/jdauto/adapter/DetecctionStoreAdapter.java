/*
 * List adapter for nearby-store rows. getXView inflates or reuses a row and fills the image, name,
 * address and distance from the StoreBean at that position. It then wires three clicks: the time
 * text passes the position to the hosting DetectionStoreActivity, the navigation block opens an
 * AMap/Baidu chooser, and the phone block opens a confirm-then-dial dialog. It relies on
 * mActivity, mContext, list and ShowToast inherited from MBaseAdapter, and the host activity must
 * be a DetectionStoreActivity for the time click's cast to succeed.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.module.home.activity.DetectionStoreActivity;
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

public class DetecctionStoreAdapter extends MBaseAdapter<StoreBean> {

    public DetecctionStoreAdapter(List<StoreBean> list, Activity context) {
        super(list, context);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated with no parent and its holder is kept as the tag; a recycled row
        // takes the holder back from that tag, so the binding lookup runs only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.timing_choice_store_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every call so that a recycled row's handlers capture the
        // current position rather than the one it was first built for.
        holder.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DetectionStoreActivity) mActivity).showTimeDialog(position);
            }
        });
        // Image URL is ImageHost + "Uploads/store/" + SID + ".jpg", e.g. SID "12" gives ImageHost
        // + "Uploads/store/12.jpg"; the application context ties the load to the app's lifetime
        // rather than the activity's.
        Glide.with(mActivity.getApplicationContext())
                .load(Constants.ImageHost+ "Uploads/store/"+list.get(position).getSID()+".jpg")
                .dontAnimate().into(holder.ivIcon);
        holder.tvTitle.setText(list.get(position).getName());
        holder.tvAddress.setText(list.get(position).getAddr());
        // The distance string is shown exactly as the bean holds it, with no formatting.
        holder.tvSpacing.setText(list.get(position).getDistance());

        holder.layoutNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNavigation(list.get(position).getLat(), list.get(position).getLng(), list.get(position).getAddr() );
            }
        });

        holder.layoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhone(list.get(position).getPhone());
            }
        });
        return convertView;
    }

    /**
     * Shows a two-button dialog; the first button dials the number directly via ACTION_CALL, and
     * the second only closes the dialog.
     */
    private void getPhone(final String phone) {
        final MaterialDialog dialog = new MaterialDialog(mActivity);
        dialog.content("是否拨打门店电话+"+phone)
                .contentTextSize(14)
                .titleTextSize(16)
                .btnText("拨打电话", "取消")
                .showAnim(new BounceTopEnter())
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // ACTION_CALL needs the runtime CALL_PHONE grant; without it only a toast is
                // shown, and no permission request is made here.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ShowToast("拨打电话权限已关闭，请打开权限");
                    return;
                }
                mActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));

            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Offers a list of AMap, Baidu or cancel, where the clicked index picks the branch; the
     * lat/lng strings are parsed to doubles only once a map is chosen.
     */
    private void showNavigation(final String lat, final String lng, final String adreess) {
        final String[] stringItems = {"高德地图导航", "百度地图导航", "取消"};
        final NormalListDialog dialog = new NormalListDialog(mActivity, stringItems);
        dialog.title("请选择导航方式")
                .layoutAnimation(null)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        // AMap is launched only if its package is installed; the parsed
                        // coordinates are passed back to AMapUtil as strings together with the
                        // fixed "0" and "2" arguments.
                        if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                            LatLng sourceLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                            AMapUtil.goToNaviActivity(mContext, "示例应用",
                                    null, sourceLatLng.latitude + "",
                                    sourceLatLng.longitude + "", "0",
                                    "2");
                        } else {
                            ShowToast("请安装高德地图" + "  ");
                        }
                        break;
                    case 1:
                        // Any exception, including having no app that handles the baidumap URI,
                        // ends in the same install toast.
                        try {
                            // Store coordinates are converted from GCJ-02 to BD-09 before use, and
                            // the two result values go into location= in array order.
                            double[] gcj02_To_bd09 = GPSUtil.gcj02_To_Bd09(Double.parseDouble(lat), Double.parseDouble(lng));
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("baidumap://map/navi?location=" + gcj02_To_bd09[0] + "," + gcj02_To_bd09[1]));
                            mActivity.startActivity(intent);
                        } catch (Exception e) {
                            ShowToast("请安装百度地图");
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binding, so every annotated id
     * must exist in timing_choice_store_item.
     */
    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_spacing)
        TextView tvSpacing;
        @BindView(R.id.iv_positioning)
        ImageView ivPositioning;
        @BindView(R.id.layout_navigation)
        RelativeLayout layoutNavigation;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.layout_phone)
        RelativeLayout layoutPhone;

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_right)
        LinearLayout layoutRight;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
