/*
 * Starts an Alipay payment: Pay builds a URL-encoded order string from price, trade id, the notify
 * URL and pass-back data, runs PayTask.payV2 on a new thread and posts the parsed PayResult to the
 * CallBack on the main thread. The context must be an Activity because PayTask is built from it.
 */
package cn.evrorex.jdauto.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 支付宝支付: runs PayTask off the main thread and hands the result to the CallBack on it.
 */
public class PayMain {
    private Context context;
    private CallBack callBack;
    private String notifyUrl;

    public PayMain(Context context, CallBack callBack, String notifyUrl) {
        this.context = context;
        this.callBack = callBack;
        this.notifyUrl = notifyUrl;
    }

    /**
     * @param price         金额
     * @param tradeId       商户订单号
     * @param extensionData 回传参数, returned as is by the notify call
     */
    public void Pay(String price, String tradeId, String extensionData) {
        final String orderInfo = "out_trade_no=" + encode(tradeId)
                + "&total_amount=" + encode(price)
                + "&notify_url=" + encode(notifyUrl)
                + "&passback_params=" + encode(extensionData);
        // payV2 blocks until the payment ends, so it runs off the main thread; the Handler brings
        // the result back to the main thread for callBack.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask((Activity) context);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                final PayResult payResult = new PayResult(result);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.call(payResult);
                    }
                });
            }
        }).start();
    }

    private static String encode(String value) {
        try {
            // A null value becomes an empty string; spaces become "+", e.g. "a b" gives "a+b".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
