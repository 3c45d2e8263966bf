// Stand-in for the ad server's fatigue rule: its id.
package com.alipay.cdp.common.service.facade.space.domain;

public class FatigueRule {
    public String ruleId;
}
