/*
 * Uses Robolectric's ShadowConnectivityManager to count the network callbacks that
 * NetworkInterfaceMonitorImpl has registered. Calling stop before start registers nothing and must
 * not throw. Calling start twice still leaves exactly one callback, and stop removes it again.
 */
package com.dingtalk.gaea.android.bridgeimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class NetworkInterfaceMonitorImplTest {

    @Test
    public void startHoldsOneCellularRequestUntilStop() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = Shadows.shadowOf(cm);
        NetworkInterfaceMonitorImpl monitor = new NetworkInterfaceMonitorImpl();

        // stop with nothing registered must not throw, and must leave the callback list empty.
        monitor.stop();
        assertTrue(shadow.getNetworkCallbacks().isEmpty());

        monitor.start();
        // A second start while already started must not register another callback.
        monitor.start();
        assertEquals(1, shadow.getNetworkCallbacks().size());

        // stop unregisters the one callback that start registered.
        monitor.stop();
        assertTrue(shadow.getNetworkCallbacks().isEmpty());
    }
}
