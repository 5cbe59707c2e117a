package cn.evrorex.jdauto.utils;

import android.util.Log;

/**
 * Log helper with a fixed tag.
 */
public class L {

    private static final String TAG = "jdauto";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
