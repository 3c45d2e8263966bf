/*
 * Receives a response with its request, pushed messages, and EventInfo notifications.
 */
package com.dingtalk.gaea.jni;

public interface GaeaLwpCallback {
    void onResponse(GaeaRequest request, GaeaResponse response);

    void onPush(GaeaRequest push);

    void onEventNotify(EventInfo event);
}
