// Stand-in for Hezi ad SDK (HzSDKBean): the user and ad-slot settings a banner is shown with.
package com.hdhz.hezisdk.bean;

import com.hdhz.hezisdk.listener.HzSDKListener;

public class HzSDKBean {

    private String userName;
    private String mobile;
    private String positionKey;
    private int hzBarBackground;
    private HzSDKListener hzSDKListener;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setHzBarBackground(int color) {
        hzBarBackground = color;
    }

    public void setHzSDKListener(HzSDKListener listener) {
        hzSDKListener = listener;
    }
}
