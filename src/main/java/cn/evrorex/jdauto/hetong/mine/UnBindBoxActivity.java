/*
 * Screen that shows the box and car currently bound to the user and lets the user remove that
 * binding. initData calls bindUserCar with the value 2 and blank arguments, fills the cage number,
 * plate and car name from the reply, then loads an icon chosen by the car name. The confirm click
 * calls the same endpoint with 3 and the shown cage number and plate; on success it clears
 * Constants.isBindBox and moves to MainActivity.
 */
package cn.evrorex.jdauto.hetong.mine;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.MainActivity;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.hetong.base.BaseToolbarActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class UnBindBoxActivity extends BaseToolbarActivity {
    @BindView(R.id.cageNumber)
    TextView mCageNumber;
    @BindView(R.id.carIcon)
    ImageView mCarIcon;
    @BindView(R.id.carNumber)
    TextView mCarNumber;
    @BindView(R.id.carKind)
    TextView mCarKind;
    @BindView(R.id.confirmUnBind)
    Button mConfirmUnBind;

    @Override
    protected int getContentView() {
        return R.layout.activity_un_bind_box;
    }

    @Override
    protected void initData() {
        mSubscription = apiService.bindUserCar(Constants.uid, " ", " ", 2, "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject result) {
                        // The views are filled only when code is 1; any other reply leaves them as
                        // laid out, and onClick then sends whatever text they hold.
                        if (result.getInteger("code") == 1) {
                            mCageNumber.setText(result.getJSONObject("data").getString("obdsn"));
                            mCarNumber.setText(result.getJSONObject("data").getString("carcard"));
                            mCarKind.setText(result.getJSONObject("data").getString("carname"));

                            // The icon URL is built from mCarKind after it is set above, so it
                            // uses the car name just received: a car name "X" gives ImageHost +
                            // "Uploads/car_icon/X.png". The bitmap is put into mCarIcon when Glide
                            // delivers it.
                            Glide.with(getApplicationContext())
                                    .load(Constants.ImageHost + "Uploads/car_icon/" + mCarKind.getText().toString().trim() + ".png")
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            mCarIcon.setImageBitmap(resource);
                                        }
                                    });

                        }
                    }
                });
    }

    @OnClick(R.id.confirmUnBind)
    public void onClick() {
        // The cage number and plate are read back from the views filled by initData and trimmed,
        // so the request carries the values the user saw.
        mSubscription = apiService.bindUserCar(Constants.uid,
                mCageNumber.getText().toString().trim(),
                mCarNumber.getText().toString().trim(), 3, "")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject result) {
                        ShowToast(result.getString("msg"));
                        // Only code 1 clears the flag and leaves for MainActivity; any other code
                        // keeps the user on this screen with the server's message.
                        if (result.getInteger("code") == 1) {
                            Constants.isBindBox = false;
                            jumpToActivity(MainActivity.class, true);
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        initToobar("和车宝");
    }
}
