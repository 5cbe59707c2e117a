/*
 * Fills list rows from a list of StoreBean and lets the user phone a store. getXView inflates
 * item_used_store only when no recycled row is given and keeps the ViewHolder in the row's tag. It
 * then loads the store image by SID through Glide and writes the name, address and distance.
 * Tapping the phone area calls getPhone, which shows a confirm dialog. Its first button checks the
 * CALL_PHONE permission at run time and only then starts an ACTION_CALL intent, while its second
 * button just closes the dialog.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.utils.Constants;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.List;

/**
 * <p>descripe：门店适配器</p>
 */
public class UsedStoreAdapter extends MBaseAdapter<StoreBean> {


    /**
     * Hands the store list and the host activity to MBaseAdapter; getXView reads them back as list
     * and mActivity.
     */
    public UsedStoreAdapter(List<StoreBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no recycled row. Inflating one, binding a holder and
        // storing it as the tag lets later calls skip the view lookups for that row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_used_store, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row may have shown another store, so every field and listener below is set
            // again on each call.
            holder = (ViewHolder) convertView.getTag();
        }


        //加载店铺头像
        Glide.with(mActivity.getApplicationContext()).load(Constants.ImageHost + "Uploads/store/" + list.get(position).getSID() + ".jpg").
                dontAnimate().into(holder.ivIcon);

        holder.tvTitle.setText(list.get(position).getName());
        holder.tvAddress.setText(list.get(position).getAddr());
        holder.tvSpacing.setText(list.get(position).getDistance());

        //门店电话
        holder.layoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached again on each bind and captures this call's position,
                // so a recycled row dials the store it currently shows.
                getPhone(list.get(position).getPhone());
            }
        });


        return convertView;
    }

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
        @BindView(R.id.layout_right)
        LinearLayout layoutRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    private void getPhone(String phone) {
        //初始化
        final MaterialDialog dialog = new MaterialDialog(mActivity);
        // The phone string is put straight into the prompt text, after a plus sign.
        dialog.content("是否拨打门店电话+" + phone)
                .contentTextSize(14)
                .titleTextSize(16)
                .btnText("拨打电话", "取消")
                .showAnim(new BounceTopEnter())
                .show();
        // The first listener goes with the first button text ("拨打电话", place call) and the second
        // with "取消" (cancel).
        dialog.setOnBtnClickL(
                new OnBtnClickL() {

                    @Override
                    public void onBtnClick() {
                        // The dialog is dismissed before the permission check, so it closes
                        // whether or not the call is placed.
                        dialog.dismiss();
                        //动态判断权限
                        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // When the permission is missing, only a toast is shown; no permission
                            // request is made here.
                            ShowToast("拨打电话权限已关闭，请打开权限");
                            return;
                        } else {
                            // ACTION_CALL dials at once rather than opening the dialer. The URI is
                            // "tel:" plus the raw string, so a phone of "12345" gives "tel:12345".
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            mActivity.startActivity(intent);
                        }

                    }
                },
                new OnBtnClickL() {

                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });

    }


}
