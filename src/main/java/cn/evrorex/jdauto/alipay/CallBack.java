package cn.evrorex.jdauto.alipay;

import android.content.Context;

/**
 * 支付回调, called on the main thread.
 */
public abstract class CallBack {
    protected Context context;

    public CallBack(Context context) {
        this.context = context;
    }

    // 支付宝支付结果
    public abstract void call(PayResult payResult);

    // Other results, by request code
    public void call(int requestCode, Object data) {
    }
}
