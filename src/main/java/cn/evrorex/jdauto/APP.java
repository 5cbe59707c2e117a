/*
 * Sets up process-wide services when the app starts and keeps shared state in static fields that
 * other code reads directly. onCreate stores the instance, initializes SPUtils, registers the
 * WeChat API under Constants.WxId, starts JPush, and tracks the foreground activity through
 * lifecycle callbacks. startLocation works only after onCreate has run, because it needs the
 * stored instance. It picks a position and hands it to onLocation. onLocation stores lat and lon
 * on the calling thread, reverse-geocodes on a worker thread into province, city and area, and
 * then posts Constants.getWeather back to the main thread, so the weather fetch runs only after
 * the address fields have been updated or the lookup has failed.
 */
package cn.evrorex.jdauto;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.L;
import cn.evrorex.jdauto.utils.SPUtils;
import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Locale;

public class APP extends Application {

    /**
     * Created once in onCreate and stays null before then; later code registers and calls through
     * this shared instance.
     */
    public static IWXAPI api;
    // 当前位置
    public static double lat;
    public static double lon;
    /**
     * Address fields start empty and are overwritten only when geocoding returns an address, so a
     * failed lookup keeps the previous values.
     */
    public static String province = "";
    public static String city = "";
    public static String area = "";

    /**
     * Null until onCreate runs, and startLocation returns early while it is null.
     */
    private static APP instance;
    // 当前显示的Activity, for the request loading dialog
    private static Activity currentActivity;

    public static APP getInstance() {
        return instance;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so getInstance returns this object from here on.
        instance = this;
        SPUtils.init(this);
        // registerApp on the next line needs the API object created here first.
        api = WXAPIFactory.createWXAPI(this, Constants.WxId, true);
        api.registerApp(Constants.WxId);
        JPushInterface.init(this);
        // Created and resumed both set the current activity, so returning to an earlier screen
        // makes it current again; pause and stop leave it unchanged, so it can point at a stopped
        // activity while the app is in the background.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the current one, so destroying a
                // background activity keeps the foreground reference.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 开始定位: takes the newest last known position, or asks for a single update when there is
     * none, then looks up the city and fetches the weather.
     */
    public static void startLocation() {
        // Returns silently if called before onCreate, because the instance is needed to reach the
        // location service.
        if (instance == null) {
            return;
        }
        LocationManager manager = (LocationManager) instance.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            Location best = null;
            // Only enabled providers are asked, and the newest cached fix by time wins. For
            // example, a GPS fix at time 1000 and a network fix at time 2000 select the network
            // fix. No age limit is applied.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                onLocation(best);
                return;
            }
            // With no cached fix, the network provider is preferred and GPS is the fallback. If
            // neither is enabled, nothing is requested, so no weather fetch happens.
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            if (!manager.isProviderEnabled(provider)) {
                L.e("location: no provider enabled");
                return;
            }
            // One update is delivered on the main looper, and only onLocationChanged acts on it;
            // the other listener callbacks do nothing.
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Raised by the location calls when permission is missing; it is only logged, so
            // neither the coordinates nor the weather are updated.
            L.e("location: permission denied");
        }
    }

    /**
     * Stores the coordinates at once on the caller's thread, before the address lookup starts.
     */
    private static void onLocation(final Location location) {
        lat = location.getLatitude();
        lon = location.getLongitude();
        // Geocoder blocks, so the address is looked up off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Geocoder.isPresent()) {
                    try {
                        // Locale.CHINA asks for names in Chinese, and only the first match is
                        // requested.
                        List<Address> list = new Geocoder(instance, Locale.CHINA).getFromLocation(lat, lon, 1);
                        if (list != null && !list.isEmpty()) {
                            Address address = list.get(0);
                            // Each missing level falls back to the one above it. With admin area
                            // "A" and no locality or sub-locality, all three fields become "A". A
                            // missing admin area gives an empty province.
                            province = address.getAdminArea() == null ? "" : address.getAdminArea();
                            city = address.getLocality() == null ? province : address.getLocality();
                            area = address.getSubLocality() == null ? city : address.getSubLocality();
                        }
                    } catch (Exception e) {
                        // Lookup failures, such as an unreachable geocoding backend, are only
                        // logged, and the old address fields are kept.
                        L.e("geocoder: " + e.getMessage());
                    }
                }
                // The weather is posted in every case, even when no Geocoder is present or the
                // lookup failed, so it uses whatever the address fields hold at that moment.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Constants.getWeather();
                    }
                });
            }
        }).start();
    }
}
