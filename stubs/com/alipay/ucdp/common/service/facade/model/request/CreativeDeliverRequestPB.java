// Stand-in for the creative server's wire model: a delivery query for a page's positions.
package com.alipay.ucdp.common.service.facade.model.request;

import java.util.List;

public class CreativeDeliverRequestPB {
    public String pageCode;
    public String pageId;
    public String refreshScene;
    public String refreshType;
    public MapStringString extInfoMap;
    public List<PositionReqPB> positionList;
    public String userId;
    public String clientAppName;
}
