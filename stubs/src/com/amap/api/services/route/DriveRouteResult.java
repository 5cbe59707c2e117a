// Stand-in for AMap search SDK (DriveRouteResult): the driving paths found between two points; none are found here.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult {

    private List<DrivePath> paths;
    private LatLonPoint startPos;
    private LatLonPoint targetPos;

    public List<DrivePath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }
}
