// Stand-in for the ad server's wire fatigue query result.
package com.alipay.cdp.common.service.facade.space.domain.pb;

import java.util.List;

public class SpaceFatigueQueryResultPB {
    public Boolean success;
    public List<FatigueRulePB> fatigueRuleList;
}
