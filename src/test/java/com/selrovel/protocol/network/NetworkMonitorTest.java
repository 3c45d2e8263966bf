/*
 * Tests `NetworkMonitor`. The monitor probes the endpoint given by its type-to-URI function on an
 * `IOExecutor` and reports to a `NetworkListener`: start first, then connected or failed. The
 * probes hit a real loopback `ServerSocket`, once as plain TCP and once as a WebSocket upgrade the
 * server refuses. The monitor also follows connectivity broadcasts to decide whether the network
 * is available.
 */
package com.selrovel.protocol.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.selrovel.protocol.android.Extension;
import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.android.PlatformCheck;
import com.selrovel.protocol.thread.IOExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    private Application app;
    private ServerSocket server;
    /**
     * Listener calls arrive on the executor's thread, so the list must be safe to read from the
     * test thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Counted down once, on either connected or failed, which ends the wait in `detect`.
     */
    private final CountDownLatch done = new CountDownLatch(1);

    private final NetworkListener listener = new NetworkListener() {
        @Override
        public void onStartConnect() {
            events.add("start");
        }

        @Override
        public void onConnected() {
            events.add("connected");
            done.countDown();
        }

        @Override
        public void onConnectFailed(Exception e) {
            events.add("failed");
            done.countDown();
        }
    };

    private final Extension extension = new Extension() {
        @Override public String vhost() { return "probe.test"; }
        @Override public Map<String, String> getAuthHeaders() { return null; }
        @Override public Map<String, String> getExtras() { return null; }
        @Override public Map<String, String> cacheHeaders(int type) { return null; }
        @Override public byte[] getAuthSyncContext() { return null; }
        @Override public long getMainOrgId() { return 0; }
        @Override public int getXpnFlag() { return 0; }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 gives a free ephemeral port; the backlog of one is enough for a single probe.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    }

    @After
    public void tearDown() throws Exception {
        // The WebSocket switch is static, so it is turned off after each test or it would change
        // the next probe.
        PlatformCheck.setWebSocketEnabled(false);
        server.close();
    }

    private void detect(int port) throws Exception {
        // Every type maps to the same "tcp" URI on loopback, so the probe always targets the
        // test's port.
        URI uri = new URI("tcp", null, InetAddress.getLoopbackAddress().getHostAddress(), port, "/", null, null);
        NetworkMonitor monitor = new NetworkMonitor(app, extension, type -> uri, new IOExecutor("probe"));
        monitor.detectNetwork(listener);
        // The 5 second wait fails the test if the probe never reports.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void tcpProbeToTheSlaverEndpointReportsConnected() throws Exception {
        detect(server.getLocalPort());

        assertEquals("start", events.get(0));
        assertEquals("connected", events.get(1));
    }

    @Test
    public void closedPortReportsFailure() throws Exception {
        int port = server.getLocalPort();
        // Closing the socket first leaves the port refusing connections, so the probe reports
        // failure.
        server.close();

        detect(port);

        assertEquals("failed", events.get(events.size() - 1));
    }

    @Test
    public void webSocketProbeFailsWhenTheUpgradeIsRefused() throws Exception {
        PlatformCheck.setWebSocketEnabled(true);
        Thread answer = new Thread(() -> {
            try (Socket socket = server.accept()) {
                // Reads up to 1024 bytes of the probe's upgrade request before answering; the
                // content is not checked.
                socket.getInputStream().read(new byte[1024]);
                OutputStream out = socket.getOutputStream();
                // A 400 reply instead of a 101 switch means the upgrade is refused.
                out.write("HTTP/1.1 400 Bad Request\r\n\r\n".getBytes("US-ASCII"));
                out.flush();
            } catch (Exception ignore) {
                // the probe reports it
            }
        });
        answer.start();

        detect(server.getLocalPort());
        // Waits up to five seconds for the server thread so it does not outlive the test.
        answer.join(5000);

        assertEquals("failed", events.get(events.size() - 1));
    }

    @Test
    public void noConnectivityBroadcastMarksTheNetworkUnavailable() {
        NetworkMonitor monitor = new NetworkMonitor(app, extension, type -> null, new IOExecutor("probe"));
        // A fresh monitor counts the network as available before any broadcast.
        assertTrue(monitor.isNetworkAvailable());

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        // Delivers the broadcast to the monitor's receiver, which runs on the main looper.
        ShadowLooper.idleMainLooper();

        assertFalse(monitor.isNetworkAvailable());
    }
}
