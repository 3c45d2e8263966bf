// Stand-in for the long-link SDK's WebSocket probe: an HTTP upgrade request that the server must answer with 101.
package com.selrovel.protocol.android;

import android.util.Base64;

import com.selrovel.protocol.connection.ConnectionOptions;
import com.selrovel.protocol.thread.IOExecutor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class WebSocketConnection extends ProbeConnection {

    public WebSocketConnection(ChannelConfig config, ProbeSocketFactory factory, IOExecutor executor, String host,
                               boolean reuse, ConnectionOptions options) {
        super(config, factory, executor, host, reuse, options);
    }

    @Override
    protected void handshake(Socket socket, URI uri) throws IOException {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        String request = "GET " + path + " HTTP/1.1\r\n"
                + "Host: " + (host != null ? host : uri.getHost()) + "\r\n"
                + "Upgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Key: " + Base64.encodeToString(key, Base64.NO_WRAP) + "\r\n"
                + "Sec-WebSocket-Version: 13\r\n\r\n";
        OutputStream out = socket.getOutputStream();
        out.write(request.getBytes(StandardCharsets.US_ASCII));
        out.flush();
        String status = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII)).readLine();
        if (status == null || !status.startsWith("HTTP/1.1 101")) {
            throw new ConnectFailedException("Upgrade refused: " + status);
        }
    }
}
