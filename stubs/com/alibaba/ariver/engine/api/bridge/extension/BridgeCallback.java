// Stand-in for the mini-app container's bridge callback: sends a JSAPI's answer back to the calling page.
package com.alibaba.ariver.engine.api.bridge.extension;

public interface BridgeCallback {
    void sendBridgeResponse(BridgeResponse response);
}
