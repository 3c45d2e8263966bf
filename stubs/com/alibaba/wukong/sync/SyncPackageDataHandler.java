// Stand-in for the IM engine's batch sync handler: it gets all items of one pushed batch that its filter takes, at once.
package com.alibaba.wukong.sync;

import java.util.List;

public abstract class SyncPackageDataHandler extends SyncDataHandler {

    protected SyncPackageDataHandler(TypeFilter typeFilter) {
        super(typeFilter);
    }

    public abstract void onReceived(List<SyncData> data, SyncAck ack);
}
