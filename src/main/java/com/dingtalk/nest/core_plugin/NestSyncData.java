/*
 * One batch of data pulled from a sync stream. It holds the type, the raw bytes, the source stream
 * and the pull id, plus flags for offline data, a gap before the batch, and whether more remains.
 * It is a plain Serializable holder: the eight-argument constructor or direct writes fill it, and
 * the getters read it back.
 */
package com.dingtalk.nest.core_plugin;

import java.io.Serializable;

/**
 * 拉取过来的流数据
 */
public final class NestSyncData implements Serializable {

    /**
     * Serialized instances stay compatible with this class only while this value stays the same.
     */
    private static final long serialVersionUID = -5238667870383612328L;

    /**
     * 数据的type，默认-1
     */
    public long dataType = -1;

    /**
     * 拉取过来的原始byte数据
     */
    public byte[] data;

    /**
     * 标注数据来自哪个stream
     */
    public String streamId;

    /**
     * 标注数据是否是离线拉取来的数据
     */
    public boolean isOffline = false;

    /**
     * 标注拉取过来的数据包之间是否有数据缺失
     */
    public boolean isDiscontinuous = false;

    /**
     * Carried as an int that defaults to 0; nothing shown here reads or checks it.
     */
    public int xpnState = 0;

    /**
     * 标注本次拉取的id
     */
    public String syncId;

    /**
     * 标注数据是否还有更多
     */
    public boolean hasMore = false;

    /**
     * Defaults are dataType -1, every flag false, xpnState 0, and data, streamId and syncId null.
     */
    public NestSyncData() {
    }

    /**
     * Stores the byte array reference itself, so later changes to the caller's array show through
     * getData.
     */
    public NestSyncData(long dataType, byte[] data, String streamId, boolean isOffline, boolean isDiscontinuous, int xpnState, String syncId, boolean hasMore) {
        this.dataType = dataType;
        this.data = data;
        this.streamId = streamId;
        this.isOffline = isOffline;
        this.isDiscontinuous = isDiscontinuous;
        this.xpnState = xpnState;
        this.syncId = syncId;
        this.hasMore = hasMore;
    }

    public final long getDataType() {
        return dataType;
    }

    public final byte[] getData() {
        return data;
    }

    public final String getStreamId() {
        return streamId;
    }

    public final boolean getIsOffline() {
        return isOffline;
    }

    public final boolean getIsDiscontinuous() {
        return isDiscontinuous;
    }

    public final int getXpnState() {
        return xpnState;
    }

    public final String getSyncId() {
        return syncId;
    }

    public final boolean getHasMore() {
        return hasMore;
    }

    @Override
    public final String toString() {
        // data prints as an array reference; the other fields print their values.
        return "NestSyncData{"
                + "dataType=" + dataType
                + ",data=" + data
                + ",streamId=" + streamId
                + ",isOffline=" + isOffline
                + ",isDiscontinuous=" + isDiscontinuous
                + ",xpnState=" + xpnState
                + ",syncId=" + syncId
                + ",hasMore=" + hasMore
                + "}";
    }
}
