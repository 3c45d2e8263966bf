// Stand-in for the creative server's wire model: one position with its creatives, their order and its log.
package com.alipay.ucdp.common.service.facade.model.result;

import com.alipay.ucdp.common.service.facade.model.request.MapStringString;

import java.util.List;

public class PositionBodyPB {
    public String positionCode;
    public Long reqRpcTime;
    public String renderType;
    public String spmId;
    public String logBizType;
    public MapStringString renderParams;
    public MapStringString extInfoMap;
    public List<CreativeBodyPB> creativeList;
    public CreativeOrderPB creativeOrder;
    public PositionLogPB positionLog;
}
