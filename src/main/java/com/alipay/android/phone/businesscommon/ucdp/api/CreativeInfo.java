package com.alipay.android.phone.businesscommon.ucdp.api;

import java.util.Map;

/**
 * One delivered creative as its users see it: how it renders, its size, log fields and data.
 */
public class CreativeInfo {
    public String creativeId;
    public String creativeCode;
    public long reqRpcTime;
    public String renderType;
    public Map<String, String> renderParams;
    public int width;
    public int height;
    public String spmId;
    public String logBizType;
    public Map<String, String> logInfo;
    public Map<String, String> extInfoMap;
    public String jsonResult;
}
