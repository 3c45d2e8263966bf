// Stand-in for the image service's result code.
package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

public class APImageRetMsg {

    public enum RETCODE {
        SUC, DOWNLOAD_FAILED, MD5_FAILED, UNKNOWN_ERROR
    }

    private RETCODE code;

    public RETCODE getCode() {
        return code;
    }

    public void setCode(RETCODE code) {
        this.code = code;
    }
}
