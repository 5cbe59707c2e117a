// Stand-in for Hezi ad SDK (HzSDKAppLinksBuilder): builds a deep link from a scheme, custom parameters and a page URL.
package com.hdhz.hezisdk.bean;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class HzSDKAppLinksBuilder {

    private String scheme = "";
    private final Map<String, String> params = new LinkedHashMap<>();

    public HzSDKAppLinksBuilder build(Context context) {
        return this;
    }

    public HzSDKAppLinksBuilder configScheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public HzSDKAppLinksBuilder addCustomeParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Gives scheme?key=value&...&url=<encoded url>.
     */
    public String buildUrl(String url) {
        StringBuilder link = new StringBuilder(scheme).append('?');
        for (Map.Entry<String, String> e : params.entrySet()) {
            link.append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue())).append('&');
        }
        return link.append("url=").append(Uri.encode(url)).toString();
    }
}
