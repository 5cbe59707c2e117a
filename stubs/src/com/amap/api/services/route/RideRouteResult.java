// Stand-in for AMap search SDK (RideRouteResult): a cycling route search result; never produced here.
package com.amap.api.services.route;

public class RideRouteResult {
}
