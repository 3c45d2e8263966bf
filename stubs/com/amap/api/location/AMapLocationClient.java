// Plain stand-in for the AMap location client (no location service here): startLocation only marks it started.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void startLocation() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
