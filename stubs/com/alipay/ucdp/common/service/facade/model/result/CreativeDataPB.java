// Stand-in for the creative server's wire model: a creative's data.
package com.alipay.ucdp.common.service.facade.model.result;

import com.alipay.ucdp.common.service.facade.model.request.MapStringString;

public class CreativeDataPB {
    public Long serverTimestamp;
    public Long localTimestamp;
    public Boolean success;
    public String dataTag;
    public Boolean isFallback;
    public String jsonResult;
    public Boolean isIncremental;
    public MapStringString extInfoMap;
}
