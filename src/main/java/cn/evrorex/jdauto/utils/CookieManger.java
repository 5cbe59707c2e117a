/*
 * Acts as OkHttp's CookieJar. It stores the cookies from each response in one static CookieStore
 * keyed by host, and returns the unexpired matching ones for each request. Because the store is
 * static, every client using this jar shares it, and RxSubscriber's sign-out empties it through
 * removeAll. The store's methods are synchronized because OkHttp can call the jar from several
 * threads.
 */
package cn.evrorex.jdauto.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie管理: keeps the session cookies in memory, per host.
 */
public class CookieManger implements CookieJar {

    public static final CookieStore cookieStore = new CookieStore();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.add(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }

    public static class CookieStore {
        private final Map<String, List<Cookie>> cookies = new HashMap<>();

        public synchronized void add(HttpUrl url, List<Cookie> list) {
            // Lists are keyed by the exact request host, so a cookie is looked up only for the
            // same host that received it.
            List<Cookie> saved = cookies.get(url.host());
            if (saved == null) {
                saved = new ArrayList<>();
                cookies.put(url.host(), saved);
            }
            for (Cookie cookie : list) {
                // A new cookie replaces the one with the same name, domain and path
                Iterator<Cookie> it = saved.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    // Comparing name, domain and path means a cookie that differs only in path is
                    // kept alongside the old one rather than replacing it.
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                saved.add(cookie);
            }
        }

        public synchronized List<Cookie> get(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            List<Cookie> saved = cookies.get(url.host());
            if (saved != null) {
                Iterator<Cookie> it = saved.iterator();
                while (it.hasNext()) {
                    Cookie cookie = it.next();
                    // Expired cookies are removed during a lookup, not when they are stored, so
                    // they stay in the map until their host is requested again.
                    if (cookie.expiresAt() < System.currentTimeMillis()) {
                        it.remove();
                    } else if (cookie.matches(url)) {
                        result.add(cookie);
                    }
                }
            }
            return result;
        }

        public synchronized void removeAll() {
            cookies.clear();
        }
    }
}
