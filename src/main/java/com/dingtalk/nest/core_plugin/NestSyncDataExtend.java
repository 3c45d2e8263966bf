/*
 * Extra information that comes with pulled sync data: the minimum creation time, the unit, the
 * list of data types, a failover flag, sdkUuid, a server id, the stream's NestSyncBizContext and a
 * local string map. It is a Serializable holder whose getters return the stored objects directly.
 * Lists and maps read from it are therefore the same instances held here.
 */
package com.dingtalk.nest.core_plugin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 拉取数据附带的扩展信息
 */
public final class NestSyncDataExtend implements Serializable {

    /**
     * Must stay fixed for stored instances to deserialize; the nested NestSyncBizContext,
     * ArrayList and HashMap are Serializable as well.
     */
    private static final long serialVersionUID = 4865536217257227848L;

    /**
     * 拉取的最小生效时间
     */
    public long minCreateTime = -1;

    /**
     * 拉取流所属单元
     */
    public String unit;

    /**
     * 拉取的所有数据类型
     */
    public ArrayList<Long> dataTypes;

    /**
     * 是否是容灾拉取
     */
    public boolean isFailover = false;

    /**
     * Kept as an opaque string; nothing shown here parses it.
     */
    public String sdkUuid;

    /**
     * 拉取的serverId
     */
    public String serverId;

    /**
     * 该流关联的业务参数
     */
    public NestSyncBizContext bizContext;

    /**
     * Separate from bizContext: a free-form string map rather than the typed push context.
     */
    public HashMap<String, String> localBizContext;

    /**
     * Leaves minCreateTime at -1, isFailover false and every object field null.
     */
    public NestSyncDataExtend() {
    }

    public NestSyncDataExtend(long minCreateTime, String unit, ArrayList<Long> dataTypes, boolean isFailover, String sdkUuid, String serverId, NestSyncBizContext bizContext, HashMap<String, String> localBizContext) {
        this.minCreateTime = minCreateTime;
        this.unit = unit;
        this.dataTypes = dataTypes;
        this.isFailover = isFailover;
        this.sdkUuid = sdkUuid;
        this.serverId = serverId;
        this.bizContext = bizContext;
        this.localBizContext = localBizContext;
    }

    public final long getMinCreateTime() {
        return minCreateTime;
    }

    public final String getUnit() {
        return unit;
    }

    public final ArrayList<Long> getDataTypes() {
        return dataTypes;
    }

    public final boolean getIsFailover() {
        return isFailover;
    }

    public final String getSdkUuid() {
        return sdkUuid;
    }

    public final String getServerId() {
        return serverId;
    }

    public final NestSyncBizContext getBizContext() {
        return bizContext;
    }

    public final HashMap<String, String> getLocalBizContext() {
        return localBizContext;
    }

    @Override
    public final String toString() {
        // bizContext prints through its own toString, which nests its braces inside this output.
        return "NestSyncDataExtend{"
                + "minCreateTime=" + minCreateTime
                + ",unit=" + unit
                + ",dataTypes=" + dataTypes
                + ",isFailover=" + isFailover
                + ",sdkUuid=" + sdkUuid
                + ",serverId=" + serverId
                + ",bizContext=" + bizContext
                + ",localBizContext=" + localBizContext
                + "}";
    }
}
