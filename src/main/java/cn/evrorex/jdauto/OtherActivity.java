/*
 * Shows an HzSDK banner configured from an HzSDKBean that carries a user, position key, bar color
 * and listener. The listener opens SDK web pages in the H5 activity. On a share, it builds a deep
 * link around the article URL, asks the user to confirm, then reports the share back to the SDK
 * with the handle it received. A banner listener hides the banner when it reports no data.
 */
package cn.evrorex.jdauto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.chanven.lib.cptr.utils.PtrLocalDisplay;
import com.hdhz.hezisdk.HzSDK;
import com.hdhz.hezisdk.b.H5;
import com.hdhz.hezisdk.bean.HzSDKAppLinksBuilder;
import com.hdhz.hezisdk.bean.HzSDKBean;
import com.hdhz.hezisdk.listener.HzSDKListener;
import com.hdhz.hezisdk.listener.HzSDkBannerListener;
import com.hdhz.hezisdk.views.HzSDKBannerView;

public class OtherActivity extends AppCompatActivity {

    float den = Resources.getSystem().getDisplayMetrics().density;
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        HzSDKBannerView banner = (HzSDKBannerView) findViewById(R.id.banner);
        banner.setDefaultLoadingBg(R.mipmap.ic_launcher);
        HzSDKBean bean = new HzSDKBean();
        // Appending the current time makes the user name differ on each creation.
        bean.setUserName("13800138000" + System.currentTimeMillis());
        bean.setMobile("13800138000");
        bean.setPositionKey("YOUR_POSITION_KEY");
        bean.setHzBarBackground(getResources().getColor(R.color.colorAccent));
        bean.setHzSDKListener(new HzSDKListener() {
            @Override
            public boolean onWebViewOpen(Context context, String url) {
                // The page URL is passed as the url extra.
                startActivity(new Intent(context, H5.class).putExtra("url", url));
                return true;
            }

            @Override
            public void onWebViewFinish() {

            }

            /**
             * webview中文章分享
             * @param mContext 上下文
             * @param url 分享url
             * @param title
             * @param description
             * @param handle 分享回调时回传的参数
             */
            @Override
            public void onWebViewShareClick(final Context mContext, final String url, String title, String description, String imageUrl, String handle) {
                final String deepLink = new HzSDKAppLinksBuilder()
                        .build(mContext)
                        .configScheme("hzsdk://")
                        //安装渠道参数
                        .addCustomeParams("channle", "qq")
                        //页面参数
                        .addCustomeParams("page", "homePage")
                        //文章链接
                        .buildUrl(url);

                Log.e("deepLink===>", deepLink);


                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // The anonymous listener below reads this final copy; before Java 8 it could not
                // read the non-final parameter directly.
                final String handleCB = handle;


                builder.setTitle(title);
                builder.setMessage(description + "分享地址=" + url);
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button reports the share; 取消 closes the dialog without
                        // a callback.
                        HzSDK.getInstance().requestShareCallBack(mContext, handleCB, deepLink);
                    }
                });
                builder.show();

            }
        });


        banner.setDefaultLoadingBg(R.mipmap.ic_launcher);
        // dp2px converts 15 dp to pixels for the current screen density.
        banner.setPointBottomMargin(PtrLocalDisplay.dp2px(15));
        banner.setPointRightMargin(PtrLocalDisplay.dp2px(15));
        banner.setPointSize(PtrLocalDisplay.dp2px(15));
        banner.setNomalPointBgColor(Color.GRAY);
        banner.setSelectPointBgColor(Color.WHITE);
        // Loads the banner with the bean configured above.
        banner.disPlayWithBean(bean);


        //注册banner数据回调, isEmpty : 如果为true，表示资源为空；
        banner.setBannerListener(new HzSDkBannerListener() {
            @Override
            public void bannerDataIsEmpty(View view, boolean isEmpty) {
                //资源为空时隐藏banner
                if (isEmpty) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onBannerClick(View view, int position, String imageUr) {
                return true;
            }
        });
    }


}
