// Stand-in for the creative server's wire model: a creative's log fields.
package com.alipay.ucdp.common.service.facade.model.result;

import com.alipay.ucdp.common.service.facade.model.request.MapStringString;

public class CreativeLogPB {
    public Long serverTimestamp;
    public MapStringString logInfo;
}
