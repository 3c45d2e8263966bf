// Stand-in for the card-container SDK's card view model: identity (alert, type id, floor), data, log and config fields.
package com.alipay.mobile.fortunealertsdk.ucdp.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.finaggexpbff.alert.ConfigModelEntryPB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;

public class BaseCardModel {
    public String alert;
    public String cardTypeId;
    public String obFloor;
    public String jsonResult;
    public JSONObject bnLogModel;
    public JSONObject bnExt;
    public ConfigModelEntryPB configModelEntryPB;
    public String mtrAbTest;
    public String crowdId;
    public String templateAbTest;
    public String cardAbTest;
    public String spmId;
    public String spaceId;
    public String scm;
    public AlertCardModel rawData;
}
