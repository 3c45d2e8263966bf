// Stand-in for the creative server's RPC interface (the server is not here; LocalCreativeServer answers it).
package com.alipay.ucdp.biz.rpc;

import com.alipay.ucdp.common.service.facade.model.CreativeDeliverResultPB;
import com.alipay.ucdp.common.service.facade.model.CreativeFeedbackResultPB;
import com.alipay.ucdp.common.service.facade.model.request.CreativeDeliverRequestPB;
import com.alipay.ucdp.common.service.facade.model.request.CreativeFeedbackRequestPB;

public interface CreativeDataService {
    CreativeDeliverResultPB creativeDeliver(CreativeDeliverRequestPB request);

    CreativeFeedbackResultPB creativeFeedback(CreativeFeedbackRequestPB request);
}
