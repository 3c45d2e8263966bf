/*
 * Static mappers between the ad module's request and result types and their PB forms, for space
 * queries, fatigue queries and feedback. Every converter returns null for a null input. The result
 * converters turn a null or false PB success into false and always give a non-null list, which is
 * empty when the PB list is null. Only the fields shown are copied, and every other field of the
 * target keeps its default.
 */
package com.alipay.android.phone.businesscommon.advertisement.biz.transport;

import com.alipay.cdp.common.service.facade.space.domain.FatigueRule;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFatigueQueryResult;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackResult;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.cdp.common.service.facade.space.domain.pb.FatigueRulePB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFatigueQueryResultPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackPbReqPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackResultPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceInfoPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryReqPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryResultPB;

import java.util.ArrayList;

/**
 * Turns the ad module's requests into the server's wire form and the server's answers back; a
 * missing answer gives null.
 */
public final class PbConverter {

    public static SpaceQueryReqPB convert2SpaceQueryReqPB(SpaceQueryReq req) {
        if (req == null) {
            return null;
        }
        SpaceQueryReqPB pb = new SpaceQueryReqPB();
        // The list and map are assigned by reference, not copied, so a later change through the
        // request shows in the PB as well.
        pb.spaceCodeList = req.spaceCodeList;
        pb.extInfo = req.extInfo;
        return pb;
    }

    public static SpaceQueryResult convert2SpaceQueryResult(SpaceQueryResultPB pb) {
        if (pb == null) {
            return null;
        }
        SpaceQueryResult result = new SpaceQueryResult();
        // Boolean.TRUE.equals treats a missing success flag as false, e.g. null gives false.
        result.success = Boolean.TRUE.equals(pb.success);
        result.spaceInfoList = new ArrayList<>();
        if (pb.spaceInfoList != null) {
            for (SpaceInfoPB spacePB : pb.spaceInfoList) {
                // Each PB entry becomes a new SpaceInfo that carries only its code and ext info.
                SpaceInfo space = new SpaceInfo();
                space.spaceCode = spacePB.spaceCode;
                space.extInfo = spacePB.extInfo;
                result.spaceInfoList.add(space);
            }
        }
        return result;
    }

    public static SpaceFatigueQueryResult convert2SpaceFatigueQueryResult(SpaceFatigueQueryResultPB pb) {
        if (pb == null) {
            return null;
        }
        SpaceFatigueQueryResult result = new SpaceFatigueQueryResult();
        result.success = Boolean.TRUE.equals(pb.success);
        result.fatigueRuleList = new ArrayList<>();
        if (pb.fatigueRuleList != null) {
            for (FatigueRulePB rulePB : pb.fatigueRuleList) {
                FatigueRule rule = new FatigueRule();
                // Only the rule id is carried over, and a null id is copied as null.
                rule.ruleId = rulePB.ruleId;
                result.fatigueRuleList.add(rule);
            }
        }
        return result;
    }

    public static SpaceFeedbackPbReqPB convert2SpaceFeedbackPbReq(SpaceFeedbackReq req) {
        if (req == null) {
            return null;
        }
        SpaceFeedbackPbReqPB pb = new SpaceFeedbackPbReqPB();
        // The three feedback fields are copied one to one.
        pb.spaceCode = req.spaceCode;
        pb.objectId = req.objectId;
        pb.behavior = req.behavior;
        return pb;
    }

    public static SpaceFeedbackResult convert2SpaceFeedbackResult(SpaceFeedbackResultPB pb) {
        if (pb == null) {
            return null;
        }
        SpaceFeedbackResult result = new SpaceFeedbackResult();
        // Only the success flag is carried into the result.
        result.success = Boolean.TRUE.equals(pb.success);
        return result;
    }
}
