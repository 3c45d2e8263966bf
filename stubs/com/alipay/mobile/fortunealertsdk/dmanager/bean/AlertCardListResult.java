// Stand-in for the card-container SDK's delivered card list.
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import java.util.List;

public class AlertCardListResult {
    public List<AlertCardModel> cardModelList;
}
