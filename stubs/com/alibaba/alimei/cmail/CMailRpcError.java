// Stand-in for the mail module's RPC error codes.
package com.alibaba.alimei.cmail;

public enum CMailRpcError {
    EMAIL_BIND_ERROR("2020");

    private final String errorCode;

    CMailRpcError(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
