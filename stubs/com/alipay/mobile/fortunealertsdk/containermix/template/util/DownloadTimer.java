// Stand-in for the card-container SDK's download timer: milliseconds since it was made.
package com.alipay.mobile.fortunealertsdk.containermix.template.util;

import android.os.SystemClock;

public final class DownloadTimer {

    private final long start = SystemClock.elapsedRealtime();

    public long getElapsedTime() {
        return SystemClock.elapsedRealtime() - start;
    }
}
