// Stand-in for the alert server's wire model of one scm item of a card's log data.
package com.alipay.finaggexpbff.alert;

public class CardScmItemsEntryPB {
    public String key;
    public String value;
}
