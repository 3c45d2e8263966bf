// Stand-in for the stability SDK's memory alert: its level.
package com.alipay.stability.abnormal.api.model.abnormal;

import com.alipay.stability.abnormal.api.model.Abnormal;

public class MemoryNotice extends Abnormal {
    private final int memoryLevel;

    public MemoryNotice(int memoryLevel) {
        this.memoryLevel = memoryLevel;
    }

    public int getMemoryLevel() {
        return memoryLevel;
    }
}
