// Stand-in for AMap search SDK (WalkRouteResult): a walking route search result; never produced here.
package com.amap.api.services.route;

public class WalkRouteResult {
}
