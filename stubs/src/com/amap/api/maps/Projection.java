// Stand-in for AMap 3D map SDK (Projection): Web Mercator conversion between LatLng and MapView pixels, centred on the camera target.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Uses only the camera target and zoom, with no tilt or rotation, and puts the target at the
 * view's centre; before layout the view is 0 by 0, so the target maps to (0,0).
 */
public class Projection {

    private static final double TILE_SIZE = 256;

    private final AMap map;
    private final MapView view;

    Projection(AMap map, MapView view) {
        this.map = map;
        this.view = view;
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize(camera.zoom);
        double x = worldX(latLng.longitude, world) - worldX(camera.target.longitude, world) + view.getWidth() / 2.0;
        double y = worldY(latLng.latitude, world) - worldY(camera.target.latitude, world) + view.getHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize(camera.zoom);
        double x = worldX(camera.target.longitude, world) + point.x - view.getWidth() / 2.0;
        double y = worldY(camera.target.latitude, world) + point.y - view.getHeight() / 2.0;
        double lng = x / world * 360 - 180;
        double n = Math.PI * (1 - 2 * y / world);
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    private static double worldSize(float zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    private static double worldX(double lng, double world) {
        return (lng + 180) / 360 * world;
    }

    private static double worldY(double lat, double world) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }
}
