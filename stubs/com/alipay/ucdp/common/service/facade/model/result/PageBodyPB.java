// Stand-in for the creative server's wire model: a delivery answer's page and its positions.
package com.alipay.ucdp.common.service.facade.model.result;

import java.util.List;

public class PageBodyPB {
    public String pageCode;
    public String pageId;
    public List<PositionBodyPB> positionList;
}
