// Stand-in for the long-link SDK's probe connection: on the executor, opens a socket to the uri (up to the option's
// attempts), runs the protocol handshake, reports each step to the listener, then closes.
package com.selrovel.protocol.android;

import com.selrovel.protocol.connection.ConnectionOptions;
import com.selrovel.protocol.thread.IOExecutor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

public abstract class ProbeConnection {

    protected final ChannelConfig config;
    protected final String host;
    protected final ConnectionOptions options;
    private final ProbeSocketFactory factory;
    private final IOExecutor executor;
    private ConnectionListeners.ConnectionEventListener listener;

    protected ProbeConnection(ChannelConfig config, ProbeSocketFactory factory, IOExecutor executor, String host,
                              boolean reuse, ConnectionOptions options) {
        this.config = config;
        this.factory = factory;
        this.executor = executor;
        this.host = host;
        this.options = options;
    }

    public void setListener(ConnectionListeners.ConnectionEventListener listener) {
        this.listener = listener;
    }

    /** Protocol handshake on the open socket; throws ConnectFailedException when the server refuses it. */
    protected abstract void handshake(Socket socket, URI uri) throws IOException;

    public void connect(final URI uri) {
        executor.post(new IOExecutor.Task("probe") {
            @Override
            public void run() {
                doConnect(uri);
            }
        });
    }

    private void doConnect(URI uri) {
        if (uri == null || uri.getHost() == null || uri.getPort() <= 0) {
            listener.onInvalidUri(this);
            return;
        }
        listener.onStartConnect(this);
        IOException last = null;
        for (int i = 0; i < Math.max(1, options.attempts); i++) {
            try (Socket socket = factory.createSocket()) {
                socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), options.connectTimeout);
                socket.setSoTimeout(Math.max(options.readTimeout, options.connectTimeout));
                try {
                    handshake(socket, uri);
                } catch (ConnectFailedException e) {
                    listener.onConnectError(this, e);
                    return;
                }
                listener.onConnected(this);
                listener.onClosed(this);
                return;
            } catch (IOException e) {
                last = e;
            }
        }
        listener.onConnectFailed(this, last);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{host=" + host + "}";
    }

    public static class ConnectFailedException extends IOException {
        public ConnectFailedException(String message) {
            super(message);
        }
    }
}
