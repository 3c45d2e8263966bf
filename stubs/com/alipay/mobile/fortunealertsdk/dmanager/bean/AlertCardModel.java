// Stand-in for the card-container SDK's alert card: its target uri (host = card kind, resourceId query), type id, the
// server's data, config and log entries, child cards and AB fields.
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import com.alipay.finaggexpbff.alert.ConfigModelEntryPB;
import com.alipay.finaggexpbff.alert.DataModelEntryPB;
import com.alipay.finaggexpbff.alert.LogModelEntryPB;

import java.util.List;

public class AlertCardModel {
    public String alert;
    public String cardTypeId;
    public DataModelEntryPB dataModelEntryPB;
    public ConfigModelEntryPB configModelEntryPB;
    public LogModelEntryPB logModelEntryPB;
    public List<AlertCardModel> children;
    public String mtrAbTest;
    public String crowdId;
    public String templateAbTest;
    public String cardAbTest;
}
