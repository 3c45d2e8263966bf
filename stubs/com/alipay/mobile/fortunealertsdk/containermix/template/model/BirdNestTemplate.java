// Stand-in for the card-container SDK's BirdNest template record: id, version time, download url and md5, group flag,
// the downloaded template text and the rollback list.
package com.alipay.mobile.fortunealertsdk.containermix.template.model;

public class BirdNestTemplate {

    public String tplId;
    public String tplVersion;
    public String time;
    public String url;
    public String md5;
    public boolean group;
    public String data;
    public String rollBack;

    public String getValidUrl() {
        return url;
    }

    public String getValidMD5() {
        return md5;
    }

    public boolean isGroup() {
        return group;
    }
}
