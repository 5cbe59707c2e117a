// Stand-in for AMap search SDK (BusRouteResult): a bus route search result; never produced here.
package com.amap.api.services.route;

public class BusRouteResult {
}
