// Stand-in for AMap search SDK (AMapException): result codes the search callbacks report.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    // http or socket connection failed: the code every search here reports, as no map service is reachable
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;
}
