// Stand-in for the alert server's wire model of a card's client config: spm id, space id and the ext JSON.
package com.alipay.finaggexpbff.alert;

public class ConfigEntryPB {
    public String spmId;
    public String spaceId;
    public String ext;
}
