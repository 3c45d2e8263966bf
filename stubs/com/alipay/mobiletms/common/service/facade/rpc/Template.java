// Stand-in for the template server's template record, as the template engine caches it: id, version, time, text.
package com.alipay.mobiletms.common.service.facade.rpc;

public class Template {

    public String tplId;
    public String tplVersion;
    public String time;
    public String data;
}
