// Stand-in for Alipay SDK (H5PayResultModel): the outcome of an H5 payment and the page to return to.
package com.alipay.sdk.util;

public class H5PayResultModel {

    private String returnUrl = "";

    public String getReturnUrl() {
        return returnUrl;
    }
}
