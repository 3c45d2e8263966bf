// Stand-in for the ad server's feedback result.
package com.alipay.cdp.common.service.facade.space.domain;

public class SpaceFeedbackResult {
    public boolean success;
}
