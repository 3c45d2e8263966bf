// Stand-in for the mail SDK's error kinds, each with its code and message.
package com.alibaba.alimei.framework;

public enum SDKError {
    Unknown("1000", "unknown error"),
    ParamsInvalid("1001", "params invalid"),
    AccountNotLogin("1002", "account not login"),
    RpcBusinessError("1003", "rpc business error");

    private final String errorCode;
    private final String errorMsg;

    SDKError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
