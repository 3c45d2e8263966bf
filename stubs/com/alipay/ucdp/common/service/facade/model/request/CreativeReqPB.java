// Stand-in for the creative server's wire model: a creative the client already holds for a position.
package com.alipay.ucdp.common.service.facade.model.request;

public class CreativeReqPB {
    public String creativeCode;
    public String configTag;
    public String dataTag;
}
