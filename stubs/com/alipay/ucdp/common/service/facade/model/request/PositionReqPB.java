// Stand-in for the creative server's wire model: one position asked for in a delivery query.
package com.alipay.ucdp.common.service.facade.model.request;

import java.util.List;

public class PositionReqPB {
    public String positionCode;
    public String refreshType;
    public String configTag;
    public MapStringString extInfoMap;
    public List<CreativeReqPB> creativeList;
}
