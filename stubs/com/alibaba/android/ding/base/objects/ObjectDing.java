// Stand-in for the DING module's DING model: its id.
package com.alibaba.android.ding.base.objects;

public class ObjectDing {
    private final String dingId;

    public ObjectDing(String dingId) {
        this.dingId = dingId;
    }

    public String getDingId() {
        return dingId;
    }
}
