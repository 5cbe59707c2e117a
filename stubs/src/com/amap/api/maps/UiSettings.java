// Stand-in for AMap 3D map SDK (UiSettings): the map draws no controls, so the settings change nothing.
package com.amap.api.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
