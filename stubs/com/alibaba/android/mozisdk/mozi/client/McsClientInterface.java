// Stand-in for the media client contract that the engine hands its components (McsClient is the host's plain one).
package com.alibaba.android.mozisdk.mozi.client;

import com.alibaba.android.mozisdk.SessionConfig;
import com.alibaba.android.mozisdk.utils.Visitor;

import owt.base.OwtSessionConfig;

public interface McsClientInterface {
    String getConfId();

    SessionConfig getSwitchProvider();

    OwtSessionConfig getOwtSessionConfig();

    ComponentManager getComponentManager();

    McsStream getSelfStream();

    MoziRemoteStream getStream(String streamId);

    void visitRemoteStreams(Visitor visitor);
}
