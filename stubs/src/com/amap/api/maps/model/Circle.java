// Stand-in for AMap 3D map SDK (Circle): a circle kept by AMap; nothing is drawn.
package com.amap.api.maps.model;

public final class Circle {

    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }
}
