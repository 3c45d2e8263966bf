// Stand-in for the mail SDK's exception: an SDK error kind, or a server (RPC business) result code.
package com.alibaba.alimei.framework.exception;

import com.alibaba.alimei.framework.SDKError;

public class AlimeiSdkException extends Exception {
    private final SDKError apiError;
    private final int rpcResultCode;
    private final String errorMsg;

    public AlimeiSdkException(SDKError apiError, String errorMsg) {
        super(errorMsg);
        this.apiError = apiError;
        this.rpcResultCode = 0;
        this.errorMsg = errorMsg;
    }

    /** A business error the server answered with its result code. */
    public AlimeiSdkException(int rpcResultCode, String errorMsg) {
        super(errorMsg);
        this.apiError = SDKError.RpcBusinessError;
        this.rpcResultCode = rpcResultCode;
        this.errorMsg = errorMsg;
    }

    public SDKError getApiError() {
        return apiError;
    }

    public boolean isRpcBusinessError() {
        return apiError == SDKError.RpcBusinessError;
    }

    public int getRpcResultCode() {
        return rpcResultCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
