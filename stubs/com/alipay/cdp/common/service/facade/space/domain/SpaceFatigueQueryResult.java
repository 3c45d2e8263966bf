// Stand-in for the ad server's fatigue query result.
package com.alipay.cdp.common.service.facade.space.domain;

import java.util.List;

public class SpaceFatigueQueryResult {
    public boolean success;
    public List<FatigueRule> fatigueRuleList;
}
