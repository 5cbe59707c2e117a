/*
 * Base subscriber for API calls. onStart opens the shared loading dialog. onNext checks each
 * result's code before passing it to _onNext, and onCompleted or onError close the dialog. Every
 * error goes through handleException, which turns it into an ApiException with a code and a
 * display message, and then reaches _onError, whose default logs it and shows a toast. A result
 * whose code equals ApiConstants.SIGN_OUT is sent into onError instead, which clears the session
 * through signOut before calling _onError.
 */
package cn.evrorex.jdauto.network;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.bean.BaseBean;
import cn.evrorex.jdauto.module.login.LoginActivity;
import cn.evrorex.jdauto.utils.ActivityUtil;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.CookieManger;
import cn.evrorex.jdauto.utils.L;
import cn.evrorex.jdauto.utils.SPUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 请求回调: shows the loading dialog while a request runs, maps failures to an ApiException code
 * and message, and signs the user out when the server answers ApiConstants.SIGN_OUT.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    public abstract void _onNext(T t);

    @Override
    public void onStart() {
        Activity activity = APP.getCurrentActivity();
        // The dialog needs a live activity window and must be created on the main thread, so
        // subscriptions started on a background thread skip it.
        if (activity != null && !activity.isFinishing() && Looper.myLooper() == Looper.getMainLooper()) {
            LoadingDialog.showDialog(activity);
        }
    }

    @Override
    public void onNext(T t) {
        // codeOf reads a code only from a JSONObject or a BaseBean, so only those result types can
        // trigger the sign-out path.
        if (codeOf(t) == ApiConstants.SIGN_OUT) {
            ApiException ex = new ApiException(null, ApiConstants.SIGN_OUT);
            ex.msg = msgOf(t);
            // onError closes the dialog and runs signOut. Unsubscribing afterwards ends the
            // subscription, so later items are not delivered.
            onError(ex);
            unsubscribe();
            return;
        }
        _onNext(t);
    }

    @Override
    public void onCompleted() {
        LoadingDialog.closeDialog();
    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.closeDialog();
        ApiException ex = handleException(e);
        if (ex.code == ApiConstants.SIGN_OUT) {
            signOut();
        }
        _onError(ex.code, ex.msg);
    }

    public void _onError(int code, String message) {
        L.e("request failed " + code + ": " + message);
        if (APP.getInstance() != null && message != null) {
            // T is the type parameter here, so the toast helper is named in full
            cn.evrorex.jdauto.utils.T.showToast(APP.getInstance(), message);
        }
    }

    private static ApiException handleException(Throwable e) {
        // An ApiException passed in, such as the SIGN_OUT one built in onNext, keeps its code and
        // message. Only a missing message is filled with 请求失败.
        if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            if (ex.msg == null) {
                ex.msg = "请求失败";
            }
            return ex;
        }
        ApiException ex;
        if (e instanceof HttpException) {
            ex = new ApiException(e, ApiConstants.HTTP_ERROR);
            ex.msg = "网络错误";
        } else if (e instanceof JSONException || e instanceof ClassCastException) {
            ex = new ApiException(e, ApiConstants.PARSE_ERROR);
            ex.msg = "解析错误";
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            ex = new ApiException(e, ApiConstants.NETWORD_ERROR);
            ex.msg = "连接失败,请检查网络";
        } else {
            ex = new ApiException(e, ApiConstants.UNKNOWN);
            ex.msg = "未知错误";
        }
        return ex;
    }

    private static int codeOf(Object t) {
        if (t instanceof JSONObject) {
            // With fastjson, getIntValue yields 0 when "code" is absent.
            return ((JSONObject) t).getIntValue("code");
        } else if (t instanceof BaseBean) {
            return ((BaseBean) t).getCode();
        }
        return 0;
    }

    private static String msgOf(Object t) {
        String msg = null;
        if (t instanceof JSONObject) {
            msg = ((JSONObject) t).getString("msg");
        } else if (t instanceof BaseBean) {
            msg = ((BaseBean) t).getMsg();
        }
        // The fallback message is used when the server sends none alongside the sign-out code.
        return msg == null ? "登录已失效,请重新登录" : msg;
    }

    // 登录失效: clears the session and the saved password, then opens login
    private static void signOut() {
        // The session fields and cookies are reset before the null check, so they are cleared even
        // when there is no application instance.
        Constants.uid = "";
        Constants.token = "";
        Constants.vip = "0";
        CookieManger.cookieStore.removeAll();
        APP app = APP.getInstance();
        if (app == null) {
            return;
        }
        SPUtils.put("user", "password", "");
        SPUtils.put("status", "index", 0);
        // Finishing every tracked activity and then starting login with NEW_TASK and CLEAR_TASK
        // leaves the login screen alone in its task. NEW_TASK is required because the application
        // context, not an activity, starts it.
        ActivityUtil.finishAllActivity();
        app.startActivity(new Intent(app, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
