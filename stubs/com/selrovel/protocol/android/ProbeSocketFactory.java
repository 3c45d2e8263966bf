// Stand-in for the long-link SDK's probe socket factory: plain sockets with the given receive buffer size.
package com.selrovel.protocol.android;

import com.selrovel.protocol.thread.IOExecutor;

import java.io.IOException;
import java.net.Socket;

public class ProbeSocketFactory {

    private final int bufferSize;
    final IOExecutor executor;

    public ProbeSocketFactory(int bufferSize, IOExecutor executor) {
        this.bufferSize = bufferSize;
        this.executor = executor;
    }

    public Socket createSocket() throws IOException {
        Socket socket = new Socket();
        socket.setReceiveBufferSize(bufferSize);
        return socket;
    }
}
