// Stand-in for the ad server's fatigue query RPC interface.
package com.alipay.cdp.biz.rpc.space.query;

import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFatigueQueryResultPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryReqPB;

public interface SpaceFatigueQueryFacade {
    SpaceFatigueQueryResultPB initialSpaceFatigueInfo4Pb(SpaceQueryReqPB req);
}
