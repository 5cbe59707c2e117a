/*
 * Hands out Retrofit service proxies for several backends, each cached in a static field beside
 * the host it was built for. Every synchronized getter compares the current Constants value with
 * its cached host and rebuilds the proxy on a mismatch. All of them share one lazily built
 * OkHttpClient with a cookie jar and 30-second timeouts. The timeout overload builds a fresh,
 * uncached proxy on each call.
 */
package cn.evrorex.jdauto.network;

import cn.evrorex.jdauto.hetong.network.HetongApiService;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.CookieManger;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit客户端. Each base URL is read from Constants when a client is asked for, and a cached
 * client is rebuilt when that setting has changed.
 */
public class HttpsRequest {

    /**
     * In seconds; applied to connect, read and write on the shared client.
     */
    private static final long DEFAULT_TIMEOUT = 30;

    private static OkHttpClient client;
    private static ApiService apiService;
    private static String apiHost;
    private static ApiService carApiService;
    private static String carHost;
    private static ApiService ocrApiService;
    private static String ocrHost;
    private static HetongApiService hetongApiService;
    private static String hetongHost;

    // 后台接口
    public static synchronized ApiService provideClientApi() {
        // If Constants.httpHost changes from host A to host B, the next call sees B differ from A,
        // stores B and builds a new proxy. Later calls reuse that proxy until the host changes
        // again.
        if (apiService == null || !Constants.httpHost.equals(apiHost)) {
            apiHost = Constants.httpHost;
            apiService = create(apiHost, client(), ApiService.class);
        }
        return apiService;
    }

    // 后台接口, with connect/read/write timeouts in seconds
    public static ApiService provideClientApi(long timeout) {
        // newBuilder derives from the shared client, so the cookie jar and connection pool are
        // shared and only the timeouts differ.
        OkHttpClient slow = client().newBuilder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();
        return create(Constants.httpHost, slow, ApiService.class);
    }

    // 车型数据接口
    public static synchronized ApiService CarprovideClientApi() {
        if (carApiService == null || !Constants.carHost.equals(carHost)) {
            carHost = Constants.carHost;
            carApiService = create(carHost, client(), ApiService.class);
        }
        return carApiService;
    }

    // 行驶证识别接口
    public static synchronized ApiService CarprovideClientNewApi() {
        if (ocrApiService == null || !Constants.ocrHost.equals(ocrHost)) {
            ocrHost = Constants.ocrHost;
            ocrApiService = create(ocrHost, client(), ApiService.class);
        }
        return ocrApiService;
    }

    // 和车宝接口, same server as provideClientApi
    public static synchronized HetongApiService provideHetongApi() {
        // Keeps its own host copy, so a change of httpHost rebuilds this proxy independently of
        // apiService.
        if (hetongApiService == null || !Constants.httpHost.equals(hetongHost)) {
            hetongHost = Constants.httpHost;
            hetongApiService = create(hetongHost, client(), HetongApiService.class);
        }
        return hetongApiService;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .cookieJar(new CookieManger())
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Retrofit rejects a base URL that does not end in "/", so every host in Constants needs the
     * trailing slash.
     */
    private static <S> S create(String baseUrl, OkHttpClient okHttpClient, Class<S> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
