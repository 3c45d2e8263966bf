// Stand-in for the long-link SDK's TCP probe: the open socket is the whole handshake.
package com.selrovel.protocol.android;

import com.selrovel.protocol.connection.ConnectionOptions;
import com.selrovel.protocol.thread.IOExecutor;

import java.net.Socket;
import java.net.URI;

public class TcpConnection extends ProbeConnection {

    public TcpConnection(ChannelConfig config, ProbeSocketFactory factory, IOExecutor executor, String host,
                         boolean reuse, ConnectionOptions options) {
        super(config, factory, executor, host, reuse, options);
    }

    @Override
    protected void handshake(Socket socket, URI uri) {
    }
}
