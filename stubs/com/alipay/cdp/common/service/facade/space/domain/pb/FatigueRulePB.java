// Stand-in for the ad server's wire fatigue rule.
package com.alipay.cdp.common.service.facade.space.domain.pb;

public class FatigueRulePB {
    public String ruleId;
}
