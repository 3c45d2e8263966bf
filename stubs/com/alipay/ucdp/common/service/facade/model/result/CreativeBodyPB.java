// Stand-in for the creative server's wire model: one creative with its config, data and log.
package com.alipay.ucdp.common.service.facade.model.result;

public class CreativeBodyPB {
    public Long serverTimestamp;
    public Long reqRpcTime;
    public String creativeCode;
    public String creativeId;
    public CreativeConfigPB configModel;
    public CreativeDataPB dataModel;
    public CreativeLogPB logModel;
}
