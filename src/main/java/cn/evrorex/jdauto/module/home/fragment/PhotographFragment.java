/*
 * Lets the user supply one photo by camera or gallery, sends it to a recognition request, and uses
 * the plate number and VIN read from the first returned card to fetch car details before opening
 * AddDetailsActivity. Tapping the icon opens an action sheet. Once the needed permission is held,
 * that choice leads to takePhoto or choosePhoto. The picked file reaches the fragment through
 * setFileIcon, which stores it in cameraPath and shows a preview. Tapping Next compresses any file
 * larger than 2 KB with Luban, then passes the file to getOcrdriverlicense, whose result feeds
 * getCarCarInfo.
 */
package cn.evrorex.jdauto.module.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseFragment;
import cn.evrorex.jdauto.module.home.activity.AddDetailsActivity;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.network.LoadingDialog;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.yongchun.library.utils.FileUtils;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍摄
 */

public class PhotographFragment extends BaseFragment {
    /**
     * Both the tap target that opens the source chooser and the place where setFileIcon previews
     * the chosen picture.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    /**
     * File submitted on Next. It stays null until setFileIcon is called, and Next refuses to
     * proceed while it is null.
     */
    public File cameraPath = null;
    /**
     * Absolute path of the file the camera app is asked to write into, recorded by takePhoto
     * before the capture starts.
     */
    public String cameraNewPath = "";
    /**
     * Action sheet position last chosen: 0 for camera, 1 for gallery, -1 before any choice.
     */
    private int index = -1;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int setlayoutResID() {
        return R.layout.photogrph_fragment;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_next, R.id.iv_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                chooseImagType();
                break;
            case R.id.tv_next:
                if (cameraPath != null) {
                    // The threshold is 2 * 1024 = 2048 bytes. A 1500-byte file is sent unchanged,
                    // while a 3 MB file is first compressed asynchronously at Luban gear 3, and
                    // the compressed file arrives in onSuccess.
                    if (cameraPath.length() > 2 * 1024) {
                        Luban.get(getActivity())
                                .load(cameraPath)
                                .putGear(3)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        getOcrdriverlicense(file);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        LoadingDialog.closeDialog();
                                        ShowToast("压缩图片失败");
                                    }
                                }).launch();
                    } else {
                        getOcrdriverlicense(cameraPath);
                    }
                } else {
                    // Reached when setFileIcon has never supplied a file.
                    ShowToast("认证必须上传一张照片");
                }
                break;
        }
    }

    private void chooseImagType() {
        // Position 0 is the camera and position 1 is the album; the listener below branches on
        // these positions.
        String[] stringItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
        dialog.title("认证图片")
                .layoutAnimation(null)
                .titleTextSize_SP(14.5f)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                index = position;
                // Gallery needs external storage write permission, requested with code 7. When the
                // permission is missing, only the request is made and the picker is not opened in
                // this call.
                if (position == 1) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
                    } else {
                        choosePhoto();
                    }
                } else {
                    // Any position other than 1 means the camera, which needs CAMERA permission,
                    // requested with code 8. As with the gallery, only the request is made when
                    // the permission is missing.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CAMERA}, 8);
                    } else {
                        takePhoto();
                    }
                }
            }
        });
    }

    /**
     * orc驾驶证识别
     *
     * @param file
     */
    private void getOcrdriverlicense(File file) {
        // Guards the direct call path. A file is also non-null when it comes from Luban's
        // onSuccess.
        if (file == null) {
            ShowToast("请选择图片");
            return;
        }
        // The loading dialog is opened here, before the upload, and closed below when no card is
        // recognised.
        LoadingDialog.showDialog(getActivity());
        // Builds a multipart form with the credential fields and the image under image_file. The
        // part is created with a null media type, so no content type is set for it.
        mSubscription = HttpsRequest.CarprovideClientNewApi()
                .getOcrdriverlicense(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("api_key", "YOUR_API_KEY")
                        .addFormDataPart("api_secret", "YOUR_API_SECRET")
                        .addFormDataPart("image_file", file.getName(), RequestBody.create(null, file))
                        .build())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only the first card is used. For example, with two cards only cards[0]
                        // supplies plate_no and vin; with zero cards the user sees a toast
                        // instead.
                        if (jsonObject.getJSONArray("cards").size() > 0) {
                            JSONObject object = jsonObject.getJSONArray("cards").getJSONObject(0);
                            getCarCarInfo(object.getString("plate_no"), object.getString("vin"));
                        } else {
                            LoadingDialog.closeDialog();
                            ShowToast("未识别到任何信息");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Server code 1 means success. The values B, S, N, Y and bsyID from data.info become the
     * extras type, model, car, date and bsyID. The plate number and VIN passed in are forwarded
     * unchanged. Any other code shows the server's msg.
     */
    private void getCarCarInfo(String no, String vin) {
        mSubscription = apiService.getCarCarInfo(Constants.uid, Constants.token, no, vin)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            JSONObject jsonObject = object.getJSONObject("data").getJSONObject("info");
                            startActivity(new Intent(getActivity(), AddDetailsActivity.class)
                                    .putExtra("type", jsonObject.getString("B"))
                                    .putExtra("no", no)
                                    .putExtra("model", jsonObject.getString("S"))
                                    .putExtra("car", jsonObject.getString("N"))
                                    .putExtra("date", jsonObject.getString("Y"))
                                    .putExtra("bsyID", jsonObject.getString("bsyID"))
                                    .putExtra("vin", vin));
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Stores the file that Next will submit, then loads it into ivIcon with a centre crop. Glide
     * is given the application context rather than the activity.
     */
    public void setFileIcon(File file) {
        cameraPath = file;
        Glide.with(getActivity().getApplicationContext()).load(file).centerCrop().into(ivIcon);
    }

    /**
     * 启动照相功能
     */
    public void takePhoto() {
        // The camera app writes the full-size image to the file URI passed as EXTRA_OUTPUT. The
        // result comes back to the hosting activity under request code 67, because the activity,
        // not this fragment, starts the capture.
        File myCaptureFile = FileUtils.createCameraFile(getActivity());
        Uri uri = Uri.fromFile(myCaptureFile);

        cameraNewPath = myCaptureFile.getAbsolutePath();
        getActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri), 67);
    }

    // 打开图片选择器
    public void choosePhoto() {
        // Started from the hosting activity, so the selector's result is delivered to that
        // activity rather than to this fragment.
        ImageSelectorActivity.start(getActivity(), 1, 2, false, false, false);
    }
}
