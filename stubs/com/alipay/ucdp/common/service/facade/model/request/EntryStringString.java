// Stand-in for the creative-delivery server's wire model: one string map entry.
package com.alipay.ucdp.common.service.facade.model.request;

public class EntryStringString {
    public String key;
    public String value;
}
