// Stand-in for the location SDK's location: a plain value.
package com.alipay.mobile.common.lbs;

public class LBSLocation {

    private final double latitude;
    private final double longitude;

    public LBSLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
