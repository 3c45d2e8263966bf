/*
 * PositionModel compares and hashes positions through these equals and hashCode. Both use the same
 * six fields, so equal objects hash alike.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model;

import java.util.Map;
import java.util.Objects;

/**
 * How a position renders: its render type and params, extra info, log fields and report mode.
 */
public class RenderInfo {

    public String renderType;

    public Map<String, String> renderParams;

    public Map<String, String> extInfoMap;

    public String spmId;

    public String logBizType;

    public int realtimeReport;

    @Override
    public boolean equals(Object o) {
        // Null or another type is unequal. The maps are compared by their own equals, so two infos
        // holding distinct maps with the same entries are equal.
        if (!(o instanceof RenderInfo)) {
            return false;
        }
        RenderInfo that = (RenderInfo) o;
        return realtimeReport == that.realtimeReport && Objects.equals(renderType, that.renderType)
                && Objects.equals(renderParams, that.renderParams) && Objects.equals(extInfoMap, that.extInfoMap)
                && Objects.equals(spmId, that.spmId) && Objects.equals(logBizType, that.logBizType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(renderType, renderParams, extInfoMap, spmId, logBizType, realtimeReport);
    }
}
