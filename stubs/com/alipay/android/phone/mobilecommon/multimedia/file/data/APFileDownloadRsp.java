// Stand-in for the multimedia service's file download answer: the request (with its save path) and an error message.
package com.alipay.android.phone.mobilecommon.multimedia.file.data;

public class APFileDownloadRsp {

    private APFileReq fileReq;
    private String msg;

    public APFileReq getFileReq() {
        return fileReq;
    }

    public void setFileReq(APFileReq fileReq) {
        this.fileReq = fileReq;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
