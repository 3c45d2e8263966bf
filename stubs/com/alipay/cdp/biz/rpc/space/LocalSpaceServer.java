// Plain stand-in for the ad server (not here): a local service behind the three space RPC interfaces. It keeps the
// spaces and fatigue rules put into it and the feedback it is sent, and answers each query from what it holds.
package com.alipay.cdp.biz.rpc.space;

import com.alipay.cdp.biz.rpc.space.feedback.SpaceFeedbackFacade;
import com.alipay.cdp.biz.rpc.space.query.SpaceFatigueQueryFacade;
import com.alipay.cdp.biz.rpc.space.query.SpaceQueryFacade;
import com.alipay.cdp.common.service.facade.space.domain.pb.FatigueRulePB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFatigueQueryResultPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackPbReqPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackResultPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceInfoPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryReqPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryResultPB;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalSpaceServer implements SpaceQueryFacade, SpaceFatigueQueryFacade, SpaceFeedbackFacade {

    public final Map<String, SpaceInfoPB> spaces = new ConcurrentHashMap<>();
    public final List<FatigueRulePB> fatigueRules = new CopyOnWriteArrayList<>();
    public final List<SpaceFeedbackPbReqPB> feedbacks = new CopyOnWriteArrayList<>();
    /** Set by a test's own call: space queries then fail as an unreachable server's do. */
    public volatile boolean offline;

    @Override
    public SpaceQueryResultPB initialSpaceInfo4Pb(SpaceQueryReqPB req) {
        return answer(new ArrayList<>(spaces.keySet()));
    }

    @Override
    public SpaceQueryResultPB queryBySpaceCode4Pb(SpaceQueryReqPB req) {
        if (offline) {
            throw new IllegalStateException("space server offline");
        }
        return answer(req == null ? null : req.spaceCodeList);
    }

    @Override
    public SpaceQueryResultPB queryBySpaceCode4PbNoLimit(SpaceQueryReqPB req) {
        return queryBySpaceCode4Pb(req);
    }

    private SpaceQueryResultPB answer(List<String> codes) {
        SpaceQueryResultPB result = new SpaceQueryResultPB();
        result.success = codes != null;
        result.spaceInfoList = new ArrayList<>();
        if (codes != null) {
            for (String code : codes) {
                SpaceInfoPB space = spaces.get(code);
                if (space != null) {
                    result.spaceInfoList.add(space);
                }
            }
        }
        return result;
    }

    @Override
    public SpaceFatigueQueryResultPB initialSpaceFatigueInfo4Pb(SpaceQueryReqPB req) {
        SpaceFatigueQueryResultPB result = new SpaceFatigueQueryResultPB();
        result.success = true;
        result.fatigueRuleList = new ArrayList<>(fatigueRules);
        return result;
    }

    /** Feedback on a space this server holds succeeds. */
    @Override
    public SpaceFeedbackResultPB feedback4Pb(SpaceFeedbackPbReqPB req) {
        feedbacks.add(req);
        SpaceFeedbackResultPB result = new SpaceFeedbackResultPB();
        result.success = req != null && req.spaceCode != null && spaces.containsKey(req.spaceCode);
        return result;
    }
}
