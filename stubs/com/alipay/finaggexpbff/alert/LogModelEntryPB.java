// Stand-in for the alert server's wire model of a card's log data: the log JSON, scm, ext and scm items.
package com.alipay.finaggexpbff.alert;

import java.util.List;

public class LogModelEntryPB {
    public String jsonResult;
    public String scm;
    public String ext;
    public List<CardScmItemsEntryPB> scmItems;
}
