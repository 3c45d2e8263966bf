package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.android.phone.businesscommon.ucdp.data.model.request.CreativeFeedbackRequest;

/**
 * A creative feedback and who gets its result.
 */
public class FeedbackRequest extends TaskRequest<CreativeFeedbackRequest> {

    public ResponseCallback<RpcResult> callback;
}
