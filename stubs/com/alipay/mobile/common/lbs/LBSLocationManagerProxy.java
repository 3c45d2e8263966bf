// Stand-in for the location SDK: answers the last fix the device's LocationManager holds (no location service here).
package com.alipay.mobile.common.lbs;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LBSLocationManagerProxy {

    private static final LBSLocationManagerProxy INSTANCE = new LBSLocationManagerProxy();

    public static LBSLocationManagerProxy getInstance() {
        return INSTANCE;
    }

    public LBSLocation getLastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location == null ? null : new LBSLocation(location.getLatitude(), location.getLongitude(), location.getTime());
    }
}
