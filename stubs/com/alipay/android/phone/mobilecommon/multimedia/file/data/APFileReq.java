// Stand-in for the multimedia service's file request: the file's url, business id, md5, timeout in seconds, and the
// local path it is saved to.
package com.alipay.android.phone.mobilecommon.multimedia.file.data;

public class APFileReq {

    private String cloudId;
    private boolean sync;
    private String businessId;
    private String md5;
    private int timeout;
    private String savePath;

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    @Override
    public String toString() {
        return "APFileReq{cloudId=" + cloudId + ", businessId=" + businessId + ", md5=" + md5 + ", sync=" + sync
                + ", timeout=" + timeout + "}";
    }
}
