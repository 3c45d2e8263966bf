// Stand-in for the phone maker's network-scene service contract (a device service, not on the host): its events.
package com.alibaba.android.teleconf.thirdparty.oppo;

public interface IOlkManager {
    enum AppNetworkSceneEvent {
        StartRealTimeAudioTrans, StopRealTimeAudioTrans
    }
}
