// Stand-in for the alert server's wire model of a card's config: its cell id and client config.
package com.alipay.finaggexpbff.alert;

public class ConfigModelEntryPB {
    public String cellId;
    public ConfigEntryPB clientConfig;
}
