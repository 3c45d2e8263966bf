// Stand-in for the location SDK's location: a plain value; no reverse geocoding here, so no adcodes.
package com.alipay.mobile.common.lbs;

public class LBSLocation {

    private final double latitude;
    private final double longitude;
    private final long locationtime;

    public LBSLocation(double latitude, double longitude, long locationtime) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationtime = locationtime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** When the fix was taken (ms). */
    public long getLocationtime() {
        return locationtime;
    }

    public String getCityAdcode() {
        return null;
    }

    public String getDistrictAdcode() {
        return null;
    }

    public ReGeocodeResult getReGeocodeResult() {
        return null;
    }

    /** The reverse-geocode result of a fix. */
    public static class ReGeocodeResult {
        public boolean isChineseMainLand() {
            return true;
        }
    }
}
