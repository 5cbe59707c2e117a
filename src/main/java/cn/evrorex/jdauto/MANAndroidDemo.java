package cn.evrorex.jdauto;

import android.content.Context;

import com.alibaba.sdk.android.man.MANServiceProvider;

/**
 * 启动阿里移动数据分析
 */
public class MANAndroidDemo {

    // Getting the service starts it, so later page hits are tracked
    public static void main(Context context) {
        MANServiceProvider.getService();
    }
}
