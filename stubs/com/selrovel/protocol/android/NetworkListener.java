// Stand-in for the long-link SDK's network listener: connection events and the net-change actions that cross processes.
package com.selrovel.protocol.android;

public interface NetworkListener {

    void onStartConnect();

    void onConnected();

    void onConnectFailed(Exception e);

    /** The ordinal crosses processes, so the order is fixed. */
    enum NetworkAction {
        ACTION_CONNECTING,
        ACTION_CONNECTED,
        ACTION_DISCONNECTED,
        ACTION_DETECTED_RTT,
        ACTION_DETECTED_FAIL
    }

    interface OnDetechRTTListener {
        void onFail();

        void onRTT(long rtt);
    }
}
