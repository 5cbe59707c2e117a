// Stand-in for AMap search SDK (DrivePath): one driving path of a route result; never produced here.
package com.amap.api.services.route;

public class DrivePath {
}
