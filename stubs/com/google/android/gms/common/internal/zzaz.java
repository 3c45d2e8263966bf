// Plain stand-in for Play services' internal service broker (Play services are not here): keeps the last request it is sent.
package com.google.android.gms.common.internal;

public class zzaz {
    zzaw lastCallbacks;
    zzz lastRequest;

    public void zza(zzaw callbacks, zzz request) {
        lastCallbacks = callbacks;
        lastRequest = request;
    }
}
