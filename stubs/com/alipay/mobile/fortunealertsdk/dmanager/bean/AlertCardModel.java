// Stand-in for the card-container SDK's alert card: its target uri (host = card kind, resourceId query) and type id.
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

public class AlertCardModel {
    public String alert;
    public String cardTypeId;
}
