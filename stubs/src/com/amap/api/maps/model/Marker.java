// Stand-in for AMap 3D map SDK (Marker): a marker kept by AMap with its options, position and tag object; nothing is drawn.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    private final MarkerOptions options;
    private final Projection projection;
    private LatLng position;
    // Set by setPositionByPixels: the marker then stays at this screen point.
    private Point pixels;
    private Object object;
    private Animation animation;

    public Marker(MarkerOptions options, Projection projection) {
        this.options = options;
        this.projection = projection;
        this.position = options.position;
    }

    public LatLng getPosition() {
        if (pixels != null) {
            return projection.fromScreenLocation(pixels);
        }
        return position;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Nothing is drawn, so no frames run and the marker stays where it is.
     */
    public boolean startAnimation() {
        return animation != null;
    }
}
