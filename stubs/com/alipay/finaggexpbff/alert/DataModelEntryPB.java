// Stand-in for the alert server's wire model of a card's data: success, the data JSON and the group key.
package com.alipay.finaggexpbff.alert;

public class DataModelEntryPB {
    public Boolean success;
    public String jsonResult;
    public String key;
}
