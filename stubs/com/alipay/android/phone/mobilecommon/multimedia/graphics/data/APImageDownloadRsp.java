// Stand-in for the image service's download answer: its result and the file it was stored in.
package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

public class APImageDownloadRsp {
    private APImageRetMsg retmsg;
    private String storeFilePath;

    public APImageRetMsg getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(APImageRetMsg retmsg) {
        this.retmsg = retmsg;
    }

    public String getStoreFilePath() {
        return storeFilePath;
    }

    public void setStoreFilePath(String storeFilePath) {
        this.storeFilePath = storeFilePath;
    }
}
