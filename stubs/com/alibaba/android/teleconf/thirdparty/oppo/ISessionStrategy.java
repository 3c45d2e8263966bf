// Stand-in for the phone maker's network-scene contract: the events that start and stop a scene and its bandwidth.
package com.alibaba.android.teleconf.thirdparty.oppo;

public interface ISessionStrategy {
    IOlkManager.AppNetworkSceneEvent getStartEvent();

    IOlkManager.AppNetworkSceneEvent getStopEvent();

    int getDownstreamBandwidthKbps();

    int getUpstreamBandwidthKbps();
}
