package com.alipay.android.phone.businesscommon.ucdp.data.model;

import com.alipay.android.phone.businesscommon.ucdp.data.model.request.PositionRequest;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A position as the server delivered it and the cache keeps it: its creatives in order, how it
 * renders, its log, the request it answered and its cache rules.
 */
public class PositionModel {

    public String positionCode;

    public long reqRpcTime;

    /** Past this time (ms, 0 = none) the position is not shown. */
    public long expireTime;

    public List<CreativeBody> creativeList;

    public CreativeOrder creativeOrder;

    public RenderInfo renderInfo;

    public CreativeLog creativeLog;

    public PositionRequest position;

    public CacheConfig cacheConfig;

    public BizContext bizContext;

    public Map<String, String> extraData;

    public Map<String, String> positionInfo;

    public SpaceInfo spaceInfo;

    /** How the position is kept up to date: its rules (e.g. LBS, RPC_WITHOUT_CACHE) and update policy (TIMER/ALWAYS/NEVER/ONCE). */
    public static class SpaceInfo {
        public List<UcdpItem> rules;
        public String updatePolicy;
    }

    /** A copy of this position holding the given creatives. */
    public final PositionModel copyWith(List<CreativeBody> creatives) {
        PositionModel copy = new PositionModel();
        copy.positionCode = positionCode;
        copy.reqRpcTime = reqRpcTime;
        copy.expireTime = expireTime;
        copy.creativeOrder = creativeOrder;
        copy.renderInfo = renderInfo;
        copy.creativeLog = creativeLog;
        copy.position = position;
        copy.cacheConfig = cacheConfig;
        copy.bizContext = bizContext;
        copy.extraData = extraData;
        copy.positionInfo = positionInfo;
        copy.spaceInfo = spaceInfo;
        copy.creativeList = creatives;
        return copy;
    }

    /** Cache rules of a position: tags such as RPC_WITHOUT_CACHE. */
    public static class CacheConfig {
        public List<UcdpItem> tags;
    }

    /** The business context a position was delivered in (e.g. its tradeNo). */
    public static class BizContext {
        public Map<String, String> extInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PositionModel)) {
            return false;
        }
        PositionModel that = (PositionModel) o;
        return Objects.equals(positionCode, that.positionCode) && Objects.equals(creativeList, that.creativeList)
                && Objects.equals(creativeOrder, that.creativeOrder) && Objects.equals(renderInfo, that.renderInfo)
                && Objects.equals(creativeLog, that.creativeLog);
    }

    @Override
    public int hashCode() {
        return Objects.hash(positionCode, creativeList, creativeOrder, renderInfo, creativeLog);
    }
}
