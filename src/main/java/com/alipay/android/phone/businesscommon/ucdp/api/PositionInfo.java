package com.alipay.android.phone.businesscommon.ucdp.api;

import java.util.List;
import java.util.Map;

/**
 * One delivered position as its users see it: how it renders, its log fields and its creatives.
 */
public class PositionInfo {
    public String positionCode;
    public long reqRpcTime;
    public String renderType;
    public Map<String, String> renderParams;
    public Map<String, String> extInfoMap;
    public String spmId;
    public String logBizType;
    public Map<String, String> logInfo;
    public List<CreativeInfo> creativeList;
}
