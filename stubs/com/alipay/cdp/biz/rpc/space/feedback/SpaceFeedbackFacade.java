// Stand-in for the ad server's feedback RPC interface.
package com.alipay.cdp.biz.rpc.space.feedback;

import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackPbReqPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackResultPB;

public interface SpaceFeedbackFacade {
    SpaceFeedbackResultPB feedback4Pb(SpaceFeedbackPbReqPB req);
}
