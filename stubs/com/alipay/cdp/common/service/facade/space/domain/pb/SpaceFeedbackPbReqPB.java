// Stand-in for the ad server's wire feedback request.
package com.alipay.cdp.common.service.facade.space.domain.pb;

public class SpaceFeedbackPbReqPB {
    public String spaceCode;
    public String objectId;
    public String behavior;
}
