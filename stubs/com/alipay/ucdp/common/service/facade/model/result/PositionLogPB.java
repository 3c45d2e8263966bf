// Stand-in for the creative server's wire model: a position's log fields.
package com.alipay.ucdp.common.service.facade.model.result;

import com.alipay.ucdp.common.service.facade.model.request.MapStringString;

public class PositionLogPB {
    public Long serverTimestamp;
    public MapStringString logInfo;
}
