/*
 * Pull settings for a card's dynamic data: a strategy code and an interval in milliseconds, set by
 * decode from @FieldId 1 and 2.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/**
 * 拉取动态数据配置Model
 */
public class PullConfigModel implements Marshal {

    /**
     * 拉取策略
     */
    @FieldId(1)
    public Integer pullStrategy;

    /**
     * 拉取时间间隔，单位毫秒
     */
    @FieldId(2)
    public Long intervalMs;

    @Override
    public void decode(int i, Object o) {
        if (i == 1) {
            pullStrategy = (Integer) o;
        } else if (i == 2) {
            // The interval is in milliseconds, so 30000 means 30 seconds.
            intervalMs = (Long) o;
        }
    }

}
