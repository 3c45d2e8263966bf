// Stand-in for the ad server's feedback request: a user's behaviour on an object of a space.
package com.alipay.cdp.common.service.facade.space.domain;

public class SpaceFeedbackReq {
    public String spaceCode;
    public String objectId;
    public String behavior;
}
