// Stand-in for the creative server's wire model: the order of a position's creatives.
package com.alipay.ucdp.common.service.facade.model.result;

import java.util.List;

public class CreativeOrderPB {
    public Long serverTimestamp;
    public List<String> creativeCodeList;
}
