// Stand-in for the player SDK's request error.
package com.alipay.playerservice.error;

public class VideoRequestError {
    public final int errorCode;
    public final String errorMsg;

    public VideoRequestError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
