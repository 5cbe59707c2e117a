package cn.evrorex.jdauto.utils;

import android.content.Context;

import cn.evrorex.jdauto.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: start and end markers plus any through points. The bundled
 * map SDK stand-in has no polylines and its DrivePath no steps, so no route line or step nodes
 * are drawn.
 */
public class DrivingRouteOverlay {

    private AMap aMap;
    private LatLng startPoint;
    private LatLng endPoint;
    private List<LatLonPoint> throughPointList;
    private final List<Marker> markers = new ArrayList<>();
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.aMap = aMap;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    // Whether step node markers are shown (the stand-in path has no steps)
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    // Whether the line is coloured by traffic (the stand-in draws no line)
    public void setIsColorfulline(boolean colorful) {
        isColorfulline = colorful;
    }

    public void addToMap() {
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start))));
        markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_end))));
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(point))));
            }
        }
    }

    // Forgets the markers this overlay added; the stand-in Marker cannot be taken off the map
    public void removeFromMap() {
        markers.clear();
    }

    // Centres the camera between start and end at a zoom that fits both
    public void zoomToSpan() {
        LatLng center = new LatLng((startPoint.latitude + endPoint.latitude) / 2,
                (startPoint.longitude + endPoint.longitude) / 2);
        double span = Math.max(Math.abs(startPoint.latitude - endPoint.latitude),
                Math.abs(startPoint.longitude - endPoint.longitude));
        float zoom = 18;
        if (span > 0) {
            zoom = (float) Math.max(3, Math.min(18, Math.log(360 / span) / Math.log(2) - 1));
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));
    }
}
