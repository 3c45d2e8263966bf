/*
 * Tracks whether the device has connectivity and probes reachability of the server. A connectivity
 * broadcast receiver keeps a volatile flag current, and `isNetworkAvailable` reads it.
 * `detectNetwork` opens a one-off probe connection, WebSocket or TCP, to the resolved SLAVER
 * endpoint. `ConnectionCallback` turns that connection's events into start, connected and failure
 * calls on the caller's `NetworkListener`.
 */
package com.selrovel.protocol.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.selrovel.protocol.android.ChannelConfig;
import com.selrovel.protocol.android.ConnectionListeners;
import com.selrovel.protocol.android.Extension;
import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.android.PlatformCheck;
import com.selrovel.protocol.android.ProbeConnection;
import com.selrovel.protocol.android.ProbeSocketFactory;
import com.selrovel.protocol.android.TcpConnection;
import com.selrovel.protocol.android.UriResolver;
import com.selrovel.protocol.android.WebSocketConnection;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.connection.ConnectionOptions;
import com.selrovel.protocol.connection.EndpointType;
import com.selrovel.protocol.thread.IOExecutor;
import com.selrovel.protocol.util.NetworkUtils2;

import java.net.URI;
import java.nio.ByteBuffer;

public class NetworkMonitor {

    /**
     * Written by the receiver on the main thread and read from any thread, hence `volatile`.
     */
    private volatile boolean networkAvailable;

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without `EXTRA_NO_CONNECTIVITY`, or a null intent, triggers a fresh
            // connectivity query. When the extra is true, the flag goes false without querying.
            if (intent == null || !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                networkAvailable = NetworkUtils2.isNetworkConnected(context);
            } else {
                networkAvailable = false;
            }
        }
    };

    private IOExecutor executor;

    private UriResolver resolver;

    private Extension extension;

    /**
     * The receiver is registered here, so construction begins monitoring immediately.
     */
    public NetworkMonitor(Context context, Extension extension, UriResolver resolver, IOExecutor executor) {
        this.executor = executor;
        this.resolver = resolver;
        this.extension = extension;

        registerReceiver(context);
    }

    public void detectNetwork(final NetworkListener extListener) {
        // Both transports get the same config, socket factory settings, executor, host from
        // `extension.vhost()` and options. Only `PlatformCheck.isWebSocketEnabled()` decides
        // between them.
        ChannelConfig config = new ChannelConfig(false);
        ConnectionOptions options = new ConnectionOptions(150, 1000, 1);

        ProbeConnection connection;
        String host = extension.vhost();
        if (PlatformCheck.isWebSocketEnabled()) {
            connection = new WebSocketConnection(config, new ProbeSocketFactory(40968, executor), executor, host, false, options);
        } else {
            connection = new TcpConnection(config, new ProbeSocketFactory(40968, executor), executor, host, false, options);
        }

        URI uri = resolver.resolve(EndpointType.SLAVER);

        TraceLogger.i("[Health] detect network %s to %s", uri, connection.toString());

        // The listener is attached before `connect`, so events fired early in the connect still
        // reach `extListener`.
        connection.setListener(new ConnectionCallback(extListener));
        connection.connect(uri);
    }

    private void registerReceiver(Context context) {
        try {
            // Seeded before registering so `isNetworkAvailable` has a value before the first
            // broadcast. If this throws, the flag keeps its default `false` and the failure is
            // only logged.
            networkAvailable = NetworkUtils2.isNetworkConnected(context);
            context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            TraceLogger.e("[Health] reg network change receiver err", e);
        }
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    /**
     * Forwards probe events to a possibly null `NetworkListener`. Invalid URI, invalid public key
     * and connect failure all become `onConnectFailed` with a wrapping exception. Read, write,
     * disconnect, close, suspend and resume events are ignored. Exceptions thrown by the listener
     * are caught and logged, so they never reach the connection.
     */
    static class ConnectionCallback implements ConnectionListeners.ConnectionEventListener {
        private NetworkListener listener;

        ConnectionCallback(NetworkListener listener) {
            this.listener = listener;
        }

        @Override
        public void onStartConnect(ProbeConnection connection) {
            try {
                if (listener != null) {
                    listener.onStartConnect();
                }
            } catch (Exception e) {
                TraceLogger.e("[Health] detect onStartConnect err " + connection, e);
            }
        }

        @Override
        public void onRead(ProbeConnection connection, ByteBuffer segment) {

        }

        @Override
        public void onDisconnected(ProbeConnection connection) {

        }

        @Override
        public void onWrite(ProbeConnection connection, ByteBuffer segment) {

        }

        @Override
        public void onConnected(ProbeConnection connection) {
            try {
                if (listener != null) {
                    listener.onConnected();
                }
            } catch (Exception e) {
                TraceLogger.e("[Health] detect onConnectFailed err " + connection, e);
            }
        }

        @Override
        public void onInvalidUri(ProbeConnection connection) {
            try {
                if (listener != null) {
                    listener.onConnectFailed(new Exception("Uri is invalid"));
                }
            } catch (Exception e) {
                TraceLogger.e("[Health] detect onConnectFailed err " + connection, e);
            }
        }

        @Override
        public void onInvalidPublicKey(ProbeConnection connection) {
            try {
                if (listener != null) {
                    listener.onConnectFailed(new Exception("Public key is invalid"));
                }
            } catch (Exception e) {
                TraceLogger.e("[Health] detect onConnectFailed err " + connection, e);
            }
        }

        @Override
        public void onClosed(ProbeConnection connection) {

        }

        @Override
        public void onSuspended(ProbeConnection connection) {

        }

        @Override
        public void onResumed(ProbeConnection connection) {

        }

        @Override
        public void onConnectFailed(ProbeConnection connection, Throwable t) {
            try {
                if (listener != null) {
                    listener.onConnectFailed(new Exception(t));
                }
            } catch (Exception e) {
                TraceLogger.e("[Health] detect onConnectFailed err " + connection, e);
            }
        }

        @Override
        public void onConnectError(ProbeConnection connection, Throwable t) {
            try {
                // Only `ConnectFailedException` errors are reported as failures; other connect
                // errors are dropped.
                if (listener != null && t instanceof ProbeConnection.ConnectFailedException) {
                    listener.onConnectFailed(new Exception(t));
                }
            } catch (Exception e) {
                TraceLogger.e("[Health] detect onConnectFailed err " + connection, e);
            }
        }
    }
}
