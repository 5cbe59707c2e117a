// Stand-in for AMap 3D map SDK (CircleOptions): the settings a circle is added with.
package com.amap.api.maps.model;

/**
 * The values are only stored; the circle is never drawn, so they change nothing.
 */
public final class CircleOptions {

    LatLng center;
    double radius;
    float strokeWidth;
    int strokeColor;
    int fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }
}
