/*
 * Carries the log key-value pairs of a creative or of a position, with the server timestamp they
 * came with; one constructor reads a CreativeLogPB and the other a PositionLogPB, each taking the
 * same two fields. equals and hashCode use those same two fields.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model;

import com.alipay.android.phone.businesscommon.ucdp.util.MapConverter;
import com.alipay.android.phone.businesscommon.ucdp.util.TimeUtils;
import com.alipay.ucdp.common.service.facade.model.result.CreativeLogPB;
import com.alipay.ucdp.common.service.facade.model.result.PositionLogPB;

import java.util.HashMap;
import java.util.Map;

/**
 * 创意/位置日志
 */
public class CreativeLog implements CreativeModel {

    public long                      serverTimestamp;
    /**
     * Starts as an empty HashMap for the no-arg constructor; both PB constructors replace it with
     * the result of MapConverter.toMap.
     */
    public Map<String, String>       logInfo = new HashMap<>();

    public CreativeLog() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CreativeLog))
            return false;
        CreativeLog that = (CreativeLog) o;
        if (serverTimestamp != that.serverTimestamp) {
            return false;
        }
        return logInfo != null ? logInfo.equals(that.logInfo) : that.logInfo == null;

    }

    @Override
    public int hashCode() {
        int result = (int) (serverTimestamp ^ (serverTimestamp >>> 32));
        result = 31 * result + (logInfo != null ? logInfo.hashCode() : 0);
        return result;
    }

    public CreativeLog(CreativeLogPB creativeLog) {
        this.serverTimestamp = TimeUtils.toLong(creativeLog.serverTimestamp);
        this.logInfo = MapConverter.toMap(creativeLog.logInfo);
    }

    public CreativeLog(PositionLogPB positionLog) {
        this.serverTimestamp = TimeUtils.toLong(positionLog.serverTimestamp);
        this.logInfo = MapConverter.toMap(positionLog.logInfo);
    }

    @Override
    public final long getServerTimestamp() {
        return this.serverTimestamp;
    }

    @Override
    public String toString() {
        // Returns an empty string, so the logInfo contents never appear in string output.
        return "";
    }
}
