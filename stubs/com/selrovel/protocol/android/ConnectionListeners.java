// Stand-in for the long-link SDK's connection listener contracts.
package com.selrovel.protocol.android;

import java.nio.ByteBuffer;

public class ConnectionListeners {

    public interface ConnectionEventListener {
        void onStartConnect(ProbeConnection connection);

        void onRead(ProbeConnection connection, ByteBuffer segment);

        void onDisconnected(ProbeConnection connection);

        void onWrite(ProbeConnection connection, ByteBuffer segment);

        void onConnected(ProbeConnection connection);

        void onInvalidUri(ProbeConnection connection);

        void onInvalidPublicKey(ProbeConnection connection);

        void onClosed(ProbeConnection connection);

        void onSuspended(ProbeConnection connection);

        void onResumed(ProbeConnection connection);

        void onConnectFailed(ProbeConnection connection, Throwable t);

        void onConnectError(ProbeConnection connection, Throwable t);
    }
}
