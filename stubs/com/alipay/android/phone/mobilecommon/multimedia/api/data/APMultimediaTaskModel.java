// Stand-in for the multimedia service's task record: the file asked for and where the task stands.
package com.alipay.android.phone.mobilecommon.multimedia.api.data;

public class APMultimediaTaskModel {

    private final String cloudId;
    private String status = "running";

    public APMultimediaTaskModel(String cloudId) {
        this.cloudId = cloudId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "APMultimediaTaskModel{cloudId=" + cloudId + ", status=" + status + "}";
    }
}
