package com.alipay.android.phone.businesscommon.advertisement.db.bean;

/**
 * One cached fatigue rule, keyed by its rule id, with the rule as JSON.
 */
public class FatigueRuleTable {

    public int id;

    public String ruleId;

    public String fatigueRule;
}
