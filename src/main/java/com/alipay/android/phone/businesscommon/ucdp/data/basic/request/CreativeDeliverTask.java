/*
 * Runs one creative delivery RPC for a DeliverRequest and reports the outcome to the request's
 * callback as a DeliverResult. queryLocal converts the request model to its protocol form and asks
 * the request's dataSource for a response. isResultEmpty classifies that response, onSuccess2
 * converts its page body for the callback, and onResult turns it into failure details passed to
 * handleFailure. createRunConfig supplies the operation type and response class used for the call.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.android.phone.businesscommon.ucdp.api.UCDPFailInfo;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.android.phone.businesscommon.ucdp.data.model.request.CreativeDeliverRequest;
import com.alipay.android.phone.businesscommon.ucdp.data.resource.ModelConverter;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.ucdp.common.service.facade.model.CreativeDeliverResultPB;

public final class CreativeDeliverTask extends RpcRequestTask {

    @Override
    protected final Object queryLocal(Object deliverRequest) {
        return queryData((CreativeDeliverRequest) deliverRequest);
    }

    @Override
    protected final void onResult(Object result) {
        buildFailure((CreativeDeliverResultPB) result);
    }

    @Override
    protected final void onSuccess2(Object result) {
        handleSuccess((CreativeDeliverResultPB) result);
    }

    @Override
    protected final boolean isResultEmpty(Object result) {
        return isFailedResponse((CreativeDeliverResultPB) result);
    }

    /**
     * 处理构造runConfig
     *
     * @return
     */
    @Override
    protected final RpcRunConfig createRunConfig() {
        // A provider's config is used when it gives one; otherwise defaults apply. Either way, the
        // operation type and response class set below overwrite whatever the config held.
        RpcRunConfig config = ((DeliverRequest) request).configProvider == null ? null
                : ((DeliverRequest) request).configProvider.getRpcRunConfig(((DeliverRequest) request).getContext());
        if (config == null) {
            config = new DefaultRpcRunConfig();
        }
        config.operationType = ((DeliverRequest) request).getContext().operationType;
        config.responseType = CreativeDeliverResultPB.class;
        return config;
    }

    /**
     * 执行请求
     *
     * @param deliverRequest
     * @return
     */
    private CreativeDeliverResultPB queryData(CreativeDeliverRequest deliverRequest) {
        // With no dataSource the result is null and no call is made.
        return ((DeliverRequest) request).dataSource != null ?
                ((DeliverRequest) request).dataSource.queryData(((DeliverRequest) request).getContext(),
                        ModelConverter.reverseConvertOne(deliverRequest, ModelConverter.deliverRequestConverter)
                ) : null;
    }

    /**
     * 判断数据是否失败
     *
     * @param responsePB
     * @return
     */
    private static boolean isFailedResponse(CreativeDeliverResultPB responsePB) {
        // A response counts as failed when its result is missing or when success is anything but
        // Boolean.TRUE, including null.
        return responsePB.result == null || !Boolean.TRUE.equals(responsePB.success);
    }

    @Override
    protected final boolean hasRequestInfo() {
        if (request == null) {
            return false;
        }
        if (((DeliverRequest) request).getContext() == null) {
            return false;
        }
        // True only when a request with a context and a configProvider exists and the provider
        // asks for exceptions to be noticed for that context.
        return ((DeliverRequest) request).configProvider != null
                && ((DeliverRequest) request).configProvider.needNoticeException(((DeliverRequest) request).getContext());
    }

    /**
     * handleSuccess
     *
     * @param responsePB
     */
    private void handleSuccess(CreativeDeliverResultPB responsePB) {
        // Nothing is converted or logged when no callback is set.
        if (((DeliverRequest) request).callback != null) {
            UcdpLog.debug2("CreativeDeliverRequestTask", ((DeliverRequest) request).getContext().traceId, "rpc response success, responsePB= " + responsePB);
            DeliverResult deliverResult = new DeliverResult();
            deliverResult.success = true;
            deliverResult.data = ModelConverter.convertPageBody(responsePB.result);
            ((DeliverRequest) request).callback.onResponse(((DeliverRequest) request).getContext(), deliverResult);
        }
    }

    /**
     * handleFailedData
     *
     * @param responsePB
     */
    private void buildFailure(CreativeDeliverResultPB responsePB) {
        UCDPFailInfo failInfo;
        // There are three cases: a null response; success true but no result; otherwise the
        // server's code, description, view, show type and follow action are copied. For example,
        // success=false with any result lands in the last case, and so does success=null.
        if (responsePB == null) {
            failInfo = new UCDPFailInfo("responsePB is null");
        } else if (responsePB.success != null
                && responsePB.success && responsePB.result == null) {
            failInfo = new UCDPFailInfo("result in response is null");
        } else {
            failInfo = new UCDPFailInfo();
            failInfo.resultCode = responsePB.resultCode;
            failInfo.resultDesc = responsePB.resultDesc;
            failInfo.resultView = responsePB.resultView;
            failInfo.showType = responsePB.showType;
            failInfo.followAction = responsePB.followAction;
        }
        handleFailure(failInfo);
    }

    @Override
    protected final void handleFailure(UCDPFailInfo failInfo) {
        DeliverResult deliverResult = new DeliverResult();
        deliverResult.success = false;
        deliverResult.failInfo = failInfo;
        // The failure result is built even without a callback, but it is only delivered when one
        // exists.
        if (((DeliverRequest) request).callback != null) {
            ((DeliverRequest) request).callback.onResponse(((DeliverRequest) request).getContext(), deliverResult);
        }
    }
}
