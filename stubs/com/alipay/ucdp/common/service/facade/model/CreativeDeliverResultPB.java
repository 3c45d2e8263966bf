// Stand-in for the creative server's wire model: the answer to a delivery query.
package com.alipay.ucdp.common.service.facade.model;

import com.alipay.ucdp.common.service.facade.model.result.PageBodyPB;

public class CreativeDeliverResultPB {
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String showType;
    public String followAction;
    public PageBodyPB result;
}
