// Stand-in for the IM engine's sync item: one change of a sync stream, its type and its decoded model.
package com.alibaba.wukong.sync;

public class SyncData {
    public int type;
    public Object model;

    public SyncData(int type, Object model) {
        this.type = type;
        this.model = model;
    }
}
