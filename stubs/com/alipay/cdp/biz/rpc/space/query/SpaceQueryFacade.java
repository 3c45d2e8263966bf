// Stand-in for the ad server's space query RPC interface.
package com.alipay.cdp.biz.rpc.space.query;

import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryReqPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryResultPB;

public interface SpaceQueryFacade {
    SpaceQueryResultPB initialSpaceInfo4Pb(SpaceQueryReqPB req);

    SpaceQueryResultPB queryBySpaceCode4Pb(SpaceQueryReqPB req);

    SpaceQueryResultPB queryBySpaceCode4PbNoLimit(SpaceQueryReqPB req);
}
