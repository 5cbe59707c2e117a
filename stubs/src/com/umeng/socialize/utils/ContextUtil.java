// Stand-in for Umeng social SDK (ContextUtil): the application context UMShareAPI.get was given, and its package name.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static String getPackageName() {
        Context ctx = context != null ? context : currentApplication();
        return ctx == null ? null : ctx.getPackageName();
    }

    // Used when UMShareAPI.get has not run yet.
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
