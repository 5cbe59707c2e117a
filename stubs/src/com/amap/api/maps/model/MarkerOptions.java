// Stand-in for AMap 3D map SDK (MarkerOptions): the settings a marker is added with.
package com.amap.api.maps.model;

/**
 * The values are only stored: taps ignore visible and anchor, so a hidden marker can still be
 * clicked.
 */
public final class MarkerOptions {

    LatLng position;
    String title;
    boolean visible = true;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
