/*
 * Sends one creative feedback RPC and reports a plain success flag or failure details to the
 * FeedbackRequest's callback. Unlike delivery, sendFeedback goes straight to the service held by
 * CreativeDataRpc rather than to a data source carried on the request. isResultEmpty classifies
 * the response through isFailedResponse, onSuccess2 reports success, and onResult builds the
 * failure details.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.android.phone.businesscommon.ucdp.api.UCDPFailInfo;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.android.phone.businesscommon.ucdp.data.model.request.CreativeFeedbackRequest;
import com.alipay.android.phone.businesscommon.ucdp.data.resource.ModelConverter;
import com.alipay.ucdp.common.service.facade.model.CreativeFeedbackResultPB;
import com.alipay.ucdp.common.service.facade.model.request.CreativeFeedbackRequestPB;

public final class CreativeFeedbackTask extends RpcRequestTask {
    @Override
    protected final Object queryLocal(Object feedbackRequest) {
        return sendFeedback((CreativeFeedbackRequest) feedbackRequest);
    }

    @Override
    protected final void onResult(Object result) {
        buildFailure((CreativeFeedbackResultPB) result);
    }

    @Override
    protected final void onSuccess2(Object result) {
        handleSuccess((CreativeFeedbackResultPB) result);
    }

    @Override
    protected final boolean isResultEmpty(Object result) {
        return isFailedResponse((CreativeFeedbackResultPB) result);
    }

    private static boolean isFailedResponse(CreativeFeedbackResultPB responsePB) {
        // Null-safe: a null response or a success flag other than Boolean.TRUE counts as failed.
        return responsePB == null || !Boolean.TRUE.equals(responsePB.success);
    }

    /**
     * handleSuccess
     *
     * @param responsePB
     */
    private void handleSuccess(CreativeFeedbackResultPB responsePB) {
        if (((FeedbackRequest) request).callback != null) {
            UcdpLog.debug2("CreativeFeedbackRequestTask", ((FeedbackRequest) request).getContext().traceId, "rpc response success, responsePB= " + responsePB);
            // A successful feedback carries no data from the response, only success=true.
            RpcResult result = new RpcResult();
            result.success = true;
            ((FeedbackRequest) request).callback.onResponse(((FeedbackRequest) request).context, result);
        }
    }

    /**
     * handleFailedData
     *
     * @param responsePB
     */
    private void buildFailure(CreativeFeedbackResultPB responsePB) {
        // Without a callback, no failure info is built at all.
        if (((FeedbackRequest) request).callback != null) {
            UCDPFailInfo failInfo = new UCDPFailInfo();
            if (responsePB == null) {
                // A null response is reported through customExceptionMessage; otherwise the
                // server's code, description and view are copied.
                failInfo.customExceptionMessage = "response is null";
            } else {
                failInfo.resultCode = responsePB.resultCode;
                failInfo.resultDesc = responsePB.resultDesc;
                failInfo.resultView = responsePB.resultView;
            }
            handleFailure(failInfo);
        }
    }

    @Override
    protected final void handleFailure(UCDPFailInfo failInfo) {
        // Failure details reach the caller as an RpcResult with success=false, and only when a
        // callback is set.
        if (((FeedbackRequest) request).callback != null) {
            RpcResult result = new RpcResult();
            result.success = false;
            result.failInfo = failInfo;
            ((FeedbackRequest) request).callback.onResponse(((FeedbackRequest) request).context, result);
        }
    }

    private static CreativeFeedbackResultPB sendFeedback(CreativeFeedbackRequest feedbackRequest) {
        // The request model is converted to its protocol form with the feedback converter before
        // the call.
        CreativeFeedbackRequestPB request = ModelConverter.reverseConvertOne(feedbackRequest, ModelConverter.feedbackRequestConverter);
        return CreativeDataRpc.getInstance().getService().creativeFeedback(request);
    }
}
