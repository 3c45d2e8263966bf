// Stand-in for the IM engine's handler of one sync topic: the engine hands it each batch of decoded models with an ack.
package com.alibaba.wukong.sync;

import java.util.List;

public abstract class SyncParaDataHandler<T> {
    protected final String topic;
    protected final int type;
    protected final Class<T> modelClass;

    protected SyncParaDataHandler(String topic, int type, Class<T> modelClass) {
        this.topic = topic;
        this.type = type;
        this.modelClass = modelClass;
    }

    public abstract void onReceived(List<T> models, SyncAck ack);
}
