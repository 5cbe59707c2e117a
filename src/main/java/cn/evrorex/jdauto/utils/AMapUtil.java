/*
 * Hands navigation over to the AMap app. It offers a check for an installed package by its data
 * folder and builds a navi intent URI from the caller's coordinates.
 */
package cn.evrorex.jdauto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * AMap (Gaode) app helpers.
 */
public class AMapUtil {

    // Whether an app is installed, judged by its data folder
    public static boolean isInstallByRead(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    // Opens AMap navigation to lat/lon. dev: 0 = coordinates are GCJ-02; style: route preference
    public static void goToNaviActivity(Context context, String sourceApplication, String poiname,
                                        String lat, String lon, String dev, String style) {
        StringBuilder uri = new StringBuilder("androidamap://navi?sourceApplication=").append(sourceApplication);
        if (poiname != null && !"".equals(poiname)) {
            uri.append("&poiname=").append(Uri.encode(poiname));
        }
        uri.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The intent is limited to one package, so startActivity throws ActivityNotFoundException
        // when that package cannot handle it.
        intent.setPackage("com.autonavi.minimap");
        if (!(context instanceof Activity)) {
            // A non-activity context has no task to launch into, so Android requires NEW_TASK
            // there.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
