package com.alipay.android.phone.businesscommon.ucdp.data.model.request;

import com.alipay.ucdp.common.service.facade.model.request.CreativeReqPB;

/**
 * A creative the client already holds for a position, sent with a delivery query so the server
 * can answer what changed.
 */
public final class CreativeRequest {
    public String creativeCode;
    public String configTag;
    public String dataTag;

    public CreativeRequest() {
    }

    public CreativeRequest(CreativeReqPB reqPB) {
        this.creativeCode = reqPB.creativeCode;
        this.configTag = reqPB.configTag;
        this.dataTag = reqPB.dataTag;
    }

    public final CreativeReqPB toProto() {
        CreativeReqPB reqPB = new CreativeReqPB();
        reqPB.creativeCode = creativeCode;
        reqPB.configTag = configTag;
        reqPB.dataTag = dataTag;
        return reqPB;
    }
}
