// Stand-in for the ad server's wire feedback result.
package com.alipay.cdp.common.service.facade.space.domain.pb;

public class SpaceFeedbackResultPB {
    public Boolean success;
}
