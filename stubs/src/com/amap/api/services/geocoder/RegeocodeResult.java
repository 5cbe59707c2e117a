// Stand-in for AMap search SDK (RegeocodeResult): the address a reverse-geocode search found; none are found here.
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private RegeocodeAddress regeocodeAddress;

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
