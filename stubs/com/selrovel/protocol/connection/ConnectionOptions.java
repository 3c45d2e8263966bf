// Stand-in for the long-link SDK's connection options: read timeout, connect timeout (ms) and connect attempts.
package com.selrovel.protocol.connection;

public class ConnectionOptions {

    public final int readTimeout;
    public final int connectTimeout;
    public final int attempts;

    public ConnectionOptions(int readTimeout, int connectTimeout, int attempts) {
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
        this.attempts = attempts;
    }
}
