// Stand-in for the long-link SDK's push handler: receives the server pushes of one subscribed path.
package com.selrovel.protocol.android;

public interface Receive<Q, S> {
    void onReceived(Q message);
}
