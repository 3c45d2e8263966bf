package com.alibaba.android.dingtalk.anrcanary.data;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 任务类型
 * HUGE_FREEZE: a FREEZE task whose suspend time is over the threshold
 */
public enum TaskType {
    AGGREGATE,
    HUGE(true),
    FREEZE,
    HUGE_FREEZE(true),
    IDLE,
    KEY,
    HUGE_KEY(true),
    LOOPER,
    NORMAL;

    /**
     * Excluded from JSON. Only HUGE, HUGE_FREEZE and HUGE_KEY pass true, and every other type
     * reports false.
     */
    @JSONField(serialize = false)
    private boolean isHuge = false;

    TaskType() {

    }

    TaskType(boolean isHuge) {
        this.isHuge = isHuge;
    }

    public final boolean isHuge() {
        return isHuge;
    }
}
