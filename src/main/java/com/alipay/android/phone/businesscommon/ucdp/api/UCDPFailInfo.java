package com.alipay.android.phone.businesscommon.ucdp.api;

/**
 * Why a creative RPC failed: the exception, or the server's result code, text and view hints.
 */
public class UCDPFailInfo {

    public Exception exception;

    public String customExceptionMessage;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    public String showType;

    public String followAction;

    public UCDPFailInfo() {
    }

    public UCDPFailInfo(String customExceptionMessage) {
        this.customExceptionMessage = customExceptionMessage;
    }
}
