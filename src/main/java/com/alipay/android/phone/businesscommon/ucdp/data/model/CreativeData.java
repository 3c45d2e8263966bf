/*
 * Holds the result payload for one creative as received in a CreativeDataPB: success, fallback and
 * incremental flags, the raw JSON string, a tag, server and local timestamps and extension info.
 * The PB constructor unwraps wrapper values, and equals and hashCode both use all eight fields, so
 * equal objects hash alike.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model;

import com.alipay.android.phone.businesscommon.ucdp.util.MapConverter;
import com.alipay.android.phone.businesscommon.ucdp.util.TimeUtils;
import com.alipay.ucdp.common.service.facade.model.result.CreativeDataPB;

import java.util.Map;

/**
 * 创意/广告数据
 */
public final class CreativeData implements CreativeModel {

    public long               serverTimestamp;
    public boolean            success;
    public long               localTimestamp;
    public String             dataTag;
    /**
     * isFallback and isIncremental default to false, which the no-arg constructor leaves in place.
     */
    public boolean            isFallback = false;  // 是否是容灾数据
    public String             jsonResult; //返回的原始数据
    public boolean            isIncremental = false; // 是否是增量数据
    public Map<String, String> extInfo; //返回的extInfo数据

    @Override
    public final String toString() {
        // Prints only the three flags, keeping the possibly long jsonResult and the tag out of the
        // string.
        return "CreativeData{" +
                "success=" + success +
                ", isFallback=" + isFallback +
                ", isIncremental=" + isIncremental +
                '}';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreativeData)) {
            return false;
        }

        CreativeData that = (CreativeData) o;

        // localTimestamp takes part in equality, so two copies of the same server data that differ
        // only in local time do not compare equal.
        if (serverTimestamp != that.serverTimestamp) {
            return false;
        }
        if (localTimestamp != that.localTimestamp) {
            return false;
        }
        if (success != that.success) {
            return false;
        }
        if (isFallback != that.isFallback) {
            return false;
        }
        if (isIncremental != that.isIncremental) {
            return false;
        }
        if (dataTag != null ? !dataTag.equals(that.dataTag) : that.dataTag != null) {
            return false;
        }
        if (jsonResult != null ? !jsonResult.equals(that.jsonResult) : that.jsonResult != null) {
            return false;
        }
        return extInfo != null ? extInfo.equals(that.extInfo) : that.extInfo == null;
    }

    @Override
    public final int hashCode() {
        int result = (int) (serverTimestamp ^ (serverTimestamp >>> 32));
        result = 31 * result + (int) (localTimestamp ^ (localTimestamp >>> 32));
        result = 31 * result + (success ? 1 : 0);
        result = 31 * result + (dataTag != null ? dataTag.hashCode() : 0);
        result = 31 * result + (isFallback ? 1 : 0);
        result = 31 * result + (jsonResult != null ? jsonResult.hashCode() : 0);
        result = 31 * result + (isIncremental ? 1 : 0);
        result = 31 * result + (extInfo != null ? extInfo.hashCode() : 0);
        return result;
    }

    public CreativeData() {
    }

    /**
     * Expects a non-null PB; its fields are read without a check.
     */
    public CreativeData(CreativeDataPB creativeData) {
        this.serverTimestamp = TimeUtils.toLong(creativeData.serverTimestamp);
        this.localTimestamp = TimeUtils.toLong(creativeData.localTimestamp);
        // Boolean.TRUE.equals turns a null or FALSE wrapper into false, so success, isFallback and
        // isIncremental are true only when the PB sends TRUE.
        this.success = Boolean.TRUE.equals(creativeData.success);
        this.dataTag = creativeData.dataTag;
        this.isFallback =  Boolean.TRUE.equals(creativeData.isFallback);
        // jsonResult is kept as the raw string and is not parsed here.
        this.jsonResult = creativeData.jsonResult;
        this.isIncremental =  Boolean.TRUE.equals(creativeData.isIncremental);
        // The PB's extInfoMap field is stored as extInfo after MapConverter.toMap.
        this.extInfo = MapConverter.toMap(creativeData.extInfoMap);
    }

    @Override
    public final long getServerTimestamp() {
        return this.serverTimestamp;
    }
}
