/*
 * Implements SpaceDataSource over RPC. Each call converts the domain request to protobuf with
 * PbConverter, calls the matching facade proxy and converts the reply back. The three proxies come
 * from ServiceLocator once per instance. Only queryBySpaceCode attaches a trace id to the call.
 */
package com.alipay.android.phone.businesscommon.advertisement.rpc;

import com.alipay.android.phone.businesscommon.advertisement.core.SpaceDataSource;
import com.alipay.android.phone.businesscommon.advertisement.biz.transport.PbConverter;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.cdp.biz.rpc.space.feedback.SpaceFeedbackFacade;
import com.alipay.cdp.biz.rpc.space.query.SpaceFatigueQueryFacade;
import com.alipay.cdp.biz.rpc.space.query.SpaceQueryFacade;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFatigueQueryResult;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackResult;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackPbReqPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryReqPB;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

public class SpaceRpcService implements SpaceDataSource {
    /**
     * The proxies are resolved when the field is initialized, so every call on this instance
     * reuses the same three proxies.
     */
    private SpaceFeedbackFacade feedbackFacade = ServiceLocator.getRpcProxy(SpaceFeedbackFacade.class);
    private SpaceQueryFacade queryFacade = ServiceLocator.getRpcProxy(SpaceQueryFacade.class);
    private SpaceFatigueQueryFacade fatigueFacade = ServiceLocator.getRpcProxy(SpaceFatigueQueryFacade.class);

    @Override
    public SpaceQueryResult initialSpaceInfo() {
        // The initial space and fatigue queries send a null request body.
        return PbConverter.convert2SpaceQueryResult(queryFacade.initialSpaceInfo4Pb(null));
    }

    @Override
    public SpaceFatigueQueryResult initialFatigueInfo() {
        return PbConverter.convert2SpaceFatigueQueryResult(fatigueFacade.initialSpaceFatigueInfo4Pb(null));
    }

    public SpaceQueryResult queryBySpaceCode(SpaceQueryReq req) {
        // 1. 设置traceId到RpcInvokeContext
        if(req.extInfo != null && req.extInfo.containsKey("trace_id")){
            String traceId = req.extInfo.get("trace_id");
            RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
            if (rpcService != null) {
                rpcService.getRpcInvokeContext(queryFacade).setBizLog(traceId);
            }
        }
        // 2. 转换请求数据
        SpaceQueryReqPB reqPb = PbConverter.convert2SpaceQueryReqPB(req);
        // 3. rpc调用 4. 转换返回数据
        return PbConverter.convert2SpaceQueryResult(queryFacade.queryBySpaceCode4Pb(reqPb));
    }
    
    /*
    * 不限制调用的资源位数量
    */
    public SpaceQueryResult queryBySpaceCodeNoLimit(SpaceQueryReq req) {
        // Unlike queryBySpaceCode, this sets no trace id; it calls the separate no-limit endpoint
        // with the same request conversion.
        SpaceQueryReqPB reqPb = PbConverter.convert2SpaceQueryReqPB(req);
        return PbConverter.convert2SpaceQueryResult(queryFacade.queryBySpaceCode4PbNoLimit(reqPb));
    }

    @Override
    public SpaceFeedbackResult feedback(SpaceFeedbackReq spaceFeedbackReq) {
        // Feedback goes through the same convert, call and convert-back path, using the feedback
        // facade.
        SpaceFeedbackPbReqPB reqPb = PbConverter.convert2SpaceFeedbackPbReq(spaceFeedbackReq);
        return PbConverter.convert2SpaceFeedbackResult(feedbackFacade.feedback4Pb(reqPb));
    }
}
