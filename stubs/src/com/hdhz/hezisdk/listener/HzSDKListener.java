// Stand-in for Hezi ad SDK (HzSDKListener): callbacks from the SDK's web pages; no ad page opens here.
package com.hdhz.hezisdk.listener;

import android.content.Context;

public interface HzSDKListener {

    boolean onWebViewOpen(Context context, String url);

    void onWebViewFinish();

    void onWebViewShareClick(Context context, String url, String title, String description, String imageUrl, String handle);
}
