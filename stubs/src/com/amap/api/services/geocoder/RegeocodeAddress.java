// Stand-in for AMap search SDK (RegeocodeAddress): a reverse-geocoded address.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private String formatAddress;

    public String getFormatAddress() {
        return formatAddress;
    }
}
